package white.allvideo.videodownloader.saver.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ads.manager.AdManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;

import org.jsoup.nodes.Document;

import app.ui.listeners.BackPressListener;
import app.ui.listeners.MitronDialogListener;
import app.ui.listeners.MitronFetchListener;
import app.ui.listeners.MitronOpenAppClickListener;
import app.ui.listeners.MitronRefreshClickListener;
import app.ui.utils.AppUtils;
import html.helper.core.HtmlFetcher;
import statussaver.app.core.base.fragments.MojFragment;
import statussaver.app.core.base.util.AdBannerLoader;

import white.allvideo.videodownloader.saver.R;

/**
 * Screen for saving Mitron videos. The video page of the link's id is loaded, the og:video link is
 * read, and the file is saved as an mp4 under /StatusSaver/Mitron/.
 */
public class Meta_MitronActivity extends AppCompatActivity {

    public ClipboardManager clipboard;
    public SharedPreferences prefs;
    public Meta_MitronActivity activityRef, hostActivity;
    public ViewPager viewPager;
    public TabLayout tabs;
    public EditText linkInput;
    public BottomSheetDialog howToDialog;
    public ImageView dialogCancelButton;
    public String videoUrl;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(this::finish, AdManager.interstitialMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_global_ui_2);
        this.activityRef = this.hostActivity = this;
        AppUtils.showProgress();
        prefs = getSharedPreferences(getPackageName(), 0);
        linkInput = findViewById(R.id.et_text);
        findViewById(R.id.imBack).setOnClickListener(new BackPressListener(this));
        findViewById(R.id.imInfo).setOnClickListener(new MitronDialogListener(this));
        findViewById(R.id.login_btn1).setOnClickListener(new MitronFetchListener(this));
        findViewById(R.id.tv_paste).setOnClickListener(new MitronRefreshClickListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new MitronOpenAppClickListener(this));
        ((ImageView) findViewById(R.id.imAppIcon)).setImageResource(R.drawable.ic_mitron);
        ((TextView) findViewById(R.id.tvAppName)).setText(R.string.mitron_app_name);

        viewPager = findViewById(R.id.viewpager);
        tabs = findViewById(R.id.tabs);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Mitron";
            }

            @Override
            public Fragment getItem(int position) {
                return new MojFragment("/StatusSaver/Mitron/");
            }
        });
        tabs.setupWithViewPager(viewPager);
        tabs.getTabAt(0).setCustomView(LayoutInflater.from(this).inflate(R.layout.custom_tab, null));
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        activityRef = this;
        refresh();
        new AdBannerLoader(this).loadBanner((RelativeLayout) findViewById(R.id.ad), (RelativeLayout) findViewById(R.id.banner_250));
        // The how-to sheet is shown only on the first visit
        if (prefs.getBoolean("mitron", true)) {
            new MitronDialogListener(this).onClick(null);
            prefs.edit().putBoolean("mitron", false).commit();
        }
    }

    /** Clears the input, then fills it from the "CopyIntent" extra, else the clipboard, if it holds "mitron". */
    public final void refresh() {
        linkInput.setText("");
        String text = getIntent().getStringExtra("CopyIntent");
        ClipData clip = clipboard.getPrimaryClip();
        if ((text == null || text.equals("")) && clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            text = clip.getItemAt(0).getText().toString();
        }
        if (text != null && text.contains("mitron")) {
            linkInput.setText(text);
        }
    }

    // Loads the video page and downloads the video linked in its og:video meta tags
    public class FetchVideoTask extends AsyncTask<String, Void, Document> {

        @Override
        public Document doInBackground(String... inputUrl) {
            try {
                return HtmlFetcher.connect(inputUrl[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Document document) {
            AppUtils.hideProgress();
            if (document == null) {
                return;
            }
            videoUrl = document.select("meta[property=\"og:video\"]").attr("content");
            if (videoUrl.equals("")) {
                videoUrl = document.select("meta[property=\"og:video:url\"]").attr("content");
            }
            if (!videoUrl.equals("")) {
                AppUtils.downloadFile(videoUrl, "/StatusSaver/Mitron/", activityRef, "mitron_" + System.currentTimeMillis() + ".mp4");
                videoUrl = "";
                linkInput.setText("");
            }
        }
    }
}
