/*
 * Opens Meta_VideoPlayerActivity for the first video version of a story item. Its URL goes under
 * the PathVideo extra and is read when clicked, from the item captured at bind time.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import saver.app.core.base.models.instagram.InstaStoryItem;
import saver.app.core.base.models.instagram.VideoVersion;

import white.allvideo.videodownloader.saver.activity.Meta_VideoPlayerActivity;

public class InstaStoryPlayListener implements View.OnClickListener {

    public final StoryReelAdapter adapter;
    public final InstaStoryItem item;

    public InstaStoryPlayListener(StoryReelAdapter storyReelAdapter, InstaStoryItem storyItem) {
        this.adapter = storyReelAdapter;
        this.item = storyItem;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Meta_VideoPlayerActivity.class);
        intent.putExtra("PathVideo", ((VideoVersion) item.getVideoVersions().get(0)).getUrl());
        adapter.context.startActivity(intent);
    }
}
