/*
 * Binds CDManagementActivity's back icon, right icon, tab layout and view pager to its fields, and
 * forwards taps on both icons to onViewClicked. The constructor finds each view by id and stores
 * it on the activity. It also keeps the two clickable views, so that unbind can later remove their
 * listeners and null every bound field.
 */
package com.obverex.dlexchange.activity.cdManagement;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.yangfan.widget.ModifyTabLayout;

public final class CDManagementActivity_ViewBinding implements Unbinder {

    private CDManagementActivity target;

    private View view7f080282;

    private View view7f080338;

    public CDManagementActivity_ViewBinding(CDManagementActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public CDManagementActivity_ViewBinding(final CDManagementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_iv, "field 'backImg'", ImageView.class);
        view7f080282 = view;
        // Both icons share one handler, and it passes on the tapped view so onViewClicked can tell
        // the two apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
        target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
        view7f080338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CDManagementActivity target = this.target;
        // A second call finds target already null and throws, so each binding allows exactly one
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.rightIv = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Clearing the listeners releases the anonymous classes that capture target.
        view7f080282.setOnClickListener(null);
        view7f080282 = null;
        view7f080338.setOnClickListener(null);
        view7f080338 = null;
    }
}
