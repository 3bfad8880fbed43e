package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView 4.1's OnTimeSelectListener (not served by the registry):
 * receives the chosen date.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
