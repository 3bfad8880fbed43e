/*
 * Drives a broker's add-warehouse form. It turns the uploaded image URLs collected by the base
 * class into fields of a HouseModel and posts the model. It also loads and caches the certificate
 * type dictionary used by a picker. Certificate names and IDs are kept in two parallel lists, so a
 * picker index can be mapped back to an ID.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.api.CommonApi;
import com.obverex.dlexchange.contract.BrokerAddDepotContract;
import com.obverex.dlexchange.model.ClientProperDictModel;
import com.obverex.dlexchange.model.HouseModel;
import com.obverex.dlexchange.view.UIHelper;
import com.obverex.dlexchange.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BrokerAddDepotPresenter extends BasePresenter<BrokerAddDepotContract.View> implements
    BrokerAddDepotContract.Presenter{
    /**
     * Parallel to mCertificateType: position i holds the ID of the name at position i.
     */
    private List<String> mCertificateTypeIDs = new ArrayList<>();
    private List<String> mCertificateType = new ArrayList<>();
    private final BrokerDepotApi mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);
    private CommonApi mCommonApi = RetrofitClient.create(CommonApi.class);

    public BrokerAddDepotPresenter(BrokerAddDepotContract.View view) {
        super(view);
    }

    /**
     * Left empty, so this screen does not start the base class's message polling.
     */
    @Override
    public void start() {

    }

    @Override
    public void saveHouse(HouseModel houseModel) {
        // Collects every uploaded URL whose key contains selectPath, in HashMap iteration order
        // rather than upload order.
        List<String> notePhoto = new ArrayList<>();

        Iterator<Map.Entry<String, String>> iterator = imageKeyPathMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            // A null URL means an upload has not finished or has failed, so the save is abandoned
            // with no request and no callback to the view. Entries visited before that point have
            // already been written into houseModel.
            if (next.getValue() == null) {
                return;
            }
            String key = next.getKey();
            String value = next.getValue();
            // The four identity photo keys get UIHelper.addWatermarkExt applied to their URL; the
            // license and qualification images are stored as uploaded.
            if (key.equals("corporateIdentityNegativePhoto")){
                houseModel.setCorporateIdentityNegativePhoto(UIHelper.addWatermarkExt(value));
            }else if (key.equals("corporateIdentityPhoto")){
                houseModel.setCorporateIdentityPhoto(UIHelper.addWatermarkExt(value));
            }else if (key.equals("ContactIDPhoto")){
                houseModel.setContactIDPhoto(UIHelper.addWatermarkExt(value));
            }else if (key.equals("ContactIDNegativePhoto")){
                houseModel.setContactIDNegativePhoto(UIHelper.addWatermarkExt(value));
            }else if (key.equals("grainStorageQualification")){
                houseModel.setGrainStorageQualification(value);
            }else if (key.equals("businessLicense")){
                houseModel.setBusinessLicense(value);
            }
            if (key.contains("selectPath")){
                notePhoto.add(value);
            }
            imageKeyPathMap.put(key, value);
        }

        houseModel.otherPicturesList = notePhoto;

        // Reached only when no URL in the map is null; the model is then sent as JSON.
        getData(mBrokerDepotApi.saveHouse(buildRequestParams(new Gson().toJson(houseModel))),
            new DefaultObserver<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    // The dialog is closed on both the success and error paths, and a false result
                    // is handled like an error.
                    mView.dismissLoadingDialog();
                    if (aBoolean) {
                        mView.showToast("新增仓库成功", Toast.Type.TIP);
                        mView.saveHouseSucceed();
                    }else {
                        mView.showToast("新增仓库失败，请重试");
                        mView.saveHouseFailed();
                    }
                }

                @Override
                public void onError(ErrorException e) {
                    super.onError(e);
                    mView.dismissLoadingDialog();
                    mView.saveHouseFailed();
                }
            });
    }

    @Override
    public void getCRCertificateTypeData() {
        // Refetches when either list is empty or their sizes differ, and otherwise reuses the
        // cache. For example, after a fetch returning two types, both lists hold two entries and
        // the picker is shown again without a request.
        if (mCertificateTypeIDs.size() == 0 || mCertificateType.size() == 0 || mCertificateTypeIDs.size() != mCertificateType
            .size()){
            //获取证件类型
            getDataWithLoading(mCommonApi.getCertificateType(buildRequestParams()),
                new DefaultObserver<List<ClientProperDictModel>>() {
                    @Override
                    public void onSuccess(List<ClientProperDictModel> data) {
                        // Both lists are cleared and refilled in the same loop, which keeps each
                        // name paired with its ID.
                        mCertificateTypeIDs.clear();
                        mCertificateType.clear();
                        for (ClientProperDictModel clientProperDictModel : data) {
                            mCertificateType.add(clientProperDictModel.getProperName());
                            mCertificateTypeIDs.add(clientProperDictModel.getProperID());
                        }

                        mView.showCRCertificateType(mCertificateType);

                    }
                    @Override
                    public void onError(ErrorException e) {
                        mView.showToast(e.message);

                    }
                });
        } else {
            mView.showCRCertificateType(mCertificateType);
        }
    }

    /**
     * Valid only after the dictionary has loaded, because an index outside the list throws
     * IndexOutOfBoundsException from List.get. With names [A, B] and IDs [01, 02], index 1 gives
     * 02.
     */
    @Override
    public String getCertificateTypeIDByIndex(int index) {
        return mCertificateTypeIDs.get(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
