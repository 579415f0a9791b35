package app.ui.listeners;

import android.view.View;

import java.util.Locale;

import app.ui.utils.AppUtils;

import white.allvideo.videodownloader.saver.activity.Meta_FullViewActivity;

/**
 * Opens the media item at the activity's current position when it is clicked.
 */
public class FullViewClickListener implements View.OnClickListener {
    public final Meta_FullViewActivity activity;

    @Override
    public void onClick(View view) {
        // A substring test on the lower-cased name, so "clip.MP4" opens as a video too.
        if (this.activity.items.get(this.activity.currentPosition).getName().toLowerCase(Locale.ROOT).contains(".mp4")) {
            // currentPosition must be a valid index into items, or get() throws.
            AppUtils.openMedia(this.activity.context, this.activity.items.get(this.activity.currentPosition).getPath(), true);
            return;
        }
        AppUtils.openMedia(this.activity.context, this.activity.items.get(this.activity.currentPosition).getPath(), false);
    }

    public FullViewClickListener(Meta_FullViewActivity meta_FullViewActivity) {
        this.activity = meta_FullViewActivity;
    }
}
