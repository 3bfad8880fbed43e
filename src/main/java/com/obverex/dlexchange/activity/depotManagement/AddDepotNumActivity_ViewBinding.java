/*
 * Connects an AddDepotNumActivity form to its views. Three edit fields and a detail-address text
 * are only stored, while the back icon and the year, structure, building-structure, address and
 * commit views are stored and also send their clicks to the activity's one onViewClicked method.
 * The constructor that takes only the activity uses its window's decor view as the search root.
 * unbind later clears all ten fields and the six listeners, after which the binding cannot be
 * reused.
 */
package com.obverex.dlexchange.activity.depotManagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AddDepotNumActivity_ViewBinding implements Unbinder {
  private AddDepotNumActivity target;

  /**
   * Each xxxClick field keeps the same View that the matching target field holds, so the listener
   * can be removed even though unbind nulls the target fields first.
   */
  private View backIvClick;

  private View depotYearTvClick;

  private View structureTvClick;

  private View bulidingStructureTvClick;

  private View depotAddressTvClick;

  private View commitTvClick;

  /**
   * Calls getWindow().getDecorView(), so it must run after the activity's content view is set;
   * otherwise the required lookups below find none of the ids and throw.
   */
  public AddDepotNumActivity_ViewBinding(AddDepotNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDepotNumActivity_ViewBinding(final AddDepotNumActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is missing, and castView throws
    // when the view is not of the named class. Either one aborts the constructor, and the fields
    // bound up to that point stay set on the target.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClick = view;
    // Every listener captures target, which is why unbind detaches them; otherwise the views would
    // keep the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.depotCodeEdt = Utils.findRequiredViewAsType(source, R.id.depot_code_edt, "field 'depotCodeEdt'", EditText.class);
    target.depotNumEdt = Utils.findRequiredViewAsType(source, R.id.depot_num_edt, "field 'depotNumEdt'", EditText.class);
    target.depotWeightEdt = Utils.findRequiredViewAsType(source, R.id.depot_weight_edt, "field 'depotWeightEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.depot_year_tv, "field 'depotYearTv' and method 'onViewClicked'");
    target.depotYearTv = Utils.castView(view, R.id.depot_year_tv, "field 'depotYearTv'", TextView.class);
    depotYearTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.structure_tv, "field 'structureTv' and method 'onViewClicked'");
    target.structureTv = Utils.castView(view, R.id.structure_tv, "field 'structureTv'", TextView.class);
    structureTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buliding_structure_tv, "field 'bulidingStructureTv' and method 'onViewClicked'");
    target.bulidingStructureTv = Utils.castView(view, R.id.buliding_structure_tv, "field 'bulidingStructureTv'", TextView.class);
    bulidingStructureTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.depot_address_tv, "field 'depotAddressTv' and method 'onViewClicked'");
    target.depotAddressTv = Utils.castView(view, R.id.depot_address_tv, "field 'depotAddressTv'", TextView.class);
    depotAddressTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike depotAddressTv, this text view is only stored and has no listener, so clicks on it
    // never reach onViewClicked.
    target.depotDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.depot_detail_address_tv, "field 'depotDetailAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddDepotNumActivity target = this.target;
    // Checking before nulling makes a second unbind fail loudly instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.depotCodeEdt = null;
    target.depotNumEdt = null;
    target.depotWeightEdt = null;
    target.depotYearTv = null;
    target.structureTv = null;
    target.bulidingStructureTv = null;
    target.depotAddressTv = null;
    target.depotDetailAddressTv = null;
    target.commitTv = null;

    backIvClick.setOnClickListener(null);
    backIvClick = null;
    depotYearTvClick.setOnClickListener(null);
    depotYearTvClick = null;
    structureTvClick.setOnClickListener(null);
    structureTvClick = null;
    bulidingStructureTvClick.setOnClickListener(null);
    bulidingStructureTvClick = null;
    depotAddressTvClick.setOnClickListener(null);
    depotAddressTvClick = null;
    commitTvClick.setOnClickListener(null);
    commitTvClick = null;
  }
}
