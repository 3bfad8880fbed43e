/*
 * Attaches the views of a product-information screen to the fields of a
 * ProductInformationFragment, and later detaches them. The constructor lets the base binding run
 * first with the same target, finder and source. It then looks up twenty-three views by resource
 * id inside source and stores each in the matching field on the target. unbind lets the base clean
 * up and then sets every one of those fields to null. The fragment may read these fields only
 * after the constructor has run, and unbind should run once its view is gone so the fragment stops
 * holding the views.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

/**
 * T is bounded by ProductInformationFragment so the constructor can write that class's view fields
 * directly. The base binding is parameterised with the same T and receives the same target.
 */
public class ProductInformationFragment_ViewBinding<T extends ProductInformationFragment> extends BaseFragment_ViewBinding<T> {
    public ProductInformationFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        // Each lookup throws IllegalStateException if the id is not found in source or the view is
        // not an instance of the given class. The quoted field name goes into that message, so a
        // layout that lacks any of these ids fails here, during binding, rather than later as a
        // null field.
        target.tvVarietyName = finder.findRequiredViewAsType(source, R.id.tv_variety_name, "field 'tvVarietyName'", TextView.class);
        target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvOutPrice = finder.findRequiredViewAsType(source, R.id.tv_out_price, "field 'tvOutPrice'", TextView.class);
        target.tvRealVolume = finder.findRequiredViewAsType(source, R.id.tv_real_volume, "field 'tvRealVolume'", TextView.class);
        target.tvFrozenVolume = finder.findRequiredViewAsType(source, R.id.tv_frozen_volume, "field 'tvFrozenVolume'", TextView.class);
        target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvSampleLevel = finder.findRequiredViewAsType(source, R.id.tv_sample_level, "field 'tvSampleLevel'", TextView.class);
        target.tvCurrentPrice = finder.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        // imgHeader and llFoodsParamsContainer are the only two lookups not checked as TextView.
        // If either widget's type changes in the layout, the class argument here must change with
        // it.
        target.imgHeader = finder.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvOrderVolume = finder.findRequiredViewAsType(source, R.id.tv_order_volume, "field 'tvOrderVolume'", TextView.class);
        target.tvMinTradeVolume = finder.findRequiredViewAsType(source, R.id.tv_min_trade_volume, "field 'tvMinTradeVolume'", TextView.class);
        target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvLastTime = finder.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
        target.tvStorehouse = finder.findRequiredViewAsType(source, R.id.tv_storehouse, "field 'tvStorehouse'", TextView.class);
        target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvStoreHouseNumber = finder.findRequiredViewAsType(source, R.id.tv_store_house_number, "field 'tvStoreHouseNumber'", TextView.class);
        target.tvStoreHouseId = finder.findRequiredViewAsType(source, R.id.tv_store_house_id, "field 'tvStoreHouseId'", TextView.class);
        target.tvRccknl = finder.findRequiredViewAsType(source, R.id.tv_rccknl, "field 'tvRccknl'", TextView.class);
        target.tvCyckfs = finder.findRequiredViewAsType(source, R.id.tv_cyckfs, "field 'tvCyckfs'", TextView.class);
        target.tvBalabala = finder.findRequiredViewAsType(source, R.id.tv_balabala, "field 'tvBalabala'", TextView.class);
        target.tvHasTlzx = finder.findRequiredViewAsType(source, R.id.tv_has_tlzx, "field 'tvHasTlzx'", TextView.class);
        target.tvClxt = finder.findRequiredViewAsType(source, R.id.tv_clxt, "field 'tvClxt'", TextView.class);
        target.llFoodsParamsContainer = finder.findRequiredViewAsType(source, R.id.ll_foods_params_container, "field 'llFoodsParamsContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind runs, so the nulling below still
        // has a reference even if the base clears its own field.
        T target = this.target;

        super.unbind();

        target.tvVarietyName = null;
        target.tvProductName = null;
        target.tvOutPrice = null;
        target.tvRealVolume = null;
        target.tvFrozenVolume = null;
        target.tvLevel = null;
        target.tvSampleLevel = null;
        target.tvCurrentPrice = null;
        target.imgHeader = null;
        target.tvOrderVolume = null;
        target.tvMinTradeVolume = null;
        target.tvStartTime = null;
        target.tvLastTime = null;
        target.tvStorehouse = null;
        target.tvAddress = null;
        target.tvStoreHouseNumber = null;
        target.tvStoreHouseId = null;
        target.tvRccknl = null;
        target.tvCyckfs = null;
        target.tvBalabala = null;
        target.tvHasTlzx = null;
        target.tvClxt = null;
        target.llFoodsParamsContainer = null;
    }
}
