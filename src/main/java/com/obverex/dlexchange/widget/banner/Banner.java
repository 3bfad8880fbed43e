/*
 * Creates and holds its own ViewPager, fills it with one new ImageView per item in a private list,
 * and hands each item to a caller-supplied loader for display. The loader and click listener are
 * read when pages are created, so set them before start(). setImages only stores the list; start()
 * or update() refreshes the pager and goes back to the first image. Auto-play is a runnable that
 * posts itself again; it is removed on detach and posted again on attach if auto-play is on.
 */
package com.obverex.dlexchange.widget.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obverex.dlexchange.widget.banner.listener.OnBannerClickListener;
import com.obverex.dlexchange.widget.banner.loader.BannerLoaderImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：左右滑动切换图片，自动播放时每 3 秒换一张，最后一张之后回到第一张。
 */
public class Banner extends FrameLayout {
    private static final long DELAY_MS = 3000;

    private final ViewPager mViewPager;
    /**
     * Items go to the loader unchanged, so their type is whatever that loader expects.
     */
    private final List<Object> mImages = new ArrayList<>();
    private BannerLoaderImage mImageLoader;
    private OnBannerClickListener mListener;
    private boolean mAutoPlay;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            // With one image or none, the runnable keeps rescheduling without changing the page.
            if (mImages.size() > 1) {
                // Wraps around, for example from item 2 of 3 to item 0; the step back to the first
                // image is animated like the others.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImages.size());
            }
            postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pager is the only child and fills the banner.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new BannerAdapter());
    }

    /**
     * Copies the list but leaves the pager as it is until refresh runs.
     */
    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        return this;
    }

    public Banner setImageLoader(BannerLoaderImage imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
    }

    /**
     * 显示图片并开始自动播放
     */
    public Banner start() {
        // refresh puts the pager back on the first image before auto-play starts.
        refresh();
        startAutoPlay();
        return this;
    }

    /**
     * 换一组图片
     */
    public void update(List<?> images) {
        setImages(images);
        refresh();
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        // Removing first keeps repeated calls from queuing several runnables at once.
        removeCallbacks(mPlayTask);
        postDelayed(mPlayTask, DELAY_MS);
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        removeCallbacks(mPlayTask);
    }

    private void refresh() {
        mViewPager.getAdapter().notifyDataSetChanged();
        // Jumps back to the first image without animation.
        mViewPager.setCurrentItem(0, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mAutoPlay keeps the play setting across detach, so a banner stopped with stopAutoPlay
        // stays stopped when it is attached again.
        if (mAutoPlay) {
            startAutoPlay();
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A new ImageView for each page; the pager adds and removes it through this adapter.
            ImageView imageView = new ImageView(getContext());
            if (mImageLoader != null) {
                // Without a loader the page stays blank.
                mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The listener receives a 1-based position: tapping the first image
                        // reports 1.
                        mListener.OnBannerClick(position + 1);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so refresh
            // shows new images even at the same positions.
            return POSITION_NONE;
        }
    }
}
