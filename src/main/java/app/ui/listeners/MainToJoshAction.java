package app.ui.listeners;

import android.content.Intent;

import lib.task.runner.Tasks;

import white.allvideo.videodownloader.saver.activity.Meta_JoshActivity;
import white.allvideo.videodownloader.saver.activity.Meta_MainActivity;

/**
 * Task callback that opens Meta_JoshActivity from the main screen.
 */
public final class MainToJoshAction implements Tasks.Callback {
    public final Meta_MainActivity activity;

    @Override
    public final void run() {
        Meta_MainActivity meta_MainActivity = this.activity;
        // searchBar serves as the Context that starts the new screen.
        Intent intent = new Intent(meta_MainActivity.searchBar, Meta_JoshActivity.class);
        // The fragmentManager value is passed on under the "CopyIntent" key.
        intent.putExtra("CopyIntent", meta_MainActivity.fragmentManager);
        meta_MainActivity.startActivity(intent);
    }

    public MainToJoshAction(Meta_MainActivity meta_MainActivity) {
        this.activity = meta_MainActivity;
    }
}
