/*
 * Starts Meta_VideoPlayerActivity for a local file from the adapter's context. The file's path
 * goes under the PathVideo extra, and getPath returns it exactly as the File was built, relative
 * or absolute.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import java.io.File;

import white.allvideo.videodownloader.saver.activity.Meta_VideoPlayerActivity;

public final class FilePlayListener implements View.OnClickListener {
    public final FilesAdapter adapter;

    public final File file;

    public FilePlayListener(FilesAdapter filesAdapter, File file2) {
        this.adapter = filesAdapter;
        this.file = file2;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, Meta_VideoPlayerActivity.class);
        intent.putExtra("PathVideo", file.getPath());
        adapter.context.startActivity(intent);
    }
}
