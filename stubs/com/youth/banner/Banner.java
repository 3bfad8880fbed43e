package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Banner 1.x (not served by the registry): shows one page per image (made and
 * filled by the image loader) with a row of dots marking the current page. start() builds the
 * pages from the images; auto-play turns to the next page every delay, from the last back to
 * the first; tapping a page tells the listener its position.
 */
public class Banner extends FrameLayout {
    private final ViewFlipper pages;
    private final LinearLayout dots;
    private ImageLoaderInterface<? extends View> imageLoader;
    private List<?> images = new ArrayList<>();
    private int delayTime = 2000;
    private OnBannerListener listener;
    /**
     * Keeps turning even while the banner is touched; Banner 1.x stops auto-play on touch down and
     * starts it again on release.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((pages.getDisplayedChild() + 1) % pages.getChildCount());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new ViewFlipper(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int margin = dp(8);
        // The dots start at the bottom right here; Banner 1.x centres its indicator by default.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        params.setMargins(margin, margin, margin, margin);
        addView(dots, params);
    }

    public void setImageLoader(ImageLoaderInterface<? extends View> imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /** Horizontal placement of the dots (e.g. BannerConfig.CENTER); they stay at the bottom. */
    public void setIndicatorGravity(int gravity) {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        dots.requestLayout();
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    /**
     * Unlike Banner 1.x, whose start() also begins auto-play unless it was turned off, this only
     * builds the pages; nothing turns until startAutoPlay() is called.
     */
    public void start() {
        pages.removeAllViews();
        dots.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View page = page(imageLoader, images.get(i));
            final int position = i;
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            pages.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(7), dp(7));
            dotParams.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, dotParams);
        }
        if (!images.isEmpty()) {
            show(0);
        }
    }

    private <T extends View> View page(ImageLoaderInterface<T> loader, Object image) {
        T view = loader.createImageView(getContext());
        loader.displayImage(getContext(), image, view);
        return view;
    }

    private void show(int position) {
        pages.setDisplayedChild(position);
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground())
                    .setColor(i == position ? Color.WHITE : 0x88888888);
        }
    }

    public void startAutoPlay() {
        removeCallbacks(turn);
        if (pages.getChildCount() > 1) {
            postDelayed(turn, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(turn);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
