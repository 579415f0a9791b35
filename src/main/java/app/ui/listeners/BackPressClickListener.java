/*
 * Click handler that sends a tap on a view in the Instagram screen to that screen's back handling,
 * so a toolbar button behaves like the back key.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_InstagramActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final Meta_InstagramActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackPressClickListener(Meta_InstagramActivity meta_InstagramActivity) {
        this.activity = meta_InstagramActivity;
    }
}
