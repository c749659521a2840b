/*
 * A banner carousel: a ViewPager inside a FrameLayout, backed by the view's own list of items. The
 * pager adapter creates one CENTER_CROP ImageView per page and passes it, with the item and its
 * position, to the XBannerAdapter set through loadImage. Set that adapter before setBannerData,
 * because pages created earlier get no image. startAutoPlay posts a task on this view's queue that
 * advances one page every three seconds, wraps to the first page, and reposts itself until
 * onDetachedFromWindow clears playing.
 */
package com.renvolia.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvolia.xbanner.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每页一个 ImageView，图片由 XBannerAdapter.loadBanner 加载；可自动轮播。
 */
public class XBanner extends FrameLayout {
    /**
     * Milliseconds between automatic page changes.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;
    private final ViewPager viewPager;
    private final List<BaseBannerInfo> data = new ArrayList<>();
    private XBannerAdapter adapter;
    /**
     * While false, the task keeps rescheduling itself but leaves the page unchanged.
     */
    private boolean autoPlayAble = true;
    private boolean playing;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // With one item or none there is nothing to advance to. The modulo wraps around, e.g.
            // with 3 items page 2 goes to page 0.
            if (playing && autoPlayAble && data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            }
            // The chain stops once playing is cleared, so a run already under way schedules no
            // further runs.
            if (playing) {
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, so an identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // -1 is MATCH_PARENT for both width and height.
                container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
                if (adapter != null) {
                    adapter.loadBanner(XBanner.this, data.get(position), imageView, position);
                }
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, so new data
                // replaces the old images instead of reusing existing pages.
                return POSITION_NONE;
            }
        });
        addView(viewPager, new LayoutParams(-1, -1));
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setBannerData(List<? extends BaseBannerInfo> list) {
        data.clear();
        data.addAll(list);
        // getCount reads this list, so the adapter must be notified right after it changes; the
        // caller's list is copied, so later changes to it are not seen.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    public void startAutoPlay() {
        // Removing any pending run first keeps repeated calls from starting two chains at once.
        removeCallbacks(autoPlayTask);
        playing = true;
        postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        playing = false;
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }
}
