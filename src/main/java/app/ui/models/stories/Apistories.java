/*
 * getEdges returns the edges list as held, without a copy; this class never assigns it, so it is
 * null unless something fills the field.
 */
package app.ui.models.stories;

import java.util.ArrayList;

import saver.app.core.base.models.facebook.ApiEvent;

/**
 * A list of Facebook story edges: the stories tray or one owner's bucket.
 */
public class Apistories {
    private ArrayList<ApiEvent> edges;

    public ArrayList<ApiEvent> getEdges() {
        return edges;
    }
}
