/*
 * Hosts the Moj download screen. It fills a link field from the launching intent or the clipboard,
 * shows a one-page tab pager holding a MojFragment, and hands each button to a listener class that
 * receives this activity, whose fields are all public. A link is fetched through downloadVideo,
 * which calls the API off the main thread and passes the reply to downloadCallback; that callback
 * saves the video and clears the field. onCreate assigns the views, clipboard and repository, so
 * it must run before onResume or downloadVideo.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.ads.manager.AdManager;

import statussaver.app.core.base.api.ApiClient;
import statussaver.app.core.base.api.ApiObserver;
import statussaver.app.core.base.api.AppRepository;
import statussaver.app.core.base.fragments.MojFragment;
import app.ui.listeners.MojActionClick;
import app.ui.listeners.MojBackClick;
import app.ui.listeners.MojDialogClick;
import app.ui.listeners.MojLaunchListener;
import app.ui.listeners.MojSubmitClick;
import statussaver.app.core.base.model.ApiResponse;
import statussaver.app.core.base.util.AdBannerLoader;
import app.ui.utils.AppUtils;
import app.ui.utils.PrefsHelper;

import white.allvideo.videodownloader.saver.R;

public class Meta_MojActivity extends AppCompatActivity {

    public ClipboardManager clipboard;
    public SharedPreferences prefs;
    /**
     * Both references point to this activity once onCreate runs. activityRef is reassigned on
     * every resume, and it is the context the download callback passes to AppUtils.downloadFile.
     */
    public Meta_MojActivity activityRef;
    public Meta_MojActivity hostActivity;

    public ViewPager viewPager;
    public TabLayout tabs;

    public ImageView pasteButton;
    public ImageView appIcon;
    public TextView appNameText;
    public EditText linkInput;
    /**
     * Set to the same EditText as linkInput, so writes through either name change one view.
     */
    public EditText urlInput;

    public ImageView backButton;
    public ImageView infoButton;
    public ImageView loginButton;
    public ImageView openAppButton;

    public BottomSheetDialog howToDialog, sheetDialog;
    public ImageView dialogCancelButton;
    public ImageView cancelButton;

    /**
     * Singleton repository taken in onCreate; downloadVideo sends no request while it is null.
     */
    public AppRepository downloader;

    /**
     * Receives the API reply on the main thread through ApiObserver, and progress is hidden on
     * every outcome. Only a status string equal to "200" starts a download, and any other status
     * leaves the link in place. The file goes to /StatusSaver/Moj/ under the name moj_ plus the
     * current time in milliseconds plus .mp4.
     */
    public DisposableObserver<ApiResponse> downloadCallback = new DisposableObserver<ApiResponse>() {
        @Override
        public void onComplete() {
            AppUtils.hideProgress();
        }

        @Override
        public void onNext(ApiResponse apiResponse) {
            AppUtils.hideProgress();
            try {
                if (apiResponse.status.equals("200")) {
                    AppUtils.downloadFile(apiResponse.data.url, "/StatusSaver/Moj/", Meta_MojActivity.this.activityRef, "moj_" + System.currentTimeMillis() + ".mp4");
                    linkInput.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            AppUtils.hideProgress();
            throwable.printStackTrace();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_global_ui_2);

        this.activityRef = this;
        this.hostActivity = this;

        downloader = AppRepository.getInstance(this);

        AppUtils.prepareRequest();

        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        backButton = findViewById(R.id.imBack);
        infoButton = findViewById(R.id.imInfo);

        linkInput = findViewById(R.id.et_text);
        urlInput = linkInput;
        loginButton = findViewById(R.id.login_btn1);
        pasteButton = findViewById(R.id.tv_paste);
        openAppButton = findViewById(R.id.LLOpenApp);

        appIcon = findViewById(R.id.imAppIcon);
        appNameText = findViewById(R.id.tvAppName);

        viewPager = findViewById(R.id.viewpager);
        tabs = findViewById(R.id.tabs);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the visible page to the resumed state;
        // with one page, that page is the Moj fragment.
        MojPagerAdapter adapter = new MojPagerAdapter(activityRef.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // fragments and titles are filled in the same order, because the adapter reads both lists
        // by the same position.
        MojFragment mojFragment = new MojFragment(AppUtils.mojFolder);
        adapter.fragments.add(mojFragment);
        adapter.titles.add("Moj");

        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        // setupWithViewPager builds one tab per adapter page, using its title, so the custom views
        // below can only be set after this call.
        tabs.setupWithViewPager(viewPager);

        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Inflated with no parent; the layout's root must be a TextView or the cast throws.
            TextView tab = (TextView) LayoutInflater.from(activityRef).inflate(R.layout.custom_tab, null);
            tabs.getTabAt(i).setCustomView(tab);
        }

        clipboard = (ClipboardManager) activityRef.getSystemService(Context.CLIPBOARD_SERVICE);

        backButton.setOnClickListener(new MojBackClick(Meta_MojActivity.this));
        infoButton.setOnClickListener(new MojDialogClick(Meta_MojActivity.this));


        // Sets the flag when it is false, so it reads true afterwards whatever it held before.
        if (!Boolean.valueOf((PrefsHelper.getInstance(activityRef).sharedPreferences.getBoolean("IsShoHowToTT", false)))) {
            PrefsHelper.getInstance(activityRef).putValue("IsShoHowToTT", true);
        }

        pasteButton.setOnClickListener(new MojActionClick(Meta_MojActivity.this));
        loginButton.setOnClickListener(new MojSubmitClick(Meta_MojActivity.this));
        openAppButton.setOnClickListener(new MojLaunchListener(Meta_MojActivity.this));

        appIcon.setImageDrawable(getResources().getDrawable(R.drawable.moj));
        appNameText.setText(getResources().getString(R.string.moj_app_name));

    }

    @Override
    public void onResume() {
        super.onResume();
        activityRef = this;
        // Fetched again on every resume so the clipboard check below works with the current
        // service.
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Runs on every return to the screen, so the field is cleared and refilled each time,
        // replacing any text typed before leaving.
        fillFromClipboard();

        try {
            RelativeLayout bannerRLay = findViewById(R.id.ad);
            RelativeLayout big_banner = findViewById(R.id.banner_250);
            // Banner loader failures are logged so the resume still completes.
            new AdBannerLoader(this).loadBanner(bannerRLay, big_banner);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The how-to sheet is shown only on the first visit
        if (prefs.getBoolean("mojolo", true)) {
            howToDialog = new BottomSheetDialog(Meta_MojActivity.this, R.style.SheetDialog);
            View sheetView = getLayoutInflater().inflate(R.layout.moj_dialog, null);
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
            // commit writes synchronously, so false is stored before the next resume reads the
            // key.
            prefs.edit().putBoolean("mojolo", false).commit();
        }
    }

    /**
     * Clears linkInput, then fills it from the "CopyIntent" extra when that is non-empty, or
     * otherwise from the first clipboard item. A candidate is used only if it contains "moj",
     * case-sensitive. For example, a clip reading "my moj video" fills the field, while "hello" or
     * "MOJ" leaves it empty.
     */
    public final void fillFromClipboard() {
        try {
            linkInput.setText("");
            String intentStr = getIntent().getStringExtra("CopyIntent");
            // A missing extra makes this call throw; the catch below then leaves the field
            // cleared.
            if (intentStr.equals("")) {
                if (clipboard.hasPrimaryClip()) {
                    // Both branches read the first clip item's text and apply the same "moj" test.
                    if (!clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                        if (clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("moj")) {
                            linkInput.setText(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                        }
                    } else {
                        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains("moj")) {
                            linkInput.setText(item.getText().toString());
                        }
                    }
                }
            } else if (intentStr.contains("moj")) {
                linkInput.setText(intentStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // finish is passed to AdManager as the callback, so closing follows the interstitial flow.
        AdManager.getInstance(this).showInterstitial(this::finish, AdManager.interstitialMode);
    }

    /**
     * Keeps pages and titles in two parallel lists. getCount follows fragments only, so a page
     * added without a matching title makes getPageTitle throw.
     */
    public class MojPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public MojPagerAdapter(FragmentManager fm, int behavior) {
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

    /**
     * Checks connectivity first; with no network it hides progress and shows a toast. Otherwise it
     * calls fetchVideo with the Moj endpoint and the link, runs the request on the io scheduler,
     * and delivers the result on the main thread to an ApiObserver built from the repository and
     * downloadCallback.
     */
    public final void downloadVideo(String getUrl) {
        try {

            if (new AppUtils(activityRef).isNetworkAvailable()) {
                if (downloader != null) {
                    ApiClient.Companion.getApi().fetchVideo(AppUtils.mojEndpoint, getUrl)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiObserver(downloader, downloadCallback));
                }
            } else {
                AppUtils.hideProgress();
                AppUtils.showToast(activityRef, "No Internet Connection");
            }

        } catch (Exception ex) {
            // Exceptions while building or subscribing the request are only logged.
            ex.printStackTrace();
        }
    }
}
