/*
 * Keeps the right-hand order-book pane in step with one selected instrument. Selecting an
 * instrument unsubscribes the previous one, subscribes the new one under the pane's fragment name
 * with mMBLMarketListener, and gives the view one list of the stored ask levels followed by the
 * bid levels. Each pushed batch goes to the view as an update and is merged into the current
 * instrument's stored ask or bid list, so those lists stay current for the next time the pane is
 * built. mCurrentInstrumentModel is the state shared between selection and the listener.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.api.ws.WsMessageListener;
import com.obverex.dlexchange.contract.TradeRightPaneContract;
import com.obverex.dlexchange.datarepository.instrument.InstrumentDataUtil;
import com.obverex.dlexchange.datarepository.instrumentoptional.InstrumentOptionalRepository;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.model.MBLMarketModel;
import com.obverex.dlexchange.view.fragment.TradeRightPaneFragment;

import java.util.ArrayList;
import java.util.List;

public class TradeRightPanePresenter extends BaseListPresenter<TradeRightPaneContract.View> implements TradeRightPaneContract.Presenter {

    private static final String TAG = TradeRightPanePresenter.class.getSimpleName();

    //交易合约
    private InstrumentModel mCurrentInstrumentModel;

    public TradeRightPanePresenter(TradeRightPaneContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    private final WsMessageListener<InstrumentOptionalModel> mInstrumentOptionalListener = new WsMessageListener<InstrumentOptionalModel>() {
        @Override
        public void onMessage(InstrumentOptionalModel instrumentOptionalModel) {
            if (mCurrentInstrumentModel != null && mCurrentInstrumentModel.instrumentId.equals(instrumentOptionalModel.instrumentId)) {
            }
        }
    };

    private WsMessageListener<List<MBLMarketModel>> mMBLMarketListener = new WsMessageListener<List<MBLMarketModel>>() {
        @Override
        public void onMessage(List<MBLMarketModel> modelList) {
            if (modelList != null && modelList.size() > 0) {
                // The whole batch is checked using the direction of its first entry, so one batch
                // is expected to hold one side only.
                InstrumentDataUtil.dataFaultTolerant(mCurrentInstrumentModel.instrumentId, modelList, modelList.get(0).getDirection());
                mView.updateBidAsk(modelList);
            }
            if (mCurrentInstrumentModel != null && mCurrentInstrumentModel.instrumentOptionalModel != null) {
                // Direction "0" goes to the bid list and any other value to the ask list. indexOf
                // uses MBLMarketModel.equals to find an existing level to overwrite; a new level
                // is inserted at level minus one. For example, level 3 goes in at index 2, which
                // needs at least two entries there or List.add throws IndexOutOfBoundsException.
                for (MBLMarketModel model : modelList) {
                    if ("0".equals(model.getDirection())) {
                        int index = mCurrentInstrumentModel.instrumentOptionalModel.bidMBLMarketData.indexOf(model);
                        if (index != -1) {
                            mCurrentInstrumentModel.instrumentOptionalModel.bidMBLMarketData.set(index, model);
                        } else {
                            mCurrentInstrumentModel.instrumentOptionalModel.bidMBLMarketData.add(model.getLevel() - 1, model);
                        }
                    } else {
                        int index = mCurrentInstrumentModel.instrumentOptionalModel.askMBLMarketData.indexOf(model);
                        if (index != -1) {
                            mCurrentInstrumentModel.instrumentOptionalModel.askMBLMarketData.set(index, model);
                        } else {
                            mCurrentInstrumentModel.instrumentOptionalModel.askMBLMarketData.add(model.getLevel() - 1, model);
                        }
                    }
                }
            }
        }
    };


    /**
     * Returns asks then bids, or an empty list if either side is null. When the first ask is level
     * 1, the asks are reversed so that level 1 sits next to the bids: asks [1,2,3] and bids [1,2]
     * give [ask3, ask2, ask1, bid1, bid2]. Otherwise the asks keep their stored order.
     */
    private ArrayList<MBLMarketModel> getBidAskList(InstrumentOptionalModel instrumentOptionalModel) {
        ArrayList<MBLMarketModel> bidAskModelList = new ArrayList<>();
        if (instrumentOptionalModel != null && instrumentOptionalModel.bidMBLMarketData != null && instrumentOptionalModel.askMBLMarketData != null) {
            int bidMBLMarketDataLen = instrumentOptionalModel.bidMBLMarketData.size();
            int askMBLMarketDataLen = instrumentOptionalModel.askMBLMarketData.size();
            if (askMBLMarketDataLen > 0 && instrumentOptionalModel.askMBLMarketData.get(0).getLevel() == 1) {
                for (int i = askMBLMarketDataLen; i > 0; i--)
                    bidAskModelList.add(instrumentOptionalModel.askMBLMarketData.get(i - 1));
            } else {
                for (int i = 0; i < askMBLMarketDataLen; i++)
                    bidAskModelList.add(instrumentOptionalModel.askMBLMarketData.get(i));
            }

            for (int i = 0; i < bidMBLMarketDataLen; i++) {
                bidAskModelList.add(instrumentOptionalModel.bidMBLMarketData.get(i));
            }
        }
        return bidAskModelList;
    }

    @Override
    public void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel) {
        // Unsubscribing must use the old instrument before subscribeInstrumentOptional overwrites
        // mCurrentInstrumentModel; swapping these calls would unsubscribe the new one.
        unSubscribeInstrumentOptional(mCurrentInstrumentModel);
        subscribeInstrumentOptional(instrumentModel);
        mView.setBidAsk(getBidAskList(instrumentModel.instrumentOptionalModel));
    }

    private void subscribeInstrumentOptional(InstrumentModel instrumentModel) {
        if (instrumentModel != null) {
            mCurrentInstrumentModel = instrumentModel;
            // The fragment's simple name is the subscription key, and
            // unSubscribeInstrumentOptional must pass the same key to remove it.
            InstrumentOptionalRepository.getInstance().subscribeMBLMarket(TradeRightPaneFragment.class.getSimpleName(), instrumentModel, mMBLMarketListener);
        }
    }

    private void unSubscribeInstrumentOptional(InstrumentModel instrumentModel) {
        if (instrumentModel != null) {
            InstrumentOptionalRepository.getInstance().unSubscribeMBLMarket(TradeRightPaneFragment.class.getSimpleName(), instrumentModel);
        }
    }
}
