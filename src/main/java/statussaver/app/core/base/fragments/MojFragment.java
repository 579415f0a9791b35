/*
 * Lists a folder's saved files. onResume rebuilds the shared files list by walking the folder
 * recursively, sorts it by modification time and notifies the adapter, which got that same list in
 * onCreateView. A tapped row sends the whole list and its index to Meta_FullViewActivity.
 * Subclasses choose the folder through the one-argument constructor.
 */
package statussaver.app.core.base.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.adapters.FilesAdapter;
import app.ui.utils.AppUtils;

import saver.app.core.base.callbacks.FileClickListener;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_FullViewActivity;

/**
 * The saved-files list: every file under one folder of external storage (sub-folders included),
 * newest first, reloaded each time the list comes back into view. A row opens the full view.
 */
public class MojFragment extends Fragment implements FileClickListener {
    /**
     * Owned here and filled only in onResume; the adapter reads the same object.
     */
    public ArrayList<File> files = new ArrayList<>();
    public FilesAdapter adapter;

    public MojFragment() {
    }

    /**
     * The folder is stored in the arguments bundle, which is restored when the fragment is
     * recreated through the no-argument constructor.
     */
    public MojFragment(String folder) {
        Bundle args = new Bundle();
        args.putString("folder", folder);
        setArguments(args);
    }

    public String getFolder() {
        // The path is appended directly to the external storage root, so it must start with a
        // slash, as RoposoFragment's "/StatusSaver/Roposo/" does.
        return getArguments() == null ? AppUtils.mojFolder : getArguments().getString("folder");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        RecyclerView list = view.findViewById(R.id.rv_files);
        // The adapter holds this very list, so the in-place clear and refill in onResume show up
        // once notifyDataSetChanged is called.
        adapter = new FilesAdapter(getActivity(), files, this);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so that coming back to the screen does not add every file a second time.
        files.clear();
        listMedia(new File(Environment.getExternalStorageDirectory() + getFolder()), files);
        // Newest first, because b is compared with a: a file modified at 2000 sorts before one
        // modified at 1000.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        adapter.notifyDataSetChanged();
    }

    /** Adds the files under dir whose names have an extension and are not hidden (".nomedia"). */
    public static void listMedia(File dir, ArrayList<File> out) {
        File[] children = dir.listFiles();
        // listFiles returns null for a missing or unreadable folder, and the list is then left
        // unchanged.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                listMedia(child, out);
            } else if (child.getName().lastIndexOf('.') > 0) {
                out.add(child);
            }
        }
    }

    @Override
    public void onFileClick(int position, File file) {
        Intent intent = new Intent(getActivity(), Meta_FullViewActivity.class);
        // An ArrayList of File is Serializable, so the whole list goes as one extra and position
        // selects the file to open first.
        intent.putExtra("files", files);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
