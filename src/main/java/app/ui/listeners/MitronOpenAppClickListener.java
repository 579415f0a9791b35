/*
 * Click handler that asks AppUtils to open the app with package name com.mitron.tv, using the
 * Mitron screen's host activity as the context.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.utils.AppUtils;

import white.allvideo.videodownloader.saver.activity.Meta_MitronActivity;

public final class MitronOpenAppClickListener implements View.OnClickListener {
    public final Meta_MitronActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.openApp(this.activity.hostActivity, "com.mitron.tv");
    }

    public MitronOpenAppClickListener(Meta_MitronActivity meta_MitronActivity) {
        this.activity = meta_MitronActivity;
    }
}
