/*
 * On click, hands the Instagram screen's hostActivity and the package name "com.instagram.android"
 * to AppUtils.openApp, ignoring the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.utils.AppUtils;
import white.allvideo.videodownloader.saver.activity.Meta_InstagramActivity;

public final class InstagramAppOpenClick implements View.OnClickListener {
    public final Meta_InstagramActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.openApp(activity.hostActivity, "com.instagram.android");
    }

    public InstagramAppOpenClick(Meta_InstagramActivity activity) {
        this.activity = activity;
    }
}
