/*
 * Shows the detail page for one BiddingPostersModel passed in as a parcelable extra. Two fragments
 * are placed in the containers of a DragLayout, and an AuctionTraderPresenter loads data that
 * comes back through the View callbacks. Of those callbacks, setBaseInfo and
 * setProductQualityProperty forward their data, both into the kept ProductInfoFragment. The
 * navigation bar action toggles a self-choose state, and setIsSelfChoose rebuilds the bar so that
 * its label follows the flag.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.AuctionTraderContract;
import com.obverex.dlexchange.model.AuctionTraderModel;
import com.obverex.dlexchange.model.BiddingModel;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.model.TargetingInformationModel;
import com.obverex.dlexchange.presenter.AuctionTraderPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.fragment.BiddingPostersTradeFragment;
import com.obverex.dlexchange.view.fragment.ProductInfoFragment;
import com.obverex.dlexchange.widget.DragLayout;

import java.util.List;

public class BiddingPostersDetailActivity extends BaseActivity<AuctionTraderContract.Presenter> implements AuctionTraderContract.View {
    /**
     * Extra key under which the caller puts the BiddingPostersModel; onCreate and init both read
     * the model under this key.
     */
    public static final String BIDING_POSTERS_MODEL = "BIDINGPOSTERSMODEL";
    @BindView(R.id.drag_layout)
    DragLayout dragLayout;
    /**
     * Defaults to false, so until setIsSelfChoose is called the bar shows the add label and a
     * click calls addSelfChoose.
     */
    private boolean isSelfChoose;
    /**
     * Kept so that presenter callbacks can reach the product-info page; the trade fragment has no
     * field and receives nothing after it is created.
     */
    private ProductInfoFragment mProductInfoFragment;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_bidding_posters_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BiddingPostersModel biddingPostersModel = (BiddingPostersModel) getParcelableParam(BIDING_POSTERS_MODEL);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // After a restore the fragment manager has already re-added both fragments, so the
            // existing one in R.id.second is looked up instead of a duplicate being created.
            mProductInfoFragment = (ProductInfoFragment) fragmentManager.findFragmentById(R.id.second);
        }
        // Fragments are added only when none were restored from saved state.
        if (mProductInfoFragment == null) {
            // Built from the same model as the trade fragment; the trade fragment goes in
            // R.id.first and this one in R.id.second, the container that is searched on restore.
            mProductInfoFragment = ProductInfoFragment.newInstance(biddingPostersModel);
            fragmentManager.beginTransaction()

                    .add(R.id.first, BiddingPostersTradeFragment.newInstance(biddingPostersModel))
                    .add(R.id.second, mProductInfoFragment)
                    .commit();
        }
        dragLayout.setNextPageListener(new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {

            }
        });

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The new presenter is not stored in a local; the next line reads mPresenter, so this
        // construction has to come first.
        new AuctionTraderPresenter(this);
        // Results for this request come back through the View callbacks below, such as
        // setBaseInfo.
        mPresenter.getBaseInfo((BiddingPostersModel) getParcelableParam(BIDING_POSTERS_MODEL));
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        // Both the label and the action branch depend on isSelfChoose, so the label is stale after
        // the flag changes until initNavigationBar runs again.
        navigationBar.addAction(isSelfChoose ? "取消自选" : "添加自选", "collect", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the click happens, not captured when the bar was built.
                if (isSelfChoose) {
                    mPresenter.cancelSelfChoose();
                } else {
                    mPresenter.addSelfChoose();
                }

            }
        });
    }

    @Override
    public void setIsSelfChoose(boolean isSelfChoose) {
        this.isSelfChoose = isSelfChoose;
        // Rebuilds the bar; without this the label would keep showing the old state while clicks
        // already follow the new flag.
        initNavigationBar();
    }

    @Override
    public void setBiddingPosters(BiddingPostersModel biddingPostersModel, DepotNumModel depotNumModel) {

    }

    @Override
    public void setObtainPrice(List<BiddingModel> bidingModelList) {

    }

    @Override
    public void setCountDownBegin() {

    }

    @Override
    public void setCountDownTime(String time) {

    }

    @Override
    public void setCountDownEnd() {

    }

    @Override
    public void setOrderPrice(String orderPrice) {

    }

    @Override
    public void setBaseInfo(AuctionTraderModel auctionTraderModel) {
        // The null check drops data that arrives before onCreate has assigned the fragment.
        if (null != mProductInfoFragment) {
            mProductInfoFragment.setBaseData(auctionTraderModel);
        }
    }

    @Override
    public void setTargetingInformation(TargetingInformationModel targetingInformationModel) {
    }

    @Override
    public void setProductQualityProperty(List<ProductQualityPropertyModel> productQualityPropertyList) {
        if (null != mProductInfoFragment) {
            mProductInfoFragment.setProductQualityProperty(productQualityPropertyList);
        }
    }

}
