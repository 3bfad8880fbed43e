/*
 * Adapter that shows a list of strings, one per row, using the given layout. getView inflates a
 * row only when no recycled view is offered and casts the row's root view to TextView to set the
 * text. A null list is reported as zero rows.
 */
package com.obverex.dlexchange.widget.spinnerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉选择框的列表适配器：每项用 layoutId 布局（根 View 为 TextView）显示一个字符串。
 */
public class MySpinnerAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mList;
    private final int mLayoutId;

    public MySpinnerAdapter(Context context, List<String> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // Reports zero rows for a null list, so getItem and getView are never asked for a
        // position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the adapter view adds the returned row itself.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position));
        return convertView;
    }
}
