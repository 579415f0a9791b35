/*
 * The Josh variant of PageVideoActivity. The constructor passes the tab name, the "myjosh" link
 * filter, an icon and an app name. onCreate wires the layout's back, info, fetch, paste and
 * open-app buttons to Josh listeners, and each listener receives this activity.
 */
package white.allvideo.videodownloader.saver.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.listeners.JoshBackClickListener;
import app.ui.listeners.JoshDialogClickListener;
import app.ui.listeners.JoshFetchClickListener;
import app.ui.listeners.JoshStartClickListener;
import app.ui.listeners.OpenJoshAppClick;

import white.allvideo.videodownloader.saver.R;

/**
 * Screen for saving Josh videos. The post page is loaded, the og:video link is read, and the file
 * is saved as an mp4 under /StatusSaver/Josh/.
 */
public class Meta_JoshActivity extends PageVideoActivity {

    /**
     * Both fields point to this activity once onCreate has run; before that they are null.
     */
    public Meta_JoshActivity activityRef, hostActivity;
    public EditText urlInput;
    public BottomSheetDialog sheetDialog;
    public ImageView cancelButton;

    public Meta_JoshActivity() {
        super("Josh", "myjosh", R.drawable.ic_josh, R.string.josh_app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityRef = this.hostActivity = this;
        // This is the same EditText the base onCreate stored in linkInput, so it can only be read
        // after super.onCreate.
        urlInput = linkInput;
        findViewById(R.id.imBack).setOnClickListener(new JoshBackClickListener(this));
        findViewById(R.id.imInfo).setOnClickListener(new JoshDialogClickListener(this));
        findViewById(R.id.login_btn1).setOnClickListener(new JoshFetchClickListener(this));
        findViewById(R.id.tv_paste).setOnClickListener(new JoshStartClickListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new OpenJoshAppClick(this));
    }
}
