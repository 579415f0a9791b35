/*
 * Runnable that starts the nickname screen from Meta_Sexul and then finishes Meta_Sexul, so
 * pressing back does not return to that screen.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_NickName;
import white.allvideo.videodownloader.saver.activity.Meta_Sexul;

public final class NickNameAction implements Runnable {
    public final Meta_Sexul activity;

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, Meta_NickName.class));
        activity.finish();
    }

    public NickNameAction(Meta_Sexul meta_Sexul) {
        this.activity = meta_Sexul;
    }
}
