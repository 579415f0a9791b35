package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.activity.Meta_MojActivity;

/**
 * Task callback that opens Meta_MojActivity from the main screen.
 */
public final class MainToMojAction implements Runnable {
    public final Meta_MainActivity activity;

    @Override
    public final void run() {
        // activityRef serves as the Context that starts the new screen.
        Intent intent = new Intent(activity.activityRef, Meta_MojActivity.class);
        // The last copied link is passed on under the "CopyIntent" key.
        intent.putExtra("CopyIntent", activity.copiedLink);
        activity.startActivity(intent);
    }

    public MainToMojAction(Meta_MainActivity meta_MainActivity) {
        this.activity = meta_MainActivity;
    }
}
