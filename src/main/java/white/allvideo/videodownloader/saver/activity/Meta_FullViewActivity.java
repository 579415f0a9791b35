/*
 * Shows the File list from the "files" extra in a ViewPager, opened at the "position" page, with
 * four buttons whose listeners each receive this activity. The list object is shared by the files
 * and items fields and is also given to the adapter. The delete path comes back through
 * onFileDeleted or removeItem, which removes the entry, refreshes the adapter and then either
 * finishes or re-reads the current page.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;

import app.ui.adapters.FullViewPagerAdapter;
import app.ui.listeners.DeleteFileClickListener;
import app.ui.listeners.FullViewBackListener;
import app.ui.listeners.FullViewClickListener;
import app.ui.listeners.PageChangeListener;
import app.ui.listeners.ShareFileClickListener;

import white.allvideo.videodownloader.saver.R;

/**
 * Pages through saved files ("files", from "position"): share, delete after a confirmation, open
 * in another app, back. The pager follows a deletion, and the screen closes when no file is left.
 */
public class Meta_FullViewActivity extends AppCompatActivity {
    public Meta_FullViewActivity activityRef;
    public Context context;
    /**
     * Both fields are set to the same list object in onCreate, so a removal through either name
     * shows up under the other.
     */
    public ArrayList<File> files, items;
    public int currentPosition;
    public ViewPager viewPager;
    public FullViewPagerAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        activityRef = this;
        context = this;
        // The extra must be an ArrayList of File. If it is missing, both fields are left null.
        files = items = (ArrayList<File>) getIntent().getSerializableExtra("files");
        // Falls back to the first page when "position" is absent.
        currentPosition = getIntent().getIntExtra("position", 0);

        viewPager = findViewById(R.id.vp_fullView);
        adapter = new FullViewPagerAdapter(this, files, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        findViewById(R.id.iv_fvBack).setOnClickListener(new FullViewBackListener(this));
        findViewById(R.id.iv_fvShare).setOnClickListener(new ShareFileClickListener(this));
        findViewById(R.id.iv_fvDelete).setOnClickListener(new DeleteFileClickListener(this));
        findViewById(R.id.iv_fvOpen).setOnClickListener(new FullViewClickListener(this));
    }

    public void removeItem(int position) {
        // position must be a valid index into files, or remove throws IndexOutOfBoundsException.
        files.remove(position);
        adapter.notifyDataSetChanged();
        // Finishing here keeps an empty pager from staying on screen. In that case currentPosition
        // is left unchanged.
        if (files.isEmpty()) {
            finish();
            return;
        }
        // The value is read back from the pager after the adapter refresh, because the removal
        // shifts later files down one index.
        currentPosition = viewPager.getCurrentItem();
    }

    /**
     * Forwards to removeItem, for callers that report a finished delete.
     */
    public void onFileDeleted(int position) {
        removeItem(position);
    }
}
