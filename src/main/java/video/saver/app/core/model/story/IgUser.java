/*
 * Gson model of a tray entry's owner: id, name and picture address.
 */
package video.saver.app.core.model.story;

import com.google.gson.annotations.SerializedName;

/**
 * The owner of a tray entry.
 */
public class IgUser {
    /**
     * The numeric user id; AppRepository.fetchUserStories takes it as a string to build the reel
     * URL.
     */
    @SerializedName("pk")
    private long pk;
    @SerializedName("username")
    private String username;
    @SerializedName("profile_pic_url")
    private String profilePicUrl;

    public long getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }
}
