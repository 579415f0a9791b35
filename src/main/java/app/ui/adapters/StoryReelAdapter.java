/*
 * Binds a list of InstaStoryItem to cells inflated from items_whatsapp_view. onCreateViewHolder
 * builds a StoryViewHolder that looks up the play icon, thumbnail and download views once.
 * onBindViewHolder then fills those views for each position. The play icon and the save button
 * each get a listener built from this adapter and the bound item, so a tap acts on the item shown
 * in that cell at that moment.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import saver.app.core.base.models.instagram.InstaStoryItem;

import white.allvideo.videodownloader.saver.R;

/**
 * The stories of one Instagram user: a thumbnail, play on videos, and save.
 */
public class StoryReelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<InstaStoryItem> items;

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView thumbnail;
        public TextView downloadButton;

        public StoryViewHolder(View v) {
            super(v);
            this.playIcon = v.findViewById(R.id.iv_play);
            this.thumbnail = v.findViewById(R.id.pcw);
            this.downloadButton = v.findViewById(R.id.tv_download);
        }
    }

    public StoryReelAdapter(Context context, List<InstaStoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no cells instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_whatsapp_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a StoryViewHolder.
        StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
        InstaStoryItem item = items.get(position);
        // If any step here throws, for example when the image versions are null or empty, the
        // error is printed and binding still goes on to set the save listener below.
        try {
            // Media type 2 shows the play icon; any other value hides it with GONE, so it takes no
            // space in the cell.
            storyViewHolder.playIcon.setVisibility(item.getMediaType() == 2 ? View.VISIBLE : View.GONE);
            storyViewHolder.playIcon.setOnClickListener(new InstaStoryPlayListener(this, item));
            // Loads the url of the first image version, showing a copy at 0.2 of full size while
            // the full image loads.
            Glide.with(context).load(item.getImageVersions().getItems().get(0).getUrl()).thumbnail(0.2f).into(storyViewHolder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the save button works even when the thumbnail or play
        // setup failed.
        storyViewHolder.downloadButton.setOnClickListener(new InstaSaveListener(this, item));
    }
}
