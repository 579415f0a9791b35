/*
 * Shows one row per UserStoryItem from item_user_list, with the user's username and profile
 * picture. Taps on the row's layout go to the ItemClickListener given at construction.
 * UserViewHolder finds the container, avatar and name views once, and onBindViewHolder fills them.
 * Each bind also installs a fresh click listener that reports the position and item of that bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import saver.app.core.base.callbacks.ItemClickListener;
import video.saver.app.core.model.story.UserStoryItem;

import white.allvideo.videodownloader.saver.R;

/**
 * The Instagram users who have stories. A tap hands the user to the listener.
 */
public class UserStoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<UserStoryItem> items;
    public ItemClickListener listener;

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public CircleImageView avatar;
        public TextView name;

        public UserViewHolder(View v) {
            super(v);
            this.container = v.findViewById(R.id.RLStoryLayout);
            this.avatar = v.findViewById(R.id.story_pc);
            this.name = v.findViewById(R.id.real_name);
        }
    }

    public UserStoriesAdapter(Context context, ArrayList<UserStoryItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns a UserViewHolder.
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        final UserStoryItem item = items.get(position);
        userViewHolder.name.setText(item.getUser().getUsername());
        // Glide loads the profile picture url into the round image view, showing a 0.2-scale
        // thumbnail first.
        Glide.with(context).load(item.getUser().getProfilePicUrl()).thumbnail(0.2f).into(userViewHolder.avatar);
        // The handler captures the position and item of this bind. A rebind replaces the listener,
        // so a recycled row reports its newest item, not an old one.
        userViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUserClick(position, item);
            }
        });
    }
}
