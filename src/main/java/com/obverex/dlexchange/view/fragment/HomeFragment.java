/*
 * Builds the home screen as a pull-to-refresh list of information items below three header views:
 * a top header with the banner, two marquees and a paged market grid, then a quick-business header
 * and an information title. init creates the HomePresenter and, on a fresh start, asks it for
 * data. After recreation it instead replays the lists saved by onSaveInstanceState through the
 * same setters the presenter calls. Those setters dereference header views that addHeader assigns,
 * so addHeader must run before any data arrives. MarketViewPagerAdapter splits market items into
 * pages of three cells built with ItemHolder, and a tapped cell opens market detail or login
 * depending on the stored client id.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.HomeContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.presenter.HomePresenter;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.utils.networkreceiver.NetworkType;
import com.obverex.dlexchange.view.activity.LoginActivity;
import com.obverex.dlexchange.view.activity.SpotMarket.SpotMarketOptionalActivity;
import com.obverex.dlexchange.view.activity.WebviewActivity;
import com.obverex.dlexchange.view.activity.adapter.QuickNewsAdapter;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.fragment.daliangquickbtn.Header2ViewHolder;
import com.obverex.dlexchange.widget.CircleIndicator;
import com.obverex.dlexchange.widget.MarqueeTextView;
import com.obverex.dlexchange.widget.MarqueeView;
import com.obverex.dlexchange.widget.banner.Banner;
import com.obverex.dlexchange.widget.banner.listener.OnBannerClickListener;
import com.obverex.dlexchange.widget.banner.loader.BannerLoaderImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
@BindEventBus
public class HomeFragment extends BaseListFragment<HomeContract.Presenter>
        implements HomeContract.View {

    /**
     * Banner entries in display order; banner clicks look up entries here, and onSaveInstanceState
     * saves the list.
     */
    private ArrayList<InformationModel> bannerList;
    Banner banner;
    /**
     * One image loader, reused on every setBannerData call.
     */
    private BannerLoaderImage bannerLoaderImage = new BannerLoaderImage();
    MarqueeTextView marqueeView;
    MarqueeView marqueeView2;
    ViewPager viewPagerHomeMarket;
    CircleIndicator indicatorHomeMarket;
    /**
     * Market frame; addHeader hides it and setMarketData makes it visible.
     */
    FrameLayout flHomeHragmentMarket;
    private Header2ViewHolder mHeader2ViewHolder;
    /**
     * Bundle keys written by onSaveInstanceState and read back in init.
     */
    private static final String STATE_CURRENT_PAGE_POSITION = "state_current_page_position";
    private static final String STATE_BANNER_URLS = "state_banner_urls";
    private static final String STATE_NOTICE_DATA = "state_notice_data";
    private static final String STATE_MARKET_DATA = "state_market_data";
    /**
     * Page index last selected in the market pager; it is saved and restored with the instance
     * state.
     */
    private int currentPagePosition = 0;

    /**
     * Last lists passed to setInformationData and setMarketData, read only when saving instance
     * state.
     */
    private ArrayList<InformationModel> informationData;
    private ArrayList<SpotGoodsModel> marketData;
    /**
     * Replaced by a new adapter on every setMarketData call.
     */
    private MarketViewPagerAdapter mMarketViewPagerAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置支持下拉刷新
        mRecyclerView.setPullRefreshEnabled(true);
        showListView();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StatusBarCompat.translucentStatusBar(getActivity(), true);
        // The presenter instance is not kept here; the lines below read mPresenter, which this
        // method does not assign.
        new HomePresenter(this);
        // A fresh start requests everything from the presenter; a restored start reuses the saved
        // lists and makes no presenter requests here.
        if (savedInstanceState == null) {
            mPresenter.start();
            // The location comes from preferences and falls back to fixed default names when
            // nothing was saved.
            String province = PreferencesUtils.getString(getActivity(), "province", "安徽省");
            String city = PreferencesUtils.getString(getActivity(), "city", "合肥市");
            String district = PreferencesUtils.getString(getActivity(), "district", "蜀山区");
            getMarket(province, city, district);
        } else {
            currentPagePosition = savedInstanceState.getInt(STATE_CURRENT_PAGE_POSITION);
            setBannerData(savedInstanceState.getParcelableArrayList(STATE_BANNER_URLS));
            setInformationData(savedInstanceState.getParcelableArrayList(STATE_NOTICE_DATA));
            // STATE_MARKET_DATA is written in onSaveInstanceState; if no market data had arrived it
            // comes back null and setMarketData shows the market frame with zero pages.
            setMarketData(savedInstanceState.getParcelableArrayList(STATE_MARKET_DATA));
        }
    }

    /**
     * Requests market data for the most specific non-empty region: the district, else the city,
     * else the province, else null. For example, an empty district with a city set sends the city
     * name.
     */
    public void getMarket(String province, String city, String district) {
        if (!StringUtils.isNullOrEmpty(district)) {
            mPresenter.getMarketData(district);
        } else if (!StringUtils.isNullOrEmpty(city)) {
            mPresenter.getMarketData(city);
        } else if (!StringUtils.isNullOrEmpty(province)) {
            mPresenter.getMarketData(province);
        } else {
            mPresenter.getMarketData(null);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        super.initView();
        showEmptyView();
    }

    @Override
    protected boolean needRegisterNetworkChangeObserver() {
        return true;
    }

    /**
     * Each time the network reconnects, presenter start is called again to reload the home data.
     */
    @Override
    public void onNetConnected(NetworkType networkType) {
        if (null != mPresenter) {
            mPresenter.start();
        }
    }

    @Override
    public void reshow() {
        super.reshow();
        if (null != mPresenter) {
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (null != mPresenter) {
            mPresenter.unSubscribeOptional();  //页面隐藏
            mPresenter.getBannerData();
        }
    }

    /**
     * Inflates the three header layouts without attaching them and keeps references to the top
     * header's views in fragment fields. It returns the headers in display order: top header,
     * quick-business header, information title.
     */
    @Override
    public List<View> addHeader() {
        ArrayList<View> headerList = new ArrayList<>();
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View headView = layoutInflater.inflate(R.layout.layout_home_fragment_head, mRecyclerView, false);
        Header1ViewHolder header1ViewHolder = new Header1ViewHolder(headView);
        banner = header1ViewHolder.banner;
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                //跳转轮播详情页面
                if (null != bannerList) {
                    // Positions are treated as one-based, so position 1 opens bannerList.get(0);
                    // with 3 entries, positions 1 to 3 pass this check.
                    if (bannerList.size() >= position) {
                        InformationModel m = null;
                        m = bannerList.get(position - 1);
                        // A linkMethod of "1" opens the link in WebviewActivity. Any other value
                        // sends the whole InformationModel to an implicit VIEW intent whose URI
                        // differs between debug and release builds.
                        if ("1".equals(m.linkMethod)) {
                            Intent intent = new Intent(getContext(), WebviewActivity.class);
                            intent.putExtra("url", m.link);
                            startActivity(intent);
                        } else {
                            String schema = "";
                            boolean isDebug = AppUtils.isDebugVersion(getActivity().getApplicationContext());
                            if (isDebug) {
                                schema = "obverex://InformationDetails:8080/dlexchange";
                            } else {
                                schema = "obverex://InformationDetails:8081/dlexchange";
                            }
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(schema));
                            intent.putExtra("details", m);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        marqueeView = header1ViewHolder.marqueeView;
        marqueeView2 = header1ViewHolder.marqueeView2;
        flHomeHragmentMarket = header1ViewHolder.flHomeFragmentMarket;
        // The frame stays hidden until setMarketData makes it visible.
        flHomeHragmentMarket.setVisibility(View.GONE);
        viewPagerHomeMarket = header1ViewHolder.viewPagerHomeMarket;
        viewPagerHomeMarket.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page is tracked, for onSaveInstanceState.
                currentPagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicatorHomeMarket = header1ViewHolder.indicatorHomeMarket;

        View headView2 = layoutInflater.inflate(R.layout.layout_home_fragment_quick_business, mRecyclerView, false);
        // The holder receives the activity and is kept so that login and logout events can switch
        // its role.
        mHeader2ViewHolder=new Header2ViewHolder(headView2,getActivity());
        setUnLoginFunction();

        View headView3 = layoutInflater.inflate(R.layout.layout_home_fragment_information_title, mRecyclerView, false);
        headerList.add(headView);
        headerList.add(headView2);
        headerList.add(headView3);
        return headerList;
    }

    private void setUnLoginFunction() {
    }

    @Override
    public QuickNewsAdapter createAdapter() {
        return new QuickNewsAdapter();
    }


    /** 隐藏/出现状态改变监听 */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Banner autoplay runs only while the fragment is shown, and showing it again also
            // reapplies the translucent status bar.
            banner.startAutoPlay();
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void isLogin(boolean isLogin) {
        // Sends logged-in users to the "CapitalList" route and everyone else to "login", through
        // startActivity(String).
        if (isLogin) {
            startActivity("CapitalList");
        } else {
            startActivity("login");
        }
    }

    @Override
    public void setMarqueeData(List<MarqueeTextView.ScrollNotify> dataList) {
        // marqueeView receives the list even when it is null; marqueeView2 is updated only for a
        // non-null list and gets just each item's text.
        marqueeView.setDataList(dataList);
        if (null != dataList) {
            List<String> strs = new ArrayList<>();
            for (MarqueeTextView.ScrollNotify model : dataList) {
                strs.add(model.text);
            }
            marqueeView2.setContent(strs);
        }

    }

    @Override
    public void setBannerData(List<InformationModel> informationList) {
        //轮播数据
        if (null != informationList && informationList.size() != 0) {
            bannerList = (ArrayList<InformationModel>) informationList;
            List<String> bannerUrls = new ArrayList<>();
            for (InformationModel model : bannerList) {
                bannerUrls.add(model.postPhoto);
            }
            // Image URLs are taken from postPhoto in the same order as bannerList, which keeps
            // click positions aligned with their entries.
            banner.setImages(bannerUrls)
                    .setImageLoader(bannerLoaderImage).start();
        }
    }

    @Override
    public void updateBannerData(List<String> urls) {
        banner.update(urls);
    }

    @Override
    public void setInformationData(List<InformationModel> informationModels) {
        // Stored before the null check, so a null list is also saved as null in the instance
        // state.
        informationData = (ArrayList<InformationModel>) informationModels;
        if (informationModels == null) {
            return;
        }
        for (int i = 0; i < informationModels.size(); i++) {
            // Ids are reassigned from the index, 0 to size minus 1, overwriting any ids the models
            // carried; a second appended batch also starts from 0.
            informationModels.get(i).id = i;
        }
        // append adds these items after the existing ones rather than replacing them.
        mRecyclerViewAdapter.append(informationModels); //quickNewsAdapter
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
    }

    @Override
    public void setMarketData(List<SpotGoodsModel> spotGoodsModels) {
        // The saved copy is independent of the caller's list, while the adapter below gets the
        // original list.
        marketData = spotGoodsModels == null ? null : new ArrayList<>(spotGoodsModels);
        flHomeHragmentMarket.setVisibility(View.VISIBLE);
        // Three cells per page; getCount in MarketViewPagerAdapter turns the item count into
        // pages.
        mMarketViewPagerAdapter = new MarketViewPagerAdapter(viewPagerHomeMarket, getActivity(),
                R.layout.rv_home_market_item, spotGoodsModels, 3);
        viewPagerHomeMarket.setAdapter(mMarketViewPagerAdapter);
        if (null != spotGoodsModels) {
            // The indicator is attached only when there are more than two items.
            if (spotGoodsModels.size() > 2) {
                indicatorHomeMarket.setViewPager(viewPagerHomeMarket);
            }
        }
    }

    @Override
    public void updateMarketData(List<InstrumentOptionalModel> hotModels) {
        if (null != mMarketViewPagerAdapter) {
        }
    }

    @Subscribe
    public void handleMessage(EventMessage event) {
        // Only login events are handled. Their data is cast to UserModel, whose character and
        // accountOpening values set the quick-business header's role.
        if (event.getCode() == EventCode.LOGIN_CODE) {
            UserModel data= (UserModel) event.getData();
            mHeader2ViewHolder.switchRole(data.character,data.accountOpening);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_PAGE_POSITION, currentPagePosition);
        outState.putParcelableArrayList(STATE_BANNER_URLS, bannerList);
        outState.putParcelableArrayList(STATE_NOTICE_DATA, informationData);
        outState.putParcelableArrayList(STATE_MARKET_DATA, marketData);
    }

    @Override
    public void logout() {
        showToast(getString(R.string.logout_tips));
        // After the logout toast, the quick-business header is switched with the fixed values "0"
        // and "1".
        mHeader2ViewHolder.switchRole("0","1");
    }

    /**
     * Holds the top header's views, which ButterKnife fills through Header1ViewHolder_ViewBinding
     * when the holder is constructed.
     */
    class Header1ViewHolder {

        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.marquee_view)
        MarqueeTextView marqueeView;
        @BindView(R.id.marquee_view2)
        MarqueeView marqueeView2;
        @BindView(R.id.viewPager_home_market)
        ViewPager viewPagerHomeMarket;
        @BindView(R.id.indicator_home_market)
        CircleIndicator indicatorHomeMarket;
        @BindView(R.id.fl_home_fragment_market)
        FrameLayout flHomeFragmentMarket;

        public Header1ViewHolder(View headerRootView) {
            ButterKnife.bind(this, headerRootView);
        }


        @OnClick({R.id.viewPager_home_market})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.viewPager_home_market:
                    break;
            }
        }
    }

    /**
     * 市场ViewPagerAdapter
     */
    public class MarketViewPagerAdapter extends PagerAdapter {

        private int layoutId; //item布局
        private List<SpotGoodsModel> data; //数据源
        /**
         * Number of market cells shown on each page.
         */
        private int itemNum;

        /**
         * viewPager and context are accepted but not stored; cells are inflated with the
         * fragment's getContext().
         */
        public MarketViewPagerAdapter(ViewPager viewPager, Context context,
                                      int layoutId, List<SpotGoodsModel> data, int itemNum) {
            this.layoutId = layoutId;
            this.data = data;
            this.itemNum = itemNum;
        }

        @Override
        public int getCount() {
            // Pages are the item count divided by itemNum, rounded up: 7 items with itemNum 3 give
            // 7 / 3 + 1 = 3 pages, 6 items give 2, and a null list gives 0.
            return data == null ? 0 : (data.size() % itemNum) == 0 ? data.size() / itemNum : (data.size() / itemNum + 1);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is identified by the GridLayout that instantiateItem returns for it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //布局
            GridLayout gridLayout = (GridLayout) LayoutInflater.from(getContext()).inflate(layoutId, container, false);
            int lastPositon;
            // lastPositon is the in-page index of the page's last cell. A full page uses itemNum -
            // 1, while the last partial page uses what remains: with 7 items and itemNum 3, page 2
            // gives 7 - 6 - 1 = 0, so only item 6 is shown.
            if (data.size() < (position + 1) * itemNum) {
                lastPositon = data.size() - itemNum * position - 1;
            } else {
                lastPositon = itemNum - 1;
            }
            for (int i = 0; i <= lastPositon; i++) {
                // flag maps a cell on this page to its list index; for example, page 1 cell 2 is
                // item 5.
                int flag = i + itemNum * position;
                View view = LayoutInflater.from(getContext()).inflate(R.layout.ll_market_holder, gridLayout, false);
                ItemHolder itemHolder = new ItemHolder(view);
                itemHolder.tvProductName.setText(data.get(flag).instrumentName);
                itemHolder.tvArea.setText(data.get(flag).address);
                itemHolder.tvPrice.setText(data.get(flag).avgPrice);
                itemHolder.tvChange.setText(getContext().getString(R.string.compare_yesterday) + data.get(flag).chg);
                // The model is stored as the view tag, so the click listener reads the item of the
                // cell that was tapped.
                view.setTag(data.get(flag));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String clientID = UserRepository.getInstance().getLocalClientID();
                        // A null local client id sends the user to LoginActivity with action
                        // "SpotDetail" and the same item; otherwise the item opens
                        // SpotMarketOptionalActivity directly.
                        if (clientID != null) {
                            Intent intent = new Intent(getContext(), SpotMarketOptionalActivity.class);
                            intent.putExtra("DATAFORDETAIL", (SpotGoodsModel) v.getTag());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            intent.putExtra("action", "SpotDetail");
                            intent.putExtra("DATAFORDETAIL", (SpotGoodsModel) v.getTag());
                            startActivity(intent);
                        }
                    }
                });
                double chg;
                // chg is parsed only to choose a colour: above zero gives red, below zero gives
                // green and zero gives white. A null chg keeps the layout's default colours.
                if (data.get(flag).chg != null) {
                    chg = Double.parseDouble(data.get(flag).chg);
                    if (chg > 0) {
                        itemHolder.tvPrice.setTextColor(getContext().getResources().getColor(R.color.mainRed));
                        itemHolder.tvChange.setTextColor(getContext().getResources().getColor(R.color.mainRed));
                    } else if (chg < 0) {
                        itemHolder.tvPrice.setTextColor(getContext().getResources().getColor(R.color.mainGreen));
                        itemHolder.tvChange.setTextColor(getContext().getResources().getColor(R.color.mainGreen));
                    } else {
                        itemHolder.tvPrice.setTextColor(getContext().getResources().getColor(R.color.mainWhite));
                        itemHolder.tvChange.setTextColor(getContext().getResources().getColor(R.color.mainWhite));
                    }
                }
                gridLayout.addView(view);
            }
            // The page is added to the container and returned, which is the view that
            // isViewFromObject compares against.
            container.addView(gridLayout);
            return gridLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the page at this position.
            container.removeView((View) object);
        }
    }

    /**
     * ItemViewHolder
     */
    public class ItemHolder {

        @BindView(R.id.tv_productName)
        TextView tvProductName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.tv_area)
        TextView tvArea;

        /**
         * Binds one ll_market_holder cell through ItemHolder_ViewBinding.
         */
        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
