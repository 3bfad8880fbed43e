/*
 * Base for query list pages that can offer start and end date fields. Once the view exists,
 * initData fills whichever fields are present with today's date as yyyy-MM-dd and makes each one
 * open a date picker; initTitle is a hook for subclasses. Each tap builds a new picker into
 * pvCustomTime, and the type captured at build time tells which field a selection updates. Picks
 * are kept in mStartDate and mEndDate and checked against each other, so an end earlier than the
 * start shows a toast instead of updating the text. onDetach dismisses a picker that is still on
 * screen.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BaseListContract;
import com.obverex.dlexchange.view.base.BaseListFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class TradeQueryCommonFragment<T extends BaseListContract.BaseListPresenter> extends BaseListFragment<T> {
    /**
     * Tells initTimePicker which date a selection belongs to; any value other than TYPE_TIME_START
     * is treated as the end.
     */
    private final int TYPE_TIME_START = 0;
    private final int TYPE_TIME_END = 1;
    /**
     * Marked nullable because a subclass layout may lack these views; initData skips the ones that
     * are absent.
     */
    @Nullable
    @BindView(R.id.tv_query_time_picker_start)
    TextView tvQueryTimePickerStart;
    @Nullable
    @BindView(R.id.tv_query_time_picker_end)
    TextView tvQueryTimePickerEnd;
    /**
     * Replaced on every tap, so onDetach and the confirm button always act on the most recently
     * built picker.
     */
    private TimePickerView pvCustomTime;
    /**
     * The last picked dates, null until picked; while the other one is still null, the order check
     * is skipped.
     */
    private Date mStartDate;
    private Date mEndDate;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initTitle();
    }

    protected void initTitle() {

    }

    private void initData() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String strDate = formatter.format(curDate);
        if (tvQueryTimePickerStart != null) {
            tvQueryTimePickerStart.setText(strDate);
            tvQueryTimePickerStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initTimePicker(TYPE_TIME_START);//初始化选择时间控件
                    // The picker is shown straight after being built, so each tap opens a fresh
                    // picker on the current date.
                    pvCustomTime.show();
                }
            });
        }
        if (tvQueryTimePickerEnd != null) {
            tvQueryTimePickerEnd.setText(strDate);
            tvQueryTimePickerEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initTimePicker(TYPE_TIME_END);
                    pvCustomTime.show();
                }
            });
        }
    }

    /**
     * 功能描述：时间选择器
     */
    private void initTimePicker(final int type) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so each month argument is one less than the month it
        // names; the time of day stays at the current time.
        startDate.set(2014, 1, 23);
        endDate.set(2027, 2, 28);
        // Only the year, month and day wheels are shown, they scroll cyclically, and the custom
        // layout's confirm button returns the selection.
        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The pick is stored before the check, so a rejected start date still replaces
                // mStartDate while the field keeps showing its earlier text.
                if (type == TYPE_TIME_START) {
                    mStartDate = date;
                    if (mEndDate != null && !judgeDateLegal(mStartDate, mEndDate)) {
                        showToast(getString(R.string.end_time_not_exceed_start_time));
                    } else {
                        tvQueryTimePickerStart.setText(formatTime(mStartDate));
                    }
                } else {
                    mEndDate = date;
                    // For example, with the start on day 10 and the end picked on day 9, the
                    // difference is negative, judgeDateLegal returns false and the toast is shown.
                    if (mStartDate != null && !judgeDateLegal(mStartDate, mEndDate)) {
                        showToast(getString(R.string.end_time_not_exceed_start_time));
                    } else {
                        tvQueryTimePickerEnd.setText(formatTime(mEndDate));
                    }
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.widget_pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_quding);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel selection to the
                                // OnTimeSelectListener above, and dismiss then closes the dialog.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setBackgroundId(0x66000000)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(true)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.mainBlue))
                .build();
    }

    /**
     * Uses the same yyyy-MM-dd pattern as initData, so picked dates look like the initial text.
     */
    private String formatTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Compares millisecond times, and equal instants count as legal: a start of 1000 and an end of
     * 1000 give 0 and true, while an end of 999 gives -1 and false.
     */
    public boolean judgeDateLegal(Date startDate, Date endDate) {
        long startDateLong = startDate.getTime();
        long endDateLong = endDate.getTime();
        long time = endDateLong - startDateLong;
        return time >= 0 ? true : false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // No picker exists until a date field has been tapped, hence the null check.
        if (pvCustomTime != null && pvCustomTime.isShowing()) {
            pvCustomTime.dismiss();
        }
    }
}
