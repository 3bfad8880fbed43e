package com.obverex.dlexchange.activity.k_line.widget

import android.content.Context
import android.util.AttributeSet

import com.obverex.dlexchange.ui.NoScrollViewPager

/**
 * The K-line pages' name for a ViewPager that cannot be swiped.
 */
class NoTouchScrollViewpager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NoScrollViewPager(context, attrs)
