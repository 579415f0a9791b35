/*
 * Gson model of a story item's media. The image stays as untyped JSON, so callers read its keys by
 * name, while type and videoUrl map to strings.
 */
package saver.app.core.base.models.facebook;

import com.google.gson.JsonObject;

/**
 * A story's media: type "Video" has a videoUrl; every type has an image with a "uri".
 */
public class StoryMedia {
    private String type;
    private String videoUrl;
    private JsonObject image;

    public String getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public JsonObject getImage() {
        return image;
    }
}
