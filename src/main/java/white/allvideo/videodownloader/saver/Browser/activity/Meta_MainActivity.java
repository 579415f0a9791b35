/*
 * Runs the browser screen. A WebTabs fragment, found or added under the tag "BM", holds the tabs.
 * The bottom bar, handled by NavigationListener, places Downloads or History overlays over them,
 * and the search bar loads either a URL or a Google search. The site shortcuts, the guide button
 * and settings each pass a new action object to AdManager.showInterstitial. Back handling shares
 * MyApplication.shared.backAction with NavigationListener: opening an overlay sets it, and Home
 * and the home tab clear it. The fragment tags "Downloads", "History", "Meta_Settings" and "BM"
 * tie this class to fragments that other code adds.
 */
package white.allvideo.videodownloader.saver.Browser.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.ads.manager.AdManager;

import java.util.Iterator;
import java.util.regex.Matcher;

import app.video.downloader.saver.browser.actions.ExitAction;
import app.video.downloader.saver.browser.actions.FacebookAction;
import app.video.downloader.saver.browser.actions.GuideAction;
import app.video.downloader.saver.browser.actions.ImdbAction;
import app.video.downloader.saver.browser.actions.InstagramAction;
import app.video.downloader.saver.browser.actions.RedditAction;
import app.video.downloader.saver.browser.actions.SearchTextWatcher;
import app.video.downloader.saver.browser.actions.SettingsAction;
import app.video.downloader.saver.browser.actions.TiktokAction;
import app.video.downloader.saver.browser.actions.TumblrAction;
import app.video.downloader.saver.browser.actions.TwitterAction;
import app.video.downloader.saver.browser.actions.VimeoAction;
import app.video.downloader.saver.browser.tabs.TabFragment;
import app.video.downloader.saver.browser.tabs.WebTabs;

import white.allvideo.videodownloader.saver.MyApplication;
import white.allvideo.videodownloader.saver.R;

/**
 * The activity is the click listener for the settings, search-cancel, search and home buttons, and
 * the editor-action listener for the search bar's Go key. onClick tells these apart by view id.
 */
public class Meta_MainActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /** Receives the results of permission requests. */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionHandler;

    /** The manager used for managing fragments. */
    public FragmentManager fragmentManager;

    /** The navigation menu bar. */
    public BottomNavigationView bottomNav;

    /** Handles selections in the navigation menu bar. */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new NavigationListener(this);

    /** An object responsible for containing the tabs in the browser. */
    public WebTabs webTabs;

    /** The link the activity was opened with. */
    public Uri launchUri;

    /** The button that clears the search bar. */
    public ImageView searchCancelButton;

    /** The search bar. */
    public EditText searchBar;

    /**
     * onCreate stored the link from the intent and created or found webTabs before this runs, so
     * the page can be loaded here.
     */
    @Override
    public void onStart(){
        super.onStart();
        // onStart runs on every return to the foreground, not only the first one, so the link is
        // cleared once loaded and a return keeps the page browsed since.
        if(launchUri != null){
            webTabs.loadUrl(launchUri.toString());
            launchUri = null;

        }
    }

    /**
     * Forwards every result to permissionHandler, so whatever code requests a permission has to
     * assign that field before the result arrives; the call assumes it is set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHandler.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * Removes the overlay that NavigationListener.open added under "Downloads" and does nothing
     * when it is absent, so callers can run it unconditionally. commit() only schedules the
     * removal, so the tag may still be found until the transaction runs.
     */
    public final void removeDownloadsFragment(){
        Fragment frag = fragmentManager.findFragmentByTag("Downloads");
        if(frag != null){
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.remove(frag);
            trans.commit();
        }

    }

    /**
     * Same as removeDownloadsFragment, for the overlay tagged "History".
     */
    public final void removeHistoryFragment(){
        Fragment frag = fragmentManager.findFragmentByTag("History");
        if(frag != null){
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.remove(frag);
            trans.commit();
        }
    }

    /**
     * Checks three cases in order: a Downloads or History overlay, then the settings fragment,
     * then anything else.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager.findFragmentByTag("Downloads") != null || fragmentManager.findFragmentByTag("History") != null) {
            // While an overlay is open, backAction is the lambda from NavigationListener.open;
            // close() removes the overlay and resets backAction to null. Selecting home then moves
            // the bar back to the home item.
            MyApplication.shared.backAction.close();
            webTabs.hideTabs();
            bottomNav.setSelectedItemId(R.id.navigation_home);
        } else if (fragmentManager.findFragmentByTag("Meta_Settings") != null) {

            MyApplication.shared.backAction.close();
            webTabs.hideTabs();
            // Leaving settings makes the bottom bar visible again.
            bottomNav.setVisibility(View.VISIBLE);
        } else {
            // With no overlay, a pending backAction is closed first; only when none is set does
            // Back offer the exit action through the interstitial.
            BackAction backAction = MyApplication.shared.backAction;
            if (backAction != null) {
                backAction.close();
            } else {
                AdManager.getInstance(this).showInterstitial(new ExitAction(this), AdManager.interstitialMode);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_activity_main);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        // getData() is null when the activity starts without a link, and onStart then loads
        // nothing.
        launchUri = getIntent().getData();

        fragmentManager = getSupportFragmentManager();

        // After recreation, such as rotation, the fragment manager restores WebTabs under its tag,
        // so it is looked up first; creating it unconditionally would add a second instance.
        webTabs = (WebTabs)getSupportFragmentManager().findFragmentByTag("BM");
        if(webTabs == null){

            webTabs = new WebTabs(this);
            FragmentTransaction tra = fragmentManager.beginTransaction();
            // Added without a container id, so the fragment manager places no view for it.
            tra.add(webTabs, "BM");
            tra.commit();
        }

        bottomNav = findViewById(R.id.nav_view);
        // navListener is the NavigationListener built at field initialisation, which holds this
        // activity.
        bottomNav.setOnNavigationItemSelectedListener(navListener);

        AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.bannerMode);

        ImageView insta = findViewById(R.id.instagram_btn);
        ImageView fb = findViewById(R.id.fb_btn);
        ImageView tw = findViewById(R.id.twitter_btn);
        ImageView rdt = findViewById(R.id.reddit_btn);
        ImageView tb = findViewById(R.id.tumblr_btn);
        ImageView tk = findViewById(R.id.tiktok_btn);
        ImageView imdb = findViewById(R.id.imdb_btn);
        ImageView vim = findViewById(R.id.vimeo_btn);


        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Inside these anonymous listeners, this is the listener itself, not the activity.
                // Meta_MainActivity.this is the activity, so both arguments name it.
                AdManager.getInstance(Meta_MainActivity.this).showInterstitial(new InstagramAction(Meta_MainActivity.this), AdManager.interstitialMode);
            }
        });


        // Each shortcut below follows the Instagram pattern with its own action class, built
        // around this activity.
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(Meta_MainActivity.this).showInterstitial(new FacebookAction(Meta_MainActivity.this), AdManager.interstitialMode);
            }
        });
        tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(Meta_MainActivity.this).showInterstitial(new TwitterAction(Meta_MainActivity.this), AdManager.interstitialMode);
            }
        });
        rdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(Meta_MainActivity.this).showInterstitial(new RedditAction(Meta_MainActivity.this), AdManager.interstitialMode);


            }
        });
        tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                AdManager.getInstance(Meta_MainActivity.this).showInterstitial(new TumblrAction(Meta_MainActivity.this), AdManager.interstitialMode);


            }
        });

        tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(Meta_MainActivity.this).showInterstitial(new TiktokAction(Meta_MainActivity.this), AdManager.interstitialMode);


            }
        });
        imdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(Meta_MainActivity.this).showInterstitial(new ImdbAction(Meta_MainActivity.this), AdManager.interstitialMode);


            }
        });
        vim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(Meta_MainActivity.this).showInterstitial(new VimeoAction(Meta_MainActivity.this), AdManager.interstitialMode);


            }
        });

        Button start_guide = findViewById(R.id.start_guide);
        start_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(Meta_MainActivity.this).showInterstitial(new GuideAction(Meta_MainActivity.this), AdManager.interstitialMode);


            }
        });


        // The cancel, search, home and settings buttons all share this activity as their listener.
        searchCancelButton = findViewById(R.id.btn_search_cancel);
        searchCancelButton.setOnClickListener(this);

        ImageView search = findViewById(R.id.btn_search);
        searchBar = findViewById(R.id.et_search_bar);
        searchBar.addTextChangedListener(new SearchTextWatcher(this));
        searchBar.setOnEditorActionListener(this);
        search.setOnClickListener(this);

        ImageView homeButton = findViewById(R.id.btn_home);
        homeButton.setOnClickListener(this);

        ImageView settings = findViewById(R.id.btn_settings);
        settings.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_settings:
                AdManager.getInstance(this).showInterstitial(new SettingsAction(this), AdManager.interstitialMode);
                break;

            case R.id.btn_search_cancel:

                searchBar.getText().clear();
                break;

            case R.id.btn_search:
                // Handle the search button
                String searchTerm = searchBar.getText().toString();
                Matcher urlMatcher = Patterns.WEB_URL.matcher(searchTerm);
                if(urlMatcher.matches()){
                    // If the term is a valid url then load the url directly into a tab
                    if (!searchTerm.startsWith("http")) {
                        searchTerm = "http://" + searchTerm;
                    }

                    webTabs.loadUrl(searchTerm);
                } else {
                    // If the search term is not a url use it to search on google
                    searchTerm = "https://google.com/search?q=" + Uri.encode(searchTerm);
                    webTabs.loadUrl(searchTerm);
                }
                break;

            // Selecting home runs NavigationListener's home branch: it removes both overlays,
            // hides the tabs and clears backAction. The loop below then discards the tabs
            // themselves.
            case R.id.btn_home:

                searchBar.getText().clear();
                bottomNav.setSelectedItemId(R.id.navigation_home);
                // Close every open tab
                if (!webTabs.tabFragments.isEmpty()) {
                    // Removing through the iterator keeps tabFragments in step with the fragment
                    // manager and avoids the ConcurrentModificationException that removing inside
                    // a for-each would raise.
                    for (Iterator<TabFragment> iterator = webTabs.tabFragments.iterator(); iterator.hasNext(); ) {
                        TabFragment tab = iterator.next();

                        // Uses the fragment manager that WebTabs is attached to, where the tab
                        // fragments live; each tab gets its own transaction.
                        FragmentTransaction ft = webTabs.getFragmentManager().beginTransaction();
                        ft.remove(tab);
                        ft.commit();
                        iterator.remove();
                    }
                    // Both branches clear backAction, so the next Back with no overlay goes to the
                    // exit interstitial instead of a stale action.
                    MyApplication.shared.backAction = null;
                }
                else
                {
                    MyApplication.shared.backAction = null;
                }
                break;
        }

    }

    /**
     * Only the keyboard's Go action is handled, using the same URL-or-search rule as the search
     * button.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_GO:
                // Handle the search button
                String searchTerm = searchBar.getText().toString();
                Matcher urlMatcher = Patterns.WEB_URL.matcher(searchTerm);
                if(urlMatcher.matches()){
                    // If the term is a valid url then load the url directly into a tab
                    if (!searchTerm.startsWith("http")) {
                        searchTerm = "http://" + searchTerm;
                    }

                    webTabs.loadUrl(searchTerm);
                } else {
                    // If the search term is not a url use it to search on google
                    searchTerm = "https://google.com/search?q=" + Uri.encode(searchTerm);
                    webTabs.loadUrl(searchTerm);
                }

                break;
        }

        // Returning false leaves the event unconsumed, so the keyboard's default handling still
        // runs.
        return false;
    }

    /** An action run when the back button is pressed. */
    public interface BackAction {
        /**
         * NavigationListener.open sets this in MyApplication.shared.backAction as a lambda that
         * removes its overlay and then resets the field to null.
         */
        void close();
    }
}
