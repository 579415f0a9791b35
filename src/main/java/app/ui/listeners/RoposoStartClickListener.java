/*
 * Forwards a click to the Roposo activity's fillFromClipboard; the only state is the activity
 * reference.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_RoposoActivity;

public final class RoposoStartClickListener implements View.OnClickListener {
    public final Meta_RoposoActivity activity;


    @Override
    public final void onClick(View view) {
        activity.fillFromClipboard();
    }

    public RoposoStartClickListener(Meta_RoposoActivity activity) {
        this.activity = activity;
    }
}
