/*
 * Runnable that starts the nickname screen from the Meta_First1 activity held by the button
 * holder. Meta_First1 is not finished, so pressing back returns to it.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_First1;
import white.allvideo.videodownloader.saver.activity.Meta_NickName;

public final class OpenNickNameFromFirst1Action implements Runnable {
    public final Meta_First1.ButtonHolder holder;

    @Override
    public final void run() {
        Meta_First1.ButtonHolder buttonHolder = this.holder;
        buttonHolder.activity.startActivity(new Intent(buttonHolder.activity, Meta_NickName.class));
    }

    public OpenNickNameFromFirst1Action(Meta_First1.ButtonHolder buttonHolder) {
        this.holder = buttonHolder;
    }
}
