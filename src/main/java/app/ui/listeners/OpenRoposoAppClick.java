/*
 * Asks AppUtils.openApp to open the app with package name com.roposo.android, using the Roposo
 * activity's activityRef as the context.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_RoposoActivity;
import app.ui.utils.AppUtils;

public final class OpenRoposoAppClick implements View.OnClickListener {
    public final Meta_RoposoActivity activity;


    @Override
    public final void onClick(View view) {
        final Meta_RoposoActivity roposoActivity = activity;
        AppUtils.openApp(roposoActivity.activityRef, "com.roposo.android");

    }

    public OpenRoposoAppClick(Meta_RoposoActivity activity) {
        this.activity = activity;
    }
}
