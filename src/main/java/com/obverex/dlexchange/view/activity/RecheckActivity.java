/*
 * Lists recheck candidates (name, address, phone, price) for one outhouse confirmation and submits
 * the one the user picks. handleIntent reads the confirmation passed in by start and asks the
 * presenter for candidates, which arrive through setData into the adapter. Row taps move the
 * adapter's selectedIndex, and confirm sends that row's broker ID and price with the confirmation
 * ID. On success, recheckOk shows the charge and returns a result after a delay.
 */
package com.obverex.dlexchange.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.RecheckContract;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.model.RecheckModel;
import com.obverex.dlexchange.presenter.RecheckPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.Toast;

import java.util.List;

public class RecheckActivity extends BaseListActivity<RecheckContract.Presenter> implements RecheckContract.View {

    OuthouseRequestConfirmModel mOuthouseRequestConfirmModel;

    /**
     * The launch passes request code 200, and the confirmation model travels under the key "data",
     * which handleIntent reads back.
     */
    public static void start(Activity activity, OuthouseRequestConfirmModel data) {
        Intent intent = new Intent(activity, RecheckActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The new presenter is not kept in this method; every later call goes through mPresenter.
        new RecheckPresenter(this);

        mRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void handleIntent(boolean isFirst) {
        super.handleIntent(isFirst);
        // The extra is read only on the first call, but the quality-inspection query repeats on
        // every call while a model is present.
        if (isFirst) {
            mOuthouseRequestConfirmModel = getIntent().getParcelableExtra("data");
        }

        if (mOuthouseRequestConfirmModel != null) {
            mPresenter.qualityInspection(mOuthouseRequestConfirmModel.outhouseAffirmID);
        }
    }

    @Override
    public BasicAdapter createAdapter() {
        return new RecheckAdapter();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_recheck;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_conform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.finish();
                break;
            case R.id.btn_conform: {
                // Nothing is done while the list is empty, because getSelectedData indexes the list
                // at selectedIndex, which is 0 by default.
                List<RecheckModel> list = ((RecheckAdapter) mRecyclerViewAdapter).getDataList();
                if (list == null || list.isEmpty()) {
                    break;
                }
                // Both values come from the row at selectedIndex, so the row marked in bindData is
                // the one submitted.
                String id = ((RecheckAdapter) mRecyclerViewAdapter).getSelectedData().getBrokerID();
                String price = ((RecheckAdapter) mRecyclerViewAdapter).getSelectedData().getPrice();
                mPresenter.chooseRecheckOrganization(mOuthouseRequestConfirmModel.outhouseAffirmID, id, price);
            }
            break;
        }
    }

    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_conform)
    TextView btnConform;

    @Override
    public void setData(List<RecheckModel> data) {
        mRecyclerViewAdapter.append(data, true);
    }

    @Override
    public void recheckOk() {
        // Reads the price from the same selected row that was submitted and shows it in the toast
        // as the amount charged.
        String price = ((RecheckAdapter) mRecyclerViewAdapter).getSelectedData().getPrice();
        showToast(String.format("申请成功，扣费%s元", price), Toast.Type.TIP);


        // The result is set and the activity closed 1500 ms later, posted through btnConform, with
        // result code 160 and "state" set to true.
        btnConform.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("state", true);
                setResult(160, intent);
                RecheckActivity.this.finish();
            }
        }, 1500);

    }

    /**
     * Holds one row's views, which ButterKnife.bind fills from the row view; rb is a TextView
     * whose selected state marks the chosen row.
     */
    protected static class RecheckHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rb)
        TextView rb;

        public RecheckHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tapping a row only moves the selection; nothing is submitted until confirm is pressed.
     */
    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        ((RecheckAdapter) mRecyclerViewAdapter).setSelectedIndex(position);
    }

    /**
     * Keeps a single selected position that starts at 0, so the first row counts as chosen before
     * any tap.
     */
    public static class RecheckAdapter extends BasicAdapter<RecheckModel, RecheckHolder> {
        private int selectedIndex = 0;

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_recheck, parent, false);
        }

        @Override
        public RecheckHolder createHolder(View v, int viewType) {
            return new RecheckHolder(v);
        }

        @Override
        public void bindData(RecheckHolder holder, RecheckModel data, int position) {
            // Every bind sets rb's selected state both ways, because a recycled holder may still
            // carry another position's state.
            if (position == selectedIndex) {
                holder.rb.setSelected(true);
            } else {
                holder.rb.setSelected(false);
            }

            holder.tvName.setText(data.getBrokerName());
            holder.tvAddress.setText(String.format("地址：%s", data.getAddress()));
            // A null phone or price shows "--"; for example, a price of "80" renders as the
            // service price label followed by 80 and the yuan unit.
            holder.tvPhone.setText(String.format("电话：%s", data.getMobilePhone() != null ? data.getMobilePhone() : "--"));
            holder.tvPrice.setText(String.format("服务价格：%s元", data.getPrice() == null ? "--" : data.getPrice()));
        }

        /**
         * Passing the current index again is ignored; otherwise all rows are rebound, so moving
         * from 0 to 2 clears the mark on row 0 and sets it on row 2.
         */
        public void setSelectedIndex(int index) {
            if (index != selectedIndex) {
                selectedIndex = index;
                notifyDataSetChanged();
            }
        }

        /**
         * Requires the data list to hold more than selectedIndex entries, otherwise get throws.
         */
        public RecheckModel getSelectedData() {
            return getDataList().get(selectedIndex);
        }
    }
}
