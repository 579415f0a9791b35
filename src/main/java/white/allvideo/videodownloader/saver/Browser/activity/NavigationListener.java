package white.allvideo.videodownloader.saver.Browser.activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A class used to handle the navigation menu bar.
 */
public class NavigationListener implements BottomNavigationView.b{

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
}
