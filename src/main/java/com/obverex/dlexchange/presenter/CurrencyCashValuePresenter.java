/*
 * Serves the deposit and withdrawal address screen. findTraderFundAddress asks the server for
 * addresses and, for type "2", turns every result into group and child BeanType pairs for the
 * withdrawal list; for any other type it shows only the first address as one recharge entry under
 * a partly coloured notice. findTraderBankAccount and findTraderFundAddress open a loading dialog
 * and close it on either outcome, while createAddress only closes it. On failure these requests
 * toast the server message.
 */
package com.obverex.dlexchange.presenter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.DLApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.CurrencyCashValueApi;
import com.obverex.dlexchange.contract.CurrencyCashValueContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.BeanType;
import com.obverex.dlexchange.model.CurrencyAddressModel;
import com.obverex.dlexchange.model.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe:（充值提币之地址管理）
 */
public class CurrencyCashValuePresenter extends BasePresenter<CurrencyCashValueContract.View> implements CurrencyCashValueContract.Presenter {
    private static final String TAG = CurrencyCashValuePresenter.class.getSimpleName();
    /**
     * Holds the withdrawal groups handed to the view; iniAddressDate replaces it with a new list
     * on each type "2" query.
     */
    private List<BeanType> addressData = new ArrayList<>();

    /**
     * Parallel lists of address remarks and addresses, kept at the same index for each address.
     */
    private List<CharSequence> levelOneAddressTitle,levelTwoAddress;
    private UserModel mUserModel;
    private CurrencyCashValueApi mCurrencyCashValueApi;

    public CurrencyCashValuePresenter(CurrencyCashValueContract.View view) {
        super(view);
        mCurrencyCashValueApi = RetrofitClient.create(CurrencyCashValueApi.class);
    }

    @Override
    public void start() {
    }
    /**
     * Describe:（获取用户信息）
     */
    private void getUserInfo() {
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                mUserModel = data;
            }
        });
    }

    @Override
    public void findTraderBankAccount() {
        mView.showLoadingDialog();
        getData(mCurrencyCashValueApi.findTraderBankAccount(buildRequestParams()), new DefaultObserver<Map<String, String>>() {
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                mView.dismissLoadingDialog();
                // The returned map is not read; the view is only told that the query succeeded.
                mView.accountQuerySuccess();
            }
        });
    }

    @Override
    public void findTraderFundAddress(final String type, String fundType) {

        mView.showLoadingDialog();
        getData(mCurrencyCashValueApi.findTraderFundAddress(buildRequestParams(type, fundType)), new DefaultObserver<List<CurrencyAddressModel>>() {
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }

            @Override
            public void onSuccess(List<CurrencyAddressModel> data) {
                mView.dismissLoadingDialog();
                //提币，查询提币地址
                if ("2".equals(type)) {
                    iniAddressDate(data);
                    mView.findAddressSuccess(addressData);
                }
                //充币
                else {

                    // Recharge shows only the first address; an empty response list shows none.
                    if (data != null && !data.isEmpty()) {
                        createReChargeAddress(data.get(0).getAddress());
                    }
                }
            }
        });

    }

    /**充币申请*/
    @Override
    public void createAddress(String type) {
        // No loading dialog is opened here, yet both outcomes dismiss it, so it closes whatever
        // dialog the caller opened; the success map is ignored.
        getData(mCurrencyCashValueApi.createAddress(buildRequestParams(type)), new DefaultObserver<Map<String,String>>() {
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                mView.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void deleteTraderFundAddress(String addresId) {
    }

    /**
     * Describe:（创建充币地址项）
     */
    private void createReChargeAddress(String address) {
        BeanType typeGroup = new BeanType();
        BeanType typeChild = new BeanType();
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.not_delete_recharge_address));
        // Colours the notice from character 4 to the end with thirdLevelTextColor, leaving the
        // first four characters in the default colour; setSpan throws if the string is shorter
        // than 4 characters.
        spannableString.setSpan(new ForegroundColorSpan(DLApplication.getInstance().getResources().getColor(R.color.thirdLevelTextColor)), 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        typeGroup.setName(spannableString);
        typeChild.setName(address);
        // The result is one group with the notice as its title and one child holding the address.
        typeGroup.getSecondTypes().add(typeChild);
        mView.addRechargeAddress(typeGroup);
    }
    /**
     * Describe:（初始化提币地址数据）
     */
    private void iniAddressDate(List<CurrencyAddressModel> addressList) {
        levelOneAddressTitle = new ArrayList<>();
        levelTwoAddress = new ArrayList<>();
        addressData = new ArrayList<>();
        int size = addressList.size();
        // The first pass copies each remark and address into the parallel lists.
        for (int i = 0; i < size; i++) {
            CurrencyAddressModel addressModel = addressList.get(i);
            levelOneAddressTitle.add(addressModel.getAddressRemark());
            levelTwoAddress.add(addressModel.getAddress());
        }
        // The second pass pairs the lists by index; for example, two addresses give two groups,
        // each with its remark as the title and one child holding the address.
        for (int i = 0; i < levelOneAddressTitle.size(); i++) {
            BeanType typeGroup = new BeanType();
            BeanType typeChild = new BeanType();
            typeGroup.setName(levelOneAddressTitle.get(i));
            typeChild.setName(levelTwoAddress.get(i));
            typeGroup.getSecondTypes().add(typeChild);
            // addressData is rebuilt for each withdrawal query, so it holds only this response.
            addressData.add(typeGroup);
        }
    }

}
