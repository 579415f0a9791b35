package app.ui.listeners;

import white.allvideo.videodownloader.saver.activity.Meta_First0;

/**
 * Task callback that stops the VPN session of the VPN screen.
 */
public final class ReloadAction implements Runnable {
    public final Meta_First0 owner;

    @Override
    public final void run() {
        // Every link in the chain must be non-null when this runs.
        this.owner.stopConnection();
    }

    public ReloadAction(Meta_First0 activity) {
        this.owner = activity;
    }
}
