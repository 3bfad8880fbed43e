/*
 * Binds DepotFragment's view fields: the base binding handles the inherited ones, then viewPager
 * is looked up as a required view of type ViewPager.
 */
package com.obverex.dlexchange.view.fragment;

import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

public class DepotFragment_ViewBinding<T extends DepotFragment> extends BaseFragment_ViewBinding<T> {

    public DepotFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.viewPager = finder.findRequiredViewAsType(source,
                R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind(), so viewPager can still be cleared
        // whatever the base does to this.target.
        T target = this.target;
        super.unbind();
        target.viewPager = null;
    }
}
