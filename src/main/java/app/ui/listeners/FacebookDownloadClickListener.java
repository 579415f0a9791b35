/*
 * Decides what the download button does from the "isFbLogin" flag, read through PrefsHelper with
 * false as the default. Without a login it starts the login screen for a result. With a login it
 * shows a dialog built on MyDialogTheme. The dialog's yes button runs a FacebookLogoutListener for
 * the same activity, and its cancel button reuses the shared CancelDialogClick.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_FBLoginActivity;
import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;
import app.ui.utils.PrefsHelper;

public final class FacebookDownloadClickListener implements View.OnClickListener {
    public final Meta_FacebookActivity activity;


    @Override
    public final void onClick(View view) {
        final Meta_FacebookActivity mainActivity = activity;
        boolean hasLogin = Boolean.valueOf(PrefsHelper.getInstance(mainActivity.activityRef).prefs.getBoolean("isFbLogin", false));

        if (!hasLogin) {
            // The login result comes back to the Facebook activity's onActivityResult with request
            // code 100, which is how that activity tells this result apart.
            mainActivity.startActivityForResult(new Intent(mainActivity.activityRef, Meta_FBLoginActivity.class), 100);

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.activityRef, R.style.MyDialogTheme);


            builder.setPositiveButton(mainActivity.getResources().getString(R.string.yes), new FacebookLogoutListener(activity));

            builder.setNegativeButton(mainActivity.getResources().getString(R.string.cancel), CancelDialogClick.INSTANCE);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(mainActivity.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));

            alertDialog.show();
        }


    }

    public FacebookDownloadClickListener(Meta_FacebookActivity activity) {
        this.activity = activity;
    }



}
