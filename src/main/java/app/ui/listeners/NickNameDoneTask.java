/*
 * Runnable that moves from the nickname screen to Meta_First1 and finishes the nickname screen, so
 * back does not return to it.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import java.util.Objects;

import white.allvideo.videodownloader.saver.activity.Meta_First1;
import white.allvideo.videodownloader.saver.activity.Meta_NickName;

public final class NickNameDoneTask implements Runnable {
    public final Meta_NickName activity;

    @Override
    public final void run() {
        Activity host = activity;
        // A null activity fails here with NullPointerException before any intent is built.
        Objects.requireNonNull(host);
        Intent intent = new Intent(host, Meta_First1.class);
        host.startActivity(intent);
        host.finish();
    }

    public NickNameDoneTask(Meta_NickName activity) {
        this.activity = activity;
    }
}
