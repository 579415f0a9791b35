/*
 * Gson model of a post's graphql object; shortcode_media maps onto ShortcodeMedia.
 */
package video.saver.app.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "graphql" object of a post, holding its media.
 */
public class PostData {
    @SerializedName("shortcode_media")
    private ShortcodeMedia media;

    public ShortcodeMedia getMedia() {
        return media;
    }
}
