/*
 * Declares the view and presenter pair for the seller settlement list: the presenter loads data
 * for a SellerSettleFragment page type, and the view receives OuthouseRequestModel lists.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.OuthouseRequestModel;
import com.obverex.dlexchange.view.fragment.SellerSettleFragment;

import java.util.List;

public interface SellerSettleListContract {
    interface View extends BaseContract.BaseView<SellerSettleListContract.Presenter>{
        void setDataList(List<OuthouseRequestModel> outhouseRequestModels);
    }

    interface Presenter extends BaseContract.BasePresenter{
        //获取数据List
        void getDataList(SellerSettleFragment.SellerSettleType pageType);

        /**
         * Acts on one record by its id, with the given invoice number.
         */
        void invoice(String id,String invoiceNo);

        /**
         * Confirms outbound for one record by id, with a free-text remark.
         */
        void outboundConfirmation(String id,String remark);
    }
}
