/*
 * Keeps the full-view activity's currentPosition equal to the selected pager page, and the new
 * index is also printed to standard output. The delete and share listeners read currentPosition to
 * choose their file. Scroll callbacks are ignored.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import white.allvideo.videodownloader.saver.activity.Meta_FullViewActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Meta_FullViewActivity activity;

    public PageChangeListener(Meta_FullViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.currentPosition = i;
        System.out.println("Current position==" + i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
