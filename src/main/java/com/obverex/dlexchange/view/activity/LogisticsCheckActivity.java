/*
 * A list screen where the user picks one provider, which may be a logistics, quality-inspection or
 * measuring-equipment party, and returns it to the caller. Callers start it with either a
 * SettlementResponse or a DepotNumModel plus a type. handleIntent keeps whichever one arrived and
 * asks the presenter for the matching list, which comes back through setData. The adapter tracks a
 * single selected row; confirming returns that row and the type with result code 560, while
 * cancelling just closes.
 */
package com.obverex.dlexchange.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.LogisticsCheckContract;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.RecheckModel;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.presenter.LogisticsCheckPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

/**
 * 物流和质检列表
 */

public class LogisticsCheckActivity extends BaseListActivity<LogisticsCheckContract.Presenter> implements LogisticsCheckContract.View {

    /**
     * Type codes sent by callers; they choose the screen title and are echoed back in the result.
     */
    public static final int TYPE_CHECK_LOGISTICS = 1;
    public static final int TYPE_CHECK_QA = 2;
    public static final int TYPE_CHECK_MACHINE = 3;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_conform)
    TextView btnConform;
    /**
     * Only one of these two is set, depending on which start overload was used, and it decides
     * which presenter query runs.
     */
    SettlementResponse mSettlementResponse;
    DepotNumModel depotNumModel;
    /**
     * Stays 0 when no type extra is given; then no title branch matches and the title is left
     * unchanged.
     */
    int mType = 0;

    /**
     * Both overloads use request code 200, so a caller cannot tell by request code which kind of
     * data it sent.
     */
    public static void start(Activity activity, SettlementResponse data, int type) {
        Intent intent = new Intent(activity, LogisticsCheckActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent,200);
    }

    public static void start(Activity activity, DepotNumModel data, int type){
        Intent intent = new Intent(activity, LogisticsCheckActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent,200);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        new LogisticsCheckPresenter(this);
        // The whole list arrives in one setData call, so paging and pull-to-refresh are turned
        // off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public void handleIntent(boolean firstEnter) {
        super.handleIntent(firstEnter);
        // The extras are read only on the first entry; later calls reuse the stored fields and
        // query again.
        if (firstEnter){
            // The "data" extra is inspected by type, because both start overloads store it under
            // the same key.
            Parcelable p = getIntent().getParcelableExtra("data");
            if (p instanceof SettlementResponse){
                mSettlementResponse = getIntent().getParcelableExtra("data");
            }else if (p instanceof DepotNumModel){
                depotNumModel = getIntent().getParcelableExtra("data");
            }
            mType = getIntent().getIntExtra("type",0);
        }
        // The two checks are independent, but only the model received on first entry is non-null,
        // so at most one query runs.
        if(mSettlementResponse != null){
            mPresenter.qualityInspection(mSettlementResponse, mType);
        }
        if (depotNumModel != null){
            mPresenter.qualityInspection2(depotNumModel);
        }
        if (mType == TYPE_CHECK_LOGISTICS){
            setTitle("选择第三方物流");
        }else if (mType == TYPE_CHECK_QA){
            setTitle("选择质检方");
        }else if (mType == TYPE_CHECK_MACHINE){
            setTitle("选择计量器具方");
        }
    }

    @Override
    public BasicAdapter createAdapter() {
        return new LogisticsCheckAdapter();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_logistics_check;
    }

    /**
     * Appends the presenter's list to the adapter.
     */
    @Override
    public void setData(List<RecheckModel> data) {
        mRecyclerViewAdapter.append(data,true);
    }

    /**
     * Tapping a row selects it, and tapping the selected row again deselects it, through
     * setSelectedIndex.
     */
    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        ((LogisticsCheckAdapter)mRecyclerViewAdapter).setSelectedIndex(position);
    }


    @OnClick({R.id.btn_conform, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_conform:
                // Null means no row is selected, so the user is prompted and the screen stays
                // open.
                RecheckModel recheckModel = ((LogisticsCheckAdapter)mRecyclerViewAdapter).getSelectedData();
                if (recheckModel == null){
                    showToast("请先选择一项");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("state",recheckModel);
                intent.putExtra("type",mType);
                // Result code 560 carries the chosen RecheckModel under "state" and the type under
                // "type", so the caller can tell which kind of party was picked.
                setResult(560,intent);
            // The confirm case has no break, so after setting the result it falls into this case
            // and finishes. Cancel finishes without setting a result.
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    /**
     * Single-choice adapter. selectedIndex holds the selected row position, with -1 meaning none.
     */
    public static class LogisticsCheckAdapter extends BasicAdapter<RecheckModel, LogisticsCheckHolder> {
        private int selectedIndex = -1;

        @Override
        public void bindData(LogisticsCheckHolder holder, RecheckModel data, int position) {
            // The rb view's selected state is set on every bind. Without the else branch, a
            // recycled row could keep a selection highlight it no longer has.
            if (position == selectedIndex) {
                holder.rb.setSelected(true);
            } else {
                holder.rb.setSelected(false);
            }

            holder.tvName.setText(data.getBrokerName());
            // Missing addresses and phone numbers are shown with a placeholder text instead of
            // null.
            holder.tvAddress.setText(String.format("地址：%s", StringUtils.nullToDefault(data.getAddress(),"暂无数据")));
            holder.tvPhone.setText(String.format("电话：%s", StringUtils.nullToDefault(data.getMobilePhone(), "暂无数据")));
            holder.tvPrice.setText(String.format("服务价格：%s元", StringUtils.nullToDefault(data.getPrice())));
        }

        public void setSelectedIndex(int index) {
            // Toggles the selection. With row 2 selected, tapping 2 sets it to -1 and tapping 3
            // moves it to 3. The whole list is redrawn so the old row loses its mark.
            if (index != selectedIndex) {
                selectedIndex = index;
            } else {
                selectedIndex = -1;
            }
            notifyDataSetChanged();
        }

        public RecheckModel getSelectedData() {
            // The selected position is used directly as an index into the adapter's current data
            // list.
            return selectedIndex == -1 ? null : getDataList().get(selectedIndex);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_recheck, parent, false);
        }

        @Override
        public LogisticsCheckHolder createHolder(View v, int viewType) {
            return new LogisticsCheckHolder(v);
        }
    }


    /**
     * Holds the text views for one provider row; rb is the view whose selected state marks the
     * chosen row.
     */
    protected static class LogisticsCheckHolder extends RecyclerView.ViewHolder {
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

        public LogisticsCheckHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields from the row view using the holder's binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
