/*
 * Fetches the three message lists through a Retrofit MessageApi and, as a side effect, caches each
 * non-null list as JSON in the cache directory for MessageLocalDataSource to read back. The list
 * methods differ only in the messageCategory they send (1 system, 2 business notice, 3 trade
 * remind) and in the cache file they write. The last-message methods are not served remotely and
 * throw as soon as they are called.
 */
package com.obverex.dlexchange.datarepository.message;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.DLApplication;
import com.obverex.dlexchange.api.MessageApi;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageRemoteDataSource implements MessageDataSource {

    private MessageApi messageApi;

    /**
     * The API proxy is built once per instance, when MessageRepository first constructs this
     * source.
     */
    public MessageRemoteDataSource(){
        messageApi = RetrofitClient.create(MessageApi.class);
    }

    @Override
    public Observable<CommonResult<List<MessageModel>>> getSystemMessageList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("messageCategory","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The object is already serialized before buildRequestParams sees it, so the request body
        // is a JSON array holding it as one quoted string element. doOnNext writes the cache
        // before the item reaches the subscriber, and an exception from the write reaches the
        // subscriber as onError instead of the item.
        return messageApi.getMessageList(buildRequestParams(jsonObject.toString())).doOnNext(new Consumer<CommonResult<List<MessageModel>>>() {
            @Override
            public void accept(CommonResult<List<MessageModel>> listCommonData) throws Exception {
                // A null data field leaves the previous cache file as it was, so the last-message
                // calls keep returning the earlier list.
                if (listCommonData.getData() != null) {
                    Gson gson = new Gson();
                    // This name must match the file MessageLocalDataSource reads for system
                    // messages.
                    File updateFile = buildFile("system_message");
                    String fileContent = gson.toJson(listCommonData.getData());
                    FileUtils.writeToFile(updateFile, fileContent);
                }
            }
        });
    }

    @Override
    public  Observable<CommonResult<List<MessageModel>>> getBusinessNoticeMessageList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("messageCategory", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return messageApi.getMessageList(buildRequestParams(jsonObject.toString())).doOnNext(new Consumer<CommonResult<List<MessageModel>>>() {
            @Override
            public void accept(CommonResult<List<MessageModel>> listCommonData) throws Exception {
                if (listCommonData.getData() != null) {
                    Gson gson = new Gson();
                    File updateFile = buildFile("business_notice_message");
                    String fileContent = gson.toJson(listCommonData.getData());
                    FileUtils.writeToFile(updateFile, fileContent);
                }
            }
        });
    }

    @Override
    public Observable<CommonResult<List<MessageModel>>> getTradeRemindMessageList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("messageCategory","3");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return messageApi.getMessageList(buildRequestParams(jsonObject.toString())).doOnNext(new Consumer<CommonResult<List<MessageModel>>>() {
            @Override
            public void accept(CommonResult<List<MessageModel>> listCommonData) throws Exception {
                if (listCommonData.getData() != null) {
                    Gson gson = new Gson();
                    File updateFile = buildFile("trade_remind_message");
                    String fileContent = gson.toJson(listCommonData.getData());
                    FileUtils.writeToFile(updateFile, fileContent);
                }
            }
        });
    }

    @Override
    public Observable<CommonResult<MessageModel>> getSystemLastMessage() {
        // This throws at call time, not as an Observable error; MessageRepository sends these
        // calls to the local source instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CommonResult<MessageModel>> getBusinessNoticeLastMessage() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CommonResult<MessageModel>> getTradeRemindLastMessage() {
        throw new UnsupportedOperationException();
    }

    /**
     * Puts each argument into the array in order, and a String argument stays a string element:
     * the single argument {"messageCategory":"1"} gives a one-element array holding that text in
     * quotes.
     */
    private String buildRequestParams(Object... params) {
        JSONArray jsonArray = new JSONArray();
        for (Object o : params) {
            jsonArray.put(o);
        }
        return jsonArray.toString();
    }

    private File buildFile(String fileName) {
        StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append(DLApplication.getInstance().getCacheDir().getPath())
                .append(File.separator)
                .append(fileName);
        return new File(fileNameBuilder.toString());
    }

}
