/*
 * Runnable that starts Meta_Sexul from the hobby screen and then finishes the hobby screen, so
 * pressing back does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_Hobby;
import white.allvideo.videodownloader.saver.activity.Meta_Sexul;

public final class OpenSexulFromHobbyAction implements Runnable {
    public final Meta_Hobby activity;

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, Meta_Sexul.class));
        activity.finish();
    }

    public OpenSexulFromHobbyAction(Meta_Hobby meta_Hobby) {
        this.activity = meta_Hobby;
    }
}
