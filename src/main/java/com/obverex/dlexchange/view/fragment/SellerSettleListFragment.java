/*
 * Shows one seller settlement list in a SmartTable and turns row taps into confirmation dialogs.
 * initView restores the type constant and styles the table, and data is requested from the
 * presenter on lazyLoad and again on every reshow. setDataList fills the table and attaches a row
 * action by type: delivery confirmation asks for a password and calls outboundConfirmation, the
 * invoice type asks for confirmation and calls invoice, and the outbound order type gets no row
 * action.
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
import com.obverex.dlexchange.contract.SellerSettleListContract;
import com.obverex.dlexchange.model.OuthouseRequestModel;
import com.obverex.dlexchange.presenter.SellerSettleListPresenter;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.widget.SmartTableCreator;

import java.util.List;

public class SellerSettleListFragment extends BaseFragment<SellerSettleListContract.Presenter> implements SellerSettleListContract.View {

    /**
     * Bundle key for the type constant; enums are Serializable, so putSerializable can carry it.
     */
    public static final String TYPE = "type";
    /**
     * Set in initView; lazyLoad, reshow and setDataList all use it, so they expect initView to
     * have run.
     */
    private SellerSettleFragment.SellerSettleType mType;

    @BindView(R.id.table)
    SmartTable table;

    public static SellerSettleListFragment newInstance(SellerSettleFragment.SellerSettleType type) {

        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        SellerSettleListFragment fragment = new SellerSettleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, before any view callback uses mPresenter.
        new SellerSettleListPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_seller_settle_list;
    }

    @Override
    public void initView() {
        super.initView();
        // Cast back from Serializable; newInstance is the only code shown that stores this key.
        mType = (SellerSettleFragment.SellerSettleType) getArguments().getSerializable(TYPE);
        //设置表格样式
        SmartTableCreator.getInstance().create(table, getContext());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Requests the list the first time the page loads.
        mPresenter.getDataList(mType);
    }

    @Override
    public void reshow() {
        super.reshow();
        // Requests the list again each time the page is shown again, so the table follows changes
        // made while it was hidden.
        mPresenter.getDataList(mType);
    }

    @Override
    public void setDataList(final List<OuthouseRequestModel> dataList) {
        // getTableData is read only after setData; if it is still null, no row action is attached.
        table.setData(dataList);
        TableData tableData = table.getTableData();
        if (tableData != null) {
            // OUTBOUNDORDER has no case, so its rows get no click action.
            switch (mType) {
                case DELIVERYCONFIRMATION:
                    tableData.setOnRowClickListener(new TableData.OnRowClickListener() {
                        @Override
                        public void onClick(Column column, Object value, int col, final int row) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                            builder.setTitle(getString(R.string.confirm_receipt));
                            // The dialog layout is inflated without a parent, and only its
                            // password field becomes the dialog content.
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_seller_settle_list_dialog, null);
                            final SingleEditItem etPassword = (SingleEditItem) view.findViewById(R.id.et_password);
                            builder.setContentView(etPassword);
                            builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends the tapped row's deliveryApplyId with the entered
                                    // password, then closes the dialog.
                                    mPresenter.outboundConfirmation(dataList.get(row).deliveryApplyId, etPassword.getEditString());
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
                    break;
                case TOBEINVOICED:
                    tableData.setOnRowClickListener(new TableData.OnRowClickListener() {
                        @Override
                        public void onClick(Column column, Object value, int col, final int row) {
                            // Same dialog pattern as above but without an input field; confirming
                            // sends the tapped row's outhouseRequestID.
                            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                            builder.setTitle("是否确认开具发票");
                            builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.invoice(dataList.get(row).outhouseRequestID, "test.png");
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
                    break;
            }
        }
    }
}
