/*
 * The Mitron variant of PageVideoActivity. The constructor gives the tab name, the "mitron" link
 * filter, an icon and an app name. onCreate sets the back, info, fetch, paste and open-app
 * listeners, each of which receives this activity.
 */
package white.allvideo.videodownloader.saver.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.listeners.BackPressListener;
import app.ui.listeners.MitronDialogListener;
import app.ui.listeners.MitronFetchListener;
import app.ui.listeners.MitronOpenAppClickListener;
import app.ui.listeners.MitronRefreshClickListener;

import white.allvideo.videodownloader.saver.R;

/**
 * Screen for saving Mitron videos. The video page of the link's id is loaded, the og:video link is
 * read, and the file is saved as an mp4 under /StatusSaver/Mitron/.
 */
public class Meta_MitronActivity extends PageVideoActivity {

    /**
     * Both fields are set to this activity in onCreate, for listeners that read either name.
     */
    public Meta_MitronActivity activityRef, hostActivity;
    /**
     * Neither field is assigned in this class.
     */
    public BottomSheetDialog howToDialog;
    public ImageView dialogCancelButton;

    public Meta_MitronActivity() {
        super("Mitron", "mitron", R.drawable.ic_mitron, R.string.mitron_app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityRef = this.hostActivity = this;
        findViewById(R.id.imBack).setOnClickListener(new BackPressListener(this));
        findViewById(R.id.imInfo).setOnClickListener(new MitronDialogListener(this));
        findViewById(R.id.login_btn1).setOnClickListener(new MitronFetchListener(this));
        findViewById(R.id.tv_paste).setOnClickListener(new MitronRefreshClickListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new MitronOpenAppClickListener(this));
    }

    /** The paste button: the link from "CopyIntent" or the clipboard, if it holds "mitron". */
    public final void refresh() {
        // The base fill clears the field first, so a clipboard without "mitron" leaves the field
        // empty rather than keeping an old link.
        fillFromClipboard();
    }
}
