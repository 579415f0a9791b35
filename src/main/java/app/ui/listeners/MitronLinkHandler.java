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
 * Checks the link captured at click time and starts the Mitron fetch. fetchVideo holds the
 * activity and activity holds the link text.
 */
public final class MitronLinkHandler implements Runnable {
    public final Meta_MitronActivity fetchVideo;
    public final String activity;

    public MitronLinkHandler(Meta_MitronActivity fetchVideo, String link) {
        this.fetchVideo = fetchVideo;
        this.activity = link;
    }

    @Override
    public final void run() {
        Meta_MitronActivity meta_mitronActivity = this.fetchVideo;
        String instaLink = this.activity;

        // Empty text stops here with a toast.
        if (instaLink.equals("")) {
            AppUtils.showToast(meta_mitronActivity.activityRef, meta_mitronActivity.getResources().getString(R.string.enter_url));
            return;
        }


        // matches() needs the whole text to be a URL; text that only contains one is rejected.
        Matcher matcher = Patterns.WEB_URL.matcher(instaLink);
        if (!matcher.matches()) {
            AppUtils.showToast(meta_mitronActivity.activityRef, meta_mitronActivity.getResources().getString(R.string.enter_valid_url));
            return;
        }

        AppUtils.showProgressDialog(meta_mitronActivity.activityRef);
        EditText editText = meta_mitronActivity.linkInput;
        ArrayList arrayList = new ArrayList();
        // Flag 2 is Pattern.CASE_INSENSITIVE. Only the first match is put back into the input
        // field.
        Matcher matcher2 = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", 2).matcher(instaLink);
        while (matcher2.find()) {
            arrayList.add(instaLink.substring(matcher2.start(0), matcher2.end(0)));
        }
        editText.setText(arrayList.isEmpty() ? instaLink : (CharSequence) arrayList.get(0));

        try {
            // The dialog shown above is closed before the host check and shown again only when a
            // fetch starts.
            AppUtils.dismissProgressDialog();
            String urlPath = meta_mitronActivity.linkInput.getText().toString();
            if (!urlPath.contains("mitron")) {
                AppUtils.showToast(meta_mitronActivity.activityRef, meta_mitronActivity.getResources().getString(R.string.enter_valid_url));
            } else {
                AppUtils.showProgressDialog(meta_mitronActivity.activityRef);
                String[] splitPath = urlPath.split("=");
                String instaURL = "https://web.mitron.tv/video/" + splitPath[splitPath.length - 1];

                meta_mitronActivity.new FetchVideoTask().execute(instaURL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
