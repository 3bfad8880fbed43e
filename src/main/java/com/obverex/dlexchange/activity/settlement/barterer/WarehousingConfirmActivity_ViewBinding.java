/*
 * Binds the warehousing confirmation screen's widgets to the fields of a
 * WarehousingConfirmActivity and sends clicks on its back icon and three buttons to that
 * activity's onViewClicked. The constructor finds each view by id under one root view, casts it,
 * and stores it in the target's field. The four clickable views are also kept here so unbind can
 * remove their listeners. unbind then clears every field it set, and it may run only once per
 * binding.
 */
package com.obverex.dlexchange.activity.settlement.barterer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class WarehousingConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; once this is null, the binding counts as
   * spent.
   */
  private WarehousingConfirmActivity target;

  /**
   * The clickable views are kept in separate fields so unbind can still reach them after it has
   * nulled the target's view fields.
   */
  private View backIvClickView;

  private View btnAgreeClickView;

  private View btnRefuseClickView;

  private View btnRefuse2ClickView;

  /**
   * Searches the whole window's decor view, so call this only after the activity's content view is
   * set, or the required lookups below fail.
   */
  public WarehousingConfirmActivity_ViewBinding(WarehousingConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehousingConfirmActivity_ViewBinding(final WarehousingConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when no view has
    // this id; castView throws the same way when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // ButterKnife's debouncing listener ignores further clicks from any such listener until the
    // current main-thread pass ends, so a double tap reaches onViewClicked once. The anonymous
    // class captures target, so the view holds a reference to the activity until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need a field
    // but no click handler.
    target.tvOutorder = Utils.findRequiredViewAsType(source, R.id.act_warehousingconfirm_tv_outorder, "field 'tvOutorder'", TextView.class);
    target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.act_warehousingconfirm_tv_out_date, "field 'tvOutDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.act_warehousingconfirm_tv_state, "field 'tvState'", TextView.class);
    target.tvAtegory = Utils.findRequiredViewAsType(source, R.id.act_warehousingconfirm_tv_ategory, "field 'tvAtegory'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.act_warehousingconfirm_tv_type, "field 'tvType'", TextView.class);
    // The field names and ids differ here: tvOutNum reads the _tv_year view, tvResidueNum reads
    // _tv_money, and tvNum reads _tv_sample. When changing the layout, follow the ids.
    target.tvOutNum = Utils.findRequiredViewAsType(source, R.id.act_warehousingconfirm_tv_year, "field 'tvOutNum'", TextView.class);
    target.tvResidueNum = Utils.findRequiredViewAsType(source, R.id.act_warehousingconfirm_tv_money, "field 'tvResidueNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.act_warehousingconfirm_tv_sample, "field 'tvNum'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.act_warehousingconfirm_tv_storage, "field 'tvStorage'", TextView.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.act_warehousingconfirm_rv_car, "field 'rvCar'", RecyclerView.class);
    // The agree and both refuse buttons are TextViews, and all four listeners call the same
    // onViewClicked, so the passed view is the only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.act_warehousingconfirm_btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.act_warehousingconfirm_btn_agree, "field 'btnAgree'", TextView.class);
    btnAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_warehousingconfirm_btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.act_warehousingconfirm_btn_refuse, "field 'btnRefuse'", TextView.class);
    btnRefuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_warehousingconfirm_btn_refuse_2, "field 'btnRefuse2' and method 'onViewClicked'");
    target.btnRefuse2 = Utils.castView(view, R.id.act_warehousingconfirm_btn_refuse_2, "field 'btnRefuse2'", TextView.class);
    btnRefuse2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WarehousingConfirmActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because this.target is nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.tvOutorder = null;
    target.tvOutDate = null;
    target.tvState = null;
    target.tvAtegory = null;
    target.tvType = null;
    target.tvOutNum = null;
    target.tvResidueNum = null;
    target.tvNum = null;
    target.tvStorage = null;
    target.rvCar = null;
    target.btnAgree = null;
    target.btnRefuse = null;
    target.btnRefuse2 = null;

    // Removing each listener drops the captured activity reference from views that may outlive
    // this binding.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    btnAgreeClickView.setOnClickListener(null);
    btnAgreeClickView = null;
    btnRefuseClickView.setOnClickListener(null);
    btnRefuseClickView = null;
    btnRefuse2ClickView.setOnClickListener(null);
    btnRefuse2ClickView = null;
  }
}
