package com.obverex.dlexchange.datarepository.capital;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.CapitalModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * CapitalDataSource 用户资产数据源
 */
public interface CapitalDataSource {
    /**
     * 获取用户资产
     * @param clientId 用户Id
     * @param email 邮箱
     * @param isCache 是否需要获取缓存
     *                注:不需要获取缓存则会拉取最新数据
     */
    Observable<CommonResult<List<CapitalModel>>> getCapitalList(String clientId, String email, boolean isCache);
}
