/*
 * Drives the browser screen Meta_MainActivity under Robolectric through its views and public
 * fields, and checks which URL the current tab's WebView was last asked to load. setUp builds a
 * fresh activity for every test. Each helper follows its action (a click, back, a bottom-nav
 * selection, typing into the search bar) with a main-looper idle, so posted work and fragment
 * transactions have run before the test asserts. The state under test is spread over webTabs and
 * its tabFragments list, the "Downloads" and "History" fragment tags in fragmentManager, and the
 * application-wide MyApplication.shared.backAction. Several tests depend on step order, such as
 * searching before opening Downloads, or pushing history entries before pressing back.
 */
package white.allvideo.videodownloader.saver.Browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.video.downloader.saver.browser.tabs.HistoryFragment;
import app.video.downloader.saver.browser.tabs.TabFragment;
import statussaver.app.core.base.fragments.MojFragment;
import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.MyApplication;
import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_SettingActivity;

/** The in-app browser: search bar, shortcuts, home button, bottom navigation, back and exit. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * Rebuilt by setUp before every test, so no tab, fragment or dialog from one test is seen by
     * the next.
     */
    private Meta_MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the layout is inflated and findViewById works
        // in the helpers.
        activity = Robolectric.buildActivity(Meta_MainActivity.class).setup().get();
    }

    private void idle() {
        // Runs everything queued on the main looper; clicks and nav selections can post work, and
        // without this the asserts would see the state from before it ran.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    private void select(int item) {
        // Going through setSelectedItemId makes the nav's item-selected listener run as it would
        // for a tap.
        activity.bottomNav.setSelectedItemId(item);
        idle();
    }

    private WebView webView() {
        // Looked up on every call rather than cached, because the home button closes tabs and a
        // later search shows a tab again.
        return activity.webTabs.getCurrentTab().webView;
    }

    private String lastUrl() {
        // The shadow records the URL passed to the last load call without fetching anything, so
        // the asserts check the URL text the activity built.
        return shadowOf(webView()).getLastLoadedUrl();
    }

    /** Types the text and presses the search button. */
    private void search(String text) {
        activity.searchBar.setText(text);
        click(R.id.btn_search);
    }

    /** Types the text and presses the keyboard's Go key. */
    private String go(String text) {
        activity.searchBar.setText(text);
        // Calling onEditorAction directly sends the action to the bar's editor-action listener,
        // the same path the keyboard's Go key takes.
        activity.searchBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        return lastUrl();
    }

    private AlertDialog latestDialog() {
        // Casts to the androidx AlertDialog, so this throws ClassCastException if the latest
        // dialog is of another type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void searchButtonLoadsUrlInOneTabAndClearButtonFollowsText() {
        View clear = activity.findViewById(R.id.btn_search_cancel);
        // The clear button is hidden while the bar is empty and is shown once text is entered.
        assertEquals(View.GONE, clear.getVisibility());
        search("example.com/video");
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals("http://example.com/video", lastUrl());
        TabFragment tab = activity.webTabs.getCurrentTab();
        assertTrue(tab.isVisible());

        search("https://vimeo.com/1");
        assertEquals("https://vimeo.com/1", lastUrl());
        // A second search loads into the same tab instead of opening another, so the list still
        // holds one tab and it is the same object.
        assertEquals(1, activity.webTabs.tabFragments.size());
        assertEquals(tab, activity.webTabs.getCurrentTab());

        click(R.id.btn_search_cancel);
        assertEquals("", activity.searchBar.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void goKeyLoadsWholeUrlsAndSearchesEverythingElse() {
        // Input that begins with a scheme or is a bare host loads as a URL; "funny cats" contains
        // a space and is sent to the search URL with the space encoded as %20, and "cats
        // example.com" is searched too even though it contains a host.
        assertEquals("http://example.com", go("example.com"));
        assertEquals("https://m.facebook.com/watch", go("https://m.facebook.com/watch"));
        assertEquals("https://google.com/search?q=funny%20cats", go("funny cats"));
        assertEquals("https://google.com/search?q=cats%20example.com", go("cats example.com"));
    }

    @Test
    public void launchLinkLoadsOnceAndAReturnKeepsThePageBrowsedSince() {
        // Replaces the activity built in setUp with one started by an ACTION_VIEW intent that
        // carries a shared link.
        ActivityController<Meta_MainActivity> screen = Robolectric.buildActivity(Meta_MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/shared"))).setup();
        activity = screen.get();
        idle();
        assertEquals("https://example.com/shared", lastUrl());
        search("example.com/other");
        // Walks the same instance through stop and restart; the intent is still attached, and the
        // page browsed since must not be replaced by the shared link loading again.
        screen.pause().stop().restart().start().resume();
        idle();
        assertEquals("http://example.com/other", lastUrl());
    }

    @Test
    public void eachShortcutOpensItsSite() {
        int[] buttons = {R.id.instagram_btn, R.id.fb_btn, R.id.twitter_btn, R.id.reddit_btn,
                R.id.tumblr_btn, R.id.tiktok_btn, R.id.imdb_btn, R.id.vimeo_btn};
        String[] sites = {"https://www.instagram.com/", "https://m.facebook.com/", "https://twitter.com/",
                "https://www.reddit.com/", "https://www.tumblr.com/", "https://www.tiktok.com/",
                "https://www.imdb.com/", "https://vimeo.com/"};
        // buttons and sites are parallel arrays: index i of one belongs to index i of the other,
        // so both must change together.
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(sites[i], lastUrl());
        }
    }

    @Test
    public void settingsButtonOpensSettings() {
        click(R.id.btn_settings);
        // The shadow records started intents instead of launching them; getNextStartedActivity
        // takes the oldest one off that record.
        assertEquals(Meta_SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeButtonClosesTabsAndDownloadsThenBackOffersExit() {
        // Pressing home with no tab open yet must not throw.
        click(R.id.btn_home); // no tab open yet
        search("example.com");
        select(R.id.navigation_downloads);
        click(R.id.btn_home);
        assertEquals("", activity.searchBar.getText().toString());
        assertNull(activity.fragmentManager.findFragmentByTag("Downloads"));
        assertTrue(activity.webTabs.tabFragments.isEmpty());
        for (Fragment fragment : activity.fragmentManager.getFragments()) {
            assertFalse(fragment instanceof TabFragment);
        }
        // With backAction cleared, back is not routed to a page or a fragment, so the next press
        // falls through to the exit prompt.
        assertNull(MyApplication.shared.backAction);

        back();
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void backGoesBackInPageThenHomeThenExitPrompt() {
        search("example.com/a");
        search("example.com/b");
        ShadowWebView page = shadowOf(webView());
        // Loading a URL through the shadow adds no history entries, so the test pushes two to give
        // the page something to go back to.
        page.pushEntryToHistory("http://example.com/a"); // what a real web view records
        page.pushEntryToHistory("http://example.com/b");
        TabFragment tab = activity.webTabs.getCurrentTab();

        back();
        // First back steps back within the page once and leaves the tab showing.
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(tab.isVisible());

        // With nothing left to go back to, the second back makes no further goBack call and hides
        // the tab, returning to home without a dialog.
        back();
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(tab.isHidden());
        assertNull(ShadowDialog.getLatestDialog());

        back();
        AlertDialog exit = latestDialog();
        assertTrue(exit.isShowing());
        // The negative button closes the prompt and leaves the activity running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        back();
        // A fourth back shows the prompt again, and its positive button finishes the activity.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadsShowsSavedFilesAndBackClosesIt() {
        search("example.com");
        select(R.id.navigation_downloads);
        // The Downloads tab is a MojFragment that lists saved files.
        assertTrue(activity.fragmentManager.findFragmentByTag("Downloads") instanceof MojFragment);

        back();
        assertNull(activity.fragmentManager.findFragmentByTag("Downloads"));
        // Back from Downloads removes it, selects home again and keeps the tab hidden rather than
        // showing the page.
        assertEquals(R.id.navigation_home, activity.bottomNav.getSelectedItemId());
        assertTrue(activity.webTabs.getCurrentTab().isHidden());
        assertNull(MyApplication.shared.backAction);
    }

    @Test
    public void historyListsLoadedPagesAndTapLoadsOneAgain() {
        search("example.com/first");
        // Reports a completed load of the first page through the web view's client callbacks; the
        // history list checked below then holds two entries, newest first: the third page at
        // position 0 and the second at position 1.
        shadowOf(webView()).performSuccessfulPageLoadClientCallbacks();
        search("example.com/second");
        search("example.com/third");

        select(R.id.navigation_history);
        HistoryFragment history = (HistoryFragment) activity.fragmentManager.findFragmentByTag("History");
        ListView list = history.getListView();
        assertEquals(2, list.getCount());
        assertEquals("http://example.com/third", list.getItemAtPosition(0));

        select(R.id.navigation_downloads);
        // Moving to Downloads removes the History fragment, so the test has to look up the new one
        // after selecting History again.
        assertNull(activity.fragmentManager.findFragmentByTag("History"));
        select(R.id.navigation_history);
        history = (HistoryFragment) activity.fragmentManager.findFragmentByTag("History");
        history.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("http://example.com/second", lastUrl());
        assertNull(activity.fragmentManager.findFragmentByTag("History"));
        assertTrue(activity.webTabs.getCurrentTab().isVisible());
        // Once a page is showing again, backAction is set so that back is handled for it.
        assertNotNull(MyApplication.shared.backAction);
    }
}
