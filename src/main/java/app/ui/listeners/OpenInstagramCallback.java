/*
 * Runnable that starts the Instagram screen from the main activity and forwards its copiedLink as
 * the "CopyIntent" extra. The link is read when run() executes, not when the callback is created.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_InstagramActivity;
import white.allvideo.videodownloader.saver.activity.Meta_MainActivity;

public final class OpenInstagramCallback implements Runnable {
    public final Meta_MainActivity activity;


    @Override
    public final void run() {
        final Intent intent = new Intent(activity.activityRef, Meta_InstagramActivity.class);
        intent.putExtra("CopyIntent", activity.copiedLink);
        activity.startActivity(intent);


    }

    public OpenInstagramCallback(Meta_MainActivity activity) {
        this.activity = activity;
    }


}
