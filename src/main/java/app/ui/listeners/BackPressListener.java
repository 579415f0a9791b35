/*
 * Lets any view act as a back button for Meta_MitronActivity by calling its onBackPressed when
 * clicked.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_MitronActivity;

public class BackPressListener implements View.OnClickListener {

    public final Meta_MitronActivity activity;

    public BackPressListener(Meta_MitronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
