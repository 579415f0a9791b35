/*
 * Closes the privacy dialog and records acceptance by storing true under "Privacy" through the
 * activity's shared-preferences editor.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_First1;

public class PrivacyAcceptClick implements View.OnClickListener {
    public final Meta_First1 activity;
    public final Dialog dialog;

    public PrivacyAcceptClick(Meta_First1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.prefsEditor.putBoolean("Privacy", true);
        // apply() queues an asynchronous write and commit() then writes synchronously, so the flag
        // is saved before onClick returns.
        activity.prefsEditor.apply();
        activity.prefsEditor.commit();

    }
}
