/*
 * The Twitter variant of PageVideoActivity, using the "twitter.com" link filter. onCreate wires
 * five buttons to Twitter listeners. extractTweetId pulls the numeric id out of a pasted link.
 * openTweet, given such an id, shows progress and starts the base FetchVideoTask on the i/status
 * page for that id.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.listeners.TwitterBackClickListener;
import app.ui.listeners.TwitterDialogClick;
import app.ui.listeners.TwitterFetchClickListener;
import app.ui.listeners.TwitterLaunchListener;
import app.ui.listeners.TwitterRefreshClickListener;
import app.ui.utils.AppUtils;

import white.allvideo.videodownloader.saver.R;

/**
 * Screen for saving Twitter videos. The tweet's page is loaded by its id, the og:video link is
 * read, and the file is saved as an mp4 under /StatusSaver/Twitter/.
 */
public class Meta_TwitterActivity extends PageVideoActivity {

    public Meta_TwitterActivity activityRef;
    public Context context;
    public EditText urlInput;
    public BottomSheetDialog sheetDialog;
    public ImageView cancelButton;

    public Meta_TwitterActivity() {
        super("Twitter", "twitter.com", R.drawable.ic_twitter, R.string.twitter_app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point to this activity. openTweet reads context when it shows the progress
        // dialog.
        this.context = this.activityRef = this;
        // This is the base class's linkInput, so it is only valid after super.onCreate.
        urlInput = linkInput;
        findViewById(R.id.imBack).setOnClickListener(new TwitterBackClickListener(this));
        findViewById(R.id.imInfo).setOnClickListener(new TwitterDialogClick(this));
        findViewById(R.id.login_btn1).setOnClickListener(new TwitterFetchClickListener(this));
        findViewById(R.id.tv_paste).setOnClickListener(new TwitterRefreshClickListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new TwitterLaunchListener(this));
    }

    /** The paste button: the link from "CopyIntent" or the clipboard, if it holds "twitter.com". */
    public final void reload() {
        fillFromClipboard();
    }

    /** The digits after "/status/" in the link, or null when there are none or too many. */
    public Long extractTweetId(String url) {
        Matcher matcher = Pattern.compile("/status/(\\d+)").matcher(url);
        try {
            return matcher.find() ? Long.valueOf(matcher.group(1)) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The id is put into the URL as given, so callers should pass the digits from extractTweetId.
     * The method returns right after starting the task.
     */
    public void openTweet(String id) {
        AppUtils.showProgress(context);
        new FetchVideoTask().execute("https://twitter.com/i/status/" + id);
    }
}
