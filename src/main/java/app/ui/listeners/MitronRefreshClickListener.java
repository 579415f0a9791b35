/*
 * Click handler that sends a tap on a view to the Mitron screen's refresh method, so a button
 * reloads that screen's content.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_MitronActivity;

public final class MitronRefreshClickListener implements View.OnClickListener {
    public final Meta_MitronActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.refresh();
    }

    public MitronRefreshClickListener(Meta_MitronActivity meta_MitronActivity) {
        this.activity = meta_MitronActivity;
    }
}
