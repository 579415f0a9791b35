/*
 * Runnable that starts Meta_First1 from the splash screen held by the skip task.
 * SplashToFirst1Task does the same through a StartTask holder, and neither finishes the splash
 * screen.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_First1;
import white.allvideo.videodownloader.saver.activity.Meta_SplashScreen;

public final class SplashSkipTask implements Runnable {
    public final Meta_SplashScreen.SkipTask holder;

    @Override
    public final void run() {
        Meta_SplashScreen.SkipTask skipTask = this.holder;
        skipTask.splashScreen.startActivity(new Intent(skipTask.splashScreen, Meta_First1.class));
    }

    public SplashSkipTask(Meta_SplashScreen.SkipTask skipTask) {
        this.holder = skipTask;
    }
}
