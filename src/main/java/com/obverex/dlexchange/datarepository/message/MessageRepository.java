/*
 * A singleton over the two message sources. List requests always go to the remote source, which
 * refreshes the cache files, while last-message requests are answered only from the local cache. A
 * last message therefore shows what the latest successful list fetch for that category stored, or
 * an empty model if no fetch has stored anything.
 */
package com.obverex.dlexchange.datarepository.message;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.MessageModel;

import io.reactivex.Observable;

import java.util.List;

public class MessageRepository implements MessageDataSource {


    private static MessageRepository mInstance;

    private MessageDataSource messageLocalDataSource;
    private MessageDataSource messageRemoteDataSource;


    /**
     * Both sources are created with the repository, so the first getInstance call also builds the
     * remote API.
     */
    private MessageRepository() {
        messageLocalDataSource = new MessageLocalDataSource();
        messageRemoteDataSource = new MessageRemoteDataSource();
    }

    /**
     * Creates the instance lazily under a class lock and checks again inside the lock, so
     * concurrent first callers share one instance.
     */
    public static MessageRepository getInstance() {
        if (mInstance == null) {
            synchronized (MessageRepository.class) {
                if (mInstance == null) {
                    mInstance = new MessageRepository();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Observable<CommonResult<List<MessageModel>>> getSystemMessageList() {
        return messageRemoteDataSource.getSystemMessageList();
    }

    @Override
    public Observable<CommonResult<List<MessageModel>>> getBusinessNoticeMessageList() {
        return messageRemoteDataSource.getBusinessNoticeMessageList();
    }

    @Override
    public Observable<CommonResult<List<MessageModel>>> getTradeRemindMessageList() {
        return messageRemoteDataSource.getTradeRemindMessageList();
    }

    @Override
    public Observable<CommonResult<MessageModel>> getSystemLastMessage() {
        return messageLocalDataSource.getSystemLastMessage();
    }

    @Override
    public Observable<CommonResult<MessageModel>> getBusinessNoticeLastMessage() {
        return messageLocalDataSource.getBusinessNoticeLastMessage();

    }

    @Override
    public Observable<CommonResult<MessageModel>> getTradeRemindLastMessage() {
        return messageLocalDataSource.getTradeRemindLastMessage();
    }

}
