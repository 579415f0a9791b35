/*
 * Gson model of one Instagram story from a reel reply. It carries both the video sizes and the
 * image sizes, and mediaType decides which of them applies.
 */
package saver.app.core.base.models.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One story: media type 2 is a video, any other an image.
 */
public class InstaStoryItem {
    @SerializedName("id")
    private String id;
    /**
     * Compared with 2 to pick video_versions over image_versions2; a missing key leaves the
     * default 0, which counts as an image.
     */
    @SerializedName("media_type")
    private int mediaType;
    @SerializedName("video_versions")
    private List<VideoVersion> videoVersions;
    @SerializedName("image_versions2")
    private ImageVersions imageVersions;

    public String getId() {
        return id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public List<VideoVersion> getVideoVersions() {
        return videoVersions;
    }

    public ImageVersions getImageVersions() {
        return imageVersions;
    }
}
