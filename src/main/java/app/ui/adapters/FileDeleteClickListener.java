/*
 * Forwards a click on a file row to the FilesAdapter's FileClickListener, passing the position and
 * file captured when the row was bound; the class removes nothing itself.
 */
package app.ui.adapters;

import android.view.View;

import java.io.File;

public class FileDeleteClickListener implements View.OnClickListener {

    public final FilesAdapter adapter;
    public final int position;
    public final File file;

    public FileDeleteClickListener(FilesAdapter filesAdapter, int position, File file) {
        this.adapter = filesAdapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onFileClick(position, file);
    }
}
