/*
 * Shows one futures instrument's quote panel together with either an intraday time chart or a
 * K-line chart, while a presenter loads the data and pushes it back through setInstrument,
 * setTimeChartData, setKChartData and the visibility setters. An instrument enters through the
 * start launcher (read in handleIntent) or through a search result (onActivityResult), and both
 * paths ask the presenter to load it and subscribe to its quotes. The chosen chart type is kept in
 * onShowKType and shown as the selected state of the tab views, which resetKType sets together. On
 * rotation the activity switches between a cached portrait root view and a landscape layout, then
 * runs initView and init again to restore the tab highlight, theme, popup and presenter link.
 */
package com.obverex.dlexchange.view.activity.infiny;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.talranix.kedelllibrary.stock.KLineData;
import com.talranix.kedelllibrary.stock.TimeChartView;
import com.talranix.kedelllibrary.stock.TimeData;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.infiny.OptionalChartContract;
import com.obverex.dlexchange.datarepository.infinyinstrumentoptional.InfinyInstrumentOptionalDataUtil;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.presenter.infiny.OptionalChartPresenter;
import com.obverex.dlexchange.utils.skin.SkinManager;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.view.popupwindow.KTypeChoosePopupWindow;
import com.obverex.dlexchange.widget.KStockView;

import java.util.ArrayList;

/**
 * 期货.分时/日K/周K等.View
 */

public class OptionalChartActivity extends BaseActivity<OptionalChartContract.Presenter> implements View
        .OnClickListener, OptionalChartContract.View, BaseFragment.OnFragmentInitializedListener {

    /**
     * Extra key under which start stores the InfinyInstrumentModel and handleIntent reads it back.
     */
    private static final String INSTRUMENT = "instrument";
    /**
     * Bound as optional, so this may be null when the current layout has no such view;
     * setInstrument checks for null before writing to it.
     */
    @Nullable
    @BindView(R.id.tv_instrument_id)
    TextView tvInstrumentId;
    @BindView(R.id.tv_upper_lower_price)
    TextView tvUpperLowerPrice;
    @BindView(R.id.tv_upper_lower_percent)
    TextView tvUpperLowerPercent;
    @BindView(R.id.tv_last_price)
    TextView tvLastPrice;
    @BindView(R.id.tv_highest_price)
    TextView tvHighestPrice;
    @BindView(R.id.tv_lowest_price)
    TextView tvLowestPrice;
    @BindView(R.id.tv_open_price)
    TextView tvOpenPrice;
    @BindView(R.id.tv_close_price)
    TextView tvClosePrice;
    @BindView(R.id.tv_limit_up_price)
    TextView tvLimitUpPrice;
    @BindView(R.id.tv_fall_stop_price)
    TextView tvFallStopPrice;
    /**
     * Despite its id, this is the time-line tab: clicking it loads the time chart, and
     * onActivityResult reads its selected state to decide what to reload.
     */
    @BindView(R.id.tv_receipt_state)
    TextView tvTime;
    /**
     * Opens the minute-period popup; after a choice its text becomes R.string.format_min filled
     * with the minutes, for example "15" for fifteenMinK.
     */
    @BindView(R.id.tv_k_choose)
    TextView tvKChoose;
    @BindView(R.id.tv_day_k)
    TextView tvDayK;
    @BindView(R.id.tv_one_min_k)
    TextView tvOneMinK;
    @BindView(R.id.tv_week_k)
    TextView tvWeekK;
    @BindView(R.id.tv_month_k)
    TextView tvMonthK;
    @BindView(R.id.time_chart_view)
    TimeChartView timeChartView;
    @BindView(R.id.k_stock_view)
    KStockView kStockView;
    @Nullable
    @BindView(R.id.iv_switch_screen_direction)
    ImageView ivSwitchScreenDirection;

    /**
     * Built in init and used by onClick, so init must have run before any tab is clicked.
     */
    private KTypeChoosePopupWindow mKTypeChoosePopupWindow;

    /**
     * Key of the chart type to highlight; it starts as "oneDayK", is set by the tab clicks in
     * onClick, and is applied again by initView after each rotation.
     */
    private String onShowKType = "oneDayK";

    //是否显示自选
    private boolean showSelfChooseTip = true;
    public static final String TAG = OptionalChartActivity.class.getSimpleName();
    /**
     * Decides both the navigation-bar label and whether clicking it adds or cancels the favourite;
     * updated only through setIsSelfChoose.
     */
    private boolean isSelfChoose = false;
    private CheckBox positionCheckBox;
    /**
     * Request code that onActivityResult matches to recognise a result from the search page.
     */
    public static final int SEARCH_PAGE_RESULT = 10;
    private BaseFragment mBoxFragment;
    private FragmentManager mFragmentManager;
    /**
     * Holds one listener; each setOnInstrumentChangeListener call replaces the previous one.
     */
    private OnInstrumentChangeListener mInstrumentChangeListener;
    /**
     * Portrait content view, captured once so rotating back can restore it without inflating the
     * layout again.
     */
    private View mPortraitRootView;
    /**
     * Last known orientation, written in onCreate and onConfigurationChanged and checked by
     * initView and onConfigurationChanged.
     */
    private int mCurrentOrientation;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_optional_chart;
    }


    /**
     * Loads nothing when the launch intent carries no instrument; otherwise it makes the same two
     * presenter calls, in the same order, as a search result does.
     */
    @Override
    public void handleIntent(boolean isFirst) {
        InfinyInstrumentModel instrumentModel = (InfinyInstrumentModel) getParcelableParam(INSTRUMENT);
        if (instrumentModel != null) {
            mPresenter.getInstrument(instrumentModel);
            mPresenter.subscribeInstrumentOptional(instrumentModel, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read from the current configuration before the base class setup runs, so the field
        // already holds a value when later setup checks it.
        mCurrentOrientation = getResources().getConfiguration().orientation;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On first creation this highlights the day K tab; after a rotation it restores the tab
        // that was last clicked.
        resetKType(onShowKType);
        // Only the portrait root is cached, and only once; the landscape layout is inflated from
        // its resource on every switch.
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT && mPortraitRootView == null) {

            // The first child of android.R.id.content is the root view that setContentView
            // attached.
            mPortraitRootView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .getChildAt(0);
        }
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        // The label is fixed when the bar is built, so setIsSelfChoose rebuilds the bar to keep it
        // in step; the click handler reads isSelfChoose again when it is clicked.
        navigationBar.addAction(isSelfChoose ? "取消自选" : "添加自选", "collect", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelfChoose) {
                    mPresenter.cancelSelfChoose();
                } else {
                    mPresenter.addSelfChoose();
                }
            }
        });
    }

    @Override
    public void onSkinChanged(String themeName) {
        super.onSkinChanged(themeName);
        // The base class handles ordinary skinned views; both chart widgets need the theme name
        // passed to them directly.
        timeChartView.setThemeName(themeName);
        kStockView.setThemeName(themeName);
    }

    @Override
    public void init(Bundle savedInstanceState) {


        // The new presenter is not kept here, so its constructor must set mPresenter for the start
        // call below to work; on later runs, such as after rotation, the existing presenter is
        // pointed at this view again.
        if (mPresenter == null) {
            new OptionalChartPresenter(this);
        } else {
            mPresenter.injectionView(this);
        }


        // The theme is applied to both charts and the popup before start, so the first data drawn
        // uses the current skin.
        String themeName = SkinManager.getInstance().getSuffix();
        timeChartView.setThemeName(themeName);
        kStockView.setThemeName(themeName);
        initKChooseTypePopupWindow(themeName);

        mPresenter.start();
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
    }

    /**
     * 初始化K线选择PopupWindow
     */
    private void initKChooseTypePopupWindow(String themeName) {
        // A new popup is made on every init, so after a rotation it replaces the earlier instance.
        mKTypeChoosePopupWindow = new KTypeChoosePopupWindow(this);
        mKTypeChoosePopupWindow.setTheme(themeName);
        mKTypeChoosePopupWindow.setOnKTypeItemClickListener(new KTypeChoosePopupWindow.OnKTypeItemClickListener() {
            @Override
            public void onItemClick(String kType) {
                // Maps the period key to its minute count for the label, and unknown keys fall
                // back to "1"; for example "oneHourK" gives "60" and "twoHoursK" gives "120".
                String min = "1";
                if (kType.equals("oneMinK")) {
                    min = "1";
                } else if (kType.equals("fiveMinK")) {
                    min = "5";
                } else if (kType.equals("fifteenMinK")) {
                    min = "15";
                } else if (kType.equals("thirtyMinK")) {
                    min = "30";
                } else if (kType.equals("oneHourK")) {
                    min = "60";
                } else if (kType.equals("twoHoursK")) {
                    min = "120";
                }
                tvKChoose.setText(getResources().getString(R.string.format_min, min));
                // The raw kType, not the minute string, is passed on to resetKType and the
                // presenter.
                resetKType(kType);
                mPresenter.getKLineChartData(kType);
            }
        });
    }

    @OnClick({R.id.tv_k_choose, R.id.tv_day_k, R.id.tv_week_k, R.id.tv_month_k, R.id.tv_receipt_state, R.id
            .tv_one_min_k, R.id.iv_switch_screen_direction})
    @Optional
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_k_choose:
                // The popup drops down anchored under the period tab.
                mKTypeChoosePopupWindow.showAsDropDown(tvKChoose);
                break;

            // Each tab follows the same steps: store the type, highlight it, reset the period
            // label to R.string.min, mark the same type in the popup, then request data.
            case R.id.tv_day_k:
                onShowKType = "oneDayK";
                resetKType("oneDayK");
                tvKChoose.setText(R.string.min);
                mKTypeChoosePopupWindow.resetTextSelected("oneDayK");
                mPresenter.getKLineChartData("oneDayK");
                break;

            case R.id.tv_week_k:
                // The key "oneWee" has to match the string resetKType compares against, or the
                // week tab will not highlight.
                onShowKType = "oneWee";
                resetKType("oneWee");
                tvKChoose.setText(R.string.min);
                mKTypeChoosePopupWindow.resetTextSelected("oneWee");
                mPresenter.getKLineChartData("oneWee");
                break;

            case R.id.tv_month_k:
                onShowKType = "oneMonthK";
                resetKType("oneMonthK");
                tvKChoose.setText(R.string.min);
                mKTypeChoosePopupWindow.resetTextSelected("oneMonthK");
                mPresenter.getKLineChartData("oneMonthK");
                break;

            case R.id.tv_receipt_state:
                onShowKType = "timeLine";
                resetKType("timeLine");
                tvKChoose.setText(R.string.min);
                mKTypeChoosePopupWindow.resetTextSelected("timeLine");
                // The time line uses its own presenter request instead of getKLineChartData.
                mPresenter.getTimeChartData(false, true);
                break;

            case R.id.tv_one_min_k:
                onShowKType = "oneMinK";
                resetKType("oneMinK");
                tvKChoose.setText(R.string.min);
                mKTypeChoosePopupWindow.resetTextSelected("oneMinK");
                mPresenter.getKLineChartData("oneMinK");
                break;
            // Switches only between locked landscape and locked portrait; when any other
            // orientation is requested, neither branch runs and the click does nothing.
            case R.id.iv_switch_screen_direction:
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Each tab's selected state comes from comparing type with that tab's key. "oneMinK" selects
     * both tvOneMinK and tvKChoose, while the other minute keys select tvKChoose alone; the
     * navigation bar is then invalidated.
     */
    private void resetKType(String type) {
        tvTime.setSelected(type.equals("timeLine"));
        tvDayK.setSelected(type.equals("oneDayK"));
        tvOneMinK.setSelected(type.equals("oneMinK"));
        tvWeekK.setSelected(type.equals("oneWee"));
        tvMonthK.setSelected(type.equals("oneMonthK"));
        tvKChoose.setSelected(type.equals("oneMinK") || type.equals("fiveMinK") || type.equals
                ("fifteenMinK") || type.equals("thirtyMinK") || type.equals("oneHourK") || type
                .equals("twoHoursK"));
        invalidateNavigationBar();
    }

    @Override
    public void setInstrument(InfinyInstrumentModel instrumentModel) {
        // The title shows the name, and the id is written only if that view exists in the current
        // layout.
        setTitle(instrumentModel.instrumentName);
        if (tvInstrumentId != null) {
            tvInstrumentId.setText(instrumentModel.instrumentId);
        }
        // The colour depends on the skin suffix ("day" or any other value) and on the sign of
        // upperLowerPrice. A positive change, such as 2.5, takes the red colours and the plus
        // formats, a negative one takes green and the minus formats, and zero shows grey raw
        // values with "%" appended to the percent.
        if (SkinManager.getInstance().getSuffix().equals("day")) {
            if (instrumentModel.instrumentOptionalModel.upperLowerPrice > 0) {
                tvLastPrice.setTextColor(getResources().getColor(R.color.color_red_text_day));
                tvUpperLowerPrice.setTextColor(getResources().getColor(R.color.color_red_text_day));
                tvUpperLowerPercent.setTextColor(getResources().getColor(R.color.color_red_text_day));
                tvUpperLowerPrice.setText(getString(R.string.plus_upper_lower_price_format, instrumentModel
                        .instrumentOptionalModel.upperLowerPrice));
                tvUpperLowerPercent.setText(getString(R.string.plus_upper_lower_percent_format, instrumentModel
                        .instrumentOptionalModel.upperLowerPercent));
            } else if (instrumentModel.instrumentOptionalModel.upperLowerPrice < 0) {
                tvLastPrice.setTextColor(getResources().getColor(R.color.color_green_text_day));
                tvUpperLowerPrice.setTextColor(getResources().getColor(R.color.color_green_text_day));
                tvUpperLowerPercent.setTextColor(getResources().getColor(R.color.color_green_text_day));
                tvUpperLowerPrice.setText(getString(R.string.minus_upper_lower_price_format, instrumentModel
                        .instrumentOptionalModel.upperLowerPrice));
                tvUpperLowerPercent.setText(getString(R.string.minus_upper_lower_percent_format, instrumentModel
                        .instrumentOptionalModel.upperLowerPercent));
            } else {
                tvLastPrice.setTextColor(getResources().getColor(R.color.color_text_grey_value_day));
                tvUpperLowerPrice.setTextColor(getResources().getColor(R.color.color_text_grey_value_day));
                tvUpperLowerPercent.setTextColor(getResources().getColor(R.color.color_text_grey_value_day));
                tvUpperLowerPrice.setText(String.valueOf(instrumentModel.instrumentOptionalModel.upperLowerPrice));
                tvUpperLowerPercent.setText(instrumentModel.instrumentOptionalModel.upperLowerPercent + "%");
            }
        } else {
            if (instrumentModel.instrumentOptionalModel.upperLowerPrice > 0) {
                tvLastPrice.setTextColor(getResources().getColor(R.color.color_red_text_night));
                tvUpperLowerPrice.setTextColor(getResources().getColor(R.color.color_red_text_night));
                tvUpperLowerPercent.setTextColor(getResources().getColor(R.color.color_red_text_night));
                tvUpperLowerPrice.setText(getString(R.string.plus_upper_lower_price_format, instrumentModel
                        .instrumentOptionalModel.upperLowerPrice));
                tvUpperLowerPercent.setText(getString(R.string.plus_upper_lower_percent_format, instrumentModel
                        .instrumentOptionalModel.upperLowerPercent));
            } else if (instrumentModel.instrumentOptionalModel.upperLowerPrice < 0) {
                tvLastPrice.setTextColor(getResources().getColor(R.color.color_green_text_night));
                tvUpperLowerPrice.setTextColor(getResources().getColor(R.color.color_green_text_night));
                tvUpperLowerPercent.setTextColor(getResources().getColor(R.color.color_green_text_night));
                tvUpperLowerPrice.setText(getString(R.string.minus_upper_lower_price_format, instrumentModel
                        .instrumentOptionalModel.upperLowerPrice));
                tvUpperLowerPercent.setText(getString(R.string.minus_upper_lower_percent_format, instrumentModel
                        .instrumentOptionalModel.upperLowerPercent));
            } else {
                tvLastPrice.setTextColor(getResources().getColor(R.color.color_text_grey_value_night));
                tvUpperLowerPrice.setTextColor(getResources().getColor(R.color.color_text_grey_value_night));
                tvUpperLowerPercent.setTextColor(getResources().getColor(R.color.color_text_grey_value_night));
                tvUpperLowerPrice.setText(String.valueOf(instrumentModel.instrumentOptionalModel.upperLowerPrice));
                tvUpperLowerPercent.setText(instrumentModel.instrumentOptionalModel.upperLowerPercent + "%");
            }
        }

        // Every price goes through formatNumber with the instrument's priceTick, so all fields use
        // the same precision.
        tvLastPrice.setText(InfinyInstrumentOptionalDataUtil.formatNumber((instrumentModel.instrumentOptionalModel
                .lastPrice), instrumentModel.priceTick));
        tvHighestPrice.setText(InfinyInstrumentOptionalDataUtil.formatNumber((instrumentModel
                .instrumentOptionalModel.highestPrice), instrumentModel.priceTick));
        tvLowestPrice.setText(InfinyInstrumentOptionalDataUtil.formatNumber((instrumentModel
                .instrumentOptionalModel.lowestPrice), instrumentModel.priceTick));
        tvOpenPrice.setText(InfinyInstrumentOptionalDataUtil.formatNumber((instrumentModel.instrumentOptionalModel
                .openPrice), instrumentModel.priceTick));
        tvClosePrice.setText(InfinyInstrumentOptionalDataUtil.formatNumber((instrumentModel
                .instrumentOptionalModel.closePrice), instrumentModel.priceTick));
        tvLimitUpPrice.setText(InfinyInstrumentOptionalDataUtil.formatNumber((instrumentModel
                .instrumentOptionalModel.upperLimitPrice), instrumentModel.priceTick));
        tvFallStopPrice.setText(InfinyInstrumentOptionalDataUtil.formatNumber((instrumentModel
                .instrumentOptionalModel.lowerLimitPrice), instrumentModel.priceTick));
        // A live tick is pushed into the time chart only when it has a non-empty updateTime.
        if (!StringUtils.isNullOrEmpty(instrumentModel.instrumentOptionalModel.updateTime)) {
            timeChartView.setSubscribeData(instrumentModel.instrumentOptionalModel.lastPrice, instrumentModel
                    .instrumentOptionalModel.volume, instrumentModel.instrumentOptionalModel.updateTime,
                    instrumentModel.instrumentOptionalModel.upperLowerPrice, instrumentModel.instrumentOptionalModel
                            .upperLowerPercent, instrumentModel.instrumentOptionalModel.turnover);
        }
        // Observers are told only after every view has been updated for the new instrument.
        if (mInstrumentChangeListener != null) {
            mInstrumentChangeListener.onInstrumentChange(instrumentModel);
        }
    }

    @Override
    public void setIsSelfChoose(boolean isSelfChoose) {
        // Rebuilds the bar so that its label and click action follow the new state.
        this.isSelfChoose = isSelfChoose;
        initNavigationBar();
    }

    @Override
    public void showTimeChartView(int visible) {
        timeChartView.setVisibility(visible);
    }

    @Override
    public void showKChartView(int visible) {
        kStockView.setVisibility(visible);
    }

    @Override
    public void setTimeChartData(ArrayList<TimeData> timeChartDataList, float upMaxData, float upMinData, float
            downMinData, float preclose, boolean isHighLow) {
        // Passes the price range and previous close through unchanged, so the chart can scale its
        // axes and find the baseline.
        timeChartView.setTimesList(timeChartDataList, upMaxData, upMinData, downMinData, preclose, isHighLow);
    }


    @Override
    public void setPositionAveragePriceNum(double positionAveragePrice) {
        // Guarded because this can be called when no time chart is bound.
        if (timeChartView != null) {
            timeChartView.setPositionAveragePrice(positionAveragePrice);
        }
    }

    @Override
    public void setChartNum(int num) {
        // The same count is given to both charts so that they stay consistent.
        kStockView.setNum(num);
        timeChartView.setNum(num);
    }

    @Override
    public void setKChartData(ArrayList<KLineData> kChartDataList) {
        kStockView.setKLineData(kChartDataList);
    }

    /**
     * Launcher that puts the instrument in as a parcelable extra under INSTRUMENT, which
     * handleIntent reads on creation.
     */
    public static void start(Context context, InfinyInstrumentModel data) {
        Intent intent = new Intent(context, OptionalChartActivity.class);
        intent.putExtra(INSTRUMENT, data);
        context.startActivity(intent);
    }

    /**
     * Gives outside callers the same presenter that this activity drives.
     */
    public OptionalChartContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to an OK result from the search page that carries a non-null
        // "searchInstrument". It reloads and resubscribes as in handleIntent, then refreshes only
        // the time-line, day K or one-minute tab, whichever is selected; the time line also resets
        // the product info first.
        if (requestCode == SEARCH_PAGE_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    InfinyInstrumentModel instrument = data.getParcelableExtra("searchInstrument");
                    if (instrument != null) {
                        mPresenter.getInstrument(instrument);
                        mPresenter.subscribeInstrumentOptional(instrument, false);
                        if (tvTime.isSelected()) {
                            mPresenter.resetProductInfo();
                            mPresenter.getTimeChartData(false, true);
                        } else if (tvDayK.isSelected()) {
                            mPresenter.getKLineChartData("oneDayK");
                        } else if (tvOneMinK.isSelected()) {
                            mPresenter.getKLineChartData("oneMinK");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFragmentInitialized(Object date) {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏

        }
    }


    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnInstrumentChangeListener(OnInstrumentChangeListener listener) {
        mInstrumentChangeListener = listener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stores the new orientation before branching, so later checks see the current value.
        mCurrentOrientation = newConfig.orientation;
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏

            // Portrait leaves fullscreen, puts back the cached root view and applies the current
            // skin again.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(mPortraitRootView);
            setViewResource(SkinManager.getInstance().getSuffix());

        } else if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏

            // Landscape enters fullscreen, inflates the landscape layout and makes the status bar
            // translucent.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                    .FLAG_FULLSCREEN);
            setContentView(R.layout.activity_optional_chart_land);
            StatusBarCompat.translucentStatusBar(this, true);

        }
        // Runs after the content view is swapped, so the tab highlight, chart themes, popup and
        // presenter link are applied to the views now shown.
        initView(null);
        init(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;
        // In locked landscape, Back rotates to portrait and returns without calling super, so the
        // base handling that would leave the screen is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return consume;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback that lets other components follow each instrument update applied by setInstrument.
     */
    public interface OnInstrumentChangeListener {
        void onInstrumentChange(InfinyInstrumentModel instrumentModel);
    }
}
