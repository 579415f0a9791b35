package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_First0;
import white.allvideo.videodownloader.saver.activity.Meta_SplashScreen;

/**
 * Task callback that opens Meta_First0 from the splash screen.
 */
public final class OpenFirst0Action implements Runnable {
    public final Meta_SplashScreen owner;

    @Override
    public final void run() {
        Meta_SplashScreen splashScreen = this.owner;
        // splashScreen is both the Context and the activity that starts the new screen.
        splashScreen.startActivity(new Intent(splashScreen, Meta_First0.class));
    }

    public OpenFirst0Action(Meta_SplashScreen splashScreen) {
        this.owner = splashScreen;
    }
}
