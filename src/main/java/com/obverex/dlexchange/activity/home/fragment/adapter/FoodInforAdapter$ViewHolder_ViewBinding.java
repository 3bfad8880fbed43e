/*
 * Connects FoodInforAdapter.ViewHolder fields to views inside an item view and later clears them.
 * The constructor looks up each of the five views by id in the given source view.
 * findRequiredViewAsType throws if a view is missing or has another type. unbind clears the target
 * and its fields and can succeed only once per binding.
 */
package com.obverex.dlexchange.activity.home.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class FoodInforAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FoodInforAdapter.ViewHolder target;

    public FoodInforAdapter$ViewHolder_ViewBinding(FoodInforAdapter.ViewHolder target, View source) {
        this.target = target;
        target.foodAllLl = Utils.findRequiredViewAsType(source, R.id.food_all_ll, "field 'foodAllLl'", LinearLayout.class);
        target.foodNameTv = Utils.findRequiredViewAsType(source, R.id.food_name_tv, "field 'foodNameTv'", TextView.class);
        target.foodAddressTv = Utils.findRequiredViewAsType(source, R.id.food_address_tv, "field 'foodAddressTv'", TextView.class);
        target.foodPriceTv = Utils.findRequiredViewAsType(source, R.id.food_price_tv, "field 'foodPriceTv'", TextView.class);
        target.priceComparisonTv = Utils.findRequiredViewAsType(source, R.id.price_comparison_tv, "field 'priceComparisonTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodInforAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.foodAllLl = null;
        target.foodNameTv = null;
        target.foodAddressTv = null;
        target.foodPriceTv = null;
        target.priceComparisonTv = null;
    }
}
