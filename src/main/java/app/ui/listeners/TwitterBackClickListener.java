/*
 * Passes a view click to the Twitter activity's onBackPressed, so the button behaves like the
 * system back key on that screen.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_TwitterActivity;

public class TwitterBackClickListener implements View.OnClickListener {
    public final Meta_TwitterActivity activity;

    public TwitterBackClickListener(Meta_TwitterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        final Meta_TwitterActivity twitterActivity = activity;
        twitterActivity.onBackPressed();
    }

}
