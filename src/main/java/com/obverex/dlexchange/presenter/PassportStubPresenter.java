/*
 * Loads the full country list when the presenter starts and passes it to the view, showing a toast
 * when the load fails.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.PassportStubContract;
import com.obverex.dlexchange.datarepository.baseinfo.BaseInfoRepository;
import com.obverex.dlexchange.model.CountryModel;

import java.util.List;

public class PassportStubPresenter extends BasePresenter<PassportStubContract.View> implements
        PassportStubContract.Presenter {

    public PassportStubPresenter(PassportStubContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        // start is the only caller of the private loader.
        getAllCountryInfo();
    }


    /**
     * Get all country information.
     */
    private void getAllCountryInfo() {
        getData(BaseInfoRepository.getInstance().getAllCountry(true),
                new DefaultObserver<List<CountryModel>>() {
            @Override
            public void onSuccess(List<CountryModel> countryModels) {
                // Dismisses the loading dialog on both paths, although this presenter never shows
                // it itself.
                mView.dismissLoadingDialog();
                // A null or empty list leaves the view unchanged, and no toast is shown.
                if (countryModels != null && countryModels.size() > 0) {
                    mView.setCountryData(countryModels);
                }
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                // The toast uses a fixed resource string, and the error itself is not shown.
                mView.showToast(getContext().getString(R.string.get_country_failed));
            }
        });
    }
}
