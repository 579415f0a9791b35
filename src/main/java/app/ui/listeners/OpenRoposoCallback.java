/*
 * Runnable that starts the Roposo screen from the main activity and forwards copiedLink as the
 * "CopyIntent" extra. The link is read when run() executes, not when the callback is built.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.activity.Meta_RoposoActivity;

public final class OpenRoposoCallback implements Runnable {
    public final Meta_MainActivity activity;


    @Override
    public final void run() {
        final Intent intent = new Intent(activity.activityRef, Meta_RoposoActivity.class);
        intent.putExtra("CopyIntent", activity.copiedLink);
        activity.startActivity(intent);

    }

    public OpenRoposoCallback(Meta_MainActivity activity) {
        this.activity = activity;
    }


}
