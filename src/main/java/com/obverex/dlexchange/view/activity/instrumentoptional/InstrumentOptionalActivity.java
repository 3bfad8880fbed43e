/*
 * Shows one instrument's quote and chart and lets the user switch instrument. init subscribes to
 * the instrument passed in, loads the instrument list and requests the time line. The presenter
 * then calls back into setInstrument, setInstrumentList and the chart setters. The chart tabs ask
 * the presenter for the time line or a K line period, and the presenter also controls which chart
 * view is visible. The current instrument is kept so the trade button can send it back.
 */
package com.obverex.dlexchange.view.activity.instrumentoptional;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.InstrumentOptionalContract;
import com.obverex.dlexchange.datarepository.instrumentoptional.InstrumentOptionalDataUtil;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.presenter.InstrumentOptionalPresenter;
import com.obverex.dlexchange.utils.OptionsPickerUtils;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.KStockView;
import com.talranix.kedelllibrary.stock.KLineData;
import com.talranix.kedelllibrary.stock.TimeChartView;
import com.talranix.kedelllibrary.stock.TimeData;

import java.util.ArrayList;
import java.util.List;

/**
 * 合约行情 (deep link instrumentOptional): live quote, five levels and the time line or K line of the
 * instrument the trade screen passes as "currentInstrument". The bar action switches instrument;
 * the trade button hands the instrument back to the trade screen as a sticky event.
 */
public class InstrumentOptionalActivity extends BaseActivity<InstrumentOptionalContract.Presenter> implements InstrumentOptionalContract.View {

    @BindView(R.id.tv_instrument_last_price)
    TextView tvInstrumentLastPrice;
    @BindView(R.id.tv_instrument_upper_lower)
    TextView tvInstrumentUpperLower;
    @BindView(R.id.five_speed_detail_view)
    FiveSpeedDetailView fiveSpeedDetailView;
    @BindView(R.id.time_chart_view)
    TimeChartView timeChartView;
    @BindView(R.id.k_stock_view)
    KStockView kStockView;

    /**
     * Last instrument set by the presenter. It stays null until the first setInstrument, and while
     * it is null the trade button just closes the screen.
     */
    private InstrumentModel mInstrument;
    /**
     * Starts empty, so the switch picker lists nothing until the presenter sends the list.
     */
    private List<InstrumentModel> mInstrumentList = new ArrayList<>();
    /**
     * Last K line series shown, kept so moveKLinePosition can redraw it.
     */
    private ArrayList<KLineData> mKLineDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new InstrumentOptionalPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_instrument_optional;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.addAction("切换合约", "switch", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names are rebuilt from the current list on every tap, so a picker index
                // matches a list index.
                final List<String> names = new ArrayList<>();
                for (InstrumentModel model : mInstrumentList) {
                    names.add(model.instrumentName);
                }
                OptionsPickerUtils.show1ListPicker(InstrumentOptionalActivity.this, names, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The presenter switches the subscription, and the new instrument returns
                        // through setInstrument.
                        mPresenter.subscribeInstrumentOptional(mInstrumentList.get(options1));
                    }
                });
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The extra is cast without a check. The subscription starts before the list and the time
        // line are requested.
        mPresenter.subscribeInstrumentOptional((InstrumentModel) getParcelableParam("currentInstrument"));
        mPresenter.getInstrumentList();
        // The time line is the first chart shown.
        mPresenter.getTimeChartData();
    }

    @OnClick({R.id.tv_chart_time_line, R.id.tv_chart_one_min_k, R.id.tv_chart_one_day_k, R.id.tv_chart_one_week_k,
            R.id.btn_instrument_trade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chart_time_line:
                mPresenter.getTimeChartData();
                break;
            case R.id.tv_chart_one_min_k:
                mPresenter.getKLineChartData(ChartViewType.ONE_MIN_K);
                break;
            case R.id.tv_chart_one_day_k:
                mPresenter.getKLineChartData(ChartViewType.ONE_DAY_K);
                break;
            case R.id.tv_chart_one_week_k:
                mPresenter.getKLineChartData(ChartViewType.ONE_WEEK_K);
                break;
            case R.id.btn_instrument_trade:
                // The trade screen takes the instrument from this sticky event.
                if (mInstrument != null) {
                    // A sticky event is held until a subscriber takes it, so the trade screen
                    // receives it even if it registers later.
                    EventBusUtil.sendStickyEvent(new EventMessage<>(EventCode.TRADE_INSTRUMENT_CODE, mInstrument));
                }
                // The screen closes whether or not an instrument was sent.
                finish();
                break;
        }
    }

    @Override
    public void setInstrumentList(List<InstrumentModel> models) {
        // The presenter's list object itself is kept, not a copy.
        mInstrumentList = models;
    }

    @Override
    public void setInstrument(InstrumentModel model) {
        // Stored before the quote check, so the trade button sends this instrument even when it
        // has no quote.
        mInstrument = model;
        setTitle(model.instrumentName);
        // Without a quote, the price rows and the five levels keep showing the previous values.
        if (model.instrumentOptionalModel != null) {
            tvInstrumentLastPrice.setText(InstrumentOptionalDataUtil.formatNumber(model.instrumentOptionalModel.closePrice));
            tvInstrumentUpperLower.setText(InstrumentOptionalDataUtil.formatNumber(model.instrumentOptionalModel.upperLowerPrice));
            fiveSpeedDetailView.setFiveSpeedOptional(model.instrumentOptionalModel);
        }
    }

    @Override
    public void setTimeChartData(ArrayList<TimeData> data, float high, float low, float singleHeight, float openClosePosition, boolean isTimeShare) {
        timeChartView.setTimesList(data, high, low, singleHeight, openClosePosition, isTimeShare);
    }

    @Override
    public void setKChartData(ArrayList<KLineData> data) {
        // Kept for moveKLinePosition. Only the latest series is held.
        mKLineDatas = data;
        kStockView.setKLineData(data);
    }

    @Override
    public void showTimeChartView(int visibility) {
        timeChartView.setVisibility(visibility);
    }

    @Override
    public void showKChartView(int visibility) {
        kStockView.setVisibility(visibility);
    }

    /**
     * A candle was appended to the shown series; drawing it again brings the new one into view.
     */
    @Override
    public void moveKLinePosition() {
        // Before any K line data has arrived there is nothing to redraw.
        if (mKLineDatas != null) {
            kStockView.setKLineData(mKLineDatas);
        }
    }

    /**
     * The presenter keeps no self-choice list for these instruments, so there is nothing to show.
     */
    @Override
    public void setSelfChoose(boolean isSelfChoose) {
    }
}
