/*
 * Sends the comment-list request for one information item through a Retrofit-created
 * InformationApi.
 */
package com.obverex.dlexchange.datarepository.information;

import com.google.gson.Gson;
import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.InformationApi;
import com.obverex.dlexchange.model.CommentModel;
import com.obverex.dlexchange.model.PageModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class CommentRemoteDataSource extends Remote implements CommentDataSource {
    private final InformationApi informationApi = RetrofitClient.create(InformationApi.class);

    @Override
    public Observable<CommonResult<PageResult<List<CommentModel>>>> getComments(String informationManagementId, PageModel page) {
        HashMap<String,String> map = new HashMap<>();
        map.put("informationManagementId",informationManagementId);
        Gson gson = new Gson();
        // The id is wrapped as a JSON object under informationManagementId, and the page model is
        // serialized by Gson; buildRequestParams from Remote combines the two strings into the
        // argument that InformationApi.getComments takes.
        return informationApi.getComments(buildRequestParams(gson.toJson(map), gson.toJson(page)));
    }
}
