/*
 * Pages through local files full screen as a PagerAdapter, with one inflated page per file.
 * instantiateItem builds a page, loads the file into the preview with Glide, shows the play icon
 * only for .mp4 names and wires the play, share and delete buttons. The page view itself serves as
 * the key object, which isViewFromObject and destroyItem rely on. A delete that succeeds on disk
 * reports its position to Meta_FullViewActivity, and POSITION_NONE makes the pager rebuild its
 * pages on the next data change.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.ui.utils.AppUtils;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_FullViewActivity;

public class FullViewPagerAdapter extends PagerAdapter {
    public ArrayList<File> files;
    public Context context;
    public Meta_FullViewActivity activity;
    /**
     * Created once in the constructor from the given context and reused for every page.
     */
    public LayoutInflater inflater;

    public FullViewPagerAdapter(Context context, ArrayList<File> files, Meta_FullViewActivity activity) {
        this.context = context;
        this.files = files;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as its key object.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = inflater.inflate(R.layout.slidingimages_layout, container, false);

        ImageView imagePreview = view.findViewById(R.id.im_fullViewImage);
        ImageView videoPlayIcon = view.findViewById(R.id.im_vpPlay);
        ImageView share = view.findViewById(R.id.im_share);
        ImageView delete = view.findViewById(R.id.im_delete);

        Glide.with(context).load(files.get(position).getPath()).into(imagePreview);
        // PagerAdapter expects instantiateItem to add its page to the container before returning
        // it.
        container.addView(view, 0);

        // Only the ".mp4" suffix, in any case, counts as video, both here and when sharing; a name
        // without a dot is not a video.
        if (files.get(position).getName().toLowerCase(Locale.ROOT).endsWith(".mp4")) {
            videoPlayIcon.setVisibility(View.VISIBLE);
        } else {
            videoPlayIcon.setVisibility(View.GONE);
        }

        // VideoPlayListener looks the file up by this position when clicked, not now.
        videoPlayIcon.setOnClickListener(new VideoPlayListener(this, position));

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // delete returns false when the file could not be removed, and then the activity
                // is not told. The file is looked up by position at click time, so the list must
                // still match the pages then.
                if (files.get(position).delete()) {
                    activity.onFileDeleted(position);
                }

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (files.get(position).getName().toLowerCase(Locale.ROOT).endsWith(".mp4")) {
                    AppUtils.shareVideo(context, files.get(position).getPath());
                } else {
                    AppUtils.shareImage(context, files.get(position).getPath());
                }

            }
        });

        return view;

    }

    @Override
    public void restoreState(Parcelable p, ClassLoader c) {}

    @Override
    public Parcelable saveState() {
        // Returning null keeps no adapter state for the pager, and restoreState above ignores
        // whatever it is given.
        return null;
    }

    // Always report the item as gone so pages are rebuilt when the data changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
