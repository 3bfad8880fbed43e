/*
 * View-presenter contract for a trader's bank account and fund addresses that mirrors the four
 * calls of CurrencyCashValueApi. Each presenter method has its own success callback on the view,
 * and addresses that are found reach the view as a list of BeanType items.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.BeanType;

import java.util.List;

public interface CurrencyCashValueContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void addRechargeAddress(BeanType beanType);
        void accountQuerySuccess();
        void findAddressSuccess(List<BeanType> beanTypes);
        void addressDeleteSuccess();
        void createAddressSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void findTraderBankAccount();
        void findTraderFundAddress(String currency, String addressType);
        void deleteTraderFundAddress(String address);
        void createAddress(String address);
    }
}
