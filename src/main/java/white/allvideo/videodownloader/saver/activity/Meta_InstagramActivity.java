/*
 * Screen that takes an Instagram link, from an intent extra, the clipboard or typing, and
 * downloads the post's media, and, with a saved login, shows a row of users with stories and a
 * grid of one user's story items. onCreate binds views and hands click handling to listener
 * objects that receive this activity, and onResume prefills the link field. requestPostData,
 * loadStories and onUserClick each send a request through AppRepository with a cookie built from
 * the saved user_id and session_id. Each request feeds one of three DisposableObserver fields:
 * storiesCallback downloads files, userStoriesCallback fills the user row and storyReelCallback
 * fills the story grid. The observers are created with the activity and disposed in onDestroy.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.ads.manager.AdManager;
import app.ui.adapters.StoryReelAdapter;
import app.ui.adapters.UserStoriesAdapter;
import statussaver.app.core.base.api.AppRepository;
import saver.app.core.base.callbacks.ItemClickListener;
import video.saver.app.core.model.InstagramItem;
import video.saver.app.core.model.StoryItem;
import video.saver.app.core.model.StoryMediaGroup;
import saver.app.core.base.models.facebook.ApiEvent;
import video.saver.app.core.model.story.StoryReelResponse;
import video.saver.app.core.model.story.UserStoriesResponse;
import video.saver.app.core.model.story.UserStoryItem;
import app.ui.listeners.BackPressClickListener;
import app.ui.listeners.InstagramAppOpenClick;
import app.ui.listeners.InstagramDialogClickListener;
import app.ui.listeners.InstagramFetchClickListener;
import app.ui.listeners.InstagramItemTypeToken;
import app.ui.listeners.InstagramLogoutClickListener;
import app.ui.listeners.LoginRequestClickListener;
import app.ui.listeners.InstagramSubmitClick;
import app.ui.listeners.InstagramActionClick;
import statussaver.app.core.base.util.AdBannerLoader;
import app.ui.utils.AppUtils;
import app.ui.utils.PrefsHelper;
import white.allvideo.videodownloader.saver.R;

/**
 * Implements ItemClickListener so adapters given this activity can route taps back here:
 * onUserClick loads a user's reel, onEventClick does nothing.
 */
public class Meta_InstagramActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Assigned in onCreate and again in onResume, and used as the Context for helpers and
     * adapters, including inside the anonymous observers where a bare this would mean the
     * observer.
     */
    public Meta_InstagramActivity hostActivity;


    public TextView loginLabel;
    public SharedPreferences prefs;
    public ProgressBar loadingBar;
    public EditText urlInput;

    public ClipboardManager clipboard;
    public AppRepository apiClient;
    public RecyclerView userList;
    public Switch loginSwitch;
    public RelativeLayout loginLayout;
    public TextView storiesLabel;
    public UserStoriesAdapter userStoriesAdapter;
    public StoryReelAdapter storyReelAdapter;
    public RecyclerView storiesList;
    public ImageView backButton;
    public ImageView infoButton;
    public ImageView loginButton;
    public ImageView pasteButton;
    public ImageView openInstagramButton;
    public ImageView openButton;
    public BottomSheetDialog sheetDialog;
    public ImageView cancelButton;

    /**
     * Holds an image URL only while its download call runs; storiesCallback resets it to empty
     * right after, so it is empty between downloads.
     */
    public String lastStoryUrl;
    /**
     * Video counterpart of lastStoryUrl, likewise cleared right after each download call.
     */
    public String lastPostUrl;

    /******************************
     * Lifecycle methods here
     *******************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_instagram_2);
        hostActivity = this;

        // Shared repository instance; each request method checks it for null before use and
        // silently skips the request if it is null.
        apiClient = AppRepository.getInstance(this);
        AppUtils.prepareRequest();
        // Package-named private file, separate from PrefsHelper's store; here it holds only the
        // help-sheet flag read in onResume.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        TextView tvTitle = findViewById(R.id.tvAppName);
        ImageView imgTitle = findViewById(R.id.TVTitle);
        TextView tvLogin = findViewById(R.id.tvLoginInstagram);
        backButton = findViewById(R.id.imBack);
        pasteButton = findViewById(R.id.tv_paste);
        infoButton = findViewById(R.id.imInfo);
        loginButton = findViewById(R.id.login_btn1);
        urlInput = findViewById(R.id.et_text);
        userList = findViewById(R.id.RVUserList);
        loginSwitch = findViewById(R.id.SwitchLogin);
        loginLayout = findViewById(R.id.RLLoginInstagram);
        loginLabel = findViewById(R.id.tvLogin);
        storiesList = findViewById(R.id.RVStories);
        storiesLabel = findViewById(R.id.tvViewStories);
        loadingBar = findViewById(R.id.pr_loading_bar);
        openInstagramButton = findViewById(R.id.LLOpenInstagram);
        openButton = findViewById(R.id.openne);


        // A missing social_btn key reads as empty and hides the login prompt; only "on", in any
        // letter case, shows it.
        if (AdManager.prefs.getString("social_btn", "").equalsIgnoreCase("on")) {
            loginLabel.setVisibility(View.VISIBLE);
        } else {
            loginLabel.setVisibility(View.GONE);
        }

        openButton.setOnClickListener(new InstagramSubmitClick(this));

        clipboard = (ClipboardManager) hostActivity.getSystemService(CLIPBOARD_SERVICE);

        backButton.setOnClickListener(new BackPressClickListener(this));

        infoButton.setOnClickListener(new InstagramDialogClickListener(this));

        // Sets IsShoHowToInsta on the first creation only; later creations find it true and skip
        // the write.
        if (!PrefsHelper.getInstance(hostActivity).prefs.getBoolean("IsShoHowToInsta", false)) {
            PrefsHelper.getInstance(hostActivity).putBoolean("IsShoHowToInsta", true);
        }
        loginButton.setOnClickListener(new InstagramFetchClickListener(this));

        pasteButton.setOnClickListener(new InstagramActionClick(this));

        openInstagramButton.setOnClickListener(new InstagramAppOpenClick(this));
        // Span count 1 with horizontal orientation lays the user list out as one scrolling row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        userList.setLayoutManager(gridLayoutManager);
        userList.setNestedScrollingEnabled(false);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // A saved login shows the stories tray right away
        if (PrefsHelper.getInstance(hostActivity).prefs.getBoolean("IsInstaLogin", false)) {
            showStories();
            // The request is asynchronous; userStoriesCallback fills userList and hides the
            // progress bar when the reply arrives.
            loadStories();
            loginSwitch.setChecked(true);
        } else {
            loginSwitch.setChecked(false);
        }

        loginLabel.setOnClickListener(new LoginRequestClickListener(this));
        loginLayout.setOnClickListener(new InstagramLogoutClickListener(this));

        // Three columns, vertical: one user's story items appear in a grid three wide once
        // storyReelCallback sets its adapter.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getApplicationContext(), 3);
        storiesList.setLayoutManager(gridLayoutManager2);
        storiesList.setNestedScrollingEnabled(false);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
    }

    @Override
    public void onBackPressed() {
        // finish is passed as the callback, so the activity closes only after the interstitial
        // step hands control back.
        AdManager.getInstance(this).showInterstitial(this::finish, AdManager.interstitialMode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observers are field initialisers, so all three exist here even if no request was
        // sent; disposing them stops replies from reaching views of a destroyed activity.
        storiesCallback.dispose();
        userStoriesCallback.dispose();
        storyReelCallback.dispose();

    }

    @Override
    public void onResume() {
        super.onResume();
        hostActivity = this;
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Runs on every resume, so a link copied in another app is filled in when the user
        // returns.
        fillUrlFromClipboard();
        // Banner failures are only printed; the screen works without ads.
        try {
            AdBannerLoader adBannerLoader = new AdBannerLoader(this);
            RelativeLayout relativeLayout = findViewById(R.id.ad);
            RelativeLayout relativeLayout2 = findViewById(R.id.banner_250);
            adBannerLoader.loadBanner(relativeLayout, relativeLayout2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The help sheet is shown only on the first visit
        if (prefs.getBoolean("lajmi", true)) {
            sheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
            View view = getLayoutInflater().inflate(R.layout.insta_dialog, null);
            sheetDialog.setContentView(view);
            sheetDialog.setCancelable(true);
            sheetDialog.show();

            cancelButton = view.findViewById(R.id.tv_cancel);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheetDialog.dismiss();
                }
            });
            // commit writes synchronously, so the flag is stored before onResume returns and the
            // next resume skips the sheet.
            prefs.edit().putBoolean("lajmi", false).commit();
        }
    }

    /**
     * The field is cleared first so a stale link never survives; a non-empty CopyIntent extra wins
     * over the clipboard, and only an empty extra falls through to the clipboard. If the extra is
     * absent, equals throws on null and the catch leaves the field empty.
     */
    public final void fillUrlFromClipboard() {
        try {
            urlInput.setText("");
            String intentExtra = getIntent().getStringExtra("CopyIntent");
            if (intentExtra.equals("")) {
                if (clipboard.hasPrimaryClip()) {
                    if (clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                        ClipData.Item link = clipboard.getPrimaryClip().getItemAt(0);
                        if (link.getText().toString().contains("instagram.com")) {
                            urlInput.setText(link.getText().toString());
                        }
                    } else if (clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("instagram.com")) {
                        urlInput.setText(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else if (intentExtra.contains("instagram.com")) {
                urlInput.setText(intentExtra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestPostData(String url) {

        // Drop the query string and ask for the JSON form of the post
        try {
            URI uri = new URI(url);
            if (!isInstagramHost(uri.getHost())) {
                AppUtils.showToast(hostActivity, getResources().getString(R.string.enter_valid_url));
                return;
            }
            url = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(hostActivity, getResources().getString(R.string.enter_valid_url));
            return;
        }


        // Appended after the query was dropped, so it is the only query parameter sent.
        url += "?__a=1";
        try {
            if (new AppUtils(hostActivity).isNetworkAvailable()) {
                if (apiClient != null) {
                    // Progress shown here is dismissed by storiesCallback on its next, error or
                    // complete signal.
                    AppUtils.showProgress(hostActivity);
                    // Cookie header of the form ds_user_id=<user_id>; sessionid=<session_id>;
                    // missing preferences give empty values rather than skipping the request.
                    apiClient.fetchPost(storiesCallback, url,
                            "ds_user_id=" + PrefsHelper.getInstance(hostActivity).prefs.getString("user_id", "") + "; sessionid=" + PrefsHelper.getInstance(hostActivity).prefs.getString("session_id", ""));
                }
            } else {
                AppUtils.showToast(hostActivity, getResources().getString(R.string.no_net_conn));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private static boolean isInstagramHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("instagram.com") || h.endsWith(".instagram.com");
    }

    /**
     * Requests the stories feed with the saved session cookie; userStoriesCallback receives the
     * reply and hides the progress bar shown here.
     */
    public final void loadStories() {
        try {
            if (new AppUtils(hostActivity).isNetworkAvailable()) {
                if (apiClient != null) {
                    loadingBar.setVisibility(View.VISIBLE);
                    apiClient.fetchStoriesFeed(userStoriesCallback,
                            "ds_user_id=" + PrefsHelper.getInstance(hostActivity).prefs.getString("user_id", "") + "; sessionid=" + PrefsHelper.getInstance(hostActivity).prefs.getString("session_id", ""));
                }
            } else {
                AppUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.no_net_conn));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /******************************
     * Instagram callbacks here
     *******************************/
    public DisposableObserver<JsonObject> storiesCallback = new DisposableObserver<JsonObject>() {

        @Override
        public void onComplete() {
            AppUtils.dismissProgress();
        }

        @Override
        public void onError(Throwable e) {
            AppUtils.dismissProgress();
            e.printStackTrace();
        }

        @Override
        public void onNext(JsonObject jsonObject) {
            AppUtils.dismissProgress();
            try {
                Log.e("onNext: ", jsonObject.toString());
                // The type token supplies the generic Type Gson needs; the JsonObject is
                // serialised to text and parsed again into InstagramItem.
                Type type = new InstagramItemTypeToken(this).getType();
                InstagramItem instagramItem = new Gson().fromJson(jsonObject.toString(), type);

                // A non-null carousel means a multi-item post: every item is downloaded in order;
                // otherwise the single media is handled as video or image.
                StoryMediaGroup carousel_media = instagramItem.getData().getMedia().getCarousel();
                if (carousel_media != null) {
                    List<StoryItem> nodeArrayList = carousel_media.getItems();
                    for (int j = 0; j < nodeArrayList.size(); j++) {
                        if (nodeArrayList.get(j).getNode().isVideo()) {
                            String videoUrl = nodeArrayList.get(j).getNode().getVideoUrl();
                            lastPostUrl = videoUrl;
                            // The file name comes from the URL path, so two items with the same
                            // final path segment get the same name.
                            AppUtils.downloadFile(videoUrl, "/StatusSaver/Insta/", hostActivity, getVideoFileName(videoUrl));
                            urlInput.setText("");
                            lastPostUrl = "";
                        } else {
                            // Takes the last display resource; with 3 entries that is index 2. An
                            // empty list throws, and the outer catch then abandons the remaining
                            // carousel items.
                            String imageUrl = nodeArrayList.get(j).getNode().getDisplayResources().get(nodeArrayList.get(j).getNode().getDisplayResources().size() - 1).getSrc();
                            lastStoryUrl = imageUrl;
                            AppUtils.downloadFile(imageUrl, "/StatusSaver/Insta/", hostActivity, getImageFileName(imageUrl));
                            lastStoryUrl = "";
                            urlInput.setText("");
                        }
                    }
                } else if (instagramItem.getData().getMedia().isVideo()) {
                    String videoUrl = instagramItem.getData().getMedia().getVideoUrl();
                    lastPostUrl = videoUrl;
                    AppUtils.downloadFile(videoUrl, "/StatusSaver/Insta/", hostActivity, getVideoFileName(videoUrl));
                    lastPostUrl = "";
                    urlInput.setText("");
                } else {

                    String imageUrl4 = instagramItem.getData().getMedia().getDisplayResources()
                            .get(instagramItem.getData().getMedia().getDisplayResources().size()
                                    - 1)
                            .getSrc();
                    lastStoryUrl = imageUrl4;
                    AppUtils.downloadFile(imageUrl4, "/StatusSaver/Insta/", hostActivity, getImageFileName(imageUrl4));
                    lastStoryUrl = "";
                    urlInput.setText("");
                }

            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    };




    /**
     * Fills the horizontal user row from the stories feed; a new adapter is built on each reply
     * rather than updating the old one.
     */
    public DisposableObserver<UserStoriesResponse> userStoriesCallback = new DisposableObserver<UserStoriesResponse>() {   //userStories

        @Override
        public void onComplete() {
            loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable e) {
            loadingBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onNext(UserStoriesResponse userStoriesResponse) {

            userList.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            try {
                ArrayList<UserStoryItem> reel_items = new ArrayList<>();
                // Keeps only items whose user has a username; an item whose user is null throws
                // inside the inner try and is skipped without stopping the loop.
                for (int idx = 0; idx < userStoriesResponse.getItems().size(); idx++) {
                    try {
                        if (userStoriesResponse.getItems().get(idx).getUser().getUsername() != null) {
                            reel_items.add(userStoriesResponse.getItems().get(idx));
                        }
                    } catch (Exception e) {
                    }
                }
                userStoriesAdapter = new UserStoriesAdapter(hostActivity, reel_items, hostActivity);
                userList.setAdapter(userStoriesAdapter);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    };


    /**
     * Fills the three-column story grid with the reel items of the user tapped in onUserClick.
     */
    public DisposableObserver<StoryReelResponse> storyReelCallback = new DisposableObserver<StoryReelResponse>() {     //userStory

        @Override
        public void onComplete() {
            loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable e) {
            loadingBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onNext(StoryReelResponse storyReelResponse) {
            storiesList.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            try {
                // A null reel throws here and is caught, leaving the grid visible with its
                // previous adapter.
                storyReelAdapter = new StoryReelAdapter(hostActivity, storyReelResponse.getReel().getItems());
                storiesList.setAdapter(storyReelAdapter);
                storyReelAdapter.notifyDataSetChanged();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    };

    // Filename funtions
    public String getVideoFileName(String str) {
        try {
            return new File(new URL(str).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    /**
     * Same as getVideoFileName, but the fallback name ends in .png.
     */
    public String getImageFileName(String str) {
        try {
            return new File(new URL(str).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".png";
        }
    }

    /**
     * Switches the label to the stories title and hides the login prompt, overriding the
     * social_btn choice made in onCreate.
     */
    public void showStories() {
        storiesLabel.setText(hostActivity.getResources().getString(R.string.stories));
        loginLabel.setVisibility(View.GONE);
    }

    @Override
    public void onUserClick(int i, UserStoryItem userStoryItem) {

        String pk = String.valueOf(userStoryItem.getUser().getPk());
        try {
            if (new AppUtils(hostActivity).isNetworkAvailable()) {
                if (apiClient != null) {
                    loadingBar.setVisibility(View.VISIBLE);
                    apiClient.fetchUserStories(storyReelCallback, pk, "ds_user_id=" + PrefsHelper.getInstance(hostActivity).prefs.getString("user_id", "") + "; sessionid=" + PrefsHelper.getInstance(hostActivity).prefs.getString("session_id", ""));
                }
            } else {
                AppUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.no_net_conn));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEventClick(int i, ApiEvent userStoryButtonClickEvent) {

    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        try {
            super.onActivityResult(i, i2, intent);

            if (i == 100 && i2 == RESULT_OK) {
                intent.getStringExtra("key");
                if (Boolean.valueOf(PrefsHelper.getInstance(hostActivity).prefs.getBoolean("IsInstaLogin", false))) {
                    loginSwitch.setChecked(true);
                    showStories();
                    loadStories();
                } else {
                    loginSwitch.setChecked(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
