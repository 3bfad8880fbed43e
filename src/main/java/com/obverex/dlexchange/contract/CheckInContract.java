/*
 * Check-in screen: the presenter queries the state, shown through setCheckInState, or checks in,
 * which is followed by doAfterCheckIn.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.CheckResponseModel;

public interface CheckInContract {
    interface View extends BaseContract.BaseView<Presenter> {

        void doAfterCheckIn();

        void setCheckInState(CheckResponseModel model);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void checkInquiry();

        void checkIn();
    }
}
