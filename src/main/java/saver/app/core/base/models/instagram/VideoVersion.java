/*
 * Gson model of one video size of an Instagram story, read from its url key.
 */
package saver.app.core.base.models.instagram;

import com.google.gson.annotations.SerializedName;

/**
 * One video size of a story.
 */
public class VideoVersion {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
