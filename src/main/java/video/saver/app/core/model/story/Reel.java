/*
 * Gson model of one user's reel; its items array becomes the list of InstaStoryItem stories.
 */
package video.saver.app.core.model.story;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import saver.app.core.base.models.instagram.InstaStoryItem;

/**
 * The stories of one user.
 */
public class Reel {
    @SerializedName("items")
    private List<InstaStoryItem> items;

    public List<InstaStoryItem> getItems() {
        return items;
    }
}
