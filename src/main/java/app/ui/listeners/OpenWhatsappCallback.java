/*
 * Runnable that starts the WhatsApp screen from the main activity's activityRef. Unlike the other
 * open callbacks here, it puts no "CopyIntent" extra on the intent.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.activity.Meta_WhatsappActivity;

public final class OpenWhatsappCallback implements Runnable {
    public final Meta_MainActivity activity;


    @Override
    public final void run() {
        final Intent intent = new Intent(activity.activityRef, Meta_WhatsappActivity.class);
        activity.startActivity(intent);


    }

    public OpenWhatsappCallback(Meta_MainActivity activity) {
        this.activity = activity;
    }


}
