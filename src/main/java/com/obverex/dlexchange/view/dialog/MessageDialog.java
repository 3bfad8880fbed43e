/*
 * Shows a list of MessageModel entries in a dialog that has a single confirm button. init sets up
 * MessageAdapter on a vertical RecyclerView, and setMessageList then fills it. Pressing confirm or
 * tapping any message closes the dialog and calls OnDismissListener. The button dismisses first
 * and notifies second, while a row tap notifies first.
 */
package com.obverex.dlexchange.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.view.base.BaseDialog;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

public class MessageDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.rv_message)
    RecyclerView recyclerView;
    private MessageAdapter messageAdapter;
    private OnDismissListener mOnDismissListener;

    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MessageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_message_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Until this runs, messageAdapter is null, so setMessageList called earlier has no effect.
        messageAdapter = new MessageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(messageAdapter);
    }

    public void setMessageList(List<MessageModel> messageList) {
        if (messageAdapter != null) {
            messageAdapter.append(messageList, true);
        }
    }

    public void setOnDismissListener(OnDismissListener l) {
        this.mOnDismissListener = l;
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View v) {
        dismiss();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    class MessageAdapter extends BasicAdapter<MessageModel, MessageViewHolder> {

        @Override
        public void bindData(MessageViewHolder holder, final MessageModel data, int position) {
            // The listener is reattached on every bind because holders are recycled. A row tap
            // notifies OnDismissListener before dismissing, the reverse of the confirm button's
            // order.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDismissListener != null) {
                        mOnDismissListener.onDismiss();
                    }
                    dismiss();
                }
            });
            // Both text colors are set to white on each bind.
            holder.tvMessage.setTextColor(Color.WHITE);
            holder.tvMessageDate.setTextColor(Color.WHITE);
            holder.tvMessage.setText(data.message);
            StringBuilder sb = new StringBuilder();
            // Dashes go after the 4th and 6th original characters: "12345678" becomes "1234-5678"
            // after the first insert and "1234-56-78" after the second. The value needs at least 6
            // characters. A 5-character value is only 6 long when insert(7) runs, and
            // StringBuilder then throws StringIndexOutOfBoundsException.
            if (!StringUtils.isNullOrEmpty(data.operateDate)) {
                sb.append(data.operateDate);
                sb.insert(4, "-");
                sb.insert(7, "-");
            }
            // When isNullOrEmpty reports true, the text starts with a single space. A null
            // operateTime is concatenated as the text "null".
            holder.tvMessageDate.setText(sb.toString() + " " + data.operateTime);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to parent itself.
            return inflater.inflate(R.layout.rv_item_message, parent, false);
        }

        @Override
        public MessageViewHolder createHolder(View v, int viewType) {
            return new MessageViewHolder(v);
        }
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.tv_message_date)
        TextView tvMessageDate;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }

}
