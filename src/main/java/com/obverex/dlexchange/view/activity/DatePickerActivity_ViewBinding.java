/*
 * Assigns DatePickerActivity's calendar and its four header TextViews from the layout by id, after
 * the base class binds its own views, and clears them again on unbind.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.haibin.calendarview.CalendarView;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class DatePickerActivity_ViewBinding<T extends DatePickerActivity> extends BaseActivity_ViewBinding<T> {
    public DatePickerActivity_ViewBinding(T target, Finder finder, Object source) {
        // Runs first so the base-class views are bound before this class's fields.
        super(target, finder, source);

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is of another type.
        target.mCalendarView = finder.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mTextLeftWeek = finder.findRequiredViewAsType(source, R.id.tv_left_week, "field 'mTextLeftWeek'", TextView.class);
        target.mTextLeftDate = finder.findRequiredViewAsType(source, R.id.tv_left_date, "field 'mTextLeftDate'", TextView.class);
        target.mTextRightWeek = finder.findRequiredViewAsType(source, R.id.tv_right_week, "field 'mTextRightWeek'", TextView.class);
        target.mTextRightDate = finder.findRequiredViewAsType(source, R.id.tv_right_date, "field 'mTextRightDate'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local because super.unbind() runs first and may reset this.target.
        T target = this.target;
        super.unbind();

        target.mCalendarView = null;
        target.mTextLeftWeek = null;
        target.mTextLeftDate = null;
        target.mTextRightWeek = null;
        target.mTextRightDate = null;
    }
}
