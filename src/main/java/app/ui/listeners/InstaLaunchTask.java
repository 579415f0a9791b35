package app.ui.listeners;

import android.content.Intent;

import g.f.a.a;

import white.allvideo.videodownloader.saver.activity.Meta_Instadownloader;

/**
 * Opens Meta_Instadownloader, using the activity held by the given InstagramFetchClickListener as
 * the context.
 */
public final class InstaLaunchTask implements a.d_2 {
    public final InstagramFetchClickListener launchInstagram;

    public InstaLaunchTask(InstagramFetchClickListener instagramFetchClickListener) {
        this.launchInstagram = instagramFetchClickListener;
    }

    @Override
    public final void a() {
        InstagramFetchClickListener instagramFetchClickListener = this.launchInstagram;
        instagramFetchClickListener.activity.startActivity(new Intent(instagramFetchClickListener.activity, Meta_Instadownloader.class));
    }
}
