/*
 * Shows a titled single-choice list in a dialog and reports which row was chosen. init builds
 * ListAdapter on a vertical RecyclerView, and only after that can setDataList fill the rows.
 * Tapping a row moves the selection mark. The confirm button passes the adapter's selected index
 * to OnConfirmListener, the cancel button calls OnDismissListener, and either button then closes
 * the dialog.
 */
package com.obverex.dlexchange.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseDialog;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

public class ListDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_message)
    RecyclerView recyclerView;
    private ListAdapter listAdapter;
    private OnDismissListener mOnDismissListener;
    private OnConfirmListener mOnConfirmListener;

    public ListDialog(@NonNull Context context) {
        super(context);
    }

    public ListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ListDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Until this runs, listAdapter is null, so an earlier setDataList call drops its list
        // without effect.
        listAdapter = new ListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
    }

    public void setDataList(List<String> dataList) {
        if (listAdapter != null) {
            listAdapter.append(dataList, true);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Relies on tvTitle already being filled by view binding, otherwise the field is still
        // null here.
        tvTitle.setText(title);
    }

    public void setOnDismissListener(OnDismissListener l) {
        this.mOnDismissListener = l;
    }

    public void setOnConfirmListener(OnConfirmListener l) {
        mOnConfirmListener = l;
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                /*确定按钮点击事件*/
                if (mOnConfirmListener != null) {
                    // Confirm never calls OnDismissListener. If no row was tapped, this reports 0,
                    // the default selection, even when the list is empty.
                    mOnConfirmListener.onConfirm(listAdapter.getSelectedIndex());
                }
                break;
            case R.id.btn_cancel:
                /*取消按钮点击事件*/
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
                break;
        }
        // Runs for both buttons, after the matching listener has been called.
        dismiss();
    }

    class ListAdapter extends BasicAdapter<String, ListViewHolder> {
        /**
         * Starts at 0, so the first row shows the indicator before any tap.
         */
        private int selectedIndex = 0;

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public void bindData(ListViewHolder holder, final String data, final int position) {
            // The listener is set again on each bind because holders are recycled, and it uses the
            // position captured at bind time. Tapping row 2 while row 0 is selected sets
            // selectedIndex to 2. notifyDataSetChanged then rebinds every row, so row 0's
            // indicator goes GONE and row 2's becomes VISIBLE.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position;
                    notifyDataSetChanged();
                }
            });
            holder.tvData.setText(data);
            if (position == selectedIndex) {
                holder.vIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.vIndicator.setVisibility(View.GONE);
            }
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to parent itself.
            return inflater.inflate(R.layout.rv_item_dialog_list, parent, false);
        }

        @Override
        public ListViewHolder createHolder(View v, int viewType) {
            return new ListViewHolder(v);
        }
    }

    static class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.v_indicator)
        View vIndicator;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnConfirmListener {
        /**
         * position is the adapter's selectedIndex at the moment confirm is pressed.
         */
        void onConfirm(int position);
    }

}
