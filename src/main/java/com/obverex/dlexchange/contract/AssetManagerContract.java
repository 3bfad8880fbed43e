/*
 * Links the asset list screen to its presenter on top of the shared list contract. The presenter
 * adds a fuzzy search, and the view can set a page of CapitalModel items, update a single item, or
 * show a total asset figure along with a model type.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.CapitalModel;

import java.util.List;

public interface AssetManagerContract {
    interface View extends BaseListContract.BaseListView<Presenter> {
        @Override
        void showToast(String text);

        void updateAssetList(CapitalModel capitalModel);

        void setAssetList(List<CapitalModel> models, boolean lastPage);

        void setTotalAssets(String totalAssets, String modelType);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void fuzzySearch(String search);
    }
}
