/*
 * Runnable that starts Meta_First1 from the Meta_First0 activity held by the dialog holder.
 * Nothing finishes Meta_First0, so it stays on the back stack.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_First0;
import white.allvideo.videodownloader.saver.activity.Meta_First1;

public final class OpenFirst1FromDialogAction implements Runnable {
    public final Meta_First0.DialogHolder holder;

    @Override
    public final void run() {
        Meta_First0.DialogHolder dialogHolder = this.holder;
        dialogHolder.activity.startActivity(new Intent(dialogHolder.activity, Meta_First1.class));
    }

    public OpenFirst1FromDialogAction(Meta_First0.DialogHolder dialogHolder) {
        this.holder = dialogHolder;
    }
}
