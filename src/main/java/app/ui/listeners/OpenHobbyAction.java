package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_First2;
import white.allvideo.videodownloader.saver.activity.Meta_Hobby;

/**
 * Task callback that moves from Meta_First2 to Meta_Hobby.
 */
public final class OpenHobbyAction implements Runnable {
    public final Meta_First2 activity;

    @Override
    public final void run() {
        Meta_First2 meta_First2 = this.activity;
        meta_First2.startActivity(new Intent(meta_First2, Meta_Hobby.class));
        // finish() comes after the start, so Back skips Meta_First2.
        meta_First2.finish();
    }

    public OpenHobbyAction(Meta_First2 meta_First2) {
        this.activity = meta_First2;
    }
}
