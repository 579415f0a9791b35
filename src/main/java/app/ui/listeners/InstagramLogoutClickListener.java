/*
 * Click handler for the Instagram login control. If the stored IsInstaLogin flag is false, it
 * opens the login screen for a result with request code 100. Otherwise it shows a confirmation
 * dialog, and choosing yes clears the stored session values and resets the screen's login views.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.ui.utils.PrefsHelper;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_InstagramActivity;
import white.allvideo.videodownloader.saver.activity.Meta_LoginActivity;

public class InstagramLogoutClickListener implements View.OnClickListener {
    public final Meta_InstagramActivity activity;

    @Override
    public void onClick(View view) {
        // The flag defaults to false when it is absent, so with nothing stored the login screen
        // opens directly and no dialog appears.
        if (!PrefsHelper.get(this.activity.hostActivity).prefs.getBoolean("IsInstaLogin", false)) {
            this.activity.startActivityForResult(new Intent(this.activity.hostActivity, Meta_LoginActivity.class), 100);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.hostActivity, R.style.MyDialogTheme);
        builder.setPositiveButton(this.activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // The login flag is cleared first; then Cookies, csrf, session_id and user_id are
                // each set to an empty string in separate edits, each applied asynchronously.
                PrefsHelper.get(InstagramLogoutClickListener.this.activity.hostActivity).put("IsInstaLogin", false);
                PrefsHelper.get(InstagramLogoutClickListener.this.activity.hostActivity).prefs.edit().putString("Cookies", "").apply();
                PrefsHelper.get(InstagramLogoutClickListener.this.activity.hostActivity).prefs.edit().putString("csrf", "").apply();
                PrefsHelper.get(InstagramLogoutClickListener.this.activity.hostActivity).prefs.edit().putString("session_id", "").apply();
                PrefsHelper.get(InstagramLogoutClickListener.this.activity.hostActivity).prefs.edit().putString("user_id", "").apply();
                // The flag that was just written is read again to choose the switch state. When it
                // reads false, the user and story lists are hidden, the stories label is reset and
                // the login label is shown.
                if (PrefsHelper.get(InstagramLogoutClickListener.this.activity.hostActivity).prefs.getBoolean("IsInstaLogin", false)) {
                    InstagramLogoutClickListener.this.activity.loginSwitch.setChecked(true);
                } else {
                    InstagramLogoutClickListener.this.activity.loginSwitch.setChecked(false);
                    InstagramLogoutClickListener.this.activity.userList.setVisibility(View.GONE);
                    InstagramLogoutClickListener.this.activity.storiesList.setVisibility(View.GONE);
                    InstagramLogoutClickListener.this.activity.storiesLabel.setText(InstagramLogoutClickListener.this.activity.hostActivity.getResources().getText(R.string.view_stories));
                    InstagramLogoutClickListener.this.activity.loginLabel.setVisibility(View.VISIBLE);
                }
                dialogInterface.cancel();
            }
        });
        // Cancel only closes the dialog and leaves every stored value as it was.
        builder.setNegativeButton(this.activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog create = builder.create();
        create.setTitle(this.activity.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
        create.show();
    }

    public InstagramLogoutClickListener(Meta_InstagramActivity meta_InstagramActivity) {
        this.activity = meta_InstagramActivity;
    }
}
