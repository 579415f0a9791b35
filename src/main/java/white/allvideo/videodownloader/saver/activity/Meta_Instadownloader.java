/*
 * Fills the content area with one MojFragment built for the Insta save folder.
 */
package white.allvideo.videodownloader.saver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import statussaver.app.core.base.fragments.MojFragment;

/**
 * The saved Instagram files (/StatusSaver/Insta/) in the saved-files list.
 */
public class Meta_Instadownloader extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, when the fragment manager brings the fragment back. replace drops
        // anything already in the content view before adding.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MojFragment("/StatusSaver/Insta/"))
                    .commit();
        }
    }
}
