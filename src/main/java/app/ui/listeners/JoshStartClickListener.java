/*
 * Forwards a click to the Josh activity's fillFromClipboard; no text is read here, and the only
 * state is the activity reference.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_JoshActivity;

public final class JoshStartClickListener implements View.OnClickListener {
    public final Meta_JoshActivity activity;


    @Override
    public final void onClick(View view) {
        final Meta_JoshActivity joshActivity = activity;
        joshActivity.fillFromClipboard();

    }

    public JoshStartClickListener(Meta_JoshActivity activity) {
        this.activity = activity;
    }
}
