/*
 * Recolours an AlertDialog's positive button with the activity's colorAccent when the dialog is
 * shown. It has to wait for show because the dialog's buttons exist only after the dialog has been
 * created.
 */
package app.boardresult.ui2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.view.MenuActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final MenuActivity activity;

    public final AlertDialog dialog;

    public DialogShowListener(MenuActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
    }
}
