/*
 * Shows a list of DalTradeModel trades in a SmartTable and lets the user confirm a payment for one
 * row. newInstance stores a PayManageType under TYPE, and lazyLoad reads it back and asks the
 * presenter for the list, which returns through setPayList. setPayList fills the table and
 * attaches a row listener that opens a dialog with the row's volume, price and total. Confirming
 * the dialog passes that row's model to buyerPay.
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
import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.DealerPayManageContract;
import com.obverex.dlexchange.model.DalTradeModel;
import com.obverex.dlexchange.presenter.DealerPayManagePresenter;
import com.obverex.dlexchange.view.activity.DealerPayManageActivity;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.widget.SmartTableCreator;

import java.util.List;

public class DealerPayManageFragment extends BaseFragment<DealerPayManageContract.Presenter> implements DealerPayManageContract.View {

    public static final String TYPE = "type";
    @BindView(R.id.table)
    SmartTable table;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is given this view and is not kept here; mPresenter is used from lazyLoad.
        new DealerPayManagePresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dealer_pay_manage;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Table setup is handed to the shared SmartTableCreator instance before any data arrives.
        SmartTableCreator.getInstance().create(table, getContext());
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Needs the arguments set by newInstance; without them getArguments is null and this
        // throws.
        DealerPayManageActivity.PayManageType type = (DealerPayManageActivity.PayManageType) getArguments().getSerializable(TYPE);
        mPresenter.getPayList(type);
    }

    public static DealerPayManageFragment newInstance(DealerPayManageActivity.PayManageType type) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        DealerPayManageFragment fragment = new DealerPayManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPayList(List<DalTradeModel> dalTradeModelList) {
        table.setData(dalTradeModelList);
        TableData tableData = table.getTableData();
        // The listener goes on whatever TableData the table holds after setData. If that is null,
        // rows get no click handling.
        if (tableData != null) {
            // The listener captures this call's list and uses the row number as an index into it,
            // so table rows and list entries must stay in the same order.
            tableData.setOnRowClickListener(new TableData.OnRowClickListener() {
                @Override
                public void onClick(Column column, Object value, int col, int row) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.operate));
                    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The model is looked up again by the same row index when the user
                            // confirms.
                            mPresenter.buyerPay(dalTradeModelList.get(row));
                            dialog.dismiss();
                        }
                    });
                    // Inflated without a parent because the dialog builder takes it as its content
                    // view.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.ll_pay_dialog_content, null);
                    SingleItem tvVolume = (SingleItem) view.findViewById(R.id.tv_volume);
                    SingleItem tvPrice = (SingleItem) view.findViewById(R.id.tv_price);
                    SingleItem tvTotalPrice = (SingleItem) view.findViewById(R.id.tv_total_price);
                    DalTradeModel dalTradeModel = dalTradeModelList.get(row);
                    tvVolume.setSubTitle(String.valueOf(dalTradeModel.getTradeVolume()));
                    tvPrice.setSubTitle(String.valueOf(dalTradeModel.getTradePrice()));
                    // The total is MathUtils.mul of the row's volume and price, shown with
                    // String.valueOf like the other two values.
                    tvTotalPrice.setSubTitle(String.valueOf(MathUtils.mul(dalTradeModel.getTradeVolume(), dalTradeModel.getTradePrice())));
                    builder.setContentView(view);
                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog; nothing is sent to the presenter.
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }
}
