/*
 * Gson model of an edge's node, shared by tray replies and story replies. Each reply fills only
 * some fields and leaves the rest null. Owner, profile and content stay untyped JSON to be read by
 * key.
 */
package saver.app.core.base.models.facebook;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The node of an edge. A tray node carries its bucket id, owner and profile; a story node its
 * items.
 */
public class StoryNode {
    /**
     * The bucket id, which Meta_FacebookActivity.onEventClick sends as bucketID to fetch that
     * owner's stories.
     */
    private String id;
    private JsonElement content;
    private List<StoryEntry> items;
    private JsonObject owner;
    private JsonObject profile;

    public String getId() {
        return id;
    }

    public JsonElement getContent() {
        return content;
    }

    public List<StoryEntry> getItems() {
        return items;
    }

    public JsonObject getOwner() {
        return owner;
    }

    public JsonObject getProfile() {
        return profile;
    }
}
