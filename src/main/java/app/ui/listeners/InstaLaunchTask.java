/*
 * Runnable that opens Meta_Instadownloader, using the activity held by an
 * InstagramFetchClickListener both as the context and as the launcher.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_Instadownloader;

public final class InstaLaunchTask implements Runnable {
    public final InstagramFetchClickListener click;

    public InstaLaunchTask(InstagramFetchClickListener click) {
        this.click = click;
    }

    @Override
    public final void run() {
        click.activity.startActivity(new Intent(click.activity, Meta_Instadownloader.class));
    }
}
