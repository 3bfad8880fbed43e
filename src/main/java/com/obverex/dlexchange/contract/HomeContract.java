/*
 * Backs the home screen list, which combines a banner, market quotes, a marquee of notices and an
 * information feed. The presenter requests each part, with market data per market name and
 * information by page and page size, and reports login state through isLogin. Market data can be
 * set in full from SpotGoodsModel rows or updated from InstrumentOptionalModel entries.
 * subscribeOptional and unSubscribeOptional form a start and stop pair.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.widget.MarqueeTextView;

import java.util.List;

public interface HomeContract {

    interface View extends BaseListContract.BaseListView<Presenter> {

        void setBannerData(List<InformationModel> list);

        void updateBannerData(List<String> list);

        void setMarketData(List<SpotGoodsModel> list);

        void updateMarketData(List<InstrumentOptionalModel> models);

        void setMarqueeData(List<MarqueeTextView.ScrollNotify> list);

        void setInformationData(List<InformationModel> list);

        void isLogin(boolean isLogin);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {

        void getBannerData();

        void getMarketData(String market);

        void getMarqueeData();

        void getLoginState();

        void subscribeOptional();

        void unSubscribeOptional();

        void getInformationData(int page, int pageSize);
    }
}
