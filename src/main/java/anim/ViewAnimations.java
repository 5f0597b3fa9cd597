package anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Animation of the "new" badge on list rows.
 */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** Starts a blink on v that fades out and back in for as long as the view keeps it. */
    public static void start(View v) {
        Animation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        v.startAnimation(blink);
    }
}
