/*
 * A MojFragment fixed to the Roposo folder under external storage.
 */
package statussaver.app.core.base.fragments;

/**
 * The saved-files list of the Roposo folder.
 */
public class RoposoFragment extends MojFragment {
    public RoposoFragment() {
        super("/StatusSaver/Roposo/");
    }
}
