/*
 * Gson model of a single stories edge, which only wraps its node.
 */
package saver.app.core.base.models.facebook;

/**
 * One edge of a Facebook stories list: a tray owner or a story of a bucket.
 */
public class ApiEvent {
    private StoryNode node;

    public StoryNode getNode() {
        return node;
    }
}
