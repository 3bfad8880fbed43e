/*
 * Presenter for a depot receipt screen with two actions: unregistering a receipt and posting it
 * for sale. Each action shows a loading dialog, reports the result in a toast, and on success
 * closes the screen with RESULT_OK when the view is an Activity, so the caller can refresh.
 */
package com.obverex.dlexchange.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.AvailableReceiptRegisterEntrustContract;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.widget.Toast;

public class AvailableReceiptRegisterEntrustPresenter extends BasePresenter
        <AvailableReceiptRegisterEntrustContract.View>
		implements
		AvailableReceiptRegisterEntrustContract.Presenter {

	private DepotApi mDepotApi;

	public AvailableReceiptRegisterEntrustPresenter(AvailableReceiptRegisterEntrustContract.View
			                                                view) {
		super(view);
		mDepotApi = RetrofitClient.create(DepotApi.class);
	}

	/**
	 * Sends the receipt's origin voucher id with the fixed value "2". onError is overridden
	 * without calling super, so its toast with the error message is the only error feedback.
	 */
	@Override
	public void logoff(DepotNumModel depotNumModel) {
		mView.showLoadingDialog();
		getData(
				mDepotApi.unregisterReceipt(buildRequestParams(depotNumModel
								.getOriginVoucherID(), "2")),
				new DefaultObserver<DepotNumModel>() {
					@Override
					public void onSuccess(DepotNumModel depotNumModel) {
						mView.dismissLoadingDialog();
						mView.showToast("操作成功", Toast.Type.TIP);
						// A view that is not an Activity stays open after success.
						if (mView instanceof Activity) {
							Activity activity = (Activity) mView;
							activity.setResult(Activity.RESULT_OK);
							activity.finish();
						}
					}

					@Override
					public void onError(ErrorException e) {
						mView.dismissLoadingDialog();
						mView.showToast("操作失败，" + e.message);
					}
				});
	}

	/**
	 * Sends the whole poster serialised by Gson as the request body; a false reply keeps the
	 * screen open with a failure toast.
	 */
	@Override
	public void save(BiddingPostersModel biddingPostersModel) {
		mView.showLoadingDialog();
		getData(
				mDepotApi.commissionSell(buildRequestParams(new Gson().toJson
						(biddingPostersModel))),
				new DefaultObserver<Boolean>() {
					@Override
					public void onSuccess(Boolean b) {
						mView.dismissLoadingDialog();
						if (b) {
							mView.showToast("操作成功", Toast.Type
									.TIP);
							if (mView instanceof Activity) {
								Activity activity = (Activity) mView;
								activity.setResult(Activity.RESULT_OK);
								activity.finish();
							}
						} else {
							mView.showToast("操作失败");
						}
					}

					@Override
					public void onError(ErrorException e) {
						mView.dismissLoadingDialog();
						mView.showToast("操作失败，" + e.message);
					}
				});
	}

}
