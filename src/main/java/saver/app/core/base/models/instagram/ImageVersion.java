/*
 * Gson model of one image size of an Instagram story, read from its url key.
 */
package saver.app.core.base.models.instagram;

import com.google.gson.annotations.SerializedName;

/**
 * One image size of a story.
 */
public class ImageVersion {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
