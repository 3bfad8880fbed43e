package com.obverex.dlexchange.view.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab host of BaseTabHostFragment and its layout: the support library's FragmentTabHost.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    /**
     * Used when the tab host is built in code.
     */
    public FragmentTabHost(Context context) {
        super(context);
    }

    /**
     * Used when the tab host is inflated from a layout file.
     */
    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
