/*
 * Binds a TransactionHistoryActivity's view pager, bottom bar layout and two bottom bar items into
 * the activity's fields. No listeners are added. unbind only nulls those fields, and it throws if
 * called twice.
 */
package com.obverex.dlexchange.activity.transactionFunction;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.obverex.dlexchange.R;

public final class TransactionHistoryActivity_ViewBinding implements Unbinder {
    private TransactionHistoryActivity target;

    /**
     * Uses the decor view as the lookup root, so call it after the activity's content view is set.
     */
    public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes ButterKnife throw IllegalStateException
        // with the field description given here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.bb1 = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bb1'", BottomBarLayout.class);
        target.bottomBar1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_1, "field 'bottomBar1'", BottomBarItem.class);
        target.bottomBar2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_2, "field 'bottomBar2'", BottomBarItem.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryActivity target = this.target;
        // this.target is nulled before the fields, so a second call stops at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.bb1 = null;
        target.bottomBar1 = null;
        target.bottomBar2 = null;
    }
}
