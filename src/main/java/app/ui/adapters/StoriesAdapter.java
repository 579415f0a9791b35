/*
 * Lists story owners as RecyclerView rows, each showing an owner name and a circular avatar.
 * Binding reads the name from the node's owner JSON and takes the avatar URI from the profile's
 * profile_picture object when one exists. Glide loads that URI, or null when there is none. A
 * click on a row's container hands its position to StorySelectListener, which looks the event up
 * in items and reports it to the ItemClickListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import saver.app.core.base.callbacks.ItemClickListener;
import saver.app.core.base.models.facebook.ApiEvent;

import white.allvideo.videodownloader.saver.R;

public class StoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    public ArrayList<ApiEvent> items;
    /**
     * Called with the position and event of a tapped row through StorySelectListener.
     */
    public ItemClickListener listener;

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public CircleImageView avatar;
        public TextView name;

        public StoryViewHolder(View v) {
            super(v);
            this.container = v.findViewById(R.id.RLStoryLayout);
            this.avatar = v.findViewById(R.id.story_pc);
            this.name = v.findViewById(R.id.real_name);
        }
    }

    public StoriesAdapter(Context context2, ArrayList<ApiEvent> arrayList, ItemClickListener itemClickListener) {
        this.context = context2;
        this.items = arrayList;
        this.listener = itemClickListener;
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
        return new StoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
        ApiEvent item = this.items.get(position);

        // An owner without a name member makes this throw, since nothing in this bind catches it.
        storyViewHolder.name
                .setText(item.getNode().getOwner().get("name").getAsString());

        // Looks up the "profile_picture" entry among the profile object's members; without one the
        // row gets no avatar.
        JsonObject profileNode = item.getNode().getProfile().getAsJsonObject("profile_picture");
        String avatarString = profileNode != null ? profileNode
                .get("uri").getAsString() : null;

        // Glide treats a null model as a failed load, so a row without a profile picture gets no
        // image from this request.
        RequestBuilder<Drawable> request = Glide.with(this.context)
                .load(avatarString);
        request.thumbnail(0.2f);
        request.into(storyViewHolder.avatar);

        // Only the position is captured, and the event is fetched from items again at click time.
        storyViewHolder.container.setOnClickListener(new StorySelectListener(this, position));
    }
}
