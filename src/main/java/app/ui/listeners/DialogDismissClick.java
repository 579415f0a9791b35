/*
 * Closes the given dialog on click; the constructor takes an activity too but keeps only the
 * dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_First1;

public class DialogDismissClick implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClick(Meta_First1 activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
