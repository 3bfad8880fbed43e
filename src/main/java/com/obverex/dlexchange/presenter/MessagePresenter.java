/*
 * Loads one category of messages and shows them as a single-page list. start requests at once with
 * the current messageType, which defaults to "1". setMessageType only changes the category used by
 * the next getMessageList call and does not refetch.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.MessageApi;
import com.obverex.dlexchange.contract.MessageContract;
import com.obverex.dlexchange.model.MessageModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePresenter extends BaseListPresenter<MessageContract.View> implements MessageContract.Presenter {

    private MessageApi mApi = RetrofitClient.create(MessageApi.class);

    private String messageType = "1";

    public MessagePresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        getMessageList();
    }

    @Override
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public void getMessageList() {
        // The request body is {"messageCategory": messageType}, passed through buildRequestParams.
        JSONObject json = new JSONObject();
        try {
            json.put("messageCategory", messageType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mApi.getMessageList(buildRequestParams(json.toString())), new DefaultObserver<List<MessageModel>>() {
            @Override
            public void onSuccess(List<MessageModel> messageModels) {
                // A result of size 0 shows the empty view instead of the list.
                if (messageModels.size() == 0) {
                    mView.showEmptyView();
                } else {
                    mView.showListView();
                    // noMore(true) is set on every non-empty result, because the whole category
                    // comes back in one request with no paging.
                    mView.noMore(true);
                    mView.setMessageList(messageModels);
                }
            }
        });
    }


}
