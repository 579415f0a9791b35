/*
 * Opens Meta_VideoPlayerActivity for the video URL of the first story entry in the bound event.
 * The URL goes under the PathVideo extra, the same key the file and pager play listeners use, and
 * it is read from the event at click time.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import saver.app.core.base.models.facebook.ApiEvent;
import saver.app.core.base.models.facebook.StoryEntry;

import white.allvideo.videodownloader.saver.activity.Meta_VideoPlayerActivity;

public class FbStoryPlayListener implements View.OnClickListener {

    public final FacebookAdapter adapter;
    public final ApiEvent item;

    public FbStoryPlayListener(FacebookAdapter facebookAdapter, ApiEvent apiEvent) {
        this.adapter = facebookAdapter;
        this.item = apiEvent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Meta_VideoPlayerActivity.class);
        intent.putExtra("PathVideo", ((StoryEntry) item.getNode().getItems().get(0)).getMedia().getVideoUrl());
        adapter.context.startActivity(intent);
    }
}
