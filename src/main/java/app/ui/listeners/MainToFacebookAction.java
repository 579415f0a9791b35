package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;
import white.allvideo.videodownloader.saver.activity.Meta_MainActivity;

/**
 * Task callback that opens Meta_FacebookActivity from the main screen.
 */
public final class MainToFacebookAction implements Runnable {
    public final Meta_MainActivity activity;

    @Override
    public final void run() {
        Meta_MainActivity meta_MainActivity = this.activity;
        // activityRef serves as the Context that starts the new screen.
        Intent intent = new Intent(meta_MainActivity.activityRef, Meta_FacebookActivity.class);
        // The last copied link is passed on under the "CopyIntent" key.
        intent.putExtra("CopyIntent", meta_MainActivity.copiedLink);
        meta_MainActivity.startActivity(intent);
    }

    public MainToFacebookAction(Meta_MainActivity meta_MainActivity) {
        this.activity = meta_MainActivity;
    }
}
