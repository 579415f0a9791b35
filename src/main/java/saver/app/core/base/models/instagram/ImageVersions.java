/*
 * Gson model of a story's image sizes; the JSON candidates array is read into the items list.
 */
package saver.app.core.base.models.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The image sizes of a story.
 */
public class ImageVersions {
    @SerializedName("candidates")
    private List<ImageVersion> items;

    public List<ImageVersion> getItems() {
        return items;
    }
}
