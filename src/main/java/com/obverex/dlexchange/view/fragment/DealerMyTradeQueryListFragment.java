/*
 * Shows the dealer's trades as a list and sends each row either to payment or to its contract
 * document. onViewCreated builds a presenter; lazyLoad and the return from the pay screen ask
 * mPresenter for the trades, which arrive through setDataList and are appended to the adapter. The
 * adapter turns each DalTradeModel's code fields (payStatus, direction, tradeType) into Chinese
 * labels and decides whether the pay button shows. Row taps and the pay button open
 * DealerTradePayActivity only for an unpaid trade whose direction is not "1".
 */
package com.obverex.dlexchange.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.DealerMyTradeQueryListContract;
import com.obverex.dlexchange.model.DalTradeModel;
import com.obverex.dlexchange.presenter.DealerMyTradeQueryListPresenter;
import com.obverex.dlexchange.view.activity.DealerTradePayActivity;
import com.obverex.dlexchange.view.activity.ShowDocumentActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.Toast;

import java.io.File;
import java.util.List;

/**
 * 我的成交列表页面
 */

public class DealerMyTradeQueryListFragment extends BaseListFragment<DealerMyTradeQueryListContract.Presenter> implements DealerMyTradeQueryListContract.View {

    private String userType;

    public static DealerMyTradeQueryListFragment newInstance() {
        return new DealerMyTradeQueryListFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is not kept in a local here; lazyLoad and onActivityResult call
        // mPresenter, which this class never assigns, so that field has to be set elsewhere before
        // those calls.
        new DealerMyTradeQueryListPresenter(this);

        userType = PreferencesUtils.getString(getActivity(), "userType");
    }

    @Override
    public void lazyLoad() {
        mPresenter.getMyTradeList();
    }

    @Override
    public BasicAdapter createAdapter() {
        return new DealerTradeConfirmAdapter();
    }

    @Override
    public void setDataList(List<DalTradeModel> tradeModelList) {

        // Appends; the presenter clears the rows before a full load or a refresh, so only a
        // load-more adds to the rows already shown.
        mRecyclerViewAdapter.append(tradeModelList);

    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

        DalTradeModel tradeModel = (DalTradeModel) mRecyclerViewAdapter.getDataList().get(position);
        // payStatus codes branch as "2" paid, "0" unpaid, "3" defaulted, and anything else in
        // payment; for example "1" falls to the last branch and only shows a toast.
        if (tradeModel.payStatus.equals("2")) {
            showToast("此订单已支付", Toast.Type.TIP);
        } else if (tradeModel.payStatus.equals("0")) {
            // On an unpaid trade, direction "1" is the selling side and only gets a toast; any
            // other direction, null included, opens the pay screen for a result.
            if ("1".equals((tradeModel.direction))) {
                showToast("卖方无需付款", Toast.Type.TIP);
            } else {
                DealerTradePayActivity.startForResult(this, tradeModel);
            }
        } else if (tradeModel.payStatus.equals("3")) {
            showToast("此订单已违约", Toast.Type.TIP);
        } else {
            showToast("订单支付中", Toast.Type.TIP);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the pay screen: reload the list
        if (requestCode == 209) {
            // Any other request code goes only to the superclass and leaves the list as it is.
            mPresenter.getMyTradeList();
        }
    }

    public class DealerTradeConfirmAdapter extends BasicAdapter<DalTradeModel, DealerTradeConfirmViewHolder> {

        @Override
        public void bindData(DealerTradeConfirmViewHolder holder, final DalTradeModel data, int position) {

            // Rows are recycled, so every view state below, btnPay's visibility included, is set
            // on each bind so that a previous trade's values do not carry over.
            holder.tvNumber.setText("仓单编号：" + data.depotID);

            String payStatus;

            // Only "0" and "1" show btnPay; "3" hides it and is labelled defaulted, and every
            // other code, such as "2", hides it and is labelled paid.
            switch (data.payStatus) {
                case "0":
                    payStatus = "未支付";
                    holder.btnPay.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    payStatus = "支付中";
                    holder.btnPay.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    holder.btnPay.setVisibility(View.GONE);
                    payStatus = "已违约";
                    break;
                default:
                    holder.btnPay.setVisibility(View.GONE);
                    payStatus = "已支付";
                    break;
            }

            holder.tvStatus.setText(payStatus);

            // Direction "0" reads as buy and any other value as sell; for example price 2500,
            // volume 30 and direction "1" give "价格：2500 | 数量：30 | 方向：卖".
            holder.tvMiddleContent.setText("价格：" + data.tradePrice + " | 数量：" + data.tradeVolume + " | 方向：" + (data.direction.equals("0") ? "买" : "卖"));

            String tradeMarket;
            // tradeType "0", "1" and "2" each have their own label; any other code falls back to
            // the default label 竞价成交.
            switch (data.tradeType) {
                case "0":
                    tradeMarket = "询价成交";
                    break;
                case "1":
                    tradeMarket = "定向成交";
                    break;
                case "2":
                    tradeMarket = "创新竞价成交";
                    break;
                default:
                    tradeMarket = "竞价成交";
                    break;
            }

            holder.tvBottomContent.setText("最后付款日期：" + data.extendTheLibrary + " | 成交类型：" + tradeMarket);

            // This button applies the same seller and in-payment checks as onRecyclerViewItemClick.
            holder.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // btnPay is visible only for payStatus "0" or "1", so a non-"0" status
                    // reaching this point is normally "1".
                    if (!"0".equals(data.payStatus)) {
                        showToast("订单支付中", Toast.Type.TIP);
                    } else if ("1".equals(data.direction)) {
                        showToast("卖方无需付款", Toast.Type.TIP);
                    } else {
                        DealerTradePayActivity.startForResult(DealerMyTradeQueryListFragment.this, data);
                    }
                }
            });

            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the document viewer on this trade's contractPath, with null passed as
                    // the third argument.
                    ShowDocumentActivity.start(getActivity(), data.contractPath, null);
                }
            });
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_dealer_my_trade, parent, false);
        }

        @Override
        public DealerTradeConfirmViewHolder createHolder(View v, int viewType) {
            return new DealerTradeConfirmViewHolder(v);
        }


        public boolean fileExists(String downUrl) {
            // Builds the path from the external storage root plus a fixed folder, with downUrl as
            // the file name, and only checks whether that file exists.
            File file = new File(Environment.getExternalStorageDirectory() + "/大粮App/合同文件/", downUrl);
            return file.exists();
        }
    }

    static class DealerTradeConfirmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_middle_content)
        TextView tvMiddleContent;
        @BindView(R.id.tv_bottom_content)
        TextView tvBottomContent;
        @BindView(R.id.btn_confirm)
        TextView btnConfirm;
        @BindView(R.id.btn_pay)
        TextView btnPay;

        public DealerTradeConfirmViewHolder(View itemView) {
            super(itemView);

            // Binding in the constructor sets each holder's fields once, when createHolder builds
            // it for a newly inflated row.
            ButterKnife.bind(this, itemView);

        }
    }
}
