/*
 * Pairs a Presenter and View for registration. verifyVerificationCode returns a boolean directly,
 * and showToast is redeclared from the base View.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.CountryModel;

import java.util.List;

public interface RegisterContract {
    interface Presenter extends BaseContract.BasePresenter {
        void sendVerificaitonCode(String phone);

        /**
         * All eight parameters are strings, so the compiler cannot catch a swapped order. The
         * order is wallet address, code, password, confirm password, name, phone, email, broker
         * phone.
         */
        void register(String walletAddress, String code, String password, String confirmPwd, String name, String phone, String email,String brokerPhone);

        boolean verifyVerificationCode(String code);
    }

    interface View extends BaseContract.BaseView<Presenter> {

        void registerSuccess(String s);

        @Override
        void showToast(String codeMsg);
        void setCountryData(List<CountryModel> countryModelList);
    }
}
