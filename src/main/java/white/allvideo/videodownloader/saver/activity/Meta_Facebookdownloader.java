/*
 * Puts one MojFragment, built for the /StatusSaver/Facebook/ folder, into the activity's whole
 * content area.
 */
package white.allvideo.videodownloader.saver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import statussaver.app.core.base.fragments.MojFragment;

/**
 * The saved Facebook files.
 */
public class Meta_Facebookdownloader extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the fragment itself. Adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MojFragment("/StatusSaver/Facebook/")).commit();
        }
    }
}
