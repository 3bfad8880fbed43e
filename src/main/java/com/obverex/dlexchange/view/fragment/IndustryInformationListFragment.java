/*
 * Shows one industry information section as a list with an image banner header. An
 * IndustryInformationListPresenter drives it through the InformationListContract view callbacks.
 * newInstance stores the section and banner type in the arguments, and onCreate reads them back.
 * lazyLoad asks the presenter for the list and the banner, and the results arrive through
 * setInformationList and setBanner. Tapping a row opens the details screen with an implicit view
 * intent, and onActivityResult copies the advice, like count and collection state back into the
 * matching listed item. InformationAdapter binds each InformationModel to an InformationHolder
 * whose views ButterKnife fills.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.InformationListContract;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.presenter.IndustryInformationListPresenter;
import com.obverex.dlexchange.view.activity.InformationDetailsActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.banner.Banner;
import com.obverex.dlexchange.widget.banner.loader.BannerLoaderImage;

import java.util.ArrayList;
import java.util.List;

public class IndustryInformationListFragment extends BaseListFragment<InformationListContract.Presenter>
        implements InformationListContract.View {
    public static final String BANNERTYPE = "BANNER_TYPE";
    private static final String SECTIONTYPE = "sectionType";
    private String section;
    private String mBannerType;
    private Banner mBanner;

    public IndustryInformationListFragment() {

    }

    /**
     * Instances should come from here, because onCreate reads both values from the arguments
     * without a null check, and a fragment built with the bare constructor has no arguments.
     */
    public static IndustryInformationListFragment newInstance(String section, String bannerType) {

        IndustryInformationListFragment f = new IndustryInformationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTIONTYPE, section);
        bundle.putString(BANNERTYPE, bannerType);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        section = arguments.getString(SECTIONTYPE);
        mBannerType = arguments.getString(BANNERTYPE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_information_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter is not stored here. lazyLoad dereferences mPresenter, so it must already
        // be set when the list loads.
        new IndustryInformationListPresenter(this);
    }

    @Override
    public void reshow() {
        super.reshow();
        // Sets the status bar colour again every time reshow runs.
        StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
    }

    @Override
    public BasicAdapter createAdapter() {
        return new InformationAdapter();
    }

    @Override
    public List<View> addHeader() {

        // The banner header always exists in this fragment but starts GONE. setBanner makes it
        // visible only after at least one image URL arrives, so an empty banner never takes up its
        // bannerHeight of space.
        mBanner = new Banner(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) getContext().getResources().getDimension(R.dimen.bannerHeight));
        mBanner.setLayoutParams(layoutParams);
        mBanner.setVisibility(View.GONE);
        ArrayList<View> views = new ArrayList<>();
        views.add(mBanner);
        return views;
    }


    @Override
    public void setInformationList(List<InformationModel> informationModelList, boolean isClear) {
        // isClear is passed unchanged to the adapter's append together with the new page of
        // models.
        mRecyclerViewAdapter.append(informationModelList, isClear);
    }

    @Override
    public void setBanner(List<String> data) {
        // data must not be null. An empty list leaves the banner hidden, and a non-empty one
        // starts the banner with those images, using BannerLoaderImage as its loader.
        if (mBanner != null && data.size() > 0) {
            mBanner
                    .setImages(data)
                    .setImageLoader(new BannerLoaderImage())
                    .start();
            mBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        String newUrlSchema;
        // Debug builds use port 8080 and other builds use 8081 in the details URI. The rest of the
        // URI is identical.
        if (AppUtils.isDebugVersion(getActivity().getApplicationContext())) {
            newUrlSchema = "obverex://InformationDetails:8080/dlexchange";
        } else {
            newUrlSchema = "obverex://InformationDetails:8081/dlexchange";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrlSchema));
        // position indexes the adapter's data list directly, and that model travels in the intent
        // as the "details" extra.
        intent.putExtra("details", (InformationModel) mRecyclerViewAdapter.getDataList().get(position));
        startActivityForResult(intent, 200);
    }

    @Override
    public void lazyLoad() {
        // Both requests are sent together, and each result comes back separately through
        // setInformationList or setBanner.
        mPresenter.getInformationList(section, section);
        mPresenter.getBannerData(mBannerType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CHANGED is handled, whatever the request code. In that case data must carry
        // the updated model under "data", or the next line throws.
        if (resultCode == InformationDetailsActivity.RESULT_CHANGED) {
            InformationModel informationModel = data.getParcelableExtra("data");
            // The returned model is located with indexOf, which matches by InformationModel's
            // equals. When no item matches, the list is left as it is.
            int index = mRecyclerViewAdapter.getDataList().indexOf(informationModel);
            if (index != -1 && informationModel != null) {
                // copy the state changed on the details screen into the listed item
                InformationModel listModel = (InformationModel) mRecyclerViewAdapter.getDataList().get(index);
                listModel.advice = informationModel.advice;
                listModel.likeNumber = informationModel.likeNumber;
                listModel.collection = informationModel.collection;
            }
        }
    }

    /**
     * Inflates rv_item_information for each row, wraps it in an InformationHolder, and fills the
     * title, time and picture from an InformationModel.
     */
    protected class InformationAdapter extends BasicAdapter<InformationModel, InformationHolder> {

        @Override
        public void bindData(InformationHolder holder, InformationModel data, int position) {
            holder.tvTitle.setText(data.msgTitle);
            // Date and time are joined by one space, so an operateDate of "D" and an operateTime
            // of "T" show as "D T".
            holder.tvTime.setText(data.operateDate + " " + data.operateTime);
            // Glide loads postPhoto into the row image, with the request tied to the hosting
            // activity.
            Glide.with(IndustryInformationListFragment.this.getActivity()).load(data.postPhoto).into(holder.ivInformation);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_information, parent, false);
        }

        @Override
        public IndustryInformationListFragment.InformationHolder createHolder(View v, int viewType) {
            return new IndustryInformationListFragment.InformationHolder(v);
        }
    }


    /**
     * ButterKnife.bind in the constructor fills the three annotated fields from itemView, so they
     * can be used as soon as the holder exists.
     */
    protected static class InformationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_receipt_state)
        TextView tvTime;
        @BindView(R.id.iv_information)
        ImageView ivInformation;

        public InformationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
