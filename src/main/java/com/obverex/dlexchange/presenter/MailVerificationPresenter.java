/*
 * Drives the mail verification screen: start loads the current user and shows a masked copy of its
 * registeredName, and sendMail asks the server to send a verification mail. The loaded user is
 * cached, so a later successful send can pass its registeredName back to the view.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.MailVerificationApi;
import com.obverex.dlexchange.contract.MailVerificationContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.widget.Toast;

public class MailVerificationPresenter extends BasePresenter<MailVerificationContract.View>
                                        implements MailVerificationContract.Presenter{

    private MailVerificationApi mMailVerificationApi;
    /**
     * Set only when the user fetch succeeds and null until then, so sendMail falls back to an
     * empty name if it runs first.
     */
    private UserModel mUserModel;

    public MailVerificationPresenter(MailVerificationContract.View view) {
        super(view);
        mMailVerificationApi = RetrofitClient.create(MailVerificationApi.class);
    }

    @Override
    public void start() {
        getUserInfo();
    }

    private void getUserInfo() {
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {

                // The view is updated before the user is cached; a null user or a null
                // registeredName is shown as an empty string.
                mView.showEmail(hidePortion((userModel != null && userModel.registeredName != null) ? userModel.registeredName : ""));
                mUserModel = userModel;
            }

            @Override
            public void onError(ErrorException e) {

            }
        });
    }

    /**
     * 隐藏邮箱部分字符为*
     */
    private String hidePortion(String email) {
        return email == null ? " " : email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
    }

    @Override
    public void sendMail() {
        mView.showLoadingDialog();
        getData(mMailVerificationApi.sendMail(buildRequestParams()), new DefaultObserver<String>() {
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }

            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingDialog();
                // The body is compared as text: only the exact string "false" counts as failure,
                // and any other body is success.
                if(data.equals("false")){
                    mView.showToast(getContext().getString(R.string.send_email_failed));
                }else{
                    mView.showToast(getContext().getString(R.string.send_email_success), Toast.Type.TIP);
                    // Falls back to an empty name when the user fetch has not succeeded yet.
                    mView.sendEmailSucceed(mUserModel != null ? mUserModel.registeredName : "");
                }
            }
        });
    }
}
