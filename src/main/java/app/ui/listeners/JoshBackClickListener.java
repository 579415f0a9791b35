/*
 * Click handler that sends a tap on a view in the Josh screen to that screen's back handling, so a
 * button behaves like the back key.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_JoshActivity;

public class JoshBackClickListener implements View.OnClickListener {
    public final Meta_JoshActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

    public JoshBackClickListener(Meta_JoshActivity meta_JoshActivity) {
        this.activity = meta_JoshActivity;
    }
}
