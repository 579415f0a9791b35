/*
 * Lists WhatsApp status files through FilesAdapter and copies a tapped file into the save folder.
 * onCreate fills statuses once, using MojFragment.listMedia on the .Statuses folder on external
 * storage. This activity is the adapter's FileClickListener, so every tap arrives in onFileClick.
 * Back passes finish to an interstitial.
 */
package white.allvideo.videodownloader.saver.activity;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.manager.AdManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.ui.adapters.FilesAdapter;
import app.ui.listeners.WhatsappBackClickListener;
import app.ui.listeners.WhatsappLaunchListener;
import app.ui.utils.AppUtils;

import saver.app.core.base.callbacks.FileClickListener;
import statussaver.app.core.base.fragments.MojFragment;

import white.allvideo.videodownloader.saver.R;

/**
 * Lists the WhatsApp status files; tapping one saves a copy under /StatusSaver/Whatsapp/.
 */
public class Meta_WhatsappActivity extends AppCompatActivity implements FileClickListener {
    public static final String STATUS_FOLDER = "/WhatsApp/Media/.Statuses/";
    public static final String SAVE_FOLDER = "/StatusSaver/Whatsapp/";

    public Meta_WhatsappActivity activityRef;
    /**
     * Filled once in onCreate and not refreshed while the screen stays open.
     */
    public ArrayList<File> statuses = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // finish runs only through the interstitial callback, never directly from here.
        AdManager.getInstance(this).showInterstitial(this::finish, AdManager.interstitialMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        activityRef = this;

        MojFragment.listMedia(new File(Environment.getExternalStorageDirectory() + STATUS_FOLDER), statuses);
        RecyclerView list = findViewById(R.id.rv_status);
        list.setAdapter(new FilesAdapter(this, statuses, this));

        findViewById(R.id.imBack).setOnClickListener(new WhatsappBackClickListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new WhatsappLaunchListener(this));
    }

    @Override
    public void onFileClick(int position, File file) {
        File folder = new File(Environment.getExternalStorageDirectory() + SAVE_FOLDER);
        // The mkdirs result is not checked, and a folder that already exists is fine.
        folder.mkdirs();
        // try-with-resources closes the input stream whether the copy succeeds or throws. The copy
        // keeps the status file's own name.
        try (InputStream in = new FileInputStream(file)) {
            AppUtils.copy(in, new File(folder, file.getName()));
            AppUtils.showToast(this, getString(R.string.status_saved));
        } catch (IOException e) {
            AppUtils.showToast(this, getString(R.string.status_not_saved));
        }
    }
}
