/*
 * doInBackground fetches and parses the page off the main thread. onPostExecute runs on the main
 * thread: it hides the shared progress dialog, reads the meta tags, starts AppUtils.downloadFile,
 * and clears the input field. The caller passes the page url as the first execute argument.
 */
package html.helper.core;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;

import org.jsoup.nodes.Document;

import java.io.IOException;

import app.ui.utils.AppUtils;

/**
 * Loads a page through HtmlFetcher and saves the video that its og:video (else og:video:url) meta
 * tag names into the folder as prefix + millis + ".mp4", then clears the link field. The progress
 * shown before the fetch is hidden first.
 */
public class PageVideoTask extends AsyncTask<String, Void, Document> {

    private final Context context;
    private final String folder;
    private final String prefix;
    private final EditText linkInput;

    public PageVideoTask(Context context, String folder, String prefix, EditText linkInput) {
        this.context = context;
        this.folder = folder;
        this.prefix = prefix;
        this.linkInput = linkInput;
    }

    @Override
    public Document doInBackground(String... inputUrl) {
        try {
            // Only the first url given to execute is used.
            return HtmlFetcher.connect(inputUrl[0]).get();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed fetch gives null, which onPostExecute treats as nothing to save.
            return null;
        }
    }

    @Override
    public void onPostExecute(Document document) {
        // Hidden before the null check, so the dialog also closes when the fetch failed.
        AppUtils.hideProgress();
        if (document == null) {
            return;
        }
        // attr on an empty selection returns "", which sends a page without og:video to the
        // og:video:url lookup.
        String videoUrl = document.select("meta[property=\"og:video\"]").attr("content");
        if (videoUrl.equals("")) {
            videoUrl = document.select("meta[property=\"og:video:url\"]").attr("content");
        }
        if (!videoUrl.equals("")) {
            // For example, prefix "fb_" and a millis value of 12345 give the file name
            // "fb_12345.mp4".
            AppUtils.downloadFile(videoUrl, folder, context, prefix + System.currentTimeMillis() + ".mp4");
            // Cleared only when a video url was found, so after a failed lookup the link stays in
            // the field.
            linkInput.setText("");
        }
    }
}
