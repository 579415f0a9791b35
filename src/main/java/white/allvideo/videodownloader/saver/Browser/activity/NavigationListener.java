package white.allvideo.videodownloader.saver.Browser.activity;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.video.downloader.saver.browser.tabs.HistoryFragment;
import statussaver.app.core.base.fragments.MojFragment;
import white.allvideo.videodownloader.saver.MyApplication;
import white.allvideo.videodownloader.saver.R;

/**
 * A class used to handle the navigation menu bar.
 */
public class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    /** The activity this class is managing the navigation menu for. */
    public final Meta_MainActivity mainActivity;

    // -------------------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------------------

    /**
     * Simply stores the <code>Meta_MainActivity</code> object to be referenced by the menu listener.
     *
     * @param mainActivity          The activity requesting this class handle navigation.
     */
    public NavigationListener(Meta_MainActivity mainActivity) {
        // The reference is final, so a listener stays tied to one activity. Meta_MainActivity
        // builds it in a field initializer, passing itself before onCreate runs.
        this.mainActivity = mainActivity;
    }

    /** Home shows the home page; Downloads and History cover it until Back or Home closes them. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.navigation_downloads) {
            mainActivity.removeHistoryFragment();
            open("Downloads", new MojFragment("/StatusSaver/"), mainActivity::removeDownloadsFragment);
        } else if (item.getItemId() == R.id.navigation_history) {
            mainActivity.removeDownloadsFragment();
            open("History", new HistoryFragment(), mainActivity::removeHistoryFragment);
        } else {
            mainActivity.removeDownloadsFragment();
            mainActivity.removeHistoryFragment();
            mainActivity.webTabs.hideTabs();
            MyApplication.shared.backAction = null;
        }
        return true;
    }

    /** Adds the fragment over the tabs under the tag, unless it is open, and lets Back close it. */
    private void open(String tag, Fragment fragment, Runnable remove) {
        if (mainActivity.fragmentManager.findFragmentByTag(tag) == null) {
            mainActivity.fragmentManager.beginTransaction().add(R.id.tabs_container, fragment, tag).commitNow();
            fragment.requireView().setBackgroundResource(R.color.white);
        }
        MyApplication.shared.backAction = () -> {
            remove.run();
            MyApplication.shared.backAction = null;
        };
    }
}
