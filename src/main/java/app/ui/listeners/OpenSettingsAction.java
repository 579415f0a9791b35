/*
 * Runnable that starts the settings screen from Meta_MainActivity. No copied link or other extra
 * is attached, and the main screen stays open underneath.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.activity.Meta_SettingActivity;

public final class OpenSettingsAction implements Runnable {
    public final Meta_MainActivity activity;

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, Meta_SettingActivity.class));
    }

    public OpenSettingsAction(Meta_MainActivity meta_MainActivity) {
        this.activity = meta_MainActivity;
    }
}
