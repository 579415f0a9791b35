/*
 * Asks AppUtils.openApp to open the app with package name com.eterno.shortvideos, using the Josh
 * activity's activityRef as the context.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_JoshActivity;
import app.ui.utils.AppUtils;

public final class OpenJoshAppClick implements View.OnClickListener {
    public final Meta_JoshActivity activity;


    @Override
    public final void onClick(View view) {
        final Meta_JoshActivity joshActivity = activity;
        AppUtils.openApp(joshActivity.activityRef, "com.eterno.shortvideos");
    }

    public OpenJoshAppClick(Meta_JoshActivity activity) {
        this.activity = activity;
    }
}
