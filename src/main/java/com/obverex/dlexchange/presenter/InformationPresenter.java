/*
 * Connects the information view to BaseListPresenter; the constructor only passes the view to the
 * superclass, which supplies all the list behaviour.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.api.InformationApi;
import com.obverex.dlexchange.contract.InformationContract;

public class InformationPresenter extends BaseListPresenter<InformationContract.View>
                                    implements InformationContract.Presenter {

    private InformationApi mInformationApi;

    public InformationPresenter(InformationContract.View view) {
        super(view);
    }
}
