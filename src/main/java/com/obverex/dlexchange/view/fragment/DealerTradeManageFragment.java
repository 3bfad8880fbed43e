/*
 * Shows the dealer trade records of one trade type in a SmartTable and opens a dialog when a row
 * is clicked. newInstance stores the type in the arguments, lazyLoad reads it back and asks the
 * presenter for the list, and the presenter's answer comes back through setTradeList. setTradeList
 * fills the table and attaches a row click handler whose dialog depends on the stored type. reshow
 * runs the same load again, so the type is re-read and the list is fetched anew.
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
import com.obverex.dlexchange.contract.DealerTradeManageContract;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.presenter.DealerTradeManagePresenter;
import com.obverex.dlexchange.view.activity.DealerTradeManageActivity;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.widget.SmartTableCreator;

import java.util.List;

public class DealerTradeManageFragment extends BaseFragment<DealerTradeManageContract.Presenter>
        implements DealerTradeManageContract.View {

    /**
     * Key for the trade type in the fragment arguments; newInstance writes it and lazyLoad reads
     * it.
     */
    public static final String TYPE = "type";
    /**
     * Set in lazyLoad just before the list is requested, and read by the row click handler built
     * in setTradeList.
     */
    private DealerTradeManageActivity.DealerTradeType mType;

    /**
     * The type travels in the arguments Bundle as a Serializable, and Android keeps fragment
     * arguments when it recreates the fragment, so the type survives recreation.
     */
    public static DealerTradeManageFragment newInstance(DealerTradeManageActivity.DealerTradeType type) {

        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        DealerTradeManageFragment fragment = new DealerTradeManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not stored here, yet lazyLoad calls mPresenter, so mPresenter must
        // be non-null by the time lazyLoad runs.
        new DealerTradeManagePresenter(this);
    }

    /**
     * Package-visible so that DealerTradeManageFragment_ViewBinding can assign it directly from
     * the layout.
     */
    @BindView(R.id.table)
    SmartTable table;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dealer_trade_manage;
    }

    @Override
    public void initView() {
        super.initView();
        // Sets up the table before any data arrives; setTradeList later only supplies rows.
        SmartTableCreator.getInstance().create(table, getContext());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // getArguments is only filled when the fragment is made through newInstance.
        mType = (DealerTradeManageActivity.DealerTradeType) getArguments().getSerializable(TYPE);
        mPresenter.getTradeList(mType);
    }

    @Override
    public void reshow() {
        super.reshow();
        lazyLoad();
    }

    @Override
    public void setTradeList(final List data) {
        // setData replaces the table's content, so the row listener is attached afterwards to the
        // TableData now in use; the null check skips the listener when the table has no TableData.
        table.setData(data);
        TableData tableData = table.getTableData();
        if (tableData != null) {
            tableData.setOnRowClickListener(new TableData.OnRowClickListener() {
                @Override
                public void onClick(Column column, Object value, int col, int row) {
                    // The clicked row index is used directly as an index into data, so the table
                    // rows must keep the list's order.
                    switch (mType) {
                        // The OK button sends "1" and the cancel button sends "0", each together
                        // with the record's origin ID and inquiry method, and then dismisses the
                        // dialog.
                        case QUIRYCONFIRM:
                            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                            builder.setTitle(getString(R.string.cancel_and_break));
                            final InquiryRecordModel inquiryRecordModel = (InquiryRecordModel) data.get(row);
                            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.quiryConfirm(inquiryRecordModel.getOrignRecordID(),
                                            inquiryRecordModel.getInquiryMethod(), "1");
                                    dialog.dismiss();
                                }
                            });

                            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.quiryConfirm(inquiryRecordModel.getOrignRecordID(), inquiryRecordModel.getInquiryMethod(), "0");
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            break;
                        // Builds the same dialog and makes the same presenter calls with the same
                        // "1" and "0" values as the QUIRYCONFIRM case.
                        case TRADECONFIRM:
                            CustomDialog.Builder builder1 = new CustomDialog.Builder(getActivity());
                            builder1.setTitle(getString(R.string.cancel_and_break));
                            final InquiryRecordModel model = (InquiryRecordModel) data.get(row);
                            builder1.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.quiryConfirm(model.getOrignRecordID(), model.getInquiryMethod(), "1");
                                    dialog.dismiss();
                                }
                            });
                            builder1.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.quiryConfirm(model.getOrignRecordID(), model.getInquiryMethod(), "0");
                                    dialog.dismiss();
                                }
                            });
                            builder1.create().show();
                            break;
                        // Shows an operate dialog whose delay-pay and go-pay buttons each close
                        // the dialog; no record is read from data here.
                        case MYDEAL:
                            CustomDialog.Builder builder2 = new CustomDialog.Builder(getActivity());
                            builder2.setTitle(getString(R.string.operate));
                            builder2.setPositiveButton(getString(R.string.delay_pay), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder2.setNegativeButton(getString(R.string.go_pay), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder2.create().show();
                            break;
                    }
                }
            });
        }

    }
}
