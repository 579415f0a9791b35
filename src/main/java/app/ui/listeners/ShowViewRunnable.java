package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_First0;

public class ShowViewRunnable implements Runnable {
    public final Meta_First0.StatusCallback callback;

    public ShowViewRunnable(Meta_First0.StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reaches the activity through the StatusCallback and only makes relativeLayout visible.
        callback.activity.relativeLayout.setVisibility(View.VISIBLE);
    }
}
