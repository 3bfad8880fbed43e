/*
 * On start, runs the repository's user check. When the returned map holds a non-empty "result"
 * string, it sends a logout request to the server and ignores the reply.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.api.UserSettingApi;
import com.obverex.dlexchange.contract.SplashContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;

import java.util.Map;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract
        .Presenter {

    private final UserSettingApi mUserSettingApi = RetrofitClient.create(UserSettingApi.class);
    private static final String TAG = SplashPresenter.class.getSimpleName();

    public SplashPresenter(SplashContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        checkUser();
    }

    private void checkUser() {
        getData(UserRepository.getInstance().checkUser(), new DefaultObserver<Map>() {
            @Override
            public void onSuccess(Map map) {
                // The "result" value must be a String or the cast throws; a null or empty value
                // means no logout is sent.
                boolean isLogout = !StringUtils.isNullOrEmpty((String) map.get("result"));
                if (isLogout) {
                    // The logout reply is discarded, since its success callback is empty.
                    getData(mUserSettingApi.logout(buildRequestParams()),
                            new DefaultObserver<String>() {
                                @Override
                                public void onSuccess(String data) {
                                }
                            });
                }
            }
        });
    }
}
