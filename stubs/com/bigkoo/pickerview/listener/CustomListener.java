package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener (not served by the registry): hands the
 * caller's own picker layout to it once inflated, so its buttons can be wired.
 */
public interface CustomListener {
    void customLayout(View v);
}
