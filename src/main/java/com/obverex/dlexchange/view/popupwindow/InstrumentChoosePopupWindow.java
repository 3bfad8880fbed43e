/*
 * A drop-down popup lists instrument ids and reports which InstrumentModel the user taps. The
 * constructor uses listView right after super(context), so the layout from getLayoutResourse must
 * already be bound by then. setData replaces the adapter's rows. A tap passes the row's model to
 * the listener and always dismisses. show places the popup below the anchor view, shifted right by
 * half the screen width minus 50dp.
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
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.view.base.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class InstrumentChoosePopupWindow extends BasePopupWindow implements AdapterView.OnItemClickListener {
    @BindView(R.id.list_view)
    ListView listView;
    private OnItemClickListener onItemClickListener;

    /**
     * 数据
     */
    private ChooseAdapter chooseAdapter;

    Context context;

    public InstrumentChoosePopupWindow(Context context) {
        super(context);
        this.context = context;

        chooseAdapter = new ChooseAdapter();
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
        // Example: on a 1080 px wide screen, with dip2px(context, 50) returning 150, the x offset
        // is 540 - 150 = 390. The negative y offset lifts the popup by 12dp onto the anchor.
        showAsDropDown(view, width / 2 - DensityUtils.dip2px(context, 50), DensityUtils.dip2px(context, -12));
    }

    public void setData(List<InstrumentModel> instrumentModels) {
        // A null list keeps the current rows, while an empty list clears them.
        if (instrumentModels != null) {
            chooseAdapter.append(instrumentModels);

        }
    }

    private class ChooseAdapter extends BaseAdapter {
        private List<InstrumentModel> list = new ArrayList<>();

        public ChooseAdapter() {
        }

        /**
         * Replaces rather than appends: existing rows are cleared before the new ones are copied
         * in.
         */
        public void append(List<InstrumentModel> list) {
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
            // The row position also serves as its id, so ids are not stable when the data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChooseHolder holder = null;
            if (convertView == null) {
                holder = new ChooseHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.rv_item_popup_choose_instrument, parent, false);
                // The item layout's root view must itself be a TextView, or this cast throws
                // ClassCastException.
                holder.tv = (TextView) convertView;
                convertView.setTag(holder);
            } else {
                holder = (ChooseHolder) convertView.getTag();
            }
            holder.tv.setText(list.get(position).instrumentId);
            return convertView;
        }
    }

    private static class ChooseHolder {
        TextView tv;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) {
            // getItemAtPosition returns this adapter's getItem, so the cast to InstrumentModel
            // holds.
            InstrumentModel instrumentModel = (InstrumentModel) parent.getItemAtPosition(position);
            onItemClickListener.onItemClick(instrumentModel);
        }
        // Dismisses on every tap, even when no listener is set.
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(InstrumentModel instrumentModel);
    }

}
