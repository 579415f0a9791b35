/*
 * Gson model of the stories tray reply; the tray array becomes the list of entries.
 */
package video.saver.app.core.model.story;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The stories tray: the users who have stories.
 */
public class UserStoriesResponse {
    @SerializedName("tray")
    private List<UserStoryItem> items;

    public List<UserStoryItem> getItems() {
        return items;
    }
}
