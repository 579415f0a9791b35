/*
 * Runnable that starts the Meta_MainActivity from the Browser.activity package, using the
 * Meta_First2 held by the holder. OpenMainFromFirst2bAction starts the class of the same name from
 * the activity package instead.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.activity.Meta_First2;

public final class OpenMainFromFirst2Action implements Runnable {
    public final Meta_First2.Holder holder;

    @Override
    public final void run() {
        Meta_First2.Holder owner = this.holder;
        owner.activity.startActivity(new Intent(owner.activity, Meta_MainActivity.class));
    }

    public OpenMainFromFirst2Action(Meta_First2.Holder holder) {
        this.holder = holder;
    }
}
