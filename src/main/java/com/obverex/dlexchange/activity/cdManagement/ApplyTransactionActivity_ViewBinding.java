/*
 * Connects the apply-transaction screen's views to the activity. It looks up labels, a radio
 * group, edit fields, layout sections and nine clickable controls by id and stores them in the
 * activity's fields. Every click goes to the activity's one onViewClicked method. The one-argument
 * constructor searches the window's decor view, so the activity's content view must be set before
 * it is called. unbind nulls all the activity's fields, then detaches listeners through the views
 * kept here, and throws IllegalStateException on a second call.
 */
package com.obverex.dlexchange.activity.cdManagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class ApplyTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private ApplyTransactionActivity target;

  /**
   * Each of these nine fields holds a clickable view so unbind can clear its listener. Views bound
   * without a listener are not stored here.
   */
  private View backIvView;

  private View marketTvView;

  private View marketMoreIvView;

  private View startTimeTvView;

  private View endTimeTvView;

  private View transactionTimeTvView;

  private View daysTvView;

  private View daysMoreIvView;

  private View commitTvView;

  /**
   * Uses the whole window as the search root, which includes the content view set with
   * setContentView.
   */
  public ApplyTransactionActivity_ViewBinding(ApplyTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent under source
   * or the view has a different type. The layout's ids and the activity's field types must
   * therefore match those used here.
   */
  public ApplyTransactionActivity_ViewBinding(ApplyTransactionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debounced listener passes one click, then ignores more until a runnable it posts to the
    // main thread re-enables it. That state is shared by every such listener, so a quick double
    // tap on back or commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.breedTv = Utils.findRequiredViewAsType(source, R.id.breed_tv, "field 'breedTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    target.level1Tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level1Tv'", TextView.class);
    target.depotTv = Utils.findRequiredViewAsType(source, R.id.depot_tv, "field 'depotTv'", TextView.class);
    // The radio group and its two buttons are bound by type only; selection changes are not
    // handled here, so the activity must read or listen to them itself.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.rg1Rb1 = Utils.findRequiredViewAsType(source, R.id.rg1_rb1, "field 'rg1Rb1'", RadioButton.class);
    target.rg1Rb2 = Utils.findRequiredViewAsType(source, R.id.rg1_rb2, "field 'rg1Rb2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.market_tv, "field 'marketTv' and method 'onViewClicked'");
    target.marketTv = Utils.castView(view, R.id.market_tv, "field 'marketTv'", TextView.class);
    marketTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id market_more_iv fills the field markerMoreIv, and the stored view is marketMoreIvView.
    // Renaming either the id or the field means changing this lookup and the matching lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.market_more_iv, "field 'markerMoreIv' and method 'onViewClicked'");
    target.markerMoreIv = Utils.castView(view, R.id.market_more_iv, "field 'markerMoreIv'", ImageView.class);
    marketMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    startTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    endTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout around the transaction time gets no listener; only the text view inside it reacts
    // to clicks.
    target.transactionTimeLayout = Utils.findRequiredViewAsType(source, R.id.transaction_time_layout, "field 'transactionTimeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.transaction_time_tv, "field 'transactionTimeTv' and method 'onViewClicked'");
    target.transactionTimeTv = Utils.castView(view, R.id.transaction_time_tv, "field 'transactionTimeTv'", TextView.class);
    transactionTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.days_tv, "field 'daysTv' and method 'onViewClicked'");
    target.daysTv = Utils.castView(view, R.id.days_tv, "field 'daysTv'", TextView.class);
    daysTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.days_more_iv, "field 'daysMoreIv' and method 'onViewClicked'");
    target.daysMoreIv = Utils.castView(view, R.id.days_more_iv, "field 'daysMoreIv'", ImageView.class);
    daysMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four layouts and the inputs inside them are plain references with no listeners.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    // The price and quantity ids end in _tv but are cast to EditText, so the layout must declare
    // an EditText, or a subclass, for each of them or binding throws.
    target.price1Edt = Utils.findRequiredViewAsType(source, R.id.price1_tv, "field 'price1Edt'", EditText.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    target.sellPriceEdt = Utils.findRequiredViewAsType(source, R.id.sell_price_tv, "field 'sellPriceEdt'", EditText.class);
    target.price2Edt = Utils.findRequiredViewAsType(source, R.id.price2_tv, "field 'price2Edt'", EditText.class);
    target.buyNumEdt = Utils.findRequiredViewAsType(source, R.id.buy_num_tv, "field 'buyNumEdt'", EditText.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", LinearLayout.class);
    target.price3Edt = Utils.findRequiredViewAsType(source, R.id.price3_tv, "field 'price3Edt'", EditText.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", LinearLayout.class);
    target.sellPrice2Edt = Utils.findRequiredViewAsType(source, R.id.sell_price2_tv, "field 'sellPrice2Edt'", EditText.class);
    target.price4Edt = Utils.findRequiredViewAsType(source, R.id.price4_tv, "field 'price4Edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as every other clickable view here; the activity tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyTransactionActivity target = this.target;
    // Checked before anything is cleared, so a repeated call fails without touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its view references, and any code that reads them
    // after unbind gets null.
    target.backIv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.categoryTv = null;
    target.breedTv = null;
    target.yearTv = null;
    target.weightTv = null;
    target.level1Tv = null;
    target.depotTv = null;
    target.rg1 = null;
    target.rg1Rb1 = null;
    target.rg1Rb2 = null;
    target.marketTv = null;
    target.markerMoreIv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.transactionTimeLayout = null;
    target.transactionTimeTv = null;
    target.daysTv = null;
    target.daysMoreIv = null;
    target.layout1 = null;
    target.price1Edt = null;
    target.layout2 = null;
    target.sellPriceEdt = null;
    target.price2Edt = null;
    target.buyNumEdt = null;
    target.layout3 = null;
    target.price3Edt = null;
    target.layout4 = null;
    target.sellPrice2Edt = null;
    target.price4Edt = null;
    target.commitTv = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null; this also drops the listeners' hold on the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    marketTvView.setOnClickListener(null);
    marketTvView = null;
    marketMoreIvView.setOnClickListener(null);
    marketMoreIvView = null;
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
    transactionTimeTvView.setOnClickListener(null);
    transactionTimeTvView = null;
    daysTvView.setOnClickListener(null);
    daysTvView = null;
    daysMoreIvView.setOnClickListener(null);
    daysMoreIvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
