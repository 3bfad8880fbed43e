/*
 * Shows the fragment_depot_application layout, adding nothing beyond what BaseFragment already
 * provides.
 */
package com.obverex.dlexchange.view.fragment;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment;

public class DepotApplicationFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_depot_application;
    }

}
