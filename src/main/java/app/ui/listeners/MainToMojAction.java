package app.ui.listeners;

import android.content.Intent;

import lib.task.runner.Tasks;

import white.allvideo.videodownloader.saver.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.activity.Meta_MojActivity;

/**
 * Task callback that opens Meta_MojActivity from the main screen.
 */
public final class MainToMojAction implements Tasks.Callback {
    public final Meta_MainActivity activity;

    @Override
    public final void run() {
        Meta_MainActivity meta_MainActivity = this.activity;
        // searchBar serves as the Context that starts the new screen.
        Intent intent = new Intent(meta_MainActivity.searchBar, Meta_MojActivity.class);
        // The fragmentManager value is passed on under the "CopyIntent" key.
        intent.putExtra("CopyIntent", meta_MainActivity.fragmentManager);
        meta_MainActivity.startActivity(intent);
    }

    public MainToMojAction(Meta_MainActivity meta_MainActivity) {
        this.activity = meta_MainActivity;
    }
}
