/*
 * Binds a TrustSellActivity's view pager, bottom bar layout and two bottom bar items from the
 * layout into its fields, with no listeners. unbind nulls the same four fields and throws if
 * called again.
 */
package com.obverex.dlexchange.activity.transactionFunction;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.obverex.dlexchange.R;

public final class TrustSellActivity_ViewBinding implements Unbinder {
    private TrustSellActivity target;

    /**
     * The decor view is the lookup root, so the activity's content view must already be set.
     */
    public TrustSellActivity_ViewBinding(TrustSellActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TrustSellActivity_ViewBinding(TrustSellActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type makes ButterKnife throw IllegalStateException naming the
        // field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.bb1 = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bb1'", BottomBarLayout.class);
        target.bottomBar1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_1, "field 'bottomBar1'", BottomBarItem.class);
        target.bottomBar2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_2, "field 'bottomBar2'", BottomBarItem.class);
    }

    @Override
    public void unbind() {
        TrustSellActivity target = this.target;
        // this.target is cleared just below, so only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.bb1 = null;
        target.bottomBar1 = null;
        target.bottomBar2 = null;
    }
}
