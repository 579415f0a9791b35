/*
 * Dialog button handler that clears the stored Facebook login flag, key and cookies, then resets
 * the screen to its logged-out state and cancels the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import app.ui.utils.PrefsHelper;
import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;

public final class FacebookLogoutListener implements DialogInterface.OnClickListener {
    public final Meta_FacebookActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Meta_FacebookActivity host = activity;
        PrefsHelper.getInstance(host.hostActivity).putBoolean("isFbLogin", false);
        // The key and cookies are overwritten with empty strings rather than removed, so later
        // reads get "" instead of their default.
        PrefsHelper.getInstance(host.hostActivity).prefs.edit().putString("fbKey", "").apply();
        PrefsHelper.getInstance(host.hostActivity).prefs.edit().putString("fbCookies", "").apply();
        // The switch follows the flag as it is read back, not the value just written; the
        // unchecked branch also hides the login panel and stories list and restores the
        // view-stories button and text.
        if (Boolean.valueOf(PrefsHelper.getInstance(host.hostActivity).prefs.getBoolean("isFbLogin", false))) {
            host.loginSwitch.setChecked(true);
        } else {
            host.loginSwitch.setChecked(false);
            host.login_layout.setVisibility(View.GONE);
            host.stories_recycler.setVisibility(View.GONE);
            host.view_stories_btn.setVisibility(View.VISIBLE);
            host.view_stories_text.setText(host.hostActivity.getResources().getText(R.string.view_stories));
        }
        dialog.cancel();
    }

    public FacebookLogoutListener(Meta_FacebookActivity activity) {
        this.activity = activity;
    }
}
