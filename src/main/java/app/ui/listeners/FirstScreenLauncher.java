/*
 * Runnable that starts Meta_First1, using the context reached through the holder and its owner; a
 * null link in that chain throws when run executes.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_First1;

public final class FirstScreenLauncher implements Runnable {
    public final ContextOwner.ContextHolder holder;

    @Override
    public final void run() {
        this.holder.owner.context.startActivity(new Intent(this.holder.owner.context, Meta_First1.class));
    }

    public FirstScreenLauncher(ContextOwner.ContextHolder contextHolder) {
        this.holder = contextHolder;
    }
}
