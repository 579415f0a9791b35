/*
 * Gson model of edge_sidecar_to_children; its edges array becomes the list of carousel children.
 */
package video.saver.app.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The children of a carousel post.
 */
public class StoryMediaGroup {
    @SerializedName("edges")
    private List<StoryItem> items;

    public List<StoryItem> getItems() {
        return items;
    }
}
