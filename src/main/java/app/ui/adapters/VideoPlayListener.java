/*
 * Plays the pager file at a fixed position by starting Meta_VideoPlayerActivity with that file's
 * path under the PathVideo extra. The file is fetched from FullViewPagerAdapter's list at click
 * time, so the position refers to the list as it stands then.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_VideoPlayerActivity;

public final class VideoPlayListener implements View.OnClickListener {
    public final FullViewPagerAdapter adapter;

    public final int position;

    public VideoPlayListener(FullViewPagerAdapter fullViewPagerAdapter, int i2) {
        this.adapter = fullViewPagerAdapter;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        FullViewPagerAdapter fullViewPagerAdapter = this.adapter;
        int i = this.position;
        Intent intent = new Intent(fullViewPagerAdapter.context, Meta_VideoPlayerActivity.class);
        intent.putExtra("PathVideo", fullViewPagerAdapter.files.get(i).getPath());
        fullViewPagerAdapter.context.startActivity(intent);
    }
}
