package app.ui.listeners;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import g.c.b.w.i_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import white.allvideo.videodownloader.saver.MyApplication;

public class RequestQueueHelper {

    public static LocalAdsAdapter adapter;
    /**
     * Read once when the class loads, so later changes to the MORE_APP preference are not seen
     * here.
     */
    public static String moreAppLink = MyApplication.prefs.getString("MORE_APP", "");

    public static void enqueueRequest(Context context, RecyclerView recyclerView) {
        g.c.b.w.b network = new g.c.b.w.b(new g.c.b.w.f_2());
        Context applicationContext = context.getApplicationContext();
        g.c.b.w.j_2 cacheDirSupplier = new g.c.b.w.j_2(applicationContext);
        g.c.b.o_2 requestQueue = new g.c.b.o_2(new g.c.b.w.d_2(cacheDirSupplier), network);

        // stop any running dispatchers before starting new ones
        g.c.b.d_2 cacheDispatcher = requestQueue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.j = true;
            cacheDispatcher.interrupt();
        }
        for (g.c.b.j_2 networkDispatcher : requestQueue.h) {
            if (networkDispatcher != null) {
                networkDispatcher.j = true;
                networkDispatcher.interrupt();
            }
        }
        (requestQueue.i = new g.c.b.d_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g)).start();
        for (int index = 0; index < requestQueue.h.length; index++) {
            g.c.b.j_2 networkDispatcher = new g.c.b.j_2(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
            requestQueue.h[index] = networkDispatcher;
            networkDispatcher.start();
        }

        g.c.b.n_2 request = new i_2(moreAppLink, new g.c.b.p_2.b<String>() {
            @Override
            public void a(String response) {
                try {
                    JSONObject response1 = new JSONObject(response);
                    JSONArray jsonArray = response1.getJSONArray("MORE_APP");
                    if (jsonArray.length() > 0) {
                        // Only the first MORE_APP entry's APPS array is used; an empty array
                        // leaves the adapter untouched.
                        LocalAdsAdapter favAdapters = new LocalAdsAdapter(context, jsonArray.getJSONObject(0).getJSONArray("APPS"));
                        recyclerView.setAdapter(favAdapters);
                    }
                } catch (JSONException e) {
                    // Bad JSON is printed and ignored; request errors go to the empty lambda below
                    // and show nothing.
                    e.printStackTrace();
                }
            }
        }, error -> {
        });

        // add the request to the queue
        request.m = requestQueue;
        synchronized (requestQueue.b) {
            requestQueue.b.add(request);
        }
        // Numbers come from the queue's counter, so requests are numbered in the order they are
        // added.
        request.l = requestQueue.a.incrementAndGet();
        request.f("add-to-queue");
        requestQueue.a(request, 0);
        // Flag n picks the target: false goes to d, true goes to c, which only dispatcher i reads.
        if (!request.n) {
            requestQueue.d.add(request);
        } else {
            requestQueue.c.add(request);
        }
    }

}
