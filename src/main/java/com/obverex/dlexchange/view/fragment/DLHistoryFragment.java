/*
 * Lists progress history entries. lazyLoad asks the presenter for progress, setProgress appends
 * what it returns, and DLHistoryAdapter shows each entry as a row with its operate date, progress
 * content and a photo loaded by Glide. Pull-to-refresh and load-more are switched off in init, so
 * no gesture triggers further requests and rows arrive only through setProgress.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.DLHistoryContract;
import com.obverex.dlexchange.model.DLProgressModel;
import com.obverex.dlexchange.presenter.DLHistoryPresenter;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

public class DLHistoryFragment extends BaseListFragment<DLHistoryContract.Presenter> implements DLHistoryContract.View {

    @Override
    public BasicAdapter createAdapter() {
        return new DLHistoryAdapter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter instance is not kept here, yet lazyLoad relies on mPresenter being set by
        // the time it runs.
        new DLHistoryPresenter(this);
        // mRecyclerView is used right after super.init, so the base class must have set it up by
        // then.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mPresenter.getProgress();
    }

    @Override
    public void setProgress(List<DLProgressModel> list) {
        mRecyclerViewAdapter.append(list);
    }

    private class DLHistoryAdapter extends BasicAdapter<DLProgressModel, HistoryHolder> {

        @Override
        public void bindData(HistoryHolder holder, DLProgressModel data, int position) {
            holder.tvDate.setText(data.operateDate);
            holder.tvDescribe.setText(data.progressContent);
            // Glide ties the request to the activity's lifecycle and loads postPhoto into the
            // recycled ImageView, replacing whatever the holder showed for an earlier row.
            Glide.with(getActivity()).load(data.postPhoto).into(holder.img);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_history, parent, false);
        }

        @Override
        public HistoryHolder createHolder(View v, int viewType) {
            return new HistoryHolder(v);
        }
    }

    /**
     * Row holder whose three views ButterKnife binds in the constructor; the adapter reads them
     * directly in bindData.
     */
    public class HistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.tv_describe)
        public TextView tvDescribe;
        @BindView(R.id.img)
        public ImageView img;

        public HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
