/*
 * Callback receiving the long-pressed item's view and its position.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.interfaces;

import android.view.View;

public interface OnItemLongClickListener {

    void onItemLongClick(View view, int position);
}
