/*
 * Callback receiving the clicked item's view and its position.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.interfaces;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
