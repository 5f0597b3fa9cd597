package app.boardresult.ui2;

import android.content.DialogInterface;

import androidx.appcompat.app.l_2;

import com.dalratro.westbengalboardresult.view.MenuActivity;

/**
 * Keeps its own reference to the dialog and restyles that one in onShow, ignoring the
 * DialogInterface argument.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final MenuActivity activity;

    public final l_2 dialog;

    public DialogShowListener(MenuActivity activity, l_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.f.h.setTextColor(z.f_2.c(this.activity, 2131034161));
    }
}
