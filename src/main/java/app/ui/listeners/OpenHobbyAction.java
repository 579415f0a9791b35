/*
 * Runnable that starts the hobby screen from Meta_First2 and then finishes Meta_First2, so
 * pressing back does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_First2;
import white.allvideo.videodownloader.saver.activity.Meta_Hobby;

public final class OpenHobbyAction implements Runnable {
    public final Meta_First2 activity;

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, Meta_Hobby.class));
        activity.finish();
    }

    public OpenHobbyAction(Meta_First2 meta_First2) {
        this.activity = meta_First2;
    }
}
