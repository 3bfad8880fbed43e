/*
 * Shows a list of messages in a RecyclerView inside a dialog, and tells an optional listener when
 * the dialog closes. init builds the adapter, so setMessageList only takes effect after init has
 * run. MessageAdapter fills each MessageViewHolder from a MessageModel and inserts dashes into the
 * date. Both a row tap and the cancel view close the dialog and call mOnDismissListener.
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

public class MessageListDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.rv_message)
    RecyclerView recyclerView;

    private MessageAdapter messageAdapter;
    /**
     * This is the callback type declared below, not DialogInterface.OnDismissListener. Being
     * private, it fires only from the two click handlers in this class.
     */
    private OnDismissListener mOnDismissListener;

    public MessageListDialog(@NonNull Context context) {
        super(context);
    }

    public MessageListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MessageListDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_message_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // recyclerView must already be bound from the layout when this runs, since it is used
        // right away.
        messageAdapter = new MessageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(messageAdapter);
    }

    public void setMessageList(List<MessageModel> messageList) {
        // Before init the adapter is null, and the list is silently dropped.
        if (messageAdapter != null) {
            messageAdapter.append(messageList, true);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    @OnClick(R.id.tv_cancel)
    public void onClick(View v) {
        // Here the dialog is dismissed before the listener runs; the row click below does the
        // reverse.
        dismiss();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    class MessageAdapter extends BasicAdapter<MessageModel, MessageViewHolder> {

        @Override
        public void bindData(MessageViewHolder holder, MessageModel data, int position) {
            // A new listener is set on every bind, so a recycled row never keeps an old one. Any
            // row tap closes the dialog without reporting which message was tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnDismissListener != null) {
                        mOnDismissListener.onDismiss();
                    }
                    dismiss();
                }
            });
            // Colours are set again on each bind instead of being left to the item layout.
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.tvMessage.setTextColor(Color.BLACK);
            holder.tvMessageDate.setTextColor(Color.BLACK);
            holder.tvMessage.setText(data.message);
            StringBuilder sb = new StringBuilder();
            // yyyyMMdd -> yyyy-MM-dd
            if (!StringUtils.isNullOrEmpty(data.operateDate)) {
                // Two inserts turn 12345678 into 1234-5678 and then 1234-56-78. The second index
                // is 7 because the first dash has shifted the digits. A date shorter than six
                // characters makes insert throw StringIndexOutOfBoundsException.
                sb.append(data.operateDate);
                sb.insert(4, "-");
                sb.insert(7, "-");
            }
            // With a null or empty date the text is a space followed by operateTime, and a null
            // operateTime prints as null.
            holder.tvMessageDate.setText(sb.toString() + " " + data.operateTime);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the item its layout params without
            // adding it to the list yet.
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
            // Binds tvMessage and tvMessageDate through
            // MessageListDialog$MessageViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
