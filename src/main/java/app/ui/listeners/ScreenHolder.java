/*
 * Keeps a reference to one Meta_SplashScreen.SplashTask in a final field, set once by the
 * constructor.
 */
package app.ui.listeners;

import white.allvideo.videodownloader.saver.activity.Meta_SplashScreen;

/**
 * Holds the splash's task for OpenFirst0Action.
 */
public final class ScreenHolder {
    public final Meta_SplashScreen.SplashTask parent;

    public ScreenHolder(Meta_SplashScreen.SplashTask parent) {
        this.parent = parent;
    }
}
