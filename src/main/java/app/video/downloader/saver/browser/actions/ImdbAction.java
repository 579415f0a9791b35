/*
 * When run, hands the IMDb home page to the activity's WebTabs, which loads it in the current tab
 * or opens a first one.
 */
package app.video.downloader.saver.browser.actions;

import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;

/** Ad callback that opens IMDb in a browser tab. */
public final class ImdbAction implements Runnable {
    public final Meta_MainActivity activity;

    public ImdbAction(Meta_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webTabs.loadUrl("https://www.imdb.com/");
    }
}
