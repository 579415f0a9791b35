/*
 * Callback that hands the owner the position and file of a tapped row.
 */
package saver.app.core.base.callbacks;

import java.io.File;

/**
 * Receives a tap on a row of FilesAdapter.
 */
public interface FileClickListener {
    void onFileClick(int position, File file);
}
