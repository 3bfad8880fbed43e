/*
 * Ties a LanguageSettingContract view to BasePresenter behaviour; its start hook performs no work.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.contract.LanguageSettingContract;

public class LanguageSettingPresenter extends BasePresenter<LanguageSettingContract.View>
        implements LanguageSettingContract.Presenter {

    public LanguageSettingPresenter(LanguageSettingContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }
}
