/*
 * RecyclerView adapter that lists promoted apps: each row shows a title and a Glide-loaded icon
 * and opens a link when tapped. The three lists are static, and every constructor replaces them.
 * As a result, all instances and every OpenLinkClickListener read the lists of the adapter built
 * most recently. Entries line up by index, so position k uses imageUrls, titles and linkUrls at k.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import white.allvideo.videodownloader.saver.R;

public class LocalAdsAdapter extends RecyclerView.Adapter {


    public static ArrayList<String> imageUrls = new ArrayList();

    public static ArrayList<String> linkUrls = new ArrayList();
    public static ArrayList<String> titles = new ArrayList();
    public Context context;

    public LocalAdsAdapter(Context application, ArrayList<String> imageList, ArrayList<String> titleList, ArrayList<String> linkList) {
        this.context = application;
        imageUrls = imageList;
        linkUrls = linkList;
        titles = titleList;

        setHasStableIds(true);
    }

    /** Reads the apps from [{"name", "icon", "link"}, ...]. */
    public LocalAdsAdapter(Context application, JSONArray apps) throws JSONException {
        // The lists start empty and fill in array order. A missing "icon", "name" or "link" key
        // makes getString throw JSONException after the static lists have already been replaced,
        // leaving them partly filled.
        this(application, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (int k = 0; k < apps.length(); k++) {
            JSONObject app = apps.getJSONObject(k);
            imageUrls.add(app.getString("icon"));
            titles.add(app.getString("name"));
            linkUrls.add(app.getString("link"));
        }
    }




    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        LocalAdsViewHolder thisRef = (LocalAdsViewHolder) holder;
        int i2 = i;
        // Wrap positions past the end back into the list
        if (i2 / imageUrls.size() >= 1) {
            // This equals i2 % size: with 5 entries, position 12 gives 12/5 = 2 and 12 - 5*2 = 2.
            i2 -= imageUrls.size() * (i2 / imageUrls.size());
        }

        // The listener keeps the wrapped index, so a tap opens the link for the same entry whose
        // title and icon are shown.
        thisRef.storeCard.setOnClickListener(new OpenLinkClickListener(this, i2));

        thisRef.nameText.setText(titles.get(i2));

        Glide.with(context).load(imageUrls.get(i2)).into(thisRef.iconImage);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LocalAdsViewHolder(LayoutInflater.from(context).inflate(R.layout.localads_item_layout, viewGroup, false));

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView never reuses a
        // holder created for one position at another position.
        return position;
    }

    public class LocalAdsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView iconImage;
        public CardView storeCard;

        public LocalAdsViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.name);
            iconImage = itemView.findViewById(R.id.imgIcon);
            // A TextView scrolls marquee text only while it is selected, so this matters when the
            // layout sets marquee ellipsizing on the name.
            nameText.setSelected(true);
            storeCard = itemView.findViewById(R.id.gostore);
        }
    }

}
