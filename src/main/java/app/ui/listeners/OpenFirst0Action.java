/*
 * Runnable that starts Meta_First0, using the splashScreen reached through the holder's parent as
 * both the starting activity and the context.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_First0;

public final class OpenFirst0Action implements Runnable {
    public final ScreenHolder owner;

    @Override
    public final void run() {
        ScreenHolder screenHolder = this.owner;
        screenHolder.parent.splashScreen.startActivity(new Intent(screenHolder.parent.splashScreen, Meta_First0.class));
    }

    public OpenFirst0Action(ScreenHolder screenHolder) {
        this.owner = screenHolder;
    }
}
