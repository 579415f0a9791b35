/*
 * Runnable that starts Meta_First1 from the splash screen held by the start task. It has the same
 * effect as SplashSkipTask, and the splash screen is not finished here.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_First1;
import white.allvideo.videodownloader.saver.activity.Meta_SplashScreen;

public final class SplashToFirst1Task implements Runnable {
    public final Meta_SplashScreen.StartTask holder;

    @Override
    public final void run() {
        Meta_SplashScreen.StartTask startTask = this.holder;
        startTask.splashScreen.startActivity(new Intent(startTask.splashScreen, Meta_First1.class));
    }

    public SplashToFirst1Task(Meta_SplashScreen.StartTask startTask) {
        this.holder = startTask;
    }
}
