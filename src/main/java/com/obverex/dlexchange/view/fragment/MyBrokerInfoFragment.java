/*
 * Shows the member's broker details. init creates MyBrokerPresenter for this view and requests the
 * broker at once, and the result arrives in setBrokerInfo, which copies name, phone, the
 * getBrokerID value and district into four SingleItem rows.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.MyBrokerContract;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.presenter.MyBrokerPresenter;
import com.obverex.dlexchange.view.base.BaseFragment;

public class MyBrokerInfoFragment extends BaseFragment<MyBrokerContract.Presenter> implements MyBrokerContract.View {
  @BindView(R.id.si_broker_name)
  SingleItem siBrokerName;
  @BindView(R.id.si_broker_phone)
  SingleItem siBrokerPhone;
  @BindView(R.id.si_broker_id_card_number)
  SingleItem siBrokerIdCardNumber;
  @BindView(R.id.si_districtName)
  SingleItem siDistrictName;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_my_broker_info;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    // The presenter has to exist before getBrokerInfo is called through mPresenter, hence this
    // order.
    new MyBrokerPresenter(this);
    mPresenter.getBrokerInfo();
  }

  @Override
  public void setBrokerInfo(MemberBroker broker) {
    // A null broker leaves whatever the four rows already show.
    if (broker != null) {
      siBrokerName.setSubTitle(broker.getBrokerName());
      siBrokerPhone.setSubTitle(broker.getMobilePhone());
      siBrokerIdCardNumber.setSubTitle(broker.getBrokerID());
      siDistrictName.setSubTitle(broker.getDistrictName());
    }
  }

  @Override
  public void setCacheSize(String size) {

  }

  @Override
  public void logOut() {

  }
}
