/*
 * Binds a ShippingRecordActivity's back icon and recycler view from the layout, and sends
 * back-icon clicks to the activity's onViewClicked. unbind nulls both fields and detaches that
 * listener, and it may run only once.
 */
package com.obverex.dlexchange.activity.transactionFunction;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class ShippingRecordActivity_ViewBinding implements Unbinder {
    private ShippingRecordActivity target;

    private View view2131296334;

    /**
     * The lookup root is the window's decor view, so the activity's content view must be set
     * first.
     */
    public ShippingRecordActivity_ViewBinding(ShippingRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShippingRecordActivity_ViewBinding(final ShippingRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view2131296334 = view;
        // The debounced listener forwards to onViewClicked. The view is also stored in
        // view2131296334 so unbind can still reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShippingRecordActivity target = this.target;
        // A null target means unbind already ran, so it throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.recyclerView = null;

        view2131296334.setOnClickListener(null);
        view2131296334 = null;
    }
}
