/*
 * Declares the list view and presenter pair for trader search by keyword; results reach the view
 * as a list of string-keyed maps.
 */
package com.obverex.dlexchange.contract;

import java.util.HashMap;
import java.util.List;

public interface SearchTraderContract {
    interface View extends BaseListContract.BaseListView<SearchTraderContract.Presenter>{
        void setData(List<HashMap<String,String>> list);
    }

    interface Presenter extends BaseListContract.BaseListPresenter{
        void searchTrader(String keyWord);
    }
}
