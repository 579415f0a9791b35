package app.ui.listeners;

import android.view.View;

import lib.task.runner.Tasks;

import white.allvideo.videodownloader.saver.activity.Meta_TwitterActivity;

/**
 * Submits the URL field's text, as read at click time, to TwitterUrlSubmitTask.
 */
public final class TwitterFetchClickListener implements View.OnClickListener {
    public final Meta_TwitterActivity activity;

    @Override
    public final void onClick(View view) {
        Meta_TwitterActivity meta_TwitterActivity = this.activity;
        // The task is bound to this activity through Tasks.with.
        Tasks.with(meta_TwitterActivity).execute(new TwitterUrlSubmitTask(meta_TwitterActivity, meta_TwitterActivity.urlInput.getText().toString()), Tasks.MAIN);
    }

    public TwitterFetchClickListener(Meta_TwitterActivity meta_TwitterActivity) {
        this.activity = meta_TwitterActivity;
    }
}
