/*
 * Single-method callback that is handed one boolean checked state when notified.
 */
package com.obverex.dlexchange.view.listener;

public interface OnAllItemCheckStateChangeListener {
    void onChanged(boolean checked);
}
