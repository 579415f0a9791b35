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
        // activityRef serves as the Context that starts the new screen.
        Intent intent = new Intent(activity.activityRef, Meta_FacebookActivity.class);
        // The last copied link is passed on under the "CopyIntent" key.
        intent.putExtra("CopyIntent", activity.copiedLink);
        activity.startActivity(intent);
    }

    public MainToFacebookAction(Meta_MainActivity meta_MainActivity) {
        this.activity = meta_MainActivity;
    }
}
