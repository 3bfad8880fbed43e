/*
 * Shows a list of messages of one type, which is passed in through the newInstance arguments.
 * onViewCreated disables pull-to-refresh, builds the presenter, gives it the type and starts it.
 * The presenter delivers results through setMessageList, which appends them to the adapter.
 * MessageAdapter inflates one row layout per item and fills it through MessageViewHolder, whose
 * two TextViews are bound by ButterKnife in its constructor.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.MessageContract;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.presenter.MessagePresenter;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

public class MessageListFragment extends BaseListFragment<MessageContract.Presenter> implements MessageContract.View {

    private static final String TYPE = "type";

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

    static class MessageAdapter extends BasicAdapter<MessageModel, MessageViewHolder> {

        @Override
        public void bindData(MessageViewHolder holder, MessageModel data, int position) {
            holder.tvMessage.setText(data.message);
            // Date formatting example: an operateDate of "ABCDEFGH" becomes "ABCD-EF-GH", because
            // the second insert counts the first dash. The date must be at least seven characters
            // long or insert throws. A null or empty date leaves only a space before operateTime.
            StringBuilder date = new StringBuilder();
            if (!StringUtils.isNullOrEmpty(data.operateDate)) {
                date.append(data.operateDate);
                date.insert(4, "-");
                date.insert(7, "-");
            }
            holder.tvMessageDate.setText(date.toString() + " " + data.operateTime);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_message, parent, false);
        }

        @Override
        public MessageViewHolder createHolder(View v, int viewType) {
            return new MessageViewHolder(v);
        }
    }

    @Override
    public BasicAdapter createAdapter() {
        return new MessageAdapter();
    }

    public static MessageListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        MessageListFragment messageListFragment = new MessageListFragment();
        messageListFragment.setArguments(bundle);
        return messageListFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String messageType = getArguments().getString(TYPE);
        // Pull refresh is switched off before the presenter starts loading.
        mRecyclerView.setPullRefreshEnabled(false);
        new MessagePresenter(this);
        mPresenter.setMessageType(messageType);
        mPresenter.start();
    }

    @Override
    public void setMessageList(List<MessageModel> messageList) {
        mRecyclerViewAdapter.append(messageList, true);
    }
}
