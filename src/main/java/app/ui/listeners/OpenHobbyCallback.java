/*
 * Runnable that starts the Meta_Hobby screen. It uses the activity held by the given
 * Meta_Sexul.ContinueClickListener as both the context and the starter, and reads that activity
 * when run() executes.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_Hobby;
import white.allvideo.videodownloader.saver.activity.Meta_Sexul;

public final class OpenHobbyCallback implements Runnable {
    public final Meta_Sexul.ContinueClickListener listener;


    @Override
    public final void run() {
        final Meta_Sexul.ContinueClickListener listener1 = listener;
        Intent intent = new Intent(listener1.activity, Meta_Hobby.class);
        listener1.activity.startActivity(intent);


    }

    public OpenHobbyCallback(Meta_Sexul.ContinueClickListener listener) {
        this.listener = listener;
    }


}
