/*
 * Shows a list of ApiEvent stories in a RecyclerView, one row per event, and draws each row from
 * the first StoryEntry in the event's node items. Binding reads that entry's media type to show or
 * hide a play icon and loads its image uri through Glide into the thumbnail. It then attaches
 * FbStoryPlayListener to the play icon and FbSaveClickListener to the download text, each holding
 * the adapter and the event. Both listeners read context back from this adapter's public field
 * when clicked.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import saver.app.core.base.models.facebook.ApiEvent;
import saver.app.core.base.models.facebook.StoryEntry;

import white.allvideo.videodownloader.saver.R;

public class FacebookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * May be null, and getItemCount then reports zero rows, so onBindViewHolder is never reached
     * for a null list.
     */
    public ArrayList<ApiEvent> items;

    public class FacebookViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView thumbnail;
        public TextView downloadButton;

        public FacebookViewHolder(View v) {
            super(v);
            this.playIcon = v.findViewById(R.id.iv_play);
            this.thumbnail = v.findViewById(R.id.pcw);
            this.downloadButton = v.findViewById(R.id.tv_download);
        }
    }

    public FacebookAdapter(Context context2, ArrayList<ApiEvent> arrayList) {
        this.context = context2;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        ArrayList<ApiEvent> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_whatsapp_view, parent, false);
        return new FacebookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only FacebookViewHolder instances.
        FacebookViewHolder facebookViewHolder = (FacebookViewHolder) holder;
        ApiEvent item = this.items.get(position);

        // An event with no items, a missing media type or a missing image uri throws inside this
        // block. The exception is printed, steps already done keep their effect and the later ones
        // are skipped.
        try {
            if ((((StoryEntry) item.getNode().getItems().get(0)).getMedia().getType()).equalsIgnoreCase("Video")) {
                facebookViewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                facebookViewHolder.playIcon.setVisibility(View.GONE);
            }
            facebookViewHolder.playIcon.setOnClickListener(new FbStoryPlayListener(this, item));

            RequestBuilder<Drawable> request = Glide.with(this.context)
                    .load(((StoryEntry) item.getNode().getItems().get(0)).getMedia().getImage().get("uri")
                            .getAsString());
            request.thumbnail(0.2f);
            request.into(facebookViewHolder.thumbnail);
        } catch (Exception e_1) {
            e_1.printStackTrace();
        }

        // Set outside the try, so every bound row gets a download listener even when the preview
        // steps failed.
        facebookViewHolder.downloadButton.setOnClickListener(new FbSaveClickListener(this, item));
    }
}
