/*
 * Lists a reversed copy of WebTabs.history taken when the view is created, so pages loaded later
 * show only after the view is built again. A tapped row's url goes back through WebTabs.loadUrl.
 */
package app.video.downloader.saver.browser.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;

/** The pages the tabs loaded, newest first; a tap loads the page again in the tab. */
public class HistoryFragment extends ListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copies the list first, so reversing it does not reorder the shared history. For example,
        // history a, b, c shows c, b, a.
        List<String> pages = new ArrayList<>(((Meta_MainActivity) requireActivity()).webTabs.history);
        Collections.reverse(pages);
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, pages));
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        ((Meta_MainActivity) requireActivity()).webTabs.loadUrl((String) list.getItemAtPosition(position));
    }
}
