/*
 * Drives TaskDispatcher, whose int kind picks what each of its entry points does, through parsing,
 * frame matching, device lookups and component creation. The expected values are built by hand. It
 * also checks two PlaybackPosition decisions against MediaTimeline pairs, and the app/tasks
 * callbacks that complete a TaskCompletionSource. A kind given the wrong argument type shows up as
 * ClassCastException, and each test builds a new dispatcher for each kind.
 */
package com.dalratro.westbengalboardresult;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.JsonReader;

import app.dispatch.PlaybackEvent;
import app.dispatch.PlaybackListener;
import app.dispatch.PlaybackPosition;
import app.dispatch.PlaybackTracker;
import app.dispatch.TaskDispatcher;
import app.tasks.BooleanTaskCallback;
import app.tasks.IntentTaskCallback;
import app.tasks.IntentTaskCallbackAlt;
import app.tasks.SingleTaskCallback;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.Fido2PendingIntent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import core.MediaTimeline;
import report.BinaryImageEntry;
import report.FileEntry;
import report.ThreadEntry;
import source.PeriodId;
import versions.VersionReporter;

/** The library pieces kept in the app: TaskDispatcher, PlaybackPosition and the app/tasks callbacks. */
public class LibraryPiecesTest extends AppTest {

    /**
     * Reads the JSON through Android's JsonReader with a new dispatcher each call.
     */
    private static Object parse(int kind, String json) throws Exception {
        return new TaskDispatcher(kind).parse(new JsonReader(new StringReader(json)));
    }

    private static String parseError(int kind, String json) {
        // Returns the exception message so tests can compare the exact list of missing fields.
        return assertThrows(IllegalStateException.class, () -> parse(kind, json)).getMessage();
    }

    @Test
    public void parseReadsFileThreadAndBinaryImageEntries() throws Exception {
        // Kind 27 builds a FileEntry. The unknown key x is skipped, together with its nested
        // object and array, and the base64 contents are stored decoded.
        FileEntry file = (FileEntry) parse(27, "{\"filename\":\"log.txt\",\"x\":{\"y\":[1]},\"contents\":\"aGk=\"}");
        assertEquals("log.txt", file.fileName);
        assertArrayEquals("hi".getBytes(UTF_8), file.contents);

        // Kind 28 builds a ThreadEntry. A null unknown key is skipped, and each frame becomes a
        // map whose numbers are BigDecimal.
        ThreadEntry thread = (ThreadEntry) parse(28,
                "{\"name\":\"main\",\"x\":null,\"importance\":4,\"frames\":[{\"pc\":16,\"symbol\":\"run\"}]}");
        assertEquals("main", thread.name);
        assertEquals(4, thread.importance);
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("pc", new BigDecimal(16));
        frame.put("symbol", "run");
        assertEquals(Collections.singletonList(frame), thread.frames);

        // Kind 0 builds a BinaryImageEntry with uuid decoded from base64 into text. Kind 3 gives
        // the same type and leaves uuid null when it is absent.
        BinaryImageEntry image = (BinaryImageEntry) parse(0,
                "{\"baseAddress\":4096,\"size\":512,\"x\":[true],\"name\":\"libc.so\",\"uuid\":\"YWJj\"}");
        assertEquals(4096, image.baseAddress);
        assertEquals(512, image.size);
        assertEquals("libc.so", image.name);
        assertEquals("abc", image.uuid);
        assertNull(((BinaryImageEntry) parse(3, "{\"baseAddress\":1,\"size\":2,\"name\":\"n\"}")).uuid);
    }

    @Test
    public void parseAndOtherKindsFailWhereTheirCodeSays() {
        // The error lists only the absent required fields, space-separated and in a fixed order,
        // whichever fields are present.
        assertEquals("Missing required properties: filename contents", parseError(27, "{\"x\":1}"));
        assertEquals("Missing required properties: contents", parseError(27, "{\"filename\":\"a\"}"));
        assertEquals("Missing required properties: name importance frames", parseError(28, "{}"));
        assertEquals("Missing required properties: frames", parseError(28, "{\"name\":\"a\",\"importance\":1}"));
        assertEquals("Missing required properties: baseAddress size name", parseError(0, "{\"uuid\":\"YQ==\"}"));
        assertEquals("Missing required properties: size", parseError(0, "{\"baseAddress\":1,\"name\":\"n\"}"));
        // importance is read as an int, so a value beyond its range throws instead of wrapping.
        assertThrows(NumberFormatException.class, () -> parse(28, "{\"importance\":3000000000}"));
        // Kinds 1 and 0 cast their argument to a specific type, so a plain string fails.
        assertThrows(ClassCastException.class, () -> new TaskDispatcher(1).invoke("listener"));
        assertThrows(ClassCastException.class, () -> new TaskDispatcher(0).apply("item"));
        // The optional ExoPlayer extensions are not in the app, so their extractors cannot load.
        assertThrows(ClassNotFoundException.class, () -> new TaskDispatcher(7).loadConstructor());
        assertThrows(ClassNotFoundException.class, () -> new TaskDispatcher(8).loadConstructor());
    }

    @Test
    public void matchesFrameAcceptsCommAndMlltForKind18Only() {
        // Kind 18 matches frame ids against COMM and MLLT. With 2, a three-letter id COM or MLL,
        // fourth char 0, matches. With 3 or 4, all four letters must match.
        TaskDispatcher filter = new TaskDispatcher(18);
        assertTrue(filter.matchesFrame(3, 'C', 'O', 'M', 'M'));
        assertTrue(filter.matchesFrame(4, 'M', 'L', 'L', 'T'));
        assertTrue(filter.matchesFrame(2, 'C', 'O', 'M', 0));
        assertTrue(filter.matchesFrame(2, 'M', 'L', 'L', 0));
        assertFalse(filter.matchesFrame(3, 'C', 'O', 'M', 0));
        assertFalse(filter.matchesFrame(3, 'M', 'L', 'L', 'X'));
        assertFalse(filter.matchesFrame(2, 'T', 'I', 'T', '2'));
        assertFalse(filter.matchesFrame(2, 'M', 'L', 'X', 'T'));
        // Any other kind rejects even a matching frame.
        assertFalse(new TaskDispatcher(17).matchesFrame(3, 'C', 'O', 'M', 'M'));
    }

    @Test
    public void extractGivesSdksDeviceTypeAndInstaller() {
        Context context = RuntimeEnvironment.getApplication();
        // Kinds 10 and 11 return SDK numbers as decimal strings.
        assertEquals("34", new TaskDispatcher(10).extract(context));
        assertEquals("21", new TaskDispatcher(11).extract(context));
        TaskDispatcher deviceType = new TaskDispatcher(12);
        // Kind 12 returns empty when no device-type feature is set. Features stay set as more are
        // added, so each later result shows precedence: television over watch over automotive over
        // embedded.
        assertEquals("", deviceType.extract(context));
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.setSystemFeature("android.hardware.type.embedded", true);
        assertEquals("embedded", deviceType.extract(context));
        packageManager.setSystemFeature("android.hardware.type.automotive", true);
        assertEquals("auto", deviceType.extract(context));
        packageManager.setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", deviceType.extract(context));
        packageManager.setSystemFeature(PackageManager.FEATURE_TELEVISION, true);
        assertEquals("tv", deviceType.extract(context));

        TaskDispatcher installer = new TaskDispatcher(13);
        // Kind 13 returns empty with no recorded installer and turns spaces and slashes in the
        // installer name into underscores.
        assertEquals("", installer.extract(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.store app/x");
        assertEquals("com.store_app_x", installer.extract(context));
    }

    @Test
    public void otherKindsEncodePassOnReleaseAndCreate() throws Exception {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("version", 3);
        values.put("name", "crash");
        // Kind 17 writes the payload's map as JSON bytes in insertion order.
        byte[] json = (byte[]) new TaskDispatcher(17).apply(new model.ReportPayload(values));
        assertEquals("{\"version\":3,\"name\":\"crash\"}", new String(json, UTF_8));
        playback.PlaybackItem item = new playback.PlaybackItem();
        // Kind 4 returns the very item it gets.
        assertSame(item, new TaskDispatcher(4).apply(item));
        new TaskDispatcher(2).invoke(new PlaybackListener() { });
        // Kind 5 answers 403 for a successful task with a null result.
        assertEquals(403, new TaskDispatcher(5).then(Tasks.forResult(null)));
        boolean[] released = {false};
        // Kind 6 calls release on the Releasable it gets.
        new TaskDispatcher(6).accept((lifecycle.Releasable) () -> released[0] = true);
        assertTrue(released[0]);

        FirebaseApp app = FirebaseApp.getInstance();
        Set<Object> entries = Collections.singleton(new versions.VersionEntry());
        // The container returns the default FirebaseApp for any single type and the same one-entry
        // set for any set request, which is all each kind's create asks for.
        ComponentContainer container = new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                return type.cast(app);
            }

            @Override
            public <T> Provider<T> getProvider(Class<T> type) {
                return () -> get(type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T> Set<T> setOf(Class<T> type) {
                return (Set<T>) entries;
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Class<T> type) {
                return () -> setOf(type);
            }
        };
        // Kinds 9 and 16 return the libraries' shared instances.
        assertSame(FirebaseInstallations.getInstance(app), new TaskDispatcher(9).create(container));
        assertSame(FirebaseMessaging.getInstance(), new TaskDispatcher(16).create(container));
        // Kind 19 wraps the container's set in a new VersionReporter each time, yet two reporters
        // share one registry object.
        VersionReporter reporter = (VersionReporter) new TaskDispatcher(19).create(container);
        assertSame(entries, reporter.entries);
        assertSame(reporter.registry, ((VersionReporter) new TaskDispatcher(19).create(container)).registry);
        // Kind 20 returns DefaultExecutor's single instance.
        assertSame(concurrent.DefaultExecutor.INSTANCE, new TaskDispatcher(20).create(container));
    }

    private static PlaybackEvent event(MediaTimeline timeline, int window, PeriodId period) {
        return new PlaybackEvent(timeline, window, period);
    }

    @Test
    public void needsUpdateTellsWhenPlaybackMovedPastThePosition() {
        PlaybackTracker tracker = new PlaybackTracker();
        MediaTimeline timeline = new MediaTimeline(new Object[] {"a", "b", "c"}, new Object[] {"d"});
        PlaybackPosition content = new PlaybackPosition(tracker, "s1", 0, new PeriodId("a", 5, -1));
        // With no period in the event, only the window decides: another window needs an update,
        // the same one does not.
        assertTrue(content.needsUpdate(event(timeline, 1, null)));
        assertFalse(content.needsUpdate(event(timeline, 0, null)));
        assertTrue(content.needsUpdate(event(timeline, 1, new PeriodId("d", 6, -1))));
        assertFalse(content.needsUpdate(event(timeline, 0, new PeriodId("b", 5, -1))));
        PlaybackPosition unknown = new PlaybackPosition(tracker, "s2", 0, null);
        // A position without a period never needs an update, even when the window changes.
        assertFalse(unknown.needsUpdate(event(timeline, 1, new PeriodId("d", 9, -1))));

        PlaybackPosition ad = new PlaybackPosition(tracker, "s3", 0, new PeriodId("b", 1, 0, 5));
        // For an ad position, the same period id reports no update, while the changed fields in
        // the cases listed here do.
        assertTrue(ad.needsUpdate(event(timeline, 0, new PeriodId("b", 1, 1, 5))));
        assertTrue(ad.needsUpdate(event(timeline, 0, new PeriodId("b", 2, 0, 5))));
        assertFalse(ad.needsUpdate(event(timeline, 0, new PeriodId("b", 1, 0, 5))));
        assertFalse(ad.needsUpdate(event(timeline, 0, new PeriodId("b", 0, 3, 5))));
        assertTrue(ad.needsUpdate(event(timeline, 0, new PeriodId("c", 5, -1))));
        assertFalse(ad.needsUpdate(event(timeline, 0, new PeriodId("a", 5, -1))));
        assertFalse(ad.needsUpdate(event(timeline, 0, new PeriodId("c", 0, 0, 4))));
        assertFalse(ad.needsUpdate(event(timeline, 0, new PeriodId("b", 5, 1))));
        assertTrue(ad.needsUpdate(event(timeline, 0, new PeriodId("b", 5, 2))));
        assertTrue(ad.needsUpdate(event(timeline, 0, new PeriodId("b", 5, -1))));
    }

    @Test
    public void resolveIndexFollowsTheWindowIntoTheNewTimeline() {
        PlaybackTracker tracker = new PlaybackTracker();
        MediaTimeline old = new MediaTimeline(new Object[] {"a", "b"}, new Object[] {"c"});
        MediaTimeline moved = new MediaTimeline(new Object[] {"c"}, new Object[] {"x", "b"});
        PlaybackPosition first = new PlaybackPosition(tracker, "s1", 0, null);
        // first, at window 0 with no period, ends at window 1 of moved.
        assertTrue(first.resolveIndex(old, moved));
        assertEquals(1, first.windowIndex);
        PlaybackPosition gone = new PlaybackPosition(tracker, "s2", 0, null);
        // When no match exists in the new timeline, the index becomes -1 and the call returns
        // false.
        assertFalse(gone.resolveIndex(old, new MediaTimeline(new Object[] {"z"}, new Object[] {"c"})));
        assertEquals(-1, gone.windowIndex);

        PlaybackPosition beyond = new PlaybackPosition(tracker, "s3", 2, null);
        // An index past old's windows is kept when the new timeline has that window, and fails
        // when it does not.
        assertTrue(beyond.resolveIndex(old, new MediaTimeline(new Object[] {"a"}, new Object[] {"b"}, new Object[] {"c"})));
        assertEquals(2, beyond.windowIndex);
        assertFalse(new PlaybackPosition(tracker, "s4", 2, null).resolveIndex(old, moved));

        PlaybackPosition keptAd = new PlaybackPosition(tracker, "s5", 1, new PeriodId("c", 0, 0, 3));
        // An ad position whose period exists in moved follows it to that window.
        assertTrue(keptAd.resolveIndex(old, moved));
        assertEquals(0, keptAd.windowIndex);
        PlaybackPosition lostAd = new PlaybackPosition(tracker, "s6", 0, new PeriodId("a", 0, 0, 3));
        // A lost ad period returns false, though the index still changes, to 1 here.
        assertFalse(lostAd.resolveIndex(old, moved));
        assertEquals(1, lostAd.windowIndex);
    }

    private static Exception failure(Task<?> task) {
        // Fails here unless the task ended in failure, so a pending or successful task cannot
        // yield a null exception.
        assertTrue(task.isComplete() && !task.isSuccessful());
        return task.getException();
    }

    @Test
    public void taskCallbacksHandResultsAndFailuresToTheirSource() throws Exception {
        // One error status serves every failure path; each callback must carry its code in an
        // ApiException.
        Status error = new Status(CommonStatusCodes.INTERNAL_ERROR);
        TaskCompletionSource<Object> booleanSource = new TaskCompletionSource<>();
        // zzb delivers a success and zzc a failure; the boolean callback stores Boolean.TRUE.
        new BooleanTaskCallback(booleanSource, 0).zzb(true);
        assertEquals(Boolean.TRUE, booleanSource.getTask().getResult());
        TaskCompletionSource<Object> booleanFailure = new TaskCompletionSource<>();
        new BooleanTaskCallback(booleanFailure, 0).zzc(error);
        assertEquals(CommonStatusCodes.INTERNAL_ERROR, ((ApiException) failure(booleanFailure.getTask())).getStatusCode());

        List<String> list = Collections.singletonList("key");
        TaskCompletionSource<Object> listSource = new TaskCompletionSource<>();
        // The single callback passes the same list object through.
        new SingleTaskCallback(listSource).zzb(list);
        assertSame(list, listSource.getTask().getResult());
        TaskCompletionSource<Object> listFailure = new TaskCompletionSource<>();
        new SingleTaskCallback(listFailure).zzc(error);
        assertEquals(CommonStatusCodes.INTERNAL_ERROR, ((ApiException) failure(listFailure.getTask())).getStatusCode());

        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE);
        // For both intent callbacks, modes 0 and 1 pass the PendingIntent through, while mode 2
        // wraps it in a Fido2PendingIntent.
        for (int mode = 0; mode < 3; mode++) {
            TaskCompletionSource<Object> plain = new TaskCompletionSource<>();
            TaskCompletionSource<Object> alt = new TaskCompletionSource<>();
            new IntentTaskCallback(plain, mode).zzb(Status.RESULT_SUCCESS, intent);
            new IntentTaskCallbackAlt(alt, mode).zzb(Status.RESULT_SUCCESS, intent);
            for (Object result : new Object[] {plain.getTask().getResult(), alt.getTask().getResult()}) {
                assertTrue(mode < 2 ? result == intent : ((Fido2PendingIntent) result).hasPendingIntent());
            }
            TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
            // An error status fails the task even when an intent is supplied.
            new IntentTaskCallbackAlt(failed, mode).zzb(error, intent);
            assertTrue(failure(failed.getTask()) instanceof ApiException);
        }
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        // The plain callback's failure path runs once, with a null intent, and must keep the
        // status code.
        new IntentTaskCallback(failed, 2).zzb(error, null);
        assertEquals(CommonStatusCodes.INTERNAL_ERROR, ((ApiException) failure(failed.getTask())).getStatusCode());
    }
}
