/*
 * Records quality-inspection data for a depot product. It fetches the product's quality
 * properties, uploads a photo and then saves the manual inspection, and it saves
 * measuring-instrument results. In the manual save, the upload must succeed before saveProductRank
 * runs, because the returned URL is written into the same params object that is sent next. Both
 * save paths treat an errorCode of "0" as success and close an Activity view with
 * RESULT_FIRST_USER; any other code shows errorMsg.
 */
package com.obverex.dlexchange.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.contract.QADatantryContract;
import com.obverex.dlexchange.model.MeasuringInstrument;
import com.obverex.dlexchange.utils.UrlUtils;
import com.obverex.dlexchange.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QADatantryPresenter extends BasePresenter<QADatantryContract.View> implements
		QADatantryContract.Presenter {
	private DepotApi mDepotApi;	// Depot api
	private UploadFileApi.UploadRequestApi  mFileUploadApi; // Upload file.

	public QADatantryPresenter(QADatantryContract.View view) {
		super(view);

		mDepotApi = RetrofitClient.create(DepotApi.class);
		mFileUploadApi= RetrofitClient.create(UploadFileApi.UploadRequestApi.class);
	}

	@Override
	public void getProductProperty(final String id) {

		// The id is passed straight to buildRequestParams, and failures fall to the default
		// observer handling.
		getData(mDepotApi.getQualityProperty(buildRequestParams(id)), new DefaultObserver<List<String>>() {
			@Override
			public void onSuccess(List<String> properties) {
				mView.showProperty(properties);
			}
		});

	}

	/**
	 * Uploads the quality inspection photo, then saves the product rank.
	 *
	 * @param params 参数
	 * @param qualityInspectionPhotoPath 质检图片的地址
	 */
	@Override
	public void save(final JSONObject params, String qualityInspectionPhotoPath) {
		// The loading dialog stays up across both requests and is dismissed in each callback that
		// ends the chain.
		mView.showLoadingDialog();

		// The local photo is sent as a multipart body to the upload URL.
		getData(mFileUploadApi.dalUpload(UrlUtils.createUploadFileUrl(), UploadFileApi.getUploadFileMultiPart(qualityInspectionPhotoPath))
				, new DefaultObserver<Map<String, String>>() {
			@Override
			public void onSuccess(Map<String, String> stringStringMap) {
				// params is changed in place; a JSONException here is only printed, and the save
				// still goes ahead.
				try {
					// 更新质检图片 图片
					params.put("qualityInspectionPhoto", stringStringMap.get("url"));
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Nesting this call in the upload callback means the save only runs after a
				// successful upload.
				getData(mDepotApi.saveProductRank(buildRequestParams(params.toString())), new DefaultObserver<Map<String, String>>() {
					@Override
					public void onSuccess(Map<String, String> stringStringMap) {
						mView.dismissLoadingDialog();

						if (stringStringMap.get("errorCode").equals("0")) {
							mView.dismissLoadingDialog();
							mView.showToast("保存成功", Toast.Type.TIP);

							//保存成功后关闭当前界面
							if(mView instanceof Activity) {
								((Activity)mView).setResult(Activity.RESULT_FIRST_USER);
								((Activity)mView).finish();
							}
						} else {
							mView.showToast("保存失败，" + stringStringMap.get("errorMsg"));
						}
					}

					@Override
					public void onError(ErrorException e) {
						mView.dismissLoadingDialog();
						mView.showToast("保存失败，" + e.message);
					}
				});
			}

			@Override
			public void onError(ErrorException e) {
				mView.dismissLoadingDialog();
				// An upload failure ends the chain, so the product rank is not saved.
				mView.showToast("上传图片失败");
			}
		});
	}

	@Override
	public void saveForMachineQA(MeasuringInstrument model) {
		String json = new Gson().toJson(model);

		// Unlike save, this method never calls showLoadingDialog itself and uses
		// getDataWithLoading instead.
		getDataWithLoading(mDepotApi.saveMeasuring(buildRequestParams(json)), new
				DefaultObserver<HashMap<String, String>>() {
			@Override
			public void onSuccess(HashMap<String, String> stringStringMap) {
				if (stringStringMap.get("errorCode").equals("0")) {
					mView.dismissLoadingDialog();
					mView.showToast("保存成功", Toast.Type.TIP);

					//保存成功后关闭当前界面
					if(mView instanceof Activity) {
						((Activity)mView).setResult(Activity.RESULT_FIRST_USER);
						((Activity)mView).finish();
					}
				} else {
					// Any errorCode other than "0" keeps the screen open and shows the server's
					// errorMsg.
					mView.showToast("保存失败，" + stringStringMap.get("errorMsg"));
				}
			}

			@Override
			public void onError(ErrorException e) {
				mView.dismissLoadingDialog();
				mView.showToast("保存失败，" + e.message);
			}
		});
	}
}
