/*
 * Builds the instrument screen as a tab pager backed by an InstrumentPresenter. The first tab
 * holds a BlankFragment, followed by one tab for each selected InstrumentType in declaration
 * order. ZHENGSHANGINSTITUTE, APEX and BIGSHANGINSTITUTE each get an InfinyInstrumentListFragment
 * keyed by type name. TRANSACTIONPREVIEWAREA gets an InstrumentListFragment keyed by its flag, and
 * every other type adds no tab. lazyLoad starts the presenter.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.InstrumentContract;
import com.obverex.dlexchange.datarepository.InstrumentType;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.presenter.InstrumentPresenter;
import com.obverex.dlexchange.view.base.BaseTabFragment;
import com.obverex.dlexchange.view.fragment.infiny.InfinyInstrumentListFragment;

import java.util.List;

public class InstrumentFragment extends BaseTabFragment<InstrumentContract.Presenter> implements InstrumentContract.View {

    /**
     * The arguments are an empty bundle, so getArguments is not null for instances made here.
     */
    public static InstrumentFragment newInstance() {
        InstrumentFragment f = new InstrumentFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_instrument;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addTabs("自选", BlankFragment.newInstance());
        // Tab positions follow enum order: the blank tab is page 0, and the chosen types take the
        // following pages in the order InstrumentType declares them.
        for (InstrumentType instrumentType : InstrumentType.values())
            if (instrumentType == InstrumentType.ZHENGSHANGINSTITUTE ||
                    instrumentType == InstrumentType.APEX ||
                    instrumentType == InstrumentType.BIGSHANGINSTITUTE) {
                InfinyInstrumentListFragment f =
                        InfinyInstrumentListFragment.newInstance(instrumentType.getName());
                addTabs(instrumentType.getName(), f);
            } else if (instrumentType == InstrumentType.TRANSACTIONPREVIEWAREA) {
                // This list is created from the type's flag rather than its name, with false as
                // the second argument.
                InstrumentListFragment f = InstrumentListFragment.newInstance(
                        instrumentType.getFlag(), false);

                addTabs(instrumentType.getName(), f);
            }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter is not stored here, but lazyLoad calls mPresenter.start, so it must be set
        // before loading.
        new InstrumentPresenter(this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.start();
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle(getResources().getString(R.string.optional));
        navigationBar.getCustomerTitleView().setTextColor(getResources().getColor(R.color.mainWhite));
        // A transparent home-as-up icon with a null listener leaves the up slot blank and inert.
        navigationBar.setHomeAsUpResource(android.R.color.transparent);
        navigationBar.setHomeAsUpListener(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sets the status bar colour again only when the fragment becomes visible.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
        }
    }

    @Override
    public void addOptional(List<InstrumentModel> instrumentModelList) {

    }


}
