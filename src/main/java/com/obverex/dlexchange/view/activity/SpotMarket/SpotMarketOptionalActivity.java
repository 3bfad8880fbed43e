/*
 * Shows the detail page for one spot-goods item, which the caller passes as a parcelable extra
 * under DATAFORDETAIL. The page has a price header, a row of day-range buttons, a
 * MarketOptionalFragment in a container, and two tabs for price query and news. A day-range click
 * stores the range in mDay and pushes it to both fragments. Tapping the navigation title loads
 * province.json into three aligned picker lists and opens a three-level address picker. The chosen
 * address goes to the presenter; setSpotGoodsModel then takes a new model and refreshes the title
 * and both fragments.
 */
package com.obverex.dlexchange.view.activity.SpotMarket;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.obverex.commonlibrary.utils.ToastUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.SpotMarket.SpotMarketOptionalContract;
import com.obverex.dlexchange.datarepository.InformationType;
import com.obverex.dlexchange.bean.JsonBean;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.SpotMarket.SpotMarketOptionalPresenter;
import com.obverex.dlexchange.utils.FileUtils;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.InformationListFragment;
import com.obverex.dlexchange.view.fragment.MarketOptionalFragment;
import com.obverex.dlexchange.view.fragment.PriceQueryFragment;
import com.obverex.dlexchange.widget.SpotGoodsView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * description: 现货市场详情页面 定值自选
 */
public class SpotMarketOptionalActivity extends BaseTabActivity<SpotMarketOptionalContract.Presenter> implements SpotMarketOptionalContract.View {


    /**
     * Intent extra key for the SpotGoodsModel parcelable; onCreate and onCreateNavigationBar both
     * read it.
     */
    public static final String DATAFORDETAIL = "DATAFORDETAIL";

    /**
     * Index 0 titles the price-query tab and index 1 the news tab, in the order onCreate adds
     * them.
     */
    private final String[] TABSTRING = {"价格查询", "相关新闻"};

    @BindView(R.id.tv_out_price)
    TextView tvOutPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_highest_price)
    TextView tvHighestPrice;
    @BindView(R.id.tv_lowest_price)
    TextView tvLowestPrice;
    @BindView(R.id.tv_instrument_name)
    TextView tvInsName;
    @BindView(R.id.tv_average_price)
    TextView tvAveragePrice;
    /**
     * Declared as a RadioButton so init can check it, which makes the buttons start out matching
     * mDay's initial "7".
     */
    @BindView(R.id.tv_seven_day_line)
    RadioButton tvSevenDayLine;
    @BindView(R.id.tv_thirty_day_line)
    TextView tvThirtyDayLine;
    @BindView(R.id.tv_ninety_day_line)
    TextView tvNinetyDayLine;
    @BindView(R.id.tv_half_year_line)
    TextView tvHalfYearLine;
    @BindView(R.id.tv_one_year_line)
    TextView tvOneYearLine;
    @BindView(R.id.view_spot_line)
    SpotGoodsView spotGoodsView;

    /**
     * Day range kept as a string, one of "7", "30", "90", "180" or "365"; it is passed to both
     * fragments on every change.
     */
    private String mDay = "7";
    /**
     * Model shown on the page; replaced by setSpotGoodsModel after an address is picked.
     */
    private SpotGoodsModel currentModel;
    private PriceQueryFragment mPriceQueryFragment;
    private InformationListFragment mInformationListFragment;
    /**
     * Fragment in R.id.fragment_container_trade, found by tag or added in init; onClick uses it
     * without a null check, so init must run first.
     */
    private MarketOptionalFragment fragment;

    /**
     * The three picker levels are parallel: options2Items.get(i) lists the cities of province i,
     * and options3Items.get(i).get(c) lists the areas of city c in that province. The picker
     * callback indexes them with the same positions, so their sizes must agree.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.layout_spot_market_optional;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required: if it is missing, currentModel is null and the next line
        // dereferences it.
        currentModel = (SpotGoodsModel) getIntent().getParcelableExtra(DATAFORDETAIL);
        // The price-query fragment starts with the default range in mDay.
        mPriceQueryFragment = PriceQueryFragment.newInstance(currentModel.instrumentId, currentModel.productId, currentModel.address, mDay);
        mInformationListFragment = InformationListFragment.newInstance(InformationType.SPOTGOODSINSTRUMENT.getName(), null);
        addTabs(TABSTRING[0], mPriceQueryFragment);
        addTabs(TABSTRING[1], mInformationListFragment);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        new SpotMarketOptionalPresenter(this);
        // Keeps the selected button consistent with mDay before any click.
        tvSevenDayLine.setChecked(true);
        setHeader();
        // The lookup tag must equal the tag used in the add below, or a second instance would be
        // added to the container.
        fragment = (MarketOptionalFragment) getSupportFragmentManager().findFragmentByTag("MarketOptionalFragment");
        if (fragment == null) {
            // When the tagged fragment already exists, fragment refers to that instance instead.
            fragment = MarketOptionalFragment.newInstance(currentModel, mDay);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_trade, fragment, "MarketOptionalFragment").show(fragment).commit();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    /**
     * Fills the header from currentModel. Only init calls it, so setSpotGoodsModel leaves these
     * fields as they were.
     */
    private void setHeader() {
        // The main price shows avgPrice, the same value as the average line.
        tvOutPrice.setText(currentModel.avgPrice);
        tvDate.setText(currentModel.dateTime);
        // Each label is a localized prefix plus a space and the value, e.g. "<high> 5230".
        tvHighestPrice.setText(getString(R.string.high) + " " + currentModel.maxPrice);
        tvLowestPrice.setText(getString(R.string.low) + " " + currentModel.minPrice);
        tvAveragePrice.setText(getString(R.string.average) + " " + currentModel.avgPrice);
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        super.onCreateNavigationBar(navigationBar);
        // Rereads the extra if currentModel has not been set yet, so the title can be filled
        // whether or not onCreate has assigned it.
        if (currentModel == null) {
            currentModel = (SpotGoodsModel) getIntent().getParcelableExtra(DATAFORDETAIL);
        }
        tvInsName.setText(currentModel.instrumentName);
        navigationBar.setCustomerTitle(currentModel.address);
        navigationBar.setCustomerTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initJsonData runs in doOnSubscribe, before the single item is emitted. The lists
                // are therefore built before showPickerView, which observeOn moves onto the main
                // thread. All the work happens in these two callbacks, so the subscriber is empty.
                Observable.just("success").subscribeOn(Schedulers.io())//子线程
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                initJsonData();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())//主线程
                        .doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                showPickerView();
                            }
                        })
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {

                            }
                        });
            }
        });
        navigationBar.getCustomerTitleView().setTextColor(getResources().getColor(R.color.mainWhite));
    }

    /**
     * 城市选择控件
     */
    private void showPickerView() {// 弹出选择器
        // The callback receives the selected position at each of the three levels.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);

                if (options3Items.get(options1).get(options2).get(options3).equals("其他")) {
                }
                if (options1Items.get(options1).getPickerViewText().equals("不限")) {
                }
                // Builds a space-separated address: the province, then the city unless it is "其他市"
                // or equal to the province, then the area unless it is "其他". For province P, city
                // P and area A this gives "P A".
                StringBuilder address = new StringBuilder();
                final String province = options1Items.get(options1).getPickerViewText();
                // "不限" as province sends an empty address, so no location filter is requested.
                if ("不限".equals(province)) {
                    mPresenter.getSpotMarket(currentModel.productId, "");
                } else {
                    address.append(province).append(" ");
                    String city = options2Items.get(options1).get(options2);
                    if (!"其他市".equals(city) && !province.equals(city)) {
                        address.append(city).append(" ");
                    }
                    String area = options3Items.get(options1).get(options2).get(options3);
                    if (!"其他".equals(area)) {
                        address.append(area);
                    }
                    ToastUtils.showToast(address.toString());
                    mPresenter.getSpotMarket(currentModel.productId, address.toString());
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The three lists must be aligned as initJsonData builds them, or the picker's levels will
        // not match.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Parses province.json into JsonBeans and derives levels two and three from each province's
     * city list.
     */
    private void initJsonData() {//解析数据
        String JsonData = getJson();
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0
                        ) {
                    // A city with a null or empty area list gets one empty string, so every city
                    // has at least one third-level entry. For example, a city with no areas yields
                    // [""].
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll((jsonBean.get(i).getCityList().get(c).getArea()));
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Converts each array element separately with Gson. On malformed input the exception is
     * printed and the entries parsed so far are returned, which may be an empty list and leave the
     * picker with no options.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for a non-object element; toString then throws, and
                // parsing stops at that element.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public String getJson() {
        // Reads the whole province.json file as one string.
        String jsonStr = FileUtils.readFileContent(FileUtils.buildFile(getApplicationContext(), "province.json"));
        return jsonStr;
    }

    /**
     * Maps each of the five buttons to its day count, e.g. the thirty-day button to "30", then
     * pushes the value to both fragments.
     */
    @OnClick({R.id.tv_seven_day_line, R.id.tv_thirty_day_line, R.id.tv_ninety_day_line, R.id.tv_half_year_line, R.id.tv_one_year_line})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seven_day_line:
                mDay = "7";
                mPriceQueryFragment.changeDays(mDay);
                fragment.change(mDay);
                break;
            case R.id.tv_thirty_day_line:
                mDay = "30";
                mPriceQueryFragment.changeDays(mDay);
                fragment.change(mDay);
                break;
            case R.id.tv_ninety_day_line:
                mDay = "90";
                mPriceQueryFragment.changeDays(mDay);
                fragment.change(mDay);
                break;
            case R.id.tv_half_year_line:
                mDay = "180";
                mPriceQueryFragment.changeDays(mDay);
                fragment.change(mDay);
                break;
            case R.id.tv_one_year_line:
                mDay = "365";
                mPriceQueryFragment.changeDays(mDay);
                fragment.change(mDay);
                break;
        }
    }

    /**
     * Replaces the model, refreshes the navigation bar, and hands the new model and the current
     * mDay to whichever fragments exist.
     */
    @Override
    public void setSpotGoodsModel(SpotGoodsModel spotGoodsModel) {
        this.currentModel = spotGoodsModel;
        invalidateNavigationBar();
        if (fragment != null) {
            fragment.change(currentModel, mDay);
        }
        if (mPriceQueryFragment != null) {
            mPriceQueryFragment.changeDays(currentModel, mDay);
        }
    }
}
