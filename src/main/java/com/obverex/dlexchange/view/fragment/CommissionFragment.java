/*
 * Shows the user's commission orders in a table, either sell or buy, depending on the
 * CommissionType passed to newInstance. The presenter is created in onCreate. lazyLoad reads the
 * type from the arguments and asks the presenter for sell or buy commissions, and the presenter
 * answers through setSellCommissions or setBuyCommissions, which feed the list into the SmartTable
 * set up in initView. For buy commissions, tapping a cell opens a confirmation dialog that asks
 * the presenter to withdraw that row.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.obverex.commonlibrary.app.CustomDialog;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.CommissionContract;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.presenter.CommissionPresenter;
import com.obverex.dlexchange.view.activity.MyCommissionActivity;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.widget.SmartTableCreator;

import java.util.List;

/**
 * Description : 委托单
 */

public class CommissionFragment extends BaseFragment<CommissionContract.Presenter>
    implements CommissionContract.View {

  /**
   * Argument key for the CommissionType, shared by newInstance and lazyLoad.
   */
  public static final String TYPE = "type";

  @BindView(R.id.table)
  SmartTable table;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new CommissionPresenter(this);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_commission;
  }

  /**
   * Read from the arguments in lazyLoad and checked again in setBuyCommissions to decide whether
   * rows can be withdrawn.
   */
  private MyCommissionActivity.CommissionType mPostersMarketType;

  @Override
  public void lazyLoad() {
    super.lazyLoad();
    mPostersMarketType =
        (MyCommissionActivity.CommissionType) getArguments().getSerializable(TYPE);
    // Any type other than SELLCOMMISSION, null included, loads buy commissions. The sell request
    // passes the enum constant's name as its parameter.
    if (mPostersMarketType == MyCommissionActivity.CommissionType.SELLCOMMISSION) {
      mPresenter.getSellCommissions(mPostersMarketType.name());
    } else {
      mPresenter.getBuyCommissions();
    }
  }

  public static CommissionFragment newInstance(
      MyCommissionActivity.CommissionType postersMarketType) {

    Bundle args = new Bundle();
    args.putSerializable(TYPE, postersMarketType);
    CommissionFragment fragment = new CommissionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initView() {
    super.initView();
    SmartTableCreator.getInstance().create(table, getContext());
  }

  @Override
  public void setSellCommissions(List<BiddingPostersModel> biddingPostersModelList) {
    table.setData(biddingPostersModelList);
  }

  @Override
  public void setBuyCommissions(final List<InquiryRecordModel> inquiryRecordModelList) {
    table.setData(inquiryRecordModelList);
    TableData tableData = table.getTableData();
    // The click listener is attached only when the table holds data and this fragment shows buy
    // commissions.
    if (tableData != null && MyCommissionActivity.CommissionType.BUYCOMMISSION
        == mPostersMarketType) {
      tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
        @Override
        public void onClick(Column column, String value, Object object, int col, final int row) {
          CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
          builder.setTitle(getString(R.string.with_drawal));
          builder.setPositiveButton(getString(R.string.ok),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // row indexes inquiryRecordModelList, the same list given to setData, which is
                  // why both are final and usable inside the dialog callback.
                  mPresenter.buyerWithDrawal(inquiryRecordModelList.get(row));
                  dialog.dismiss();
                }
              });
          builder.setNegativeButton(getString(R.string.cancel),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              });

          builder.create().show();
        }
      });
    }
  }
}
