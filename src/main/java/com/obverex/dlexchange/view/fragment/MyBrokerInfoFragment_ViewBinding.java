/*
 * Fills the four SingleItem fields of a MyBrokerInfoFragment after the base binding has run, and
 * clears them again on unbind. Each lookup is required, so a layout without one of these ids fails
 * while binding rather than leaving a null field for the fragment to hit later.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

/**
 * @see MyBrokerInfoFragment
 */
public class MyBrokerInfoFragment_ViewBinding<T extends MyBrokerInfoFragment> extends BaseFragment_ViewBinding<T> {
    public MyBrokerInfoFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.siBrokerName = finder.findRequiredViewAsType(source, R.id.si_broker_name, "field 'siBrokerName'", SingleItem.class);
        target.siBrokerPhone = finder.findRequiredViewAsType(source, R.id.si_broker_phone, "field 'siBrokerPhone'", SingleItem.class);
        target.siBrokerIdCardNumber = finder.findRequiredViewAsType(source, R.id.si_broker_id_card_number, "field 'siBrokerIdCardNumber'", SingleItem.class);
        target.siDistrictName = finder.findRequiredViewAsType(source, R.id.si_districtName, "field 'siDistrictName'", SingleItem.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() so the fields below can still be
        // cleared, whatever the base class does with its own reference.
        T target = this.target;

        super.unbind();
        target.siBrokerName = null;
        target.siBrokerPhone = null;
        target.siBrokerIdCardNumber = null;
        target.siDistrictName = null;
    }
}
