/*
 * Declares the view and presenter pair for invoicing a settlement: submit an invoice number with a
 * screenshot, or confirm receipt; the view has a single doAfterInvoice callback.
 */
package com.obverex.dlexchange.contract;

public interface TraderInvoiceContract {
    interface View extends BaseContract.BaseView<TraderInvoiceContract.Presenter>{
        void doAfterInvoice();
    }

    interface Presenter extends BaseContract.BasePresenter{
        void invoice(String invoiceNo,String settlementId,String screenshot);

        void confirmReceiveInvoice(String settlementId);
    }
}
