/*
 * Shows a scrolling list of information items that come from InformationListPresenter. The first
 * lazy load and the retry from the error view make the same request. Results come back through
 * setInformationList, which hands the rows to the adapter, and refreshSuccess, which ends the
 * list's refresh state. Each row shows a title, a date and time, and an optional image loaded with
 * Glide.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.obverex.dlexchange.contract.InformationListContract;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.presenter.InformationListPresenter;
import com.obverex.dlexchange.utils.UrlUtils;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

public class NewsListFragment extends BaseListFragment<InformationListContract.Presenter> implements InformationListContract.View {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the presenter is created here, with this view; later calls go through mPresenter.
        new InformationListPresenter(this);
    }


    @Override
    public void lazyLoad() {
        // The initial load and the error-view retry send the same "0" argument, so a retry repeats
        // the first request.
        mPresenter.getInformationList("0");
    }

    @Override
    public BasicAdapter createAdapter() {
        return new InformationAdapter();
    }


    @Override
    public void onErrorViewClick() {
        mPresenter.getInformationList("0");
    }

    @Override
    public void setInformationList(List<InformationModel> informationModelList, boolean isClear) {
        // isClear is passed through unchanged, so the adapter decides whether the list is replaced
        // or extended.
        mRecyclerViewAdapter.append(informationModelList, isClear);
    }

    @Override
    public void setBanner(List<String> data) {
    }

    @Override
    public void refreshSuccess(int total) {
        // total is handed to the list so it can finish its refresh state.
        mRecyclerView.refreshComplete(total);
    }

    public String getInformationType() {
        return "3";
    }

    /**
     * Binds InformationModel rows to rv_item_information views.
     */
    protected class InformationAdapter extends BasicAdapter<InformationModel, InformationHolder> {

        @Override
        public void bindData(InformationHolder holder, InformationModel data, int position) {
            holder.tvTitle.setText(data.msgTitle);
            // Builds the date, a single space, then the time; operateDate must not be null,
            // because StringBuilder(String) throws on null.
            StringBuilder sb = new StringBuilder(data.operateDate);
            sb.append(" ").append(data.operateTime);
            holder.tvTime.setText(sb.toString());
            // Both branches set the visibility because holders are reused: without the VISIBLE
            // call, a row that follows an image-less row would keep its image hidden.
            if (data.imageId != null) {
                holder.ivInformation.setVisibility(View.VISIBLE);
                // The image URL is built from imageId, and the default image is shown while it
                // loads.
                Glide.with(NewsListFragment.this.getActivity())
                        .load(UrlUtils.createImageUrl(data.imageId))
                        .placeholder(R.drawable.default_image)
                        .into(holder.ivInformation);
            } else {
                holder.ivInformation.setVisibility(View.GONE);
            }
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_information, parent, false);
        }


        @Override
        public InformationHolder createHolder(View v, int viewType) {
            return new InformationHolder(v);
        }
    }


    /**
     * Row views are filled by ButterKnife.bind in the constructor, through the generated
     * InformationHolder binding.
     */
    static protected class InformationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_information)
        ImageView ivInformation;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_receipt_state)
        TextView tvTime;

        public InformationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
