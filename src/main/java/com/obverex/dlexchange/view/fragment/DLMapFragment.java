/*
 * Shows a zoomable map of China's provinces and, for the selected province, the districts a
 * presenter returns along with the chosen district's contact details. Tapping a province updates
 * the title and asks the presenter for that province's districts. The presenter answers through
 * setDistricts, which fills the spinner and keeps the list in mDatas, and each spinner pick shows
 * its entry through setDistrict. After start-up, and whenever the restore icon is tapped, the map
 * container is scaled to the screen width and scrolled back to the centre.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.commonlibrary.widget.SingleSpinnerItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.DLMapContract;
import com.obverex.dlexchange.model.DLMapModel;
import com.obverex.dlexchange.presenter.DLMapPresenter;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.widget.chinamap.ChinaMapView;
import com.obverex.dlexchange.widget.chinamap.HVScaleScrollView;

import java.util.ArrayList;
import java.util.List;

public class DLMapFragment extends BaseFragment<DLMapContract.Presenter> implements DLMapContract.View {

    @BindView(R.id.mapView)
    ChinaMapView mapView;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.scrollView)
    HVScaleScrollView scrollView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_restore)
    ImageView restore;
    @BindView(R.id.mapView2)
    ChinaMapView mapView2;
    @BindView(R.id.si_number)
    SingleItem siNumber;
    @BindView(R.id.si_people_name)
    SingleItem siName;
    @BindView(R.id.tv_all_are)
    TextView tvAllAre;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.spinner_service_choose)
    SingleSpinnerItem spinnerServiceChoose;

    /**
     * Screen width in pixels, read once in initView and used for both the scale factor and the
     * horizontal scroll offset.
     */
    int screenWidth;
    /**
     * Ratio that shrinks the map container so the map's original width fits the screen, e.g. a
     * 1080-pixel screen gives 1080 / 1450 ≈ 0.745. It is a float division because mapWidth is a
     * float.
     */
    float scale;
    //地图的原始宽度
    float mapWidth = 1450;
    private String    TAG = DLMapFragment.class.getSimpleName();
    /**
     * Districts from the latest setDistricts call, in the same order as the spinner entries, so a
     * spinner position indexes it directly. It is null before the first result or after a null
     * one.
     */
    private List<DLMapModel> mDatas;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dlmap;
    }

    @Override
    public void initView() {
        super.initView();
        mapView.setSelectdColor(getResources().getColor(R.color.mainYellow));
        mapView.setMapColor(getResources().getColor(R.color.mainassistantComponentColor));
        mapView.setBorderColor(getResources().getColor(R.color.mainWhite));
        mapView.setTextColor(getResources().getColor(R.color.mainYellow));
        // The initial title names the same province that lazyLoad selects, so title and map agree
        // before any tap.
        tvName.setText(getString(R.string.province_format, ChinaMapView.Area.AnHui.name));
        mapView.setOnProvinceSelectedListener(new ChinaMapView.OnProvinceSelectedListener() {
            @Override
            public void onProvinceSelected(ChinaMapView.Area province, boolean sameClick) {
                // sameClick is not checked, so tapping the already selected province requests its
                // districts again.
                tvName.setText(getString(R.string.province_format, province.name));
                //根据省份别名，获取区级数据
                mPresenter.getDistrictByProvince(province.alias);
            }
        });
        screenWidth = DensityUtils.getScreenWidth(getActivity());
        scale = screenWidth / mapWidth;
        // rlMap's width and height, read by scaleAndScroll, are only known after layout has run,
        // so the first scale-and-scroll is posted with a delay instead of being run here.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scaleAndScroll();
            }
        }, 100);
        spinnerServiceChoose.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // mDatas is null until the presenter delivers districts. The position matches
                // mDatas because setDistricts builds the spinner entries from it in the same
                // order.
                if (mDatas != null) {
                    DLMapModel mapModel = mDatas.get(position);
                    setDistrict(mapModel);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        new DLMapPresenter(this);
    }

    /**
     * Shared by the delayed start-up call and the restore icon, so both reset the map to the same
     * fitted, centred view.
     */
    private void scaleAndScroll() {
        rlMap.setScaleX(scale);
        rlMap.setScaleY(scale);
        // setScaleX/Y only change how rlMap is drawn, so getWidth/getHeight still report its
        // unscaled size. The x offset centres that width on the screen. Because mapWidth * scale
        // is about screenWidth, the y offset is (height - screenWidth) / 2 + 80. For example, a
        // 2000-pixel-high container on a 1080-pixel screen scrolls to y = 460 + 80 = 540.
        scrollView.smoothScrollTo((rlMap.getWidth() - screenWidth) / 2, (int)(rlMap.getHeight() - mapWidth *
                scale)/2 + 80);
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mapView.selectAProvince(ChinaMapView.Area.AnHui);
    }

    @OnClick(R.id.iv_restore)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //scale/zoom-out img
            case R.id.iv_restore:
                scaleAndScroll();
                break;
        }
    }

    @Override
    public void setDistrict(DLMapModel data) {
        if (data != null) {
            tvAddress.setText(data.busiAddress);
            siNumber.setSubTitle(data.contactPhone);
            siName.setSubTitle(data.contactName);
            //拼接：服务地区
            List<String> areas = data.serviceAreaList;
            // Starts as a "--" placeholder, which is kept when the service area list is null or
            // empty. Otherwise it is cleared and replaced by the areas joined with newlines, e.g.
            // ["A", "B"] gives "A\nB" with no trailing newline.
            StringBuilder sb = new StringBuilder("--");
            if (areas != null) {
                int count = areas.size();
                if (count > 0) {
                    sb.delete(0, sb.length());
                    for (int i = 0; i < count; i++) {
                        sb.append(areas.get(i));
                        if (i != count - 1) {
                            sb.append("\n");
                        }
                    }
                }
            }
            tvAllAre.setText(sb.toString());
        } else {
            tvAddress.setText("--");
            siNumber.setSubTitle("--");
            siName.setSubTitle("--");
            tvAllAre.setText("暂无数据");
        }
    }

    @Override
    public void setDistricts(List<DLMapModel> datas) {
        this.mDatas = datas;
        // A null list shows a toast and clears the details; mDatas stays null, so later spinner
        // selections do nothing.
        if (mDatas == null) {
            showToast("所选区域暂无数据");
            this.setDistrict(null);
        } else {
            List<String> tmpStrings = new ArrayList<>();
            for (DLMapModel mapModel : datas) {
                tmpStrings.add(mapModel.districtName);
            }
            spinnerServiceChoose.setEntries(tmpStrings);
            // An empty list leaves the spinner with nothing to select, so the details are cleared
            // here. Non-empty lists don't touch the details in this method; they change only
            // through the spinner's selection listener.
            if (tmpStrings.isEmpty()) {
                this.setDistrict(null);
            }
        }
    }
}
