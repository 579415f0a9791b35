/*
 * Gson model of a reel reply; the reel key maps onto Reel.
 */
package video.saver.app.core.model.story;

import com.google.gson.annotations.SerializedName;

/**
 * One user's stories: {"reel":{"items":[...]}}.
 */
public class StoryReelResponse {
    @SerializedName("reel")
    private Reel reel;

    public Reel getReel() {
        return reel;
    }
}
