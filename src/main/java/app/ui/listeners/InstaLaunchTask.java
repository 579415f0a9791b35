package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_Instadownloader;

/**
 * Opens Meta_Instadownloader, using the activity held by the given InstagramFetchClickListener as
 * the context.
 */
public final class InstaLaunchTask implements Runnable {
    public final InstagramFetchClickListener launchInstagram;

    public InstaLaunchTask(InstagramFetchClickListener instagramFetchClickListener) {
        this.launchInstagram = instagramFetchClickListener;
    }

    @Override
    public final void run() {
        InstagramFetchClickListener instagramFetchClickListener = this.launchInstagram;
        instagramFetchClickListener.activity.startActivity(new Intent(instagramFetchClickListener.activity, Meta_Instadownloader.class));
    }
}
