/*
 * Gson model of one carousel edge, whose node is the child's own ShortcodeMedia.
 */
package video.saver.app.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One child of a carousel post.
 */
public class StoryItem {
    @SerializedName("node")
    private ShortcodeMedia node;

    public ShortcodeMedia getNode() {
        return node;
    }
}
