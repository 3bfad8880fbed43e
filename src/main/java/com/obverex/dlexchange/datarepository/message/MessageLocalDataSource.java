/*
 * Reads message lists back from JSON files in the app's cache directory, the same files
 * MessageRemoteDataSource writes after each list fetch, and wraps them in CommonResult. Every
 * method returns a cold Observable from Observable.create, so no file is read until subscription,
 * and each subscriber triggers a fresh read through getMessageList, buildFile and Gson. The list
 * methods emit the whole stored list; the last-message methods emit the element at index 0, or an
 * empty MessageModel when nothing is stored. Each stream emits one item, then completes.
 */
package com.obverex.dlexchange.datarepository.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.DLApplication;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageLocalDataSource implements MessageDataSource {

    @Override
    public Observable<CommonResult<List<MessageModel>>> getSystemMessageList() {
        return Observable.create(new ObservableOnSubscribe<CommonResult<List<MessageModel>>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<List<MessageModel>>> e) throws Exception {
                // This file name must match the one MessageRemoteDataSource writes for category 1,
                // or this read never sees the cached list. The read runs on whichever thread
                // subscribes, unless the caller adds subscribeOn.
                List<MessageModel> messageModelList = getMessageList("system_message");
                // Every method here builds its result with these same constructor arguments and
                // then sets only the data, so every field except the data is the same on each
                // call.
                CommonResult<List<MessageModel>> commonData = new CommonResult<>(0,null);
                commonData.setData(messageModelList);
                e.onNext(commonData);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<List<MessageModel>>> getBusinessNoticeMessageList() {
        return Observable.create(new ObservableOnSubscribe<CommonResult<List<MessageModel>>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<List<MessageModel>>> e) {
                // Same flow as getSystemMessageList, but it reads the file cached for category 2.
                List<MessageModel> messageModelList = getMessageList("business_notice_message");
                CommonResult<List<MessageModel>> commonData = new CommonResult<>(0,null);
                commonData.setData(messageModelList);
                e.onNext(commonData);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<List<MessageModel>>> getTradeRemindMessageList() {
        return Observable.create(new ObservableOnSubscribe<CommonResult<List<MessageModel>>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<List<MessageModel>>> e) {
                List<MessageModel> messageModelList = getMessageList("trade_remind_message");
                CommonResult<List<MessageModel>> commonData = new CommonResult<>(0,null);
                commonData.setData(messageModelList);
                e.onNext(commonData);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<MessageModel>> getSystemLastMessage() {
        return Observable.create(new ObservableOnSubscribe<CommonResult<MessageModel>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<MessageModel>> e) {
                List<MessageModel> messageModelList = getMessageList("system_message");
                // A blank model rather than null keeps the emission legal when the cache is empty,
                // because RxJava 2 rejects null items.
                MessageModel messageModel = new MessageModel();
                if (messageModelList.size() > 0) {
                    // Index 0 is the first element in the order the stored JSON holds, which is
                    // the order the remote response gave; a stored list [A, B, C] emits A.
                    messageModel = messageModelList.get(0);
                }
                CommonResult<MessageModel> commonData = new CommonResult<>(0,null);
                commonData.setData(messageModel);
                e.onNext(commonData);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<MessageModel>> getBusinessNoticeLastMessage() {
        return Observable.create(new ObservableOnSubscribe<CommonResult<MessageModel>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<MessageModel>> e) {
                List<MessageModel> messageModelList = getMessageList("business_notice_message");
                MessageModel messageModel = new MessageModel();
                if (messageModelList.size() > 0) {
                    messageModel = messageModelList.get(0);
                }
                CommonResult<MessageModel> commonData = new CommonResult<>(0,null);
                commonData.setData(messageModel);
                e.onNext(commonData);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<MessageModel>> getTradeRemindLastMessage() {
        return Observable.create(new ObservableOnSubscribe<CommonResult<MessageModel>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<MessageModel>> e) {
                List<MessageModel> messageModelList = getMessageList("trade_remind_message");
                MessageModel messageModel = new MessageModel();
                if (messageModelList.size() > 0) {
                    messageModel = messageModelList.get(0);
                }
                CommonResult<MessageModel> commonData = new CommonResult<>(0,null);
                commonData.setData(messageModel);
                e.onNext(commonData);
                e.onComplete();
            }
        });
    }

    /**
     * Joins the cache directory path and the file name with the platform separator, so
     * system_message becomes <cacheDir>/system_message. MessageRemoteDataSource has an identical
     * copy, and the two must stay the same for the cache to round-trip.
     */
    private File buildFile(String fileName) {
        StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append(DLApplication.getInstance().getCacheDir().getPath())
                .append(File.separator)
                .append(fileName);
        return new File(fileNameBuilder.toString());
    }

    /**
     * Returns a new empty list when the content is empty, null or the literal text null, so
     * callers can call size() without a null check. Malformed JSON makes Gson throw, and
     * Observable.create delivers that to the subscriber as onError.
     */
    private List<MessageModel> getMessageList(String fileName) {
        File messageFile = buildFile(fileName);
        String fromFile = FileUtils.readFileContent(messageFile);
        Gson gson = new Gson();
        List<MessageModel> messageModels = new ArrayList<>();
        // Gson writes the literal text null for a null value, so that content is handled like an
        // empty file.
        if (!TextUtils.isEmpty(fromFile) && !fromFile.equals("null")) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // MessageModel objects rather than untyped maps.
            Type type = new TypeToken<List<MessageModel>>() {
            }.getType();
            messageModels = gson.fromJson(fromFile, type);
        }
        return messageModels;
    }
}
