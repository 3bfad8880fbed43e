/*
 * Lists ETH fund addresses in an ExpandableListView, with each address under a titled group. The
 * adapter wraps addressData directly, so every change to that list is followed by
 * notifyDataSetChanged. Entries arrive three ways: presenter results appended by
 * findAddressSuccess, a recharge entry put first by addRechargeAddress, and title/address pairs
 * posted on the event bus. A header view asks the presenter with type 1 once, and a footer view
 * opens the CapitalManageAdd screen.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.CurrencyCashValueContract;
import com.obverex.dlexchange.model.BeanType;
import com.obverex.dlexchange.presenter.CurrencyCashValuePresenter;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.activity.adapter.TypesListAdapter;
import com.obverex.dlexchange.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class CurrencyFragment extends BaseFragment<CurrencyCashValueContract.Presenter> implements View.OnClickListener, CurrencyCashValueContract.View {

    @BindView(R.id.ev_currency)
    ExpandableListView evCurrency;

    /**
     * The adapter shares this list, so each change must be followed by a notifyDataSetChanged
     * call.
     */
    private ArrayList<BeanType> addressData = new ArrayList<>();
    private TypesListAdapter adapter;
    private String withdrawalAddress;
    private String withdrawalAddressTitle;
    private String topUpAddr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built with this view and is not stored here; mPresenter is used from
        // lazyLoad onward.
        new CurrencyCashValuePresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_currency;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        adapter = new TypesListAdapter(getActivity(), addressData);
        evCurrency.setAdapter(adapter);
        View foot = LayoutInflater.from(getActivity()).inflate(R.layout.view_drop_foot_item, null);
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.view_head_item, null);
        // The fixed ids let onClick tell the header and the footer apart.
        head.setId(R.id.capitalHead);
        foot.setId(R.id.capitalFooter);
        head.setOnClickListener(this);
        foot.setOnClickListener(this);
        evCurrency.addFooterView(foot);
        evCurrency.addHeaderView(head);
    }

    @Override
    public void lazyLoad() {
        // The first load asks for type 2; type 1 is requested only when the header is tapped.
        mPresenter.findTraderFundAddress("2", "ETH");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.capitalHead:
                mPresenter.findTraderFundAddress("1", "ETH");
                // Removing the header means it can be tapped only once, so the type 1 request is
                // not repeated.
                evCurrency.removeHeaderView(view);
                break;
            case R.id.capitalFooter:
                startActivity("CapitalManageAdd");
                break;

        }
    }

    private void addNewAddress(String title, String address) {
        // A null title adds nothing, while a null address still creates a child.
        if (title != null) {
            BeanType group = new BeanType();
            BeanType child = new BeanType();
            group.setName(title);
            child.setName(address);
            group.getSecondTypes().add(child);
            addressData.add(group);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void handleMessage(EventMessage eventMessage) {
        int code = eventMessage.getCode();
        if (EventCode.CAPITALMANAGE_CODE == code) {
            // The payload must be a String array holding a title and then an address. Another type
            // throws ClassCastException, and fewer than two items throw
            // ArrayIndexOutOfBoundsException.
            String[] object = (String[]) eventMessage.getData();
            withdrawalAddressTitle = object[0];
            withdrawalAddress = object[1];
            addNewAddress(withdrawalAddressTitle, withdrawalAddress);
        }
    }

    @Override
    public void findAddressSuccess(List<BeanType> data) {
        addressData.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addressDeleteSuccess() {

    }

    @Override
    public void createAddressSuccess() {

    }

    @Override
    public void accountQuerySuccess() {

    }

    @Override
    public void addRechargeAddress(BeanType addressBean) {
        // Index 0 puts the recharge entry above every address already loaded.
        addressData.add(0, addressBean);
        adapter.notifyDataSetChanged();
    }
}
