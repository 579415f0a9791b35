/*
 * When run, starts Meta_SettingActivity with an explicit intent from the browser activity, so it
 * opens on top of the browser in the same task.
 */
package app.video.downloader.saver.browser.actions;

import android.content.Intent;

import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.activity.Meta_SettingActivity;

/** Ad callback that opens the settings screen. */
public final class SettingsAction implements Runnable {
    public final Meta_MainActivity activity;

    public SettingsAction(Meta_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, Meta_SettingActivity.class));
    }
}
