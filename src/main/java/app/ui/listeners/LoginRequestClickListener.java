/*
 * Click handler that opens the login screen from the Instagram screen for a result with request
 * code 100. The logout listener uses the same code when no login is stored, so results from either
 * path arrive under one code.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_InstagramActivity;
import white.allvideo.videodownloader.saver.activity.Meta_LoginActivity;

public class LoginRequestClickListener implements View.OnClickListener {
    public final Meta_InstagramActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity.hostActivity, Meta_LoginActivity.class), 100);
    }

    public LoginRequestClickListener(Meta_InstagramActivity meta_InstagramActivity) {
        this.activity = meta_InstagramActivity;
    }
}
