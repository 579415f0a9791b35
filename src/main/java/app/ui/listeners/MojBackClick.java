/*
 * Click handler that calls the Moj activity's onBackPressed, so the view acts like the system back
 * key.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_MojActivity;

public class MojBackClick implements View.OnClickListener {
    public final Meta_MojActivity activity;

    public MojBackClick(Meta_MojActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
