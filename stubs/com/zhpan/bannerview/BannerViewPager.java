// Stand-in for BannerViewPager (com.zhpan, not served): a ViewPager2 banner that turns to the next page at a fixed interval while looping.
package com.zhpan.bannerview;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.constraintlayout.helper.widget.KindRunnable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class BannerViewPager extends FrameLayout {
    public final ViewPager2 viewPager;
    private final KindRunnable loop = new KindRunnable(7, this);
    private long interval = 3000;

    public BannerViewPager(Context context) {
        super(context);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager.setAdapter(adapter);
    }

    public void startLoop(long intervalMillis) {
        interval = intervalMillis;
        removeCallbacks(loop);
        postDelayed(loop, interval);
    }

    public void stopLoop() {
        removeCallbacks(loop);
    }

    /** Turns to the next page (the first after the last) and schedules the next turn. */
    public static void showNextPage(BannerViewPager banner) {
        RecyclerView.Adapter<?> adapter = banner.viewPager.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            banner.viewPager.setCurrentItem((banner.viewPager.getCurrentItem() + 1) % adapter.getItemCount());
        }
        banner.postDelayed(banner.loop, banner.interval);
    }
}
