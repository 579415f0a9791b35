/*
 * On click, delegates to the Moj activity's fillFromClipboard; the clicked view is ignored and no
 * other state changes here.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_MojActivity;

public final class MojActionClick implements View.OnClickListener {
    public final Meta_MojActivity activity;

    @Override
    public final void onClick(View view) {
        activity.fillFromClipboard();
    }

    public MojActionClick(Meta_MojActivity activity) {
        this.activity = activity;
    }
}
