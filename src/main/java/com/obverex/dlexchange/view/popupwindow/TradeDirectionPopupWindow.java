/*
 * A drop-down popup lists two fixed, localized trade-direction labels and reports the tapped
 * label's text. It reuses popup_instrument_choose for its layout and rv_item_popup_choose_usertype
 * for its rows. The constructor fills the adapter from the buyer_settle and seller_settle strings
 * before attaching it. show uses the same offset rule as the instrument chooser.
 */
package com.obverex.dlexchange.view.popupwindow;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class TradeDirectionPopupWindow extends BasePopupWindow implements AdapterView.OnItemClickListener {
    @BindView(R.id.list_view)
    ListView listView;
    private OnItemClickListener onItemClickListener;

    /**
     * 数据
     */
    private ChooseAdapter chooseAdapter;

    Context context;
    private List<String> direction;

    public TradeDirectionPopupWindow(Context context) {
        super(context);
        this.context = context;

        chooseAdapter = new ChooseAdapter();
        direction = new ArrayList<>();
        // The order of adding sets the row positions: buyer is 0 and seller is 1.
        direction.add(context.getString(R.string.buyer_settle));
        direction.add(context.getString(R.string.seller_settle));
        chooseAdapter.append(direction);
        listView.setAdapter(chooseAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutResourse() {
        return R.layout.popup_instrument_choose;
    }

    public void show(View view) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        int width = point.x;
        // The x offset is half the screen width minus 50dp, and the y offset lifts the popup 12dp
        // onto the anchor.
        showAsDropDown(view, width / 2 - DensityUtils.dip2px(context, 50), DensityUtils.dip2px(context, -12));
    }

    private class ChooseAdapter extends BaseAdapter {
        private List<String> list = new ArrayList<>();

        public ChooseAdapter() {
        }

        /**
         * Replaces rather than appends: existing rows are cleared first.
         */
        public void append(List<String> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChooseHolder holder = null;
            if (convertView == null) {
                holder = new ChooseHolder();
                // The row layout's root view must be a TextView, because the holder casts it
                // directly.
                convertView = LayoutInflater.from(context).inflate(R.layout.rv_item_popup_choose_usertype, parent, false);
                holder.tv = (TextView) convertView;
                convertView.setTag(holder);
            } else {
                holder = (ChooseHolder) convertView.getTag();
            }
            holder.tv.setText(list.get(position));
            return convertView;
        }
    }

    private static class ChooseHolder {
        TextView tv;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) {
            // The listener gets the displayed text, not a code, so callers must compare it with
            // the same localized strings.
            String type = (String) parent.getItemAtPosition(position);
            onItemClickListener.onItemClick(type);
        }
        // Dismisses on every tap, whether or not a listener is set.
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(String type);
    }

}
