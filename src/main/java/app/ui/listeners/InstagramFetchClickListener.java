package app.ui.listeners;

import android.view.View;

import lib.task.runner.Tasks;

import white.allvideo.videodownloader.saver.activity.Meta_InstagramActivity;

/**
 * Click handler that runs an InstaLaunchTask, bound to the host activity.
 */
public class InstagramFetchClickListener implements View.OnClickListener {
    public final Meta_InstagramActivity activity;

    @Override
    public void onClick(View view) {
        // The task gets this listener so it can reach the activity.
        Tasks.with(this.activity.hostActivity).execute(new InstaLaunchTask(this), Tasks.MAIN);
    }

    public InstagramFetchClickListener(Meta_InstagramActivity meta_InstagramActivity) {
        this.activity = meta_InstagramActivity;
    }
}
