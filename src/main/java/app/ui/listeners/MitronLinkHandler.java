/*
 * Validates a pasted link and starts the video fetch on Meta_MitronActivity. An empty link, or one
 * that Patterns.WEB_URL does not fully match, only shows a toast. Otherwise the first URL-like
 * match replaces the input. If that text contains mitron, its last =-separated part is appended to
 * a fixed video page URL and passed to FetchVideoTask.
 */
package app.ui.listeners;

import android.util.Patterns;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.utils.AppUtils;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_MitronActivity;

/**
 * Checks the link captured at click time and starts the Mitron fetch.
 */
public final class MitronLinkHandler implements Runnable {
    public final Meta_MitronActivity activity;
    public final String link;

    public MitronLinkHandler(Meta_MitronActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public final void run() {
        Meta_MitronActivity meta_mitronActivity = this.activity;

        // Only an exactly empty string counts here; text of spaces alone moves on to the URL
        // check.
        if (link.equals("")) {
            AppUtils.showToast(meta_mitronActivity.activityRef, meta_mitronActivity.getResources().getString(R.string.enter_url));
            return;
        }


        Matcher matcher = Patterns.WEB_URL.matcher(link);
        if (!matcher.matches()) {
            AppUtils.showToast(meta_mitronActivity.activityRef, meta_mitronActivity.getResources().getString(R.string.enter_valid_url));
            return;
        }

        AppUtils.showProgressDialog(meta_mitronActivity.activityRef);
        EditText editText = meta_mitronActivity.linkInput;
        ArrayList arrayList = new ArrayList();
        // Only the first match is put back into the input field.
        Matcher matcher2 = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE).matcher(link);
        while (matcher2.find()) {
            arrayList.add(link.substring(matcher2.start(0), matcher2.end(0)));
        }
        editText.setText(arrayList.isEmpty() ? link : (CharSequence) arrayList.get(0));

        try {
            // The dialog shown above is closed right away because the extraction runs
            // synchronously; a new one is shown only when a fetch starts.
            AppUtils.dismissProgressDialog();
            // The field is read back instead of link, so the check uses the extracted URL rather
            // than the raw text.
            String urlPath = meta_mitronActivity.linkInput.getText().toString();
            if (!urlPath.contains("mitron")) {
                AppUtils.showToast(meta_mitronActivity.activityRef, meta_mitronActivity.getResources().getString(R.string.enter_valid_url));
            } else {
                AppUtils.showProgressDialog(meta_mitronActivity.activityRef);
                String[] splitPath = urlPath.split("=");
                // Text ending in ?v=abc123 splits on = with abc123 last, giving video/abc123. Text
                // with no = keeps the whole string as its only part.
                String videoPageUrl = "https://web.mitron.tv/video/" + splitPath[splitPath.length - 1];

                meta_mitronActivity.new FetchVideoTask().execute(videoPageUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
