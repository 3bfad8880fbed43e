/*
 * Pages through inquiry trade confirmation records and lets the user confirm, reject or withdraw
 * one. getInquiryTradeConfirmList stores the buy/sell filter and starts a first load. loadMoreList
 * and refreshList move the shared page counter and reuse that filter. A successful confirmOrCancel
 * calls refreshList, so the list reloads from page 1 after each decision. All list loads go
 * through one private request method, which sends the filter and page as two JSON strings.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DealerTradeApi;
import com.obverex.dlexchange.contract.DealerInquiryTradeConfirmQueryListContract;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.PageModel;
import com.obverex.dlexchange.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报价协商确认
 */

public class DealerInquiryTradeConfirmQueryListPresenter extends BaseListPresenter<DealerInquiryTradeConfirmQueryListContract.View> implements DealerInquiryTradeConfirmQueryListContract.Presenter{

    private DealerTradeApi mDealerTradeApi;
    /**
     * Buy/sell filter copied into each list request; it is null until getInquiryTradeConfirmList
     * has run.
     */
    private String confirmType;
    /**
     * Page number of the last requested page. refreshList resets it to 1, loadMoreList raises it
     * before asking, and a failed load-more lowers it again.
     */
    private int currentPageNo = 1;

    public DealerInquiryTradeConfirmQueryListPresenter(DealerInquiryTradeConfirmQueryListContract.View view) {
        super(view);
        mDealerTradeApi = RetrofitClient.create(DealerTradeApi.class);
    }

    @Override
    public void getInquiryTradeConfirmList(String confirmType) {
        this.confirmType = confirmType;
        // Uses the current page number, which is 1 unless a load-more has already advanced it.
        getInquiryTradeConfirmListRequest(FIRST_LOAD, new PageModel(currentPageNo));
    }

    @Override
    public void confirmOrCancel(String orignRecordID, String  agreeOrNot) {
        // The body is a JSON object with the record id and the agree flag. If put throws, the
        // stack trace is printed and the request still goes out with whatever fields were set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orignRecordID",orignRecordID );
            jsonObject.put("agreeOrNot",agreeOrNot );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loading dialog is shown here and dismissed by hand in both callbacks, so each
        // outcome must clear it.
        mView.showLoadingDialog();
        getData(mDealerTradeApi.quiryConfirm(buildRequestParams(jsonObject.toString())), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mView.dismissLoadingDialog();
                // Resets to page 1 and reloads with REFRESH, so the list is fetched again after
                // the change.
                refreshList();//在重刷界面
                mView.showToast("操作成功", Toast.Type.TIP);
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                // Shows the error's message after the failure prefix. DefaultObserver's default
                // error handling is not called here.
                mView.showToast("操作失败，"+e.message);
            }
        });
    }

    @Override
    public void withdrawal(String orignRecordID) {
        Map<String,String> map = new HashMap<>();
        map.put("orignRecordID",orignRecordID);
        // Here the loading dialog is left to getDataWithLoading rather than managed by hand.
        // Errors fall through to DefaultObserver's own onError.
        getDataWithLoading(mDealerTradeApi.withdrawal(buildRequestParams(new Gson().toJson(map))), new DefaultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // A reply of false shows a toast instead of calling withdrawalSucceed.
                if(aBoolean){
                    mView.withdrawalSucceed();
                }else{
                    mView.showToast("撤单失败");
                }
            }
        });
    }

    /**
     * type is FIRST_LOAD, REFRESH or LOAD_MORE. page is sent as the second JSON parameter, and its
     * pageSize later decides whether more pages remain.
     */
    private void getInquiryTradeConfirmListRequest(final int type, final PageModel page) {
        InquiryRecordModel inquiryRecordModel = new InquiryRecordModel();
        inquiryRecordModel.buyingAndSelling = confirmType;

        Gson gson = new Gson();
        getData(mDealerTradeApi.getQuiryConfirmList(buildRequestParams(gson.toJson(inquiryRecordModel),gson.toJson(page))),new DefaultObserver <PageResult<List<InquiryRecordModel>>>(){

            @Override
            public void onSuccess(PageResult<List<InquiryRecordModel>> listPageResult) {

                List<InquiryRecordModel> inquiryRecordList = listPageResult.getContent();

                // A first load with rows clears old data before showing the list. A refresh ends
                // the refresh state and clears. A load-more changes neither, so its rows reach
                // setDataList without clearing.
                if(type == FIRST_LOAD){
                    if(inquiryRecordList.size() == 0){
                        mView.showEmptyView();
                    }else{
                        mView.clearData();
                        mView.showListView();
                    }
                }else{
                    if(type == REFRESH){
                        mView.refreshSuccess(page.pageSize);
                        mView.clearData();
                    }
                }

                mView.setDataList(inquiryRecordList);
                // A page shorter than pageSize marks the end. For example, with a pageSize of 10,
                // a reply of 10 rows keeps loading on, and a reply of 7 calls noMore(true).
                mView.noMore(inquiryRecordList.size() >= page.pageSize ? false : true);
            }

            @Override
            public void onError(ErrorException e) {
                // dealWithError receives every failure. After that, the load type picks the error
                // view, the end of a refresh, or the page rollback below.
                mView.dealWithError(e);
                if (type == FIRST_LOAD) {
                    mView.showErrorView();
                } else {
                    if (type == REFRESH) {
                        mView.refreshSuccess(page.pageSize);
                    } else {
                        // A failed load-more keeps more pages available and steps currentPageNo
                        // back, so the next attempt asks for the same page again.
                        currentPageNo--;
                        mView.noMore(false);
                    }
                }
            }
        });
    }

    @Override
    public void loadMoreList() {
        // The counter is raised before the request. For example, on page 2 the next load-more asks
        // for page 3, and if it fails the counter returns to 2.
        currentPageNo++;
        getInquiryTradeConfirmListRequest(LOAD_MORE, new PageModel(currentPageNo));
    }

    @Override
    public void refreshList() {
        currentPageNo = 1;
        getInquiryTradeConfirmListRequest(REFRESH, new PageModel(currentPageNo));
    }

}
