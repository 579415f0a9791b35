/*
 * Keeps the browser's tab state and is the entry point for the actions and history. loadUrl
 * switches the bottom navigation to home and reuses the last tab, or adds one to tabs_container
 * when none is open. It then commits and installs goBack as the app-wide back action on
 * MyApplication.shared. goBack steps back through the web view's pages; at the first page, it
 * hides all tabs and clears that back action. history is filled by TabFragment as pages finish
 * loading.
 */
package app.video.downloader.saver.browser.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.MyApplication;
import white.allvideo.videodownloader.saver.R;

/**
 * Headless fragment (tag "BM") that keeps the browser's tabs. The tabs live in the activity's
 * fragment manager, in the tabs container of b_activity_main; the current tab is the last one.
 */
public class WebTabs extends Fragment {

    /** The open tabs, oldest first. */
    public final List<TabFragment> tabFragments = new ArrayList<>();

    /** The pages the tabs loaded, oldest first. */
    public final List<String> history = new ArrayList<>();

    /** Used by the fragment manager when it re-creates this fragment. */
    public WebTabs() {
    }

    /** The activity is reached through getActivity(), which also holds after a re-creation. */
    public WebTabs(Meta_MainActivity activity) {
        this();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the tabs the fragment manager restored are this object's tabs.
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof TabFragment) {
                tabFragments.add((TabFragment) fragment);
            }
        }
    }

    /** The tab shown last, or null when no tab is open. */
    public TabFragment getCurrentTab() {
        // For example, with two tabs open this returns the one at index 1.
        return tabFragments.isEmpty() ? null : tabFragments.get(tabFragments.size() - 1);
    }

    /** Loads the url in the current tab, or in a new one when none is open, and shows it. */
    public void loadUrl(String url) {
        // Leaves Downloads and History for the home page, so the tab is not covered.
        ((Meta_MainActivity) requireActivity()).bottomNav.setSelectedItemId(R.id.navigation_home);
        TabFragment tab = getCurrentTab();
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // With no tab, the new tab carries the url in its arguments, because its view does not
        // exist until the transaction runs. Otherwise the existing tab, possibly hidden by
        // hideTabs, is shown again and loads the url.
        if (tab == null) {
            tab = TabFragment.newInstance(url);
            transaction.add(R.id.tabs_container, tab);
            tabFragments.add(tab);
        } else {
            transaction.show(tab);
            tab.loadUrl(url);
        }
        // commit runs the transaction later, not at once; the url passed through newInstance
        // covers the gap until the view exists.
        transaction.commit();
        // Installed on every load, so Back keeps stepping through pages while a tab is on screen.
        MyApplication.shared.backAction = this::goBack;
    }

    /** Back in the current tab's page; from its first page, back to the home page. */
    void goBack() {
        TabFragment tab = getCurrentTab();
        // A tab without a live web view is treated like one at its first page.
        if (tab != null && tab.webView != null && tab.webView.canGoBack()) {
            tab.webView.goBack();
        } else {
            hideTabs();
            // Cleared so later Back presses are no longer routed to the browser.
            MyApplication.shared.backAction = null;
        }
    }

    /** Hides every tab, so the home page shows. */
    public void hideTabs() {
        // With no tabs there is nothing to hide, and no transaction is started.
        if (tabFragments.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        for (TabFragment tab : tabFragments) {
            transaction.hide(tab);
        }
        transaction.commit();
    }
}
