/*
 * Shows a calendar limited to a span around today and lets the user pick a start and an end date,
 * echoing each pick as a weekday and a month/day in the left and right header TextViews. initView
 * registers this activity as the range listener. The library then calls onCalendarRangeSelect once
 * for the start date and again for the end date.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity;

public class DatePickerActivity extends BaseActivity implements CalendarView.OnCalendarRangeSelectListener {

    /**
     * Indexed directly by Calendar.getWeek(), so that value must fall in 0–6, with index 0 giving
     * the Sunday label.
     */
    private static final String[] WEEK = {"周日","周一","周二","周三","周四","周五","周六"};

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.tv_left_week)
    TextView mTextLeftWeek;

    @BindView(R.id.tv_left_date)
    TextView mTextLeftDate;

    @BindView(R.id.tv_right_week)
    TextView mTextRightWeek;

    @BindView(R.id.tv_right_date)
    TextView mTextRightDate;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_date_picker;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        // The "complete" action only closes the screen, and the picked dates are kept only in the
        // header views.
        navigationBar.addAction(getString(R.string.complete), "complete", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, DatePickerActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mCalendarView.setOnCalendarRangeSelectListener(this);
        // The selectable span runs from today's month and day one year back to 31 December two
        // years ahead; with current year Y that is Y-1 through the end of Y+2.
        mCalendarView.setRange(mCalendarView.getCurYear() - 1, mCalendarView.getCurMonth(), mCalendarView.getCurDay(),
                mCalendarView.getCurYear()+ 2, 12, 31);
    }



    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // A new start date resets the right side to the end-date prompt with an empty date, so an
        // end date from an earlier range never stays on screen.
        if (!isEnd) {
            // Month and day are not zero-padded: month 3, day 5 gives "3月5日".
            mTextLeftDate.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
            mTextLeftWeek.setText(WEEK[calendar.getWeek()]);
            mTextRightWeek.setText("结束日期");
            mTextRightDate.setText("");
        } else {
            mTextRightDate.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
            mTextRightWeek.setText(WEEK[calendar.getWeek()]);
        }
    }
}
