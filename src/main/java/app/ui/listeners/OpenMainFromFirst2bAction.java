/*
 * Runnable that starts the Meta_MainActivity from the activity package, using the Meta_First2 held
 * by the item holder. OpenMainFromFirst2Action targets the Browser.activity class instead, and
 * neither finishes Meta_First2.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_First2;
import white.allvideo.videodownloader.saver.activity.Meta_MainActivity;

public final class OpenMainFromFirst2bAction implements Runnable {
    public final Meta_First2.ItemHolder holder;

    @Override
    public final void run() {
        Meta_First2.ItemHolder itemHolder = this.holder;
        itemHolder.activity.startActivity(new Intent(itemHolder.activity, Meta_MainActivity.class));
    }

    public OpenMainFromFirst2bAction(Meta_First2.ItemHolder itemHolder) {
        this.holder = itemHolder;
    }
}
