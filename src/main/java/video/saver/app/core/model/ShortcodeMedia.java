/*
 * Gson model of a post's media, used at the top level and again for each carousel child. A
 * carousel carries its children in carousel; otherwise isVideo chooses between videoUrl and
 * displayResources.
 */
package video.saver.app.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One media of a post: a video, an image, or a carousel of child media.
 */
public class ShortcodeMedia {
    /**
     * Null unless the post is a carousel; each child's node is another ShortcodeMedia.
     */
    @SerializedName("edge_sidecar_to_children")
    private StoryMediaGroup carousel;
    /**
     * Gson leaves false when the key is missing, so such media counts as an image.
     */
    @SerializedName("is_video")
    private boolean video;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("display_resources")
    private List<DisplayResource> displayResources;

    public StoryMediaGroup getCarousel() {
        return carousel;
    }

    public boolean isVideo() {
        return video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<DisplayResource> getDisplayResources() {
        return displayResources;
    }
}
