/*
 * Shows one information section as a list, loaded by an InformationListPresenter through the
 * InformationListContract view callbacks. It adds an image banner header only when the banner type
 * is present and not "3". newInstance puts the section and banner type into the arguments, and
 * onCreate and addHeader read them. lazyLoad requests the list, plus the banner images when a
 * banner type exists, and the results return through setInformationList and setBanner. A row tap
 * opens the details screen with an implicit view intent, and onActivityResult copies the advice,
 * like count and collection state back. The collection section also reloads each time reshow runs.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.InformationListContract;
import com.obverex.dlexchange.datarepository.InformationType;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.presenter.InformationListPresenter;
import com.obverex.dlexchange.view.activity.InformationDetailsActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.banner.Banner;
import com.obverex.dlexchange.widget.banner.loader.BannerLoaderImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InformationListFragment extends BaseListFragment<InformationListContract.Presenter>
        implements InformationListContract.View {
    public static final String BANNERTYPE = "BANNER_TYPE";
    private static final String SECTIONTYPE = "sectionType";

    private String section;
    private String mBannerType;

    private Banner mBanner;

    public InformationListFragment() {

    }

    /**
     * @param bannerType banner type, or null for a list without banner
     */
    public static InformationListFragment newInstance(String section, String bannerType) {

        // The arguments are the only source of the section and banner type, and onCreate reads
        // them without a null check, so instances must come from newInstance.
        InformationListFragment f = new InformationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTIONTYPE, section);
        bundle.putString(BANNERTYPE, bannerType);
        f.setArguments(bundle);
        return f;
    }

    public static InformationListFragment newInstance(String section) {
        // A null banner type means addHeader returns no header and lazyLoad skips the banner
        // request.
        return newInstance(section, null);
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
        // The presenter is not kept here, but lazyLoad and reshow read mPresenter, so it has to be
        // set before they run.
        new InformationListPresenter(this);
    }

    @Override
    public void reshow() {
        super.reshow();
        StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
        // For the collection section, the list is fetched again on every reshow so that it shows
        // the current collection. Nothing is fetched while mPresenter is null.
        if (mPresenter != null
                && InformationType.COLLECTION.getName().equals(section)) {
            mPresenter.getInformationList(section);
        }
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setDisplayHomeAsUpEnabled(false);
        navigationBar.setCustomerTitle(getString(R.string.information));
        navigationBar.getCustomerTitleView().setTextColor(getResources().getColor(R.color.mainDarkBlue));
    }

    @Override
    public BasicAdapter createAdapter() {
        // The adapter is given the context now but keeps only a weak reference to it.
        return new InformationAdapter(getContext());
    }

    @Override
    public List<View> addHeader() {
        // For example, a type of null or "3" returns null and leaves mBanner null, while any other
        // value, such as "1", returns a one-element list holding a hidden banner.
        mBannerType = getArguments().getString(BANNERTYPE);
        if (mBannerType != null && !mBannerType.equals("3")) {
            mBanner = new Banner(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) getContext().getResources().getDimension(R.dimen.bannerHeight));
            mBanner.setLayoutParams(layoutParams);
            mBanner.setVisibility(View.GONE);
            ArrayList<View> views = new ArrayList<>();
            views.add(mBanner);
            return views;
        } else
            return null;
    }

    private List<String> mockUrls() {
        ArrayList<String> urls = new ArrayList<>();
        urls.add("https://images.example/img/sample.jpg");
        urls.add("https://images.example/img/sample.jpg");
        urls.add("https://images.example/img/sample.jpg");
        return urls;
    }

    @Override
    public void setInformationList(List<InformationModel> informationModelList, boolean isClear) {
        mRecyclerViewAdapter.append(informationModelList, isClear);
    }

    @Override
    public void setBanner(List<String> data) {
        // mBanner is null when the banner type is null or "3", so data arriving then is ignored.
        // Otherwise a non-empty list shows the banner and an empty one keeps it hidden. data must
        // not be null.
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
        // Debug builds put port 8080 in the details URI and other builds use 8081. The rest of the
        // URI is the same.
        if (AppUtils.isDebugVersion(getActivity().getApplicationContext())) {
            newUrlSchema = "obverex://InformationDetails:8080/dlexchange";
        } else {
            newUrlSchema = "obverex://InformationDetails:8081/dlexchange";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrlSchema));
        // position indexes the adapter's data list directly, and that model is sent as the
        // "details" extra.
        intent.putExtra("details", (InformationModel) mRecyclerViewAdapter.getDataList().get(position));
        Log.d("hahaha", "onRecyclerViewItemClick: " + mRecyclerViewAdapter.getDataList().get(position).toString());
        startActivityForResult(intent, 200);
    }

    @Override
    public void lazyLoad() {
        mPresenter.getInformationList(section);
        // A null type skips the request. Type "3" still requests banner data, but setBanner then
        // ignores it because addHeader created no banner.
        if (mBannerType != null) {
            mPresenter.getBannerData(mBannerType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CHANGED is handled, for any request code. data must then carry the updated
        // model under "data", or the next line throws.
        if (resultCode == InformationDetailsActivity.RESULT_CHANGED) {
            InformationModel informationModel = data.getParcelableExtra("data");
            // The model is found with indexOf, that is by InformationModel's equals. When nothing
            // matches, no item changes.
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

    protected class InformationAdapter extends BasicAdapter<InformationModel, InformationHolder> {
        /**
         * The context is held weakly so the adapter does not keep it reachable, and bindData
         * passes get() straight to Glide.
         */
        WeakReference<Context> mWeakReference;

        public InformationAdapter(Context context) {
            mWeakReference = new WeakReference<Context>(context);
        }

        @Override
        public void bindData(InformationHolder holder, InformationModel data, int position) {
            holder.tvTitle.setText(data.msgTitle);
            // Date and time are joined by one space, so an operateDate of "D" and an operateTime
            // of "T" show as "D T".
            holder.tvTime.setText(data.operateDate + " " + data.operateTime);
            Glide.with(mWeakReference.get()).load(data.postPhoto).into(holder.mIvInformation);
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
     * ButterKnife.bind in the constructor fills the three annotated fields from itemView, so they
     * are ready as soon as the holder exists.
     */
    protected static class InformationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_receipt_state)
        TextView tvTime;
        @BindView(R.id.iv_information)
        ImageView mIvInformation;

        public InformationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
