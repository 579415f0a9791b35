/*
 * When run, passes the Instagram home page to the activity's WebTabs, which loads it in the
 * current tab or opens a first one.
 */
package app.video.downloader.saver.browser.actions;

import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;

/** Ad callback that opens Instagram in a browser tab. */
public final class InstagramAction implements Runnable {
    public final Meta_MainActivity activity;

    public InstagramAction(Meta_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webTabs.loadUrl("https://www.instagram.com/");
    }
}
