/*
 * Click handler that calls the Roposo activity's onBackPressed, giving the view the same effect as
 * the system back key.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_RoposoActivity;

public class RoposoBackClick implements View.OnClickListener {
    public final Meta_RoposoActivity activity;

    public RoposoBackClick(Meta_RoposoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
