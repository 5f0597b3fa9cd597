/*
 * Covers the app's start-up and its push handling under Robolectric with native graphics, so
 * bitmaps are really encoded and decoded. post() feeds a RemoteMessage built by message() to a
 * freshly set-up MyFirebaseMessagingService and returns the first notification the shadow
 * NotificationManager holds. serve() starts a local HTTP server on a free loopback port to supply
 * the picture a message may name. The server is kept in a field so that stopServer() can stop it
 * after each test.
 */
package com.dalratro.westbengalboardresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.RingtoneManager;

import com.dalratro.westbengalboardresult.common.AppApplication;
import com.dalratro.westbengalboardresult.common.MyFirebaseMessagingService;
import com.dalratro.westbengalboardresult.view.MenuActivity;
import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TenthResultActivity;
import com.dalratro.westbengalboardresult.view.TwelthResultActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import database.DatabaseException;

/** The app's start-up (AppApplication.onCreate) and the push messages MyFirebaseMessagingService turns into notifications. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushAndStartupTest extends AppTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void startSubscribesToTheMessagingTopic() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // The real FirebaseMessaging queues the subscription in its preferences until it reaches the server.
        String queue = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "");
        // The queue is expected to hold the topic prefixed with "S!"; the full queue string is the
        // failure message.
        assertTrue(queue, queue.contains("S!" + app.getString(R.string.messaging_topic)));
    }

    @Test
    public void persistenceSwitchThrowsOnceTheDatabaseIsInUse() {
        // Robolectric has already run onCreate once; calling it again before any database use is
        // expected not to throw.
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        // Starting the menu puts the database into use.
        Robolectric.buildActivity(MenuActivity.class).setup();
        // From then on, a repeated onCreate throws DatabaseException.
        assertThrows(DatabaseException.class, app::onCreate);
    }

    @Test
    public void messagePostsNotificationWithPicture() throws Exception {
        // The image URL points at the local server's 8x8 PNG.
        Notification n = post(message("1", serve() + "/picture.png"));
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("Result out", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Check now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The small icon is the app's transparent drawable, and a large icon is also set.
        assertEquals(R.drawable.tranparent_notification, n.getSmallIcon().getResId());
        assertNotNull(n.getLargeIcon());
        assertEquals(ctx.getColor(R.color.colorWhite), n.color);
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(Notification.PRIORITY_MAX, n.priority);
        String channel = ctx.getString(R.string.notification_channel);
        assertEquals(channel, n.getChannelId());
        // From Android 8 the channel's sound plays (NotificationCompat leaves the notification's own unset).
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                notificationManager().getNotificationChannel(channel).getSound());
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE);
        // The big-picture style holds the downloaded bitmap, whose width of 8 matches the served
        // PNG, and the description doubles as the summary text.
        assertEquals(8, picture.getWidth());
        assertEquals("Check now", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
    }

    @Test
    public void pictureThatDoesNotDownloadLeavesPlainNotification() throws Exception {
        // The server answers 404 for this path, so the download fails.
        Notification n = post(message("1", serve() + "/missing.png"));
        assertEquals("Result out", n.extras.getString(Notification.EXTRA_TITLE));
        // With no style template and no picture, the notification is posted plain but keeps its
        // title.
        assertNull(n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void resultCategoryPicksTheScreenTheNotificationOpens() {
        // Only "0", "1" and "2" pick a result screen; any other number, a missing key or a
        // non-numeric value opens the menu.
        Object[][] cases = {{"0", TenthResultActivity.class}, {"1", TwelthResultActivity.class},
                {"2", OtherResultActivity.class}, {"3", MenuActivity.class}, {null, MenuActivity.class},
                {"ten", MenuActivity.class}};
        for (Object[] c : cases) {
            // post() returns the first notification held, so earlier ones are cleared before each
            // case.
            notificationManager().cancelAll();
            Notification n = post(message((String) c[0], null));
            // String.valueOf turns the null case into "null" for the failure message.
            assertEquals(String.valueOf(c[0]), ((Class<?>) c[1]).getName(),
                    shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    /**
     * title and desc are always set. resultCategory and imageUrl are added only when given, so a
     * null leaves the key absent rather than empty.
     */
    private static RemoteMessage message(String category, String imageUrl) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Result out");
        data.put("desc", "Check now");
        if (category != null) {
            data.put("resultCategory", category);
        }
        if (imageUrl != null) {
            data.put("imageUrl", imageUrl);
        }
        return new RemoteMessage.Builder("to").setData(data).build();
    }

    private static Notification post(RemoteMessage message) {
        // The notification, picture included, is expected to be posted by the time
        // onMessageReceived returns, since the shadow is read straight after.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        return shadowOf(notificationManager()).getAllNotifications().get(0);
    }

    private static NotificationManager notificationManager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** Serves an 8x8 PNG at /picture.png (anything else is 404) and returns the server's address. */
    private String serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 8x8 bitmap encoded as PNG at full quality; native graphics mode makes this a
        // real encoding.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port on the loopback address; a backlog of 0 takes
        // the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/picture.png");
            // A length of -1 sends headers with no body, which the 404 path uses.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                exchange.getResponseBody().write(body);
            }
            // Closing the exchange ends the response in both cases.
            exchange.close();
        });
        server.start();
        // The actual port is read back after start and forms the base URL that callers append a
        // path to.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
