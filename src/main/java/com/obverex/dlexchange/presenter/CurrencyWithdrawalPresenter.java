/*
 * Drives the withdrawal screen: on start it loads the user record and asks the server for stored
 * addresses of the view's currency, and on submit it sends the withdrawal with the capital
 * password hashed. Each request goes through the base class's getData with an observer. The
 * withdrawal and address observers close the loading dialog they opened and show a failure as a
 * toast. The user record is kept in a field once its request succeeds.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.EncryptUtils;
import com.obverex.commonlibrary.utils.LogUtils;
import com.obverex.dlexchange.api.CurrencyWithdrawalApi;
import com.obverex.dlexchange.contract.CurrencyWithdrawalContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.UserModel;

import java.util.Map;

public class CurrencyWithdrawalPresenter extends BasePresenter<CurrencyWithdrawalContract.View>
        implements CurrencyWithdrawalContract.Presenter {

    private static final String TAG = CurrencyWithdrawalPresenter.class.getSimpleName();
    /**
     * Created once in the constructor from RetrofitClient, so every request of this presenter goes
     * through the same API proxy.
     */
    private CurrencyWithdrawalApi mCurrencyWithdrawalApi;
    /**
     * Filled asynchronously by getUserInfo; it stays null until that request succeeds and keeps
     * its old value if a later one fails.
     */
    private UserModel mUserModel;

    public CurrencyWithdrawalPresenter(CurrencyWithdrawalContract.View view){
        super(view);
        mCurrencyWithdrawalApi = RetrofitClient.create(CurrencyWithdrawalApi.class);
    }

    @Override
    public void start() {
        // These two requests start back to back without waiting on each other, so their callbacks
        // can arrive in either order.
        getUserInfo();
        // The address type is fixed to "2" here, while callers of queryPresentAddress may pass any
        // type.
        queryPresentAddress(mView.getCurrency(), "2");
    }

    @Override
    public void queryPresentAddress(String currency, String addressType) {
        mView.showLoadingDialog();
        getData(mCurrencyWithdrawalApi.queryPresentAddress(buildRequestParams(currency, addressType)), new DefaultObserver<String>() {
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }

            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingDialog();
                // The reply is only written to the debug log; nothing from it is handed to the
                // view.
                LogUtils.d("test", data.toString());
            }
        });
    }

    @Override
    public void submitWithdrawInfo(String currency, String address, String capitalPwd, String amount, String fee) {
        mView.showLoadingDialog();
        // The password is MD5-hashed by EncryptUtils before it enters the parameters, which are
        // passed by position in the order currency, address, hash, amount, fee.
        getData(mCurrencyWithdrawalApi.withdraw(buildRequestParams(currency, address, EncryptUtils.md5Encrypt(capitalPwd), amount, fee)), new DefaultObserver<Map<String,String>>() {
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }

            @Override
            public void onSuccess(Map<String,String> data) {
                mView.dismissLoadingDialog();
                mView.withdrawSuccess();
            }
        });
    }

    private void getUserInfo() {
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
            }

            @Override
            public void onError(ErrorException e) {
                // A failure only shows a toast; mUserModel is left as it was.
                mView.showToast(e.message);
            }
        });
    }
}
