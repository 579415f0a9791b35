/*
 * Hosts the Roposo download screen. It fills a link field from the launching intent or the
 * clipboard, shows a one-page tab pager holding a RoposoFragment, and hands each button to a
 * listener class that receives this activity. Downloading runs through VideoFetchTask, which loads
 * the post page as HTML, reads the video address from its og:video meta tags into videoUrl, and
 * saves the file under /StatusSaver/Roposo/. A preference key makes the how-to sheet appear on the
 * first resume only.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;

import com.ads.manager.AdManager;

import html.helper.core.HtmlFetcher;

import statussaver.app.core.base.api.AppRepository;
import statussaver.app.core.base.fragments.RoposoFragment;
import app.ui.listeners.OpenRoposoAppClick;
import app.ui.listeners.RoposoBackClick;
import app.ui.listeners.RoposoDialogClick;
import app.ui.listeners.RoposoFetchClickListener;
import app.ui.listeners.RoposoStartClickListener;
import statussaver.app.core.base.util.AdBannerLoader;
import app.ui.utils.AppUtils;
import app.ui.utils.PrefsHelper;

import white.allvideo.videodownloader.saver.R;

public class Meta_RoposoActivity extends AppCompatActivity {

    public ClipboardManager clipboard;
    public SharedPreferences prefs;
    public Meta_RoposoActivity activityRef;
    public ViewPager viewPager;
    public TabLayout tabs;

    public ImageView pasteButton;
    public ImageView appIcon;
    public TextView appNameText;
    public EditText linkInput;

    public ImageView backButton;
    public ImageView infoButton;
    public ImageView loginButton;
    public ImageView openAppButton;

    public BottomSheetDialog howToDialog, sheetDialog;
    public ImageView dialogCancelButton;
    public ImageView cancelButton;

    /**
     * Set by VideoFetchTask from the page's meta tags, and reset to empty once a download call
     * returns.
     */
    public String videoUrl;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(this::finish, AdManager.interstitialMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_global_ui_2);

        // Reassigned on every resume; the fetch task passes it to AppUtils.downloadFile as the
        // context.
        this.activityRef = this;

        AppRepository.getInstance(this);

        AppUtils.prepareRequest();

        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        backButton = findViewById(R.id.imBack);
        infoButton = findViewById(R.id.imInfo);

        linkInput = findViewById(R.id.et_text);
        loginButton = findViewById(R.id.login_btn1);
        pasteButton = findViewById(R.id.tv_paste);
        openAppButton = findViewById(R.id.LLOpenApp);

        appIcon = findViewById(R.id.imAppIcon);
        appNameText = findViewById(R.id.tvAppName);

        viewPager = findViewById(R.id.viewpager);
        tabs = findViewById(R.id.tabs);

        RoposoPagerAdapter adapter;
        // Only the visible page is moved to the resumed state; with one page, that page is the
        // Roposo fragment.
        adapter = new RoposoPagerAdapter(activityRef.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        RoposoFragment roposoFragment = new RoposoFragment();
        // fragments and titles are added in the same order, because the adapter reads both lists
        // by position.
        adapter.fragments.add(roposoFragment);
        adapter.titles.add("Roposo");

        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        // Creates one tab per page from the adapter titles, so the custom tab views must be set
        // after this call.
        tabs.setupWithViewPager(viewPager);

        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Inflated with no parent; the layout's root must be a TextView or the cast throws.
            TextView tab = (TextView) LayoutInflater.from(activityRef).inflate(R.layout.custom_tab, null);
            tabs.getTabAt(i).setCustomView(tab);
        }

        clipboard = (ClipboardManager) activityRef.getSystemService(Context.CLIPBOARD_SERVICE);

        backButton.setOnClickListener(new RoposoBackClick(Meta_RoposoActivity.this));
        infoButton.setOnClickListener(new RoposoDialogClick(Meta_RoposoActivity.this));

        // Sets the flag when it is false, so it reads true afterwards whatever it held.
        if (!Boolean.valueOf((PrefsHelper.getInstance(activityRef).sharedPreferences.getBoolean("IsShoHowToRoposo", false)))) {
            PrefsHelper.getInstance(activityRef).putValue("IsShoHowToRoposo", true);
        }

        loginButton.setOnClickListener(new RoposoFetchClickListener(Meta_RoposoActivity.this));
        pasteButton.setOnClickListener(new RoposoStartClickListener(Meta_RoposoActivity.this));
        openAppButton.setOnClickListener(new OpenRoposoAppClick(Meta_RoposoActivity.this));

        appIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_roposo));
        appNameText.setText(getResources().getString(R.string.roposo_app_name));

    }

    @Override
    public void onResume() {
        super.onResume();
        activityRef = this;
        // Fetched again on every resume so fillFromClipboard reads the current service.
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Clears and refills the field on every resume, replacing text typed before leaving the
        // screen.
        fillFromClipboard();
        try {
            RelativeLayout bannerRLay = findViewById(R.id.ad);
            RelativeLayout big_banner = findViewById(R.id.banner_250);
            new AdBannerLoader(this).loadBanner(bannerRLay, big_banner);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The how-to sheet is shown only on the first visit
        if (prefs.getBoolean("roposo", true)) {
            howToDialog = new BottomSheetDialog(Meta_RoposoActivity.this, R.style.SheetDialog);
            View sheetView = getLayoutInflater().inflate(R.layout.roposo_dialog, null);
            howToDialog.setContentView(sheetView);
            howToDialog.setCancelable(true);
            howToDialog.show();
            dialogCancelButton = sheetView.findViewById(R.id.tv_cancel);
            dialogCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    howToDialog.dismiss();
                }
            });
            // commit writes synchronously, so the next resume finds false and skips the sheet.
            prefs.edit().putBoolean("roposo", false).commit();
        }
    }

    /**
     * Clears linkInput, then fills it from the "CopyIntent" extra when non-empty, or otherwise
     * from the first clipboard item, keeping a candidate only if it contains "roposo",
     * case-sensitive. For example, a clip reading "roposo clip" fills the field, while "Roposo
     * clip" does not.
     */
    public final void fillFromClipboard() {
        try {
            linkInput.setText("");

            String intentStr = getIntent().getStringExtra("CopyIntent");
            // A missing extra makes this call throw, and the catch leaves the field cleared.
            if (intentStr.equals("")) {
                if (clipboard.hasPrimaryClip()) {
                    // Both branches take the first clip item's text and apply the same "roposo"
                    // test.
                    if (!clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                        if (clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("roposo")) {
                            linkInput.setText(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                        }
                    } else {
                        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains("roposo")) {
                            linkInput.setText(item.getText().toString());
                        }
                    }
                }
            } else if (intentStr.contains("roposo")) {
                linkInput.setText(intentStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps pages and titles in parallel lists. getCount follows fragments only, so each page
     * needs a title at the same index.
     */
    public class RoposoPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public RoposoPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    // Loads the post page and downloads the video linked in its og:video meta tags
    public class VideoFetchTask extends AsyncTask<String, Void, Document> {
        /**
         * Holds the last fetched page. It stays null when the first fetch fails, and onPostExecute
         * then ends in its NullPointerException handler.
         */
        public Document document;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Fetches only the first URL given. An IOException is logged, and the document field is
         * returned as it stands, which is null on a first run.
         */
        @Override
        public Document doInBackground(String... inputUrl) {
            try {
                document = HtmlFetcher.connect(inputUrl[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return document;
        }

        @Override
        public void onPostExecute(Document document) {
            // Runs on the main thread. Progress is hidden before parsing, so it closes even when
            // no video is found.
            AppUtils.hideProgress();
            try {
                // first() returns null when the page has no og:video tag, and the call then throws
                // into the handler below. The og:video:url fallback is therefore reached only when
                // an og:video tag exists with empty content, since jsoup's attr returns an empty
                // string for a missing attribute.
                videoUrl = document.select("meta[property=\"og:video\"]").first().attr("content");
                if (videoUrl == null || videoUrl.equals("")) {
                    videoUrl = document.select("meta[property=\"og:video:url\"]").first().attr("content");
                }
                Log.e("onPostExecute: ", videoUrl);
                // Empty content in both tags stops here without a download.
                if (videoUrl.equals("")) {
                    return;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            }
            try {
                // The name is roposo_ plus the current time in milliseconds plus .mp4. The field
                // and the input are cleared only when downloadFile returns without throwing.
                AppUtils.downloadFile(videoUrl, "/StatusSaver/Roposo/", Meta_RoposoActivity.this.activityRef, "roposo_" + System.currentTimeMillis() + ".mp4");
                videoUrl = "";
                linkInput.setText("");
            } catch (Exception e2) {
                try {
                    // A failed download is only logged, so the link stays in the field for another
                    // try.
                    e2.printStackTrace();
                } catch (NullPointerException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

}
