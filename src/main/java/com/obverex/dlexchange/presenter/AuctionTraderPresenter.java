/*
 * Drives an auction trading screen for one bidding poster. getBaseInfo runs first: it stores the
 * poster and the server's poster and depot records, then either starts a one-second countdown or,
 * once trading is over, fetches the obtained prices. mBiddingPostersModel, mDepotNumModel and
 * mBiddingList together decide the order price that getOrderPrice shows and that trade submits.
 * The other calls (targeting, withdraw, review, verification code, favourites) are single requests
 * whose results go to the view. onDestroy stops the countdown and price-polling timers.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.commonlibrary.utils.ToastUtils;
import com.obverex.dlexchange.AppConstant;
import com.obverex.dlexchange.api.AuctionTradeApi;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.contract.AuctionTraderContract;
import com.obverex.dlexchange.datarepository.instrument.InstrumentRepository;
import com.obverex.dlexchange.model.AuctionTraderModel;
import com.obverex.dlexchange.model.BiddingModel;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.model.TargetingInformationModel;
import com.obverex.dlexchange.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AuctionTraderPresenter extends BasePresenter<AuctionTraderContract.View> implements
		AuctionTraderContract.Presenter {

	private AuctionTradeApi mAuctionTradeApi;
	private BrokerDepotApi mBrokerDepotApi;
	/**
	 * Handles for the two interval timers, kept so the countdown can stop itself and onDestroy can
	 * stop both.
	 */
	private Disposable mCountDownDisposable;
	private Disposable mPollingPriceDisposable;

	/**
	 * Latest list from getObtainingPrice, which may be null or empty; once it has entries, its
	 * first entry sets the order price.
	 */
	private List<BiddingModel> mBiddingList;
	private BiddingPostersModel mBiddingPostersModel;
	/**
	 * The poster the caller passed to getBaseInfo, not the server's copy in mBiddingPostersModel;
	 * the favourite add and cancel calls act on this one.
	 */
	private BiddingPostersModel mCurrentInstrument;
	private DepotNumModel mDepotNumModel;

	/**
	 * Milliseconds left before trading, copied from base info and lowered by 1000 on each
	 * countdown tick.
	 */
	private long theRemainingTime;

	public AuctionTraderPresenter(AuctionTraderContract.View view) {
		super(view);
		mAuctionTradeApi = RetrofitClient.create(AuctionTradeApi.class);
		mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);
	}

	@Override
	public void start() {
		super.start();

	}

	/**
	 * Loads the repository's record for the poster only to refresh the view's favourite flag.
	 */
	public void getInstrument(BiddingPostersModel instrumentModel) {
		getData(InstrumentRepository.getInstance().getBiddingPosters
				(instrumentModel), new DefaultObserver<BiddingPostersModel>() {
			@Override
			public void onSuccess(BiddingPostersModel biddingPostersModel) {
				mView.setIsSelfChoose(biddingPostersModel.isSelfChoose);
			}
		});
	}

	/**
	 * Entry point for the screen: it loads the base info and chooses the countdown state from the
	 * remaining time.
	 */
	@Override
	public void getBaseInfo(final BiddingPostersModel biddingPostersModel) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("postersID", biddingPostersModel.postersID);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Set before the request so addSelfChoose and cancelSelfChoose have a poster even before
		// the response arrives.
		mCurrentInstrument = biddingPostersModel;
		getInstrument(mCurrentInstrument);

		getData(mAuctionTradeApi.getAuctionTradeBaseInfo
				(buildRequestParams(jsonObject.toString())),
				new DefaultObserver<AuctionTraderModel>() {
			@Override
			public void onSuccess(AuctionTraderModel auctionTraderModel) {
				mBiddingPostersModel = auctionTraderModel.biddingPostersModel;
				mDepotNumModel = auctionTraderModel.depotNumModel;
				// Both fields are assigned first because getOrderPrice reads them; mBiddingList is
				// usually still null here, so the price shown is deputePrice.
				mView.setOrderPrice(getOrderPrice());
				mView.setBaseInfo(auctionTraderModel);
				if (auctionTraderModel.biddingPostersModel != null) {
					BiddingPostersModel biddingPosters = auctionTraderModel.biddingPostersModel;
					mView.setBiddingPosters(biddingPosters, auctionTraderModel.depotNumModel);
					theRemainingTime = biddingPosters.theRemainingTime;
					// Four cases: 1000 or more starts the countdown, 1 to 999 and exactly 0 show
					// the not-started text, and a negative value ends trading and fetches prices
					// once. For example, 3000 shows the formatted 3000, then ticks to 2000, 1000
					// and 0, and the next tick goes negative and stops the timer.
					if (theRemainingTime > 0) {
						// Under one second, no full tick would pass, so no timer is started.
						if (theRemainingTime < 1000) {
							mView.setCountDownTime("交易未开始");
						} else {
							mView.setCountDownTime(DateUtils.getTimeDifference
									(theRemainingTime));
							mView.setCountDownBegin();
							countDown();
						}
					} else if (theRemainingTime == 0) {
						mView.setCountDownTime("交易未开始");
					} else {
						mView.setCountDownTime("交易结束");
						mView.setCountDownEnd();
						// Uses the caller's poster, not the server's copy, for the request.
						getObtainingPrice(biddingPostersModel);
					}
				}
			}
		});
	}

	@Override
	public void getTargetingInformation(final BiddingPostersModel biddingPostersModel) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("postersID", biddingPostersModel.postersID);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		getData(mAuctionTradeApi.getTargetingInformation
				(buildRequestParams(jsonObject.toString())),
				new DefaultObserver<TargetingInformationModel>() {
			@Override
			public void onSuccess(TargetingInformationModel targetingInformationModel) {
				mView.setTargetingInformation(targetingInformationModel);
			}
		});
	}

	/**
	 * Fires a price request every 500 ms on the main thread without waiting for the previous one;
	 * it runs until onDestroy disposes it.
	 */
	@Override
	public void pollingObtainingPrice(final BiddingPostersModel biddingPostersModel) {
		mPollingPriceDisposable = Observable
				.interval(500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<Long>() {
					@Override
					public void onNext(Long aLong) {
						getObtainingPrice(biddingPostersModel);
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Assumes each tick is exactly one second and counts theRemainingTime down. At 0 it ends the
	 * countdown view; on the next tick the value goes below 0, so it shows the trading text and
	 * the timer disposes itself.
	 */
	private void countDown() {
		mCountDownDisposable = Observable
				.interval(1000, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<Long>() {
					@Override
					public void onNext(Long aLong) {
						theRemainingTime -= 1000;
						if (theRemainingTime < 0) {
							mView.setCountDownTime("交易中");
							mCountDownDisposable.dispose();
						} else if (theRemainingTime == 0) {
							mView.setCountDownEnd();
							mView.setCountDownTime(DateUtils.getTimeDifference(theRemainingTime));
						} else {
							mView.setCountDownTime(DateUtils.getTimeDifference(theRemainingTime));
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Returns "--" when the server poster, its id or the depot record is missing. With no bids it
	 * returns deputePrice; otherwise it returns the first bid's privace plus fixedSpread, so 100
	 * plus 5 gives the sum 105 as text via String.valueOf.
	 */
	private String getOrderPrice() {
		String orderPrice;
		if (mBiddingPostersModel == null || mBiddingPostersModel.postersID == null) {
			orderPrice = "--";
		} else {
			if (mDepotNumModel == null) {
				orderPrice = "--";
			} else {
				// 显示委托价
				if (mBiddingList == null || mBiddingList.size() == 0) {
					orderPrice = String.valueOf(mBiddingPostersModel.deputePrice);
				} else {
					orderPrice = String.valueOf(mBiddingList.get(0).privace + mDepotNumModel
							.fixedSpread);
				}
			}
		}
		return orderPrice;
	}

	/**
	 * The response list is stored even when empty, which sends getOrderPrice back to deputePrice.
	 * The order price is refreshed only for market type "C", and the price list in the view is
	 * updated only when the list is non-empty.
	 */
	private void getObtainingPrice(final BiddingPostersModel biddingPostersModel) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("postersID", biddingPostersModel.postersID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		getData(mAuctionTradeApi.getObtainingPrice
				(buildRequestParams(jsonObject.toString())),
				new DefaultObserver<List<BiddingModel>>() {
			@Override
			public void onSuccess(List<BiddingModel> biddingList) {
				mBiddingList = biddingList;
				if ("C".equals(biddingPostersModel.postersMarketType)) {
					mView.setOrderPrice(getOrderPrice());
				}
				if (biddingList != null && biddingList.size() > 0) {
					mView.setObtainPrice(biddingList);
				}
			}
		});
	}

	/**
	 * Needs the server poster with an id and the depot record from getBaseInfo; if either is
	 * missing, it shows a toast and sends no request.
	 */
	@Override
	public void trade(String price) {
		JSONObject jsonObject = new JSONObject();
		if (mBiddingPostersModel != null && mBiddingPostersModel.postersID != null) {
			if (mDepotNumModel == null) {
				mView.showToast("无法确定委托价，无法竞拍");
				return;
			} else {
				try {
					jsonObject.put("postersID", mBiddingPostersModel.postersID);
					// A null price means bidding at the computed order price, read at the moment
					// of the call.
					if (price == null) {
						jsonObject.put("price", getOrderPrice());
					} else {
						jsonObject.put("price", price);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mView.showLoadingDialog();
				// The loading dialog opened above is closed on both success and error, so both
				// callbacks must keep their dismiss calls.
				getData(mAuctionTradeApi.transaction(buildRequestParams
						(jsonObject.toString())), new DefaultObserver<Boolean>() {
					@Override
					public void onSuccess(Boolean isSuccess) {
						mView.dismissLoadingDialog();
						if (isSuccess) {
							mView.showToast("竞拍请求成功");
						} else {
							mView.showToast("竞拍请求失败", Toast.Type.ERROR);
						}
					}

					@Override
					public void onError(ErrorException e) {
						// super runs the default error handling before the dialog is hidden.
						super.onError(e);
						mView.dismissLoadingDialog();
					}
				});
			}
		} else {
			mView.showToast("找不到挂单id，无法竞拍");
		}

	}

	/**
	 * Maps the returned keys to entries of AppConstant's property list, in the server's key order.
	 * Keys with no match are dropped, duplicate keys give duplicate entries, and the inner break
	 * takes only the first match. A null list leaves the view unchanged.
	 */
	@Override
	public void getProductQualityProperty(final String productId) {
		getData(mBrokerDepotApi.getProductQualityProperty
				(buildRequestParams(productId)), new DefaultObserver<List<String>>() {
			@Override
			public void onSuccess(List<String> productQualityPropertyKeyList) {
				if (productQualityPropertyKeyList != null) {
					List<ProductQualityPropertyModel> productQualityPropertyList =
							AppConstant.getProductQualityProperty();
					List<ProductQualityPropertyModel> data = new ArrayList<ProductQualityPropertyModel>();
					for (String key : productQualityPropertyKeyList) {
						for (ProductQualityPropertyModel productQualityPropertyModel :
								productQualityPropertyList) {
							if (key.equals(productQualityPropertyModel.key)) {
								data.add(productQualityPropertyModel);
								break;
							}
						}
					}
					mView.setProductQualityProperty(data);
				}
			}
		});
	}

	/**
	 * Depends on getBaseInfo having set mCurrentInstrument.
	 */
	@Override
	public void addSelfChoose() {
		getData(
				InstrumentRepository.getInstance().saveSelfChooseBiddingPosters(mCurrentInstrument),
				new DefaultObserver<BiddingPostersModel>() {
					@Override
					public void onSuccess(BiddingPostersModel biddingPostersModel) {
						mView.setIsSelfChoose(biddingPostersModel.isSelfChoose);
					}
				});
	}

	@Override
	public void cancelSelfChoose() {
		getData(
				InstrumentRepository.getInstance().deleteSelfChooseBiddingPosters
						(mCurrentInstrument),
				new DefaultObserver<BiddingPostersModel>() {
					@Override
					public void onSuccess(BiddingPostersModel biddingPostersModel) {
						mView.setIsSelfChoose(biddingPostersModel.isSelfChoose);
					}
				});
	}

	/**
	 * On success the toast includes the poster id; it goes through ToastUtils rather than the
	 * view.
	 */
	@Override
	public void withdraw(final BiddingPostersModel biddingPostersModel) {
		JSONObject params = new JSONObject();
		try {
			params.put("postersID", biddingPostersModel.postersID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		getDataWithLoading(
				mAuctionTradeApi.withdraw(buildRequestParams(params)),
				new DefaultObserver<Boolean>() {
					@Override
					public void onSuccess(Boolean aBoolean) {
						ToastUtils.showToast(aBoolean ? biddingPostersModel
								.postersID + "撤单成功" : "撤单失败");
					}
				});
	}

	/**
	 * After success it reloads targeting information for the server's poster, so getBaseInfo's
	 * response must already have arrived.
	 */
	@Override
	public void orientation(Map<String, String> map) {
		getDataWithLoading(
				mAuctionTradeApi.orientation(buildRequestParams(new Gson().toJson(map))),
				new DefaultObserver<String>() {
					@Override
					public void onSuccess(String s) {
						getTargetingInformation(mBiddingPostersModel);
					}
				});
	}

	@Override
	public void targetedReview(String orignRecordID, int agreeOrNot) {
		Map<String, String> map = new HashMap<>();
		map.put("orignRecordID", orignRecordID);
		map.put("agreeOrNot", String.valueOf(agreeOrNot));
		getDataWithLoading(
				mAuctionTradeApi.targetedReview(buildRequestParams(new Gson().toJson(map))),
				new DefaultObserver<String>() {
					@Override
					public void onSuccess(String s) {
						// Boolean.valueOf is true only for "true" in any letter case; any other
						// reply counts as failure.
						if (Boolean.valueOf(s)) {
							mView.showToast("操作成功", com.obverex.dlexchange.widget.Toast.Type.TIP);
						} else {
							mView.showToast("操作失败");
						}
					}
				});
	}

	@Override
	public void sendCode() {
		getDataWithLoading(
				mAuctionTradeApi.sendCode(buildRequestParams()),
				new DefaultObserver<String>() {
					@Override
					public void onSuccess(String s) {
						mView.showToast("验证码发送成功!", com.obverex.dlexchange.widget.Toast.Type
								.TIP);
					}
				});
	}


	/**
	 * Null checks are needed because either timer may never have started.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
			mCountDownDisposable.dispose();
		}

		if (mPollingPriceDisposable != null && !mPollingPriceDisposable.isDisposed()) {
			mPollingPriceDisposable.dispose();
		}
	}
}
