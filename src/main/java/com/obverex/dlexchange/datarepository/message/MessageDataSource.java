package com.obverex.dlexchange.datarepository.message;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.MessageModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Category lists come from the network, and the matching "last message" calls read what the list
 * calls cached.
 */
public interface MessageDataSource {
    //System message
    Observable<CommonResult<List<MessageModel>>> getSystemMessageList();
    //Business notice message
    Observable<CommonResult<List<MessageModel>>> getBusinessNoticeMessageList();
    //Trade remind message
    Observable<CommonResult<List<MessageModel>>> getTradeRemindMessageList();

    //System Last message
    Observable<CommonResult<MessageModel>> getSystemLastMessage();
    //Business notice Last message
    Observable<CommonResult<MessageModel>> getBusinessNoticeLastMessage();
    //Trade remind Last message
    Observable<CommonResult<MessageModel>> getTradeRemindLastMessage();

}
