/*
 * Saves the story item bound to a row when its save control is clicked. Type 2 takes the first
 * video version's URL and any other type takes the first image version's URL. The file is named
 * story_ plus the item id, with .mp4 or .png, and is downloaded into the Insta folder through
 * AppUtils.startDownload using the StoryReelAdapter's context.
 */
package app.ui.adapters;

import android.view.View;

import saver.app.core.base.models.instagram.ImageVersion;
import saver.app.core.base.models.instagram.InstaStoryItem;
import saver.app.core.base.models.instagram.VideoVersion;
import app.ui.utils.AppUtils;

public class InstaSaveListener implements View.OnClickListener {

    public final StoryReelAdapter adapter;
    public final InstaStoryItem item;

    public InstaSaveListener(StoryReelAdapter storyReelAdapter, InstaStoryItem storyItem) {
        this.adapter = storyReelAdapter;
        this.item = storyItem;
    }

    @Override
    public void onClick(View v) {

        // Media type 2 is saved as a video
        if (item.getMediaType() == 2) {

            String videoPath = ((VideoVersion) item.getVideoVersions().get(0)).getUrl();

            // For an item whose id is 42 this builds story_42.mp4, so repeated saves of one item
            // get the same name.
            StringBuilder sb = new StringBuilder();
            sb.append("story_");
            sb.append(item.getId());
            sb.append(".mp4");
            String fileName = sb.toString();
            AppUtils.startDownload(videoPath, "/StatusSaver/Insta/", adapter.context, fileName);

        } else {

            String imagePath = ((ImageVersion) item.getImageVersions().getItems().get(0)).getUrl();

            StringBuilder sb2 = new StringBuilder();
            sb2.append("story_");
            sb2.append(item.getId());
            sb2.append(".png");
            String fileName = sb2.toString();
            AppUtils.startDownload(imagePath, "/StatusSaver/Insta/", adapter.context, fileName);

        }

    }
}
