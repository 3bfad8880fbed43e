/*
 * Shows one buyer settlement list in a SmartTable and, for most tabs, opens a confirm dialog when
 * a row is tapped. initView takes the tab's SettlementType from the fragment arguments. lazyLoad
 * and reshow then ask the presenter for that type's list, which the presenter returns through
 * setOutBoundList. That method gives the rows to the table and attaches a row-click handler chosen
 * by type. The handler casts the tapped row to the model that type's list holds and passes its ID
 * to a presenter call.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.obverex.commonlibrary.app.CustomDialog;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BuyerSettleListContract;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.OuthouseRequestModel;
import com.obverex.dlexchange.presenter.BuyerSettleListPresenter;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.widget.SmartTableCreator;
import com.obverex.dlexchange.widget.Toast;

import java.util.List;

public class BuyerSettleListFragment extends BaseFragment<BuyerSettleListContract.Presenter> implements BuyerSettleListContract.View {

    /**
     * Bundle key shared by newInstance and initView.
     */
    public static final String TYPE = "type";
    @BindView(R.id.table)
    SmartTable table;
    /**
     * Set in initView; both fetches and the switch in setOutBoundList depend on it, and a null
     * value would make that switch throw NullPointerException.
     */
    private BuyerSettleFragment.SettlementType mType;

    public static BuyerSettleListFragment newInstance(BuyerSettleFragment.SettlementType type) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        BuyerSettleListFragment fragment = new BuyerSettleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not stored; presenter calls below go through the inherited
        // mPresenter.
        new BuyerSettleListPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_buyer_settle_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        mType = (BuyerSettleFragment.SettlementType) getArguments().getSerializable(TYPE);
        SmartTableCreator.getInstance().create(table,getContext());
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mPresenter.getOutBoundList(mType);
    }

    @Override
    public void reshow() {
        super.reshow();
        // Refreshes with the same request as the first load, so setOutBoundList sets the table's
        // data again for this tab.
        mPresenter.getOutBoundList(mType);
    }

    @Override
    public void setOutBoundList(final List data) {
        table.setData(data);
        // The table data is read back after setData; if it is null, no row handler is attached and
        // taps do nothing.
        TableData tableData = table.getTableData();
        switch (mType) {
            case CANDIDATEORDERAPPLICATION://可交收订单申请
                if (tableData != null) {
                    // This tab's handler is empty, so row taps do nothing.
                    tableData.setOnRowClickListener(new TableData.OnRowClickListener() {
                        @Override
                        public void onClick(Column column, Object o, int col, int row) {

                        }
                    });
                }
                break;
            case DEPOTAPPLICATION://交收申请
                if (tableData != null) {
                    tableData.setOnRowClickListener(new TableData.OnRowClickListener() {
                        @Override
                        public void onClick(Column column, Object o, int position, final int row) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                            // The dialog asks for a password twice; a null parent is used because
                            // the dialog hosts the view.
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_buyer_settle_list_depot_dialog, null);
                            builder.setContentView(view);
                            final SingleEditItem etPwd = view.findViewById(R.id.et_password);
                            final SingleEditItem etPwdConfirm = view.findViewById(R.id.et_confirm);
                            builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The cast runs on confirm, not on tap, using the row index
                                    // captured when the dialog opened; a row of another type would
                                    // throw ClassCastException.
                                    DeliveryApplyModel model = (DeliveryApplyModel) data.get(row);
                                    // Only matching entries reach resetPassword, with the row's
                                    // deliveryApplyID; on a mismatch an error toast is shown and
                                    // dismiss is not called.
                                    if (etPwd.getEditString().equals(etPwdConfirm.getEditString())){
                                        mPresenter.resetPassword(model.deliveryApplyID, etPwd.getEditString());
                                        dialog.dismiss();
                                    }else {
                                        showToast(getString(R.string.different_password), Toast.Type.ERROR);
                                    }

                                }
                            });
                            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });
                }
                break;
            case QUOTATIONCONFIRMATION://报价确认
                if (tableData != null) {
                    tableData.setOnRowClickListener(new TableData.OnRowClickListener() {
                        @Override
                        public void onClick(Column column, Object o, int col, final int row) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                            builder.setTitle(getString(R.string.accept_price));
                            builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Rows here must be DeliveryApplyModel, otherwise the cast
                                    // throws ClassCastException.
                                    DeliveryApplyModel model = (DeliveryApplyModel) data.get(row);
                                    mPresenter.buyerConfirmation(model.deliveryApplyID);
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });
                }
                break;
            case PENDINGRECEIPT://待收货
                if (tableData != null) {
                    tableData.setOnRowClickListener(new TableData.OnRowClickListener() {
                        @Override
                        public void onClick(Column column, Object o, int col, final int row) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                            builder.setTitle(getString(R.string.accept_cargo));
                            builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Pending-receipt rows are OuthouseRequestModel; confirming
                                    // sends outhouseRequestID to buyerWarehousing, the same call
                                    // the to-be-invoiced tab makes.
                                    OuthouseRequestModel model = (OuthouseRequestModel) data.get(row);
                                    mPresenter.buyerWarehousing(model.outhouseRequestID);
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });
                }
                break;
            case TOBEINVOICED://待开具发票订单
                if (tableData != null) {
                    tableData.setOnRowClickListener(new TableData.OnRowClickListener() {
                        @Override
                        public void onClick(Column column, Object o, int col, final int row) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                            // Differs from the pending-receipt handler only in its dialog title.
                            builder.setTitle(getString(R.string.confirm_receipt));
                            builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Rows in this tab are OuthouseRequestModel and are sent
                                    // through buyerWarehousing with outhouseRequestID.
                                    OuthouseRequestModel model = (OuthouseRequestModel) data.get(row);
                                    mPresenter.buyerWarehousing(model.outhouseRequestID);
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });
                }
                break;
        }
    }
}
