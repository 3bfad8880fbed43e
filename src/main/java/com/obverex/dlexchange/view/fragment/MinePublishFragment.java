/*
 * Shows one of two lists of the user's own posts in a list fragment, chosen by the "type"
 * argument. The value "交易信息" selects trade rows built from BiddingPostersModel, and any other
 * value selects discussion rows built from CommentModel. createAdapter picks the adapter; init
 * turns off load-more and pull-refresh and creates the presenter. lazyLoad then asks the presenter
 * for kind "1" or "2" to match, and setInfo appends the result. Both type checks must stay in
 * step, or the adapter would be handed models of the other class.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.MinePublishContract;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.CommentModel;
import com.obverex.dlexchange.presenter.MinePublishPresenter;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

public class MinePublishFragment extends BaseListFragment<MinePublishContract.Presenter> implements MinePublishContract.View {
  /**
   * createAdapter and lazyLoad call getArguments() without a null check, so a fragment created
   * without these arguments fails there.
   */
  public static MinePublishFragment newInstance(String type, Parcelable model) {
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    bundle.putParcelable("data", model);
    MinePublishFragment fragment = new MinePublishFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public BasicAdapter createAdapter() {

    // equals is called on the literal, so a null or unknown type falls through to the discussion
    // adapter.
    String type = getArguments().getString("type");
    return "交易信息".equals(type) ? new MinePublishTradeAdapter() : new MinePublishDiscussAdapter();
  }

  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    mRecyclerView.setLoadMoreEnabled(false);
    mRecyclerView.setPullRefreshEnabled(false);
    // The presenter is not stored here; lazyLoad reads mPresenter, so init must run before it.
    new MinePublishPresenter(this);
  }

  @Override
  public void lazyLoad() {
    super.lazyLoad();
    String type = getArguments().getString("type");
    // Kind "1" pairs with the trade adapter and "2" with the discussion adapter that createAdapter
    // chose from the same argument.
    if ("交易信息".equals(type)) {
      mPresenter.getInfo("1");
    } else {
      mPresenter.getInfo("2");
    }

  }

  @Override
  public void setInfo(List data) {
    // The raw List goes straight to the adapter, whose element class was fixed by createAdapter.
    mRecyclerViewAdapter.append(data, true);
  }

  class MinePublishDiscussHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public MinePublishDiscussHolder(View itemView) {
      super(itemView);
      // Fills the @BindView fields above from itemView by their ids.
      ButterKnife.bind(this, itemView);
    }
  }

  class MinePublishDiscussAdapter extends BasicAdapter<CommentModel, MinePublishDiscussHolder> {
    @Override
    public void bindData(MinePublishDiscussHolder holder, CommentModel data, int position) {
      holder.tvDiscuss.setText(data.content);
      // Date and time are joined with no separator between them.
      holder.tvTime.setText(data.operateDate + data.operateTime);
      // Holders are recycled: without this reset, a holder that last showed three replies would
      // keep tvTwo and tvThree visible when rebound to a one-reply item.
      holder.tvOne.setVisibility(View.GONE);
      holder.tvTwo.setVisibility(View.GONE);
      holder.tvThree.setVisibility(View.GONE);
      // A null list leaves all three reply lines hidden; an empty list does the same, because size
      // is 0.
      if (data.keywordList != null) {
        int size = data.keywordList.size();
        if (data.keywordList != null && size > 0) {
          if (size < 2) {
            // All lines are hidden first, so only the lines this row needs are shown.
            holder.tvOne.setVisibility(View.VISIBLE);
            holder.tvOne.setText(String.format("回复:%s", data.keywordList.get(0)));
          } else if (size > 2) {
            holder.tvOne.setVisibility(View.VISIBLE);
            holder.tvOne.setText(String.format("回复:%s", data.keywordList.get(0)));
            holder.tvTwo.setVisibility(View.VISIBLE);
            holder.tvTwo.setText(String.format("回复:%s", data.keywordList.get(1)));
            holder.tvThree.setVisibility(View.VISIBLE);
            holder.tvThree.setText(String.format("回复:%s", data.keywordList.get(2)));

          } else {
            // Only size exactly 2 reaches this branch; sizes 1 and above 2 were handled above.
            holder.tvOne.setVisibility(View.VISIBLE);
            holder.tvOne.setText(String.format("回复:%s", data.keywordList.get(0)));
            holder.tvTwo.setVisibility(View.VISIBLE);
            holder.tvTwo.setText(String.format("回复:%s", data.keywordList.get(1)));

          }
        }
      }

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView attaches the row itself.
      return inflater.inflate(R.layout.rv_item_mine_publish_discuss, parent, false);
    }

    @Override
    public MinePublishDiscussHolder createHolder(View view, int viewType) {
      return new MinePublishDiscussHolder(view);
    }
  }

  class MinePublishTradeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_outbound_number)
    TextView tvOutboundNumber;
    @BindView(R.id.tv_receipt_state)
    TextView tvReceiptState;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sub_content)
    TextView tvSubContent;
    @BindView(R.id.tv_product)
    TextView tvProduct;

    public MinePublishTradeHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class MinePublishTradeAdapter extends BasicAdapter<BiddingPostersModel, MinePublishTradeHolder> {
    @Override
    public void bindData(MinePublishTradeHolder holder, BiddingPostersModel data, int position) {
      holder.tvOutboundNumber.setText(String.format("挂单：%s", data.depotID));
      // equals is called on each literal, so a null or unmatched postersMarketType keeps a single
      // space and the last part of tvContent stays blank.
      String handleMarketType = " ";
      if ("X".equals(data.postersMarketType)) {
        handleMarketType = "协议交易市场";
      } else if ("C".equals(data.postersMarketType)) {
        handleMarketType = "创新竞价交易市场";
      } else if ("J".equals(data.postersMarketType)) {
        handleMarketType = "竞价交易市场";
      }
      // protocolMethod values other than "0", "1" or "2" keep the same single-space fallback,
      // which ends up in tvSubContent.
      String tradeType = " ";
      if ("0".equals(data.protocolMethod)) {
        tradeType = "两方协议";
      } else if ("1".equals(data.protocolMethod)) {
        tradeType = "四方协议";

      } else if ("2".equals(data.protocolMethod)) {
        tradeType = "定向";
      }
      // The positional arguments give year, price with the yuan suffix, volume with the ton
      // suffix, then the market label. For example, price 50, volume 3 and type "J" yield
      // "<year>,50元,3吨,竞价交易市场"; a null field prints as "null".
      holder.tvContent.setText(String.format("%1$s,%2$s元,%3$s吨,%4$s", data.particularYear, data.deputePrice, data.volume, handleMarketType));
      holder.tvSubContent.setText(tradeType);
      holder.tvProduct.setText(data.instrumentName);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
      return inflater.inflate(R.layout.rv_item_mine_publish_trade, parent, false);
    }

    @Override
    public MinePublishTradeHolder createHolder(View view, int viewType) {
      return new MinePublishTradeHolder(view);
    }
  }


}
