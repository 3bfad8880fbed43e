/*
 * Screen for one traded item that stacks a trading fragment and a product-info fragment inside a
 * DragLayout, with a toggle action in the navigation bar. init reads the "data" and "section"
 * params, creates the presenter, sets the market title and requests base info, which is requested
 * again every time the screen restarts. Among the View callbacks, setBaseInfo and
 * setProductQualityProperty pass their data to the product-info fragment, and setIsSelfChoose
 * updates the toggle. The other View callbacks do nothing.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.AuctionTraderContract;
import com.obverex.dlexchange.datarepository.InstrumentType;
import com.obverex.dlexchange.model.AuctionTraderModel;
import com.obverex.dlexchange.model.BiddingModel;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.model.TargetingInformationModel;
import com.obverex.dlexchange.presenter.AuctionTraderPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.fragment.AuctionTraderFragment;
import com.obverex.dlexchange.view.fragment.ProductInfoFragment;
import com.obverex.dlexchange.widget.DragLayout;

import java.util.List;

public class AuctionTraderActivity extends BaseActivity<AuctionTraderContract.Presenter>
    implements AuctionTraderContract.View {

  private FragmentManager mFragmentManager;
  /**
   * Kept so that presenter results can reach the fragment; both forwarding methods check it for
   * null.
   */
  ProductInfoFragment mProductInfoFragment;
  private BiddingPostersModel biddingPostersModel;

  @BindView(R.id.draglayout)
  DragLayout dragLayout;

  /**
   * Starts false. setIsSelfChoose updates it, and onCreateNavigationBar reads it to pick the
   * action label.
   */
  private boolean isSelfChoose;

  public static void start(Context context) {
    Intent intent = new Intent(context, AuctionTraderActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    mFragmentManager = getSupportFragmentManager();
    // Local copy of the same param that init stores in the field, used here only to build the
    // fragments.
    BiddingPostersModel biddingPostersModel = (BiddingPostersModel) getParcelableParam("data");
    // Fragments are added only on a fresh start; after recreation the restored ones are reused.
    if (savedInstanceState == null) {
      mProductInfoFragment = ProductInfoFragment.newInstance(biddingPostersModel);
      // Both fragments are built from the same posted item; the info fragment is also kept in the
      // field for later updates.
      mFragmentManager.beginTransaction().add(R.id.first, AuctionTraderFragment.newInstance(biddingPostersModel))
          .add(R.id.second, mProductInfoFragment)
          .commit();
    } else {
      // Looked up again by container id so setBaseInfo still reaches the restored instance.
      mProductInfoFragment = (ProductInfoFragment) mFragmentManager.findFragmentById(R.id.second);
    }
    // The next-page callback is empty, so dragging to the next page triggers nothing extra here.
    DragLayout.ShowNextPageNotifier nextIntf =
        new DragLayout.ShowNextPageNotifier() {
          @Override
          public void onDragNext() {
          }
        };
    dragLayout.setNextPageListener(nextIntf);
  }

  @Override
  public void onCreateNavigationBar(NavigationBar navigationBar) {
    // The label is chosen when the bar is built, while the click reads the flag when it is tapped;
    // setIsSelfChoose rebuilds the bar to keep the two in step.
    navigationBar.addAction(isSelfChoose?"取消自选":"添加自选", "collect", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if(isSelfChoose){
              mPresenter.cancelSelfChoose();
            } else {
              mPresenter.addSelfChoose();
            }
          }
        });
  }

  @Override
  public void setIsSelfChoose(boolean isSelfChoose) {
    this.isSelfChoose=isSelfChoose;
    // Rebuilds the bar so that onCreateNavigationBar picks the label for the new flag.
    initNavigationBar();
  }

  @Override public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    new AuctionTraderPresenter(this);
    biddingPostersModel = (BiddingPostersModel) getParcelableParam("data");
    // The section param must be present, because equals is called on it. "C" and the
    // BIDDINGTRANSACTION flag each pick their own title, and every other value gets the last
    // title.
    String sectin = getStringParam("section");
    if(sectin.equals("C")){
      setTitle("创新竞价市场");
    }else if(sectin.equals(InstrumentType.BIDDINGTRANSACTION.getFlag())){
      setTitle("竞价交易市场");
    }else{
      setTitle("协议交易市场");
    }

    mPresenter.start();
    mPresenter.getBaseInfo(biddingPostersModel);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Base info is fetched again each time the screen comes back after being stopped, so the
    // product-info fragment is refreshed.
    mPresenter.getBaseInfo(biddingPostersModel);
  }

  @Override
  public int getContentViewResId() {
    return R.layout.activity_auction_trader;
  }

  @Override
  public void setBiddingPosters(BiddingPostersModel biddingPostersModel, DepotNumModel depotNumModel) {

  }

  @Override
  public void setObtainPrice(List<BiddingModel> biddingList) {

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
  public void setOrderPrice(String price) {

  }

  @Override
  public void setBaseInfo(AuctionTraderModel auctionTraderModel) {
    if (mProductInfoFragment != null) {
      mProductInfoFragment.setBaseData(auctionTraderModel);
    }
  }

  @Override
  public void setTargetingInformation(TargetingInformationModel model) {

  }

  @Override
  public void setProductQualityProperty(List<ProductQualityPropertyModel> productQualityPropertyList) {
    if (mProductInfoFragment != null) {
      mProductInfoFragment.setProductQualityProperty(productQualityPropertyList);
    }
  }
}
