/*
 * Fetches JSON from the link stored under MORE_APP. Once Volley delivers it, the APPS array of the
 * first MORE_APP entry goes into a new LocalAdsAdapter on the given RecyclerView.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import white.allvideo.videodownloader.saver.MyApplication;

public class RequestQueueHelper {

    public static LocalAdsAdapter adapter;
    /**
     * Read once, when the class is first initialized; the request does not see later changes to
     * this pref.
     */
    public static String moreAppLink = MyApplication.prefs.getString("MORE_APP", "");

    public static void enqueueRequest(Context context, RecyclerView recyclerView) {
        // Each call builds a new queue from the context rather than reusing one.
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        StringRequest request = new StringRequest(moreAppLink, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject response1 = new JSONObject(response);
                    JSONArray jsonArray = response1.getJSONArray("MORE_APP");
                    // An empty MORE_APP array leaves the RecyclerView's adapter unchanged. So do a
                    // JSON error and a failed request, whose listener is empty.
                    if (jsonArray.length() > 0) {
                        LocalAdsAdapter favAdapters = new LocalAdsAdapter(context, jsonArray.getJSONObject(0).getJSONArray("APPS"));
                        recyclerView.setAdapter(favAdapters);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> {
        });

        // add the request to the queue
        // Numbers come from the queue's counter, so requests are numbered in the order they are
        // added.
        requestQueue.add(request);
    }

}
