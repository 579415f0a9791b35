/*
 * Click handler that sends a tap on a view in the full-view screen to that screen's back handling,
 * so a button acts like the back key.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_FullViewActivity;

public final class FullViewBackListener implements View.OnClickListener {
    public final Meta_FullViewActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public FullViewBackListener(Meta_FullViewActivity meta_FullViewActivity) {
        this.activity = meta_FullViewActivity;
    }
}
