/*
 * On click, passes the Facebook screen's hostActivity and the package name "com.facebook.katana"
 * to AppUtils.openApp; the clicked view is not used.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.utils.AppUtils;
import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;

public final class FacebookAppOpenClick implements View.OnClickListener {
    public final Meta_FacebookActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.openApp(activity.hostActivity, "com.facebook.katana");
    }

    public FacebookAppOpenClick(Meta_FacebookActivity activity) {
        this.activity = activity;
    }
}
