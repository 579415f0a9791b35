/*
 * Facebook screen. onCreate finds the views, attaches the click listeners, sets up a single
 * horizontal row for tray owners and a three-column grid for stories, then applies the sign-in
 * state, which loads the tray when signed in. requestStories posts to the GraphQL endpoint with
 * the stored cookie and form token. loadTray puts the reply's tray into a StoriesAdapter, and a
 * tapped owner sends its bucket id through the same request to FacebookStoriesCallback. onResume
 * fills the link box from the launch intent or the clipboard and loads the banner, and a
 * successful sign-in result refreshes the state.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.manager.AdManager;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.ui.adapters.FacebookAdapter;
import app.ui.adapters.StoriesAdapter;
import app.ui.listeners.FacebookAppOpenClick;
import app.ui.listeners.FacebookBackClickListener;
import app.ui.listeners.FacebookDialogClick;
import app.ui.listeners.FacebookDownloadClick;
import app.ui.listeners.FacebookDownloadClickListener;
import app.ui.listeners.FacebookLoginClick;
import app.ui.listeners.FacebookSearchClick;
import app.ui.listeners.FacebookStoreClickListener;
import app.ui.listeners.FacebookStoriesCallback;
import app.ui.models.stories.Apistories;
import app.ui.utils.AppUtils;
import app.ui.utils.HostRedirect;
import app.ui.utils.PrefsHelper;
import html.helper.core.HtmlFetcher;
import html.helper.core.PageVideoTask;
import saver.app.core.base.callbacks.ItemClickListener;
import saver.app.core.base.models.facebook.ApiEvent;
import statussaver.app.core.base.util.AdBannerLoader;
import video.saver.app.core.model.story.UserStoryItem;
import white.allvideo.videodownloader.saver.R;

/**
 * Facebook: download a video by its link, and, once signed in, the stories of the tray's owners.
 */
public class Meta_FacebookActivity extends AppCompatActivity implements ItemClickListener {
    /**
     * Every stories request is posted here, after HostRedirect has rewritten the address.
     */
    public static final String GRAPHQL_URL = "https://www.facebook.com/api/graphql/";
    /**
     * Created on the first request and reused for the rest of the activity's life.
     */
    private RequestQueue requestQueue;

    /**
     * Both this field and activityRef are set to this in onCreate and again in onResume; the tray
     * adapter gets hostActivity as its context and its click listener.
     */
    public Meta_FacebookActivity hostActivity;
    public Meta_FacebookActivity activityRef;
    /**
     * The same EditText as linkInput: fillUrlFromClipboard writes through urlInput, and FetchTask
     * is given linkInput.
     */
    public EditText urlInput;
    public EditText linkInput;
    /**
     * A link is taken from the clipboard or intent only if it contains one of these two host
     * strings.
     */
    public String mainHost = "facebook.com";
    public String altHost = "fb.watch";
    public BottomSheetDialog sheetDialog;
    public ImageView cancelButton;
    public Switch loginSwitch;
    public View login_layout;
    public RecyclerView ownersList;
    public RecyclerView stories_recycler;
    public View view_stories_btn;
    public TextView view_stories_text;
    public ProgressBar loading_bar;
    /**
     * Replaced by a new adapter each time the tray loads.
     */
    public StoriesAdapter ownersAdapter;
    public FacebookAdapter storiesAdapter;
    public ClipboardManager clipboard;
    /**
     * The package-named preferences, which here hold only the first-visit flag; the session is
     * kept in PrefsHelper's preferences instead.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook);
        hostActivity = activityRef = this;
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Both fields point at the one et_text box.
        urlInput = linkInput = findViewById(R.id.et_text);
        loginSwitch = findViewById(R.id.SwitchLogin);
        login_layout = findViewById(R.id.RLLoginFacebook);
        ownersList = findViewById(R.id.RVUserList);
        stories_recycler = findViewById(R.id.RVStories);
        view_stories_btn = findViewById(R.id.view_stories_btn);
        view_stories_text = findViewById(R.id.tvViewStories);
        loading_bar = findViewById(R.id.pr_loading_bar);

        findViewById(R.id.imBack).setOnClickListener(new FacebookBackClickListener(this));
        findViewById(R.id.imInfo).setOnClickListener(new FacebookDialogClick(this));
        findViewById(R.id.login_btn1).setOnClickListener(new FacebookLoginClick(this));
        findViewById(R.id.openne).setOnClickListener(new FacebookSearchClick(this));
        findViewById(R.id.LLOpenFacebook).setOnClickListener(new FacebookAppOpenClick(this));
        findViewById(R.id.imAppIcon).setOnClickListener(new FacebookStoreClickListener(this));
        // The sign-in row and the view-stories button get separate instances of the same listener
        // type, while the label gets a different type.
        login_layout.setOnClickListener(new FacebookDownloadClickListener(this));
        view_stories_btn.setOnClickListener(new FacebookDownloadClickListener(this));
        view_stories_text.setOnClickListener(new FacebookDownloadClick(this));

        // One span with horizontal orientation gives a single scrolling row of owners.
        GridLayoutManager ownersLayout = new GridLayoutManager(this, 1);
        ownersLayout.setOrientation(RecyclerView.HORIZONTAL);
        ownersList.setLayoutManager(ownersLayout);
        // Three columns of stories, scrolling downward.
        GridLayoutManager storiesLayout = new GridLayoutManager(this, 3);
        storiesLayout.setOrientation(RecyclerView.VERTICAL);
        stories_recycler.setLayoutManager(storiesLayout);
        // Called last, once every view it toggles has been found.
        showLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();
        hostActivity = activityRef = this;
        // Runs on every resume, so a link copied while the screen was away shows up on return.
        fillUrlFromClipboard();
        // A banner failure is only logged, so the screen still opens.
        try {
            new AdBannerLoader(this).loadBanner(findViewById(R.id.ad), findViewById(R.id.banner_250));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The how-to sheet opens by itself on the first visit only; the info button opens it again.
        if (prefs.getBoolean("facebook", true)) {
            new FacebookDialogClick(this).onClick(null);
            // commit writes synchronously, so the flag is stored before the sheet can be dismissed
            // and the sheet does not open again on later visits.
            prefs.edit().putBoolean("facebook", false).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The screen closes only through the callback passed with the interstitial call.
        AdManager.getInstance(this).showInterstitial(this::finish, AdManager.interstitialMode);
    }

    /** The link passed in as "CopyIntent" wins; without one, a Facebook link on the clipboard. */
    public final void fillUrlFromClipboard() {
        try {
            // Cleared first so that a stale link is not left in the box when nothing new
            // qualifies.
            urlInput.setText("");
            String link = getIntent().getStringExtra("CopyIntent");
            if (link == null || link.equals("")) {
                // Only the first clip item is read. A clip with no text gives the string "null"
                // from String.valueOf, which then fails the host test.
                link = clipboard.hasPrimaryClip() ? String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()) : "";
            }
            if (link.contains(mainHost) || link.contains(altHost)) {
                urlInput.setText(link);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Signed in: the switch is on, the tray and stories show and load. Signed out: the view-stories button shows. */
    public final void showLoginState() {
        // Read from PrefsHelper's preferences, where Meta_FBLoginActivity writes it.
        boolean loggedIn = PrefsHelper.getInstance(this).prefs.getBoolean("isFbLogin", false);
        loginSwitch.setChecked(loggedIn);
        login_layout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        stories_recycler.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view_stories_btn.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view_stories_text.setText(loggedIn ? R.string.stories : R.string.view_stories);
        if (loggedIn) {
            // Each call sends a new tray request, so a refresh after sign-in loads the tray again.
            loadTray();
        }
    }

    /**
     * Sends a stories request with the stored session; variables "{}" asks for the tray, a bucketID for one owner.
     * The listener hears the reply as JSON, or the failure (an error status, no connection, a reply that isn't JSON),
     * on the main thread.
     */
    public final void requestStories(String variables, g.d.e.b listener) {
        // Shown for every request; loadTray's listener hides it again whether the request succeeds
        // or fails.
        loading_bar.setVisibility(View.VISIBLE);
        // Both values are read at each call, so a new sign-in takes effect without a restart; each
        // defaults to empty when never stored.
        final String cookie = PrefsHelper.getInstance(this).prefs.getString("fbCookies", "");
        final String key = PrefsHelper.getInstance(this).prefs.getString("fbKey", "");
        if (requestQueue == null) {
            // Volley delivers both replies and errors on the main thread, so the listeners may
            // touch views.
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(new StringRequest(Request.Method.POST, HostRedirect.apply(GRAPHQL_URL), reply -> {
            JSONObject response;
            try {
                // A body that is not JSON, such as an HTML page, goes to the listener's a as a
                // g.d.c.a wrapping the parse error, and b is skipped.
                response = new JSONObject(reply);
            } catch (JSONException e) {
                listener.a(new g.d.c.a(e));
                return;
            }
            listener.b(response);
        }, error -> listener.a(new g.d.c.a(error))) {
            @Override
            protected Map<String, String> getParams() {
                // For a POST, StringRequest sends these as a form-encoded body.
                Map<String, String> params = new HashMap<>();
                params.put("fb_dtsg", key);
                params.put("variables", variables);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // The stored cookie carries the session, and the user agent comes from
                // HtmlFetcher.
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", cookie);
                headers.put("User-Agent", HtmlFetcher.USER_AGENT);
                return headers;
            }
        });
    }

    public final void loadTray() {
        // "{}" names no bucket, which asks for the tray instead of one owner's stories.
        requestStories("{}", new g.d.e.b() {
            @Override
            public void a(g.d.c.a error) {
                // A failed tray load only hides the spinner, and any owners already shown stay.
                loading_bar.setVisibility(View.GONE);
            }

            @Override
            public void b(JSONObject response) {
                loading_bar.setVisibility(View.GONE);
                try {
                    // Follows data.viewer.stories_tray; a missing level throws JSONException,
                    // which is caught below and leaves the list as it was.
                    JSONObject tray = response.getJSONObject("data").getJSONObject("viewer").getJSONObject("stories_tray");
                    // The object is turned back into text so that Gson can map it onto Apistories.
                    Apistories owners = new Gson().fromJson(tray.toString(), Apistories.class);
                    // This activity is the adapter's click listener, so a tapped owner arrives at
                    // onEventClick.
                    ownersAdapter = new StoriesAdapter(hostActivity, owners.getEdges(), hostActivity);
                    ownersList.setAdapter(ownersAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onEventClick(int position, ApiEvent event) {
        // JSONObject.quote turns the id into a JSON string: id 123 gives {"bucketID":"123"}.
        requestStories("{\"bucketID\":" + JSONObject.quote(event.getNode().getId()) + "}", new FacebookStoriesCallback(this));
    }

    /**
     * Left empty, so taps on Instagram tray rows do nothing on this screen.
     */
    @Override
    public void onUserClick(int position, UserStoryItem item) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK is taken as a completed sign-in; a cancelled sign-in
        // leaves the state as it was.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            showLoginState();
        }
    }

    public void openFacebookApp() {
        // Opens the Facebook app by its package name through AppUtils.
        AppUtils.openApp(this, "com.facebook.katana");
    }

    /** Loads the post's page and saves the video that its og:video (else og:video:url) tag names. */
    public class FetchTask extends PageVideoTask {
        public FetchTask() {
            // Saves to the Facebook folder under the fb_ prefix, reading the link from the shared
            // input box.
            super(Meta_FacebookActivity.this, "/StatusSaver/Facebook/", "fb_", linkInput);
        }
    }
}
