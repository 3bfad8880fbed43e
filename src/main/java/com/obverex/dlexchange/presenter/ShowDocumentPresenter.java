/*
 * Ties a ShowDocumentContract view to BasePresenter; start is empty, so this presenter sends no
 * requests of its own.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.contract.ShowDocumentContract;

public class ShowDocumentPresenter extends BasePresenter<ShowDocumentContract.View> implements ShowDocumentContract.Presenter {

    public ShowDocumentPresenter(ShowDocumentContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }
}
