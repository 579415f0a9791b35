package app.ui.listeners;

import android.util.Log;
import android.view.View;

import java.util.Locale;

import white.allvideo.videodownloader.saver.activity.Meta_FullViewActivity;
import app.ui.utils.AppUtils;

public class ShareFileClickListener implements View.OnClickListener {
    public final Meta_FullViewActivity activity;

    public ShareFileClickListener(Meta_FullViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {

        // The name only has to contain ".mp4" somewhere, in any case, so "clip.mp4.jpg" and
        // "clip.MP4" count as video. Everything else is shared as an image.
        if (activity.files.get(activity.currentPosition).getName().toLowerCase(Locale.ROOT).contains(".mp4")) {
            Log.d("SSSSS", "onClick: " + activity.files.get(activity.currentPosition) + "");
            AppUtils.shareVideo(activity.activityRef, activity.files.get(activity.currentPosition).getPath());
        } else {
            AppUtils.shareImage(activity.activityRef, activity.files.get(activity.currentPosition).getPath());
        }
    }

}
