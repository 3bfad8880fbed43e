/*
 * Hosts a list page for one settlement type: newInstance packs the type into the arguments under
 * "type", and onCreate builds a TraderSettlementListPresenter on this view, in the same way
 * TraderDepotListFragment builds its presenter. The page's layout is
 * fragment_trader_settlement_list, and init only defers to the base class.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.TraderSettlementListContract;
import com.obverex.dlexchange.presenter.TraderSettlementListPresenter;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

public class TraderSettlementListFragment extends BaseListFragment<TraderSettlementListContract.Presenter>
        implements TraderSettlementListContract.View {

    public static final String TYPE = "type";

    /**
     * The type is stored as a Serializable argument, so it is kept with the fragment if it is
     * re-created.
     */
    public static TraderSettlementListFragment newInstance(TraderSettlementTabFragment.SettlementType type) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        TraderSettlementListFragment fragment = new TraderSettlementListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TraderSettlementListPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trader_settlement_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }

    @Override
    public BasicAdapter createAdapter() {
        return null;
    }
}
