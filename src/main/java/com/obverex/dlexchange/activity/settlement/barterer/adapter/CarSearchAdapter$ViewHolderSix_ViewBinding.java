/*
 * Connects each TextView field of the adapter's card holder to its view in an inflated item
 * layout, and later releases those references. The constructor does every lookup at once, so one
 * missing or mistyped view fails the whole binding before any field is used. unbind clears the
 * holder's fields and this object's own reference to it, and it may run only once.
 * ButterKnife.bind finds this class at runtime from the holder's class name and calls its
 * constructor.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CarSearchAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is kept so that unbind can clear its fields, and unbind sets it
     * to null to mark the bindings as released.
     */
    private CarSearchAdapter.ViewHolderSix target;

    /**
     * source is the item's root view, and every lookup searches below it, so all of these ids must
     * exist in the inflated item layout.
     */
    public CarSearchAdapter$ViewHolderSix_ViewBinding(CarSearchAdapter.ViewHolderSix target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is not found or the view is not a TextView, and
        // the quoted field name appears in that error message.
        target.outNumTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_title_value, "field 'outNumTv'",
                TextView.class);
        target.stateTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_title_state, "field 'stateTv'",
                TextView.class);
        target.nameTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_name, "field 'nameTv'",
                TextView.class);
        target.typeTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_type, "field 'typeTv'",
                TextView.class);
        target.timeTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_time, "field 'timeTv'",
                TextView.class);
        target.numTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_num, "field 'numTv'",
                TextView.class);
        target.plateTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_plate, "field 'plateTv'",
                TextView.class);
        target.bugTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_value_buy, "field 'bugTv'",
                TextView.class);
        target.pactTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_value_pact, "field 'pactTv'",
                TextView.class);
        target.classTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_value_class, "field 'classTv'",
                TextView.class);
        target.warehouseTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_value_warehouse, "field 'warehouseTv'",
                TextView.class);
        target.company1Tv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_value_company1, "field 'company1Tv'",
                TextView.class);
        target.outTimeTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_value_outtime, "field 'outTimeTv'",
                TextView.class);
        target.inTimeTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_value_intime, "field 'inTimeTv'",
                TextView.class);
        target.detailTv =
            Utils.findRequiredViewAsType(source, R.id.carsearch_tv_detail, "field 'detailTv'",
                TextView.class);
    }


    @Override
    public void unbind() {
        // Reads the target into a local first, so the fields can still be cleared after the shared
        // reference is set to null.
        CarSearchAdapter.ViewHolderSix target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second call stops at the null check and throws,
        // instead of clearing the fields again.
        this.target = null;

        target.outNumTv = null;
        target.stateTv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.timeTv = null;
        target.numTv = null;
        target.plateTv = null;
        target.bugTv = null;
        target.pactTv = null;
        target.classTv = null;
        target.warehouseTv = null;
        target.company1Tv = null;
        target.outTimeTv = null;
        target.inTimeTv = null;
        target.detailTv = null;
    }
}
