/*
 * Gson model of one size of a post image, read from its src key.
 */
package video.saver.app.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One size of a post image.
 */
public class DisplayResource {
    @SerializedName("src")
    private String src;

    public String getSrc() {
        return src;
    }
}
