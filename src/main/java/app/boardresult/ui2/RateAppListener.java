/*
 * Dialog button handler for MenuActivity that opens the app's store page, built from its package
 * name, through an ACTION_VIEW intent. Which button was pressed is ignored.
 */
package app.boardresult.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalratro.westbengalboardresult.view.MenuActivity;

public final class RateAppListener implements DialogInterface.OnClickListener {

    public final MenuActivity activity;

    public RateAppListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Opens this app's store page.
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getApplicationContext().getPackageName());
        // If no installed app can handle this link, startActivity throws
        // ActivityNotFoundException.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}
