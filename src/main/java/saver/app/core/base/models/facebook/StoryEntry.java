/*
 * Gson model of one item of a story node, holding its media.
 */
package saver.app.core.base.models.facebook;

public class StoryEntry {
    private StoryMedia media;

    public StoryMedia getMedia() {
        return media;
    }
}
