package com.youth.banner;

import android.view.Gravity;

/**
 * Stand-in for Banner 1.x's BannerConfig (not served by the registry): where the page dots sit.
 */
public class BannerConfig {
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
