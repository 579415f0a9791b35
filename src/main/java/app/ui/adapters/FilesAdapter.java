/*
 * Lists local files in a RecyclerView and routes row clicks to a FileClickListener. Each bound row
 * shows its play icon only for names ending in .mp4 and wires that icon to FilePlayListener. It
 * loads the file through Glide as the thumbnail and sets FileDeleteClickListener on the whole row
 * container with the bound position and file. The LayoutInflater is created on the first
 * onCreateViewHolder and reused for later rows.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import saver.app.core.base.callbacks.FileClickListener;

import white.allvideo.videodownloader.saver.R;

public class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<File> files;
    public Context context;
    /**
     * Receives the position and file of a clicked row through FileDeleteClickListener.
     */
    public FileClickListener listener;
    /**
     * Null until the first view holder is created, then filled from the parent's context.
     */
    public LayoutInflater inflater;

    public FilesAdapter(Context context, ArrayList<File> files, FileClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (files == null) {
            return 0;
        }
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {

        FileViewHolder viewHolder = (FileViewHolder) holder;
        File file = files.get(i2);

        // Failures while setting the icon or loading the preview are swallowed without any output,
        // and the container listener below is still set.
        try {
            // The test ignores case: "a.mp4" and "a.MP4" both show the icon.
            if (file.getName().toLowerCase(Locale.ROOT).endsWith(".mp4")) {
                viewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.playIcon.setVisibility(View.GONE);
            }

            viewHolder.playIcon.setOnClickListener(new FilePlayListener(this,file));

            Glide.with(context).load(file.getPath()).into(viewHolder.thumbnail);
        } catch (Exception ignored) {
        }

        // The position is captured as of this bind, together with the file it pointed to then.
        viewHolder.container.setOnClickListener(new FileDeleteClickListener(this, i2, file));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.items_file_view, parent, false);
        return new FileViewHolder(view);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView thumbnail;
        public ImageView playIcon;

        public FileViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_main);
            thumbnail = itemView.findViewById(R.id.pc);
            playIcon = itemView.findViewById(R.id.iv_play);
        }
    }
}
