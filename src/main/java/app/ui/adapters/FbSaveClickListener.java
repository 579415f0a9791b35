/*
 * Saves the first story entry of an event when its download control is clicked. A media type equal
 * to Video in any case downloads the entry's video URL with an .mp4 name; any other type downloads
 * the image uri with a .png name. Both go to the same folder through AppUtils.startDownload with
 * the adapter's context.
 */
package app.ui.adapters;

import android.view.View;

import saver.app.core.base.models.facebook.ApiEvent;
import saver.app.core.base.models.facebook.StoryEntry;
import app.ui.utils.AppUtils;

public final class FbSaveClickListener implements View.OnClickListener {
    public final FacebookAdapter adapter;

    public final ApiEvent item;

    public FbSaveClickListener(FacebookAdapter facebookAdapter, ApiEvent apiEvent) {
        this.adapter = facebookAdapter;
        this.item = apiEvent;
    }

    @Override
    public final void onClick(View view) {
        FacebookAdapter facebookAdapter = this.adapter;
        ApiEvent apiEvent = this.item;
        if ((((StoryEntry) apiEvent.getNode().getItems().get(0)).getMedia().getType()).equalsIgnoreCase("Video")) {
            String videoUrl = ((StoryEntry) apiEvent.getNode().getItems().get(0)).getMedia().getVideoUrl();
            // The name joins a fixed prefix with the click time in milliseconds, so a click at
            // 123456 ms gives fbstory_123456.mp4 and saves in different milliseconds get different
            // names.
            StringBuilder videoName = new StringBuilder("fbstory_");
            videoName.append(System.currentTimeMillis());
            videoName.append(".mp4");
            AppUtils.startDownload(videoUrl, "/StatusSaver/Facebook/", facebookAdapter.context, videoName.toString());
            // Returning here keeps a video entry from also being saved as an image.
            return;
        }

        String imageUrl = ((StoryEntry) apiEvent.getNode().getItems().get(0)).getMedia().getImage().get("uri").getAsString();
        StringBuilder imageName = new StringBuilder("fbstory_");
        imageName.append(System.currentTimeMillis());
        imageName.append(".png");
        AppUtils.startDownload(imageUrl, "/StatusSaver/Facebook/", facebookAdapter.context, imageName.toString());
    }
}
