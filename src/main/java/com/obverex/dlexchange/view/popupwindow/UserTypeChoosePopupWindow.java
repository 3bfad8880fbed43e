/*
 * A list popup shows the names of three UserType values in the fixed order CLIENT, BROKER,
 * EXECUTIVEBROKER. The names are copied into the adapter in the constructor. A tap passes the
 * tapped name to the listener and always dismisses. This class does not position the popup; the
 * caller chooses where to show it.
 */
package com.obverex.dlexchange.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.datarepository.UserType;
import com.obverex.dlexchange.view.base.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class UserTypeChoosePopupWindow extends BasePopupWindow implements AdapterView.OnItemClickListener {
    @BindView(R.id.list_view)
    ListView listView;
    private OnItemClickListener onItemClickListener;

    /**
     * 数据
     */
    private ChooseAdapter chooseAdapter;

    Context context;
    private List<String> userType;

    public UserTypeChoosePopupWindow(Context context) {
        super(context);
        this.context = context;
        chooseAdapter = new ChooseAdapter();
        userType = new ArrayList<>();
        // The order of adding sets the row positions: CLIENT is 0, BROKER is 1, and
        // EXECUTIVEBROKER is 2.
        userType.add(UserType.CLIENT.getName());
        userType.add(UserType.BROKER.getName());
        userType.add(UserType.EXECUTIVEBROKER.getName());
        chooseAdapter.append(userType);
        listView.setAdapter(chooseAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutResourse() {
        return R.layout.popup_usertype_choose;
    }

    private class ChooseAdapter extends BaseAdapter {
        private List<String> list = new ArrayList<>();

        public ChooseAdapter() {
        }

        /**
         * Clears the existing rows before copying, so a second call replaces the list.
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
                // The row layout's root view must be a TextView, because it is cast directly into
                // the holder.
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
            // The listener receives the getName() string, not the UserType, so callers must match
            // on the name.
            String type = (String) parent.getItemAtPosition(position);
            onItemClickListener.onItemClick(type);
        }
        // Closes the popup after every tap, even with no listener.
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(String type);
    }

}
