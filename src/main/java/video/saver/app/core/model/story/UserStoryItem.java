/*
 * Gson model of one tray entry, wrapping the owner's IgUser.
 */
package video.saver.app.core.model.story;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the stories tray.
 */
public class UserStoryItem {
    @SerializedName("user")
    private IgUser user;

    public IgUser getUser() {
        return user;
    }
}
