/*
 * Forwards the click to the activity's view_stories_btn through performClick, so that button's own
 * click listener does the work.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;

public final class FacebookDownloadClick implements View.OnClickListener {
    public final Meta_FacebookActivity activity;

    @Override
    public final void onClick(View view) {
        activity.view_stories_btn.performClick();
    }

    public FacebookDownloadClick(Meta_FacebookActivity activity) {
        this.activity = activity;
    }
}
