/*
 * On click, asks AppUtils.openApp to open the com.twitter.android package from the activity's
 * activityRef; what happens when that app is absent is decided inside openApp.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.utils.AppUtils;

import white.allvideo.videodownloader.saver.activity.Meta_TwitterActivity;

public final class TwitterLaunchListener implements View.OnClickListener {
    public final Meta_TwitterActivity activity;

    public TwitterLaunchListener(Meta_TwitterActivity meta_twitterActivity) {
        this.activity = meta_twitterActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openApp(this.activity.activityRef, "com.twitter.android");
    }
}
