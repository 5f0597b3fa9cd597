package com.dalratro.westbengalboardresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.dalratro.westbengalboardresult.common.AppApplication;
import com.dalratro.westbengalboardresult.view.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the app and its launcher screen come up; the screen is drawn to target/menu.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void menuShowsItsTilesAndIsDrawn() throws Exception {
        // The process must have been started with the app's own application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Runs posted main-thread work before any view is inspected.
        ShadowLooper.idleMainLooper();
        int[] tiles = {R.id.llResult10, R.id.llResult12, R.id.llOtherResult, R.id.llPaperSet10, R.id.llPaperSet12,
                R.id.llDateSheet10, R.id.llDateSheet12, R.id.llShare};
        for (int tile : tiles) {
            View view = activity.findViewById(tile);
            // isShown needs the view and every ancestor to be visible and attached, so hidden
            // parents fail this too.
            assertTrue(view.isShown() && view.hasOnClickListeners());
        }
        assertEquals(activity.getString(R.string.about_copyright) + "2025",
                ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());

        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero size, so this also fails if the decor view was never laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/menu.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A non-empty file shows the PNG encoder wrote output.
        assertTrue(png.length() > 0);
    }
}
