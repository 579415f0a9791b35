/*
 * The shared base for the page-link screens. Each subclass passes a name, a link filter, an icon
 * and an app name to the constructor. onCreate builds the common layout with a one-tab pager
 * showing a MojFragment for /StatusSaver/name/. onResume refills the link field, loads banners and
 * triggers the first-visit sheet. FetchVideoTask binds a PageVideoTask to the same folder, a
 * lowercase name_ prefix and linkInput. Subclasses must call super.onCreate before using linkInput
 * or the views set up here.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ads.manager.AdManager;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import app.ui.utils.AppUtils;
import html.helper.core.PageVideoTask;
import statussaver.app.core.base.fragments.MojFragment;
import statussaver.app.core.base.util.AdBannerLoader;

import white.allvideo.videodownloader.saver.R;

/**
 * A screen that saves a video from a pasted page link (Josh, Mitron, Twitter): the link field,
 * filled from "CopyIntent" or the clipboard, the how-to sheet on the first visit, the saved-files
 * tab of /StatusSaver/name/, and the page fetch that saves the page's og:video as name_millis.mp4.
 * Each screen sets its own listeners on the layout's buttons.
 */
public abstract class PageVideoActivity extends AppCompatActivity {

    public ClipboardManager clipboard;
    public SharedPreferences prefs;
    public ViewPager viewPager;
    public TabLayout tabs;
    public EditText linkInput;
    /**
     * The name serves as the tab title, the folder segment, the first-visit key and the file
     * prefix, so it must be usable as a path segment.
     */
    private final String name;
    /**
     * Checked with a plain substring test in fillFromClipboard, not by parsing the text as a URL.
     */
    private final String linkFilter;
    private final int appIcon;
    private final int appName;

    protected PageVideoActivity(String name, String linkFilter, int appIcon, int appName) {
        this.name = name;
        this.linkFilter = linkFilter;
        this.appIcon = appIcon;
        this.appName = appName;
    }

    @Override
    public void onBackPressed() {
        // Instead of calling super, finish is handed to the interstitial.
        AdManager.getInstance(this).showInterstitial(this::finish, AdManager.interstitialMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_global_ui_2);
        AppUtils.prepareRequest();
        // Private prefs named after the package, which hold the per-screen first-visit flags.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        linkInput = findViewById(R.id.et_text);
        ((ImageView) findViewById(R.id.imAppIcon)).setImageResource(appIcon);
        ((TextView) findViewById(R.id.tvAppName)).setText(appName);

        viewPager = findViewById(R.id.viewpager);
        tabs = findViewById(R.id.tabs);
        // With a single page, the resume-only-current behavior always resumes the MojFragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return name;
            }

            @Override
            public Fragment getItem(int position) {
                // A new fragment is built on each call, and FragmentPagerAdapter only asks when it
                // has none for the position.
                return new MojFragment("/StatusSaver/" + name + "/");
            }
        });
        tabs.setupWithViewPager(viewPager);
        // getTabAt(0) is non-null because setupWithViewPager made exactly one tab from getCount
        // returning 1.
        tabs.getTabAt(0).setCustomView(LayoutInflater.from(this).inflate(R.layout.custom_tab, null));
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen replaces anything typed with the
        // current extra or clipboard text.
        fillFromClipboard();
        new AdBannerLoader(this).loadBanner(findViewById(R.id.ad), findViewById(R.id.banner_250));
        // The how-to sheet (the info button's) is shown only on the first visit
        String key = name.toLowerCase(Locale.ROOT);
        if (prefs.getBoolean(key, true)) {
            // performClick runs whatever listener the subclass set on the info button, so the
            // sheet appears only if onCreate wired that button.
            findViewById(R.id.imInfo).performClick();
            // commit writes synchronously, so the flag is stored before a quick second resume can
            // read it.
            prefs.edit().putBoolean(key, false).commit();
        }
    }

    /** Clears the input, then fills it from the "CopyIntent" extra, else the clipboard, if it holds the screen's link. */
    public final void fillFromClipboard() {
        // Cleared first, so text that does not match leaves the field empty rather than keeping an
        // old link.
        linkInput.setText("");
        // A non-empty extra wins over the clipboard. The extra stays on the intent, so it is
        // offered again on every resume.
        String text = getIntent().getStringExtra("CopyIntent");
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first clip item's text is read. An item without text gives null and falls
        // through with text still null.
        if ((text == null || text.equals("")) && clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            text = clip.getItemAt(0).getText().toString();
        }
        // With the filter "mitron", for example, copied text containing it fills the field, and
        // any other text leaves the field blank.
        if (text != null && text.contains(linkFilter)) {
            linkInput.setText(text);
        }
    }

    // Loads the page and downloads the video linked in its og:video meta tags
    public class FetchVideoTask extends PageVideoTask {
        public FetchVideoTask() {
            // For the name "Twitter", the prefix is "twitter_" and the folder is
            // /StatusSaver/Twitter/.
            super(PageVideoActivity.this, "/StatusSaver/" + name + "/", name.toLowerCase(Locale.ROOT) + "_", linkInput);
        }
    }
}
