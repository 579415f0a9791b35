/*
 * Opens the installed app for the in.mohalla.video package when clicked, using the package
 * manager's launch intent. The second lookup is used only when the first returns null, and when
 * both are null a toast with app_not_available is shown instead.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.ui.utils.AppUtils;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_MojActivity;

public final class MojLaunchListener implements View.OnClickListener {
    public final Meta_MojActivity activity;

    public MojLaunchListener(Meta_MojActivity meta_mojActivity) {
        this.activity = meta_mojActivity;
    }

    @Override
    public final void onClick(View view) {
        Meta_MojActivity meta_mojActivity = this.activity;
        Intent intent = meta_mojActivity.activityRef.getPackageManager().getLaunchIntentForPackage("in.mohalla.video");
        Intent fallbackIntent = meta_mojActivity.activityRef.getPackageManager().getLaunchIntentForPackage("in.mohalla.video");
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity.
        if (intent == null) {
            if (fallbackIntent == null) {
                AppUtils.showToast(meta_mojActivity.activityRef, meta_mojActivity.getResources().getString(R.string.app_not_available));
                return;
            } else {
                meta_mojActivity.activityRef.startActivity(fallbackIntent);
                return;
            }
        }
        meta_mojActivity.activityRef.startActivity(intent);
    }
}
