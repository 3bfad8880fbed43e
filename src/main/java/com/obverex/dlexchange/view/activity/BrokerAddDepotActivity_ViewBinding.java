/*
 * Binds the views of BrokerAddDepotActivity's layout into the activity's fields and wires every
 * clickable one to the activity's single onViewClicked(View) handler, then undoes all of it in
 * unbind. Plain views are fetched with findRequiredViewAsType. Clickable ones are fetched, cast,
 * kept in a private field here and given a DebouncingOnClickListener. The constructor binds the
 * base-class views first through super, and unbind clears the activity's fields before detaching
 * the listeners kept here. Because every lookup is required, a layout that lacks one of these ids
 * or uses another view type fails at bind time rather than leaving a field null.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.commonlibrary.widget.SingleSpinnerItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

import me.iwf.photopicker.PhotoMultiSelectView;

public class BrokerAddDepotActivity_ViewBinding<T extends BrokerAddDepotActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each private View field holds a clickable view so that unbind can remove its listener; the
   * activity's typed field for the same id is cleared separately.
   */
  private View siDepotTypeView;

  private View siSelectFrdbZjlxView;

  private View flFrdbIdverifyFrontView;

  private View flFrdbIdverifyBackView;

  private View siSelectQylxrTypeView;

  private View flQylxrIdverifyFrontView;

  private View flQylxrIdverifyBackView;

  private View siBankView;

  private View flLssczzView;

  private View flYyzzView;

  private View siOutWayView;

  private View siBigTruck2View;

  private View singleItemAddrssView;

  private View btnConfirmView;

  /**
   * target is final because each anonymous listener below captures it to call onViewClicked.
   */
  public BrokerAddDepotActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Reused for every clickable view: look the view up, cast it into the activity field, remember
    // it here, then attach the listener.
    View view;
    // The description string feeds the exception message when the id is missing, naming both the
    // field and the handler that depend on it.
    view = finder.findRequiredView(source, R.id.si_depot_type, "field 'siDepotType' and method 'onViewClicked'");
    target.siDepotType = finder.castView(view, R.id.si_depot_type, "field 'siDepotType'", SingleSpinnerItem.class);
    siDepotTypeView = view;
    // DebouncingOnClickListener ignores clicks, on this or any other debounced view, until it
    // re-enables itself on a later main-thread message, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this handler, so onViewClicked has to tell them apart by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    // The edit items are only bound; no listener is attached to them here.
    target.tvDepotName = finder.findRequiredViewAsType(source, R.id.tv_depot_name, "field 'tvDepotName'", SingleEditItem.class);
    target.tvEditTyshxydm = finder.findRequiredViewAsType(source, R.id.tv_edit_tyshxydm, "field 'tvEditTyshxydm'", SingleEditItem.class);
    target.tvEditFrdb = finder.findRequiredViewAsType(source, R.id.tv_edit_frdb, "field 'tvEditFrdb'", SingleEditItem.class);
    target.tvEditFrdbPhone = finder.findRequiredViewAsType(source, R.id.tv_edit_frdb_phone, "field 'tvEditFrdbPhone'", SingleEditItem.class);
    // Same clickable pattern as si_depot_type, but cast to SingleItem rather than
    // SingleSpinnerItem; casting to the wrong type throws at bind time.
    view = finder.findRequiredView(source, R.id.si_select_frdb_zjlx, "field 'siSelectFrdbZjlx' and method 'onViewClicked'");
    target.siSelectFrdbZjlx = finder.castView(view, R.id.si_select_frdb_zjlx, "field 'siSelectFrdbZjlx'", SingleItem.class);
    siSelectFrdbZjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditFrdbId = finder.findRequiredViewAsType(source, R.id.tv_edit_frdb_id, "field 'tvEditFrdbId'", SingleEditItem.class);
    // The tv_, iv_ and fl_ ids come as a group for each slot: the TextView and the ImageView are
    // bound plainly, and only the enclosing FrameLayout takes clicks.
    target.tvFrdbIdverifyFront = finder.findRequiredViewAsType(source, R.id.tv_frdb_idverify_front, "field 'tvFrdbIdverifyFront'", TextView.class);
    target.ivFrdbVerifyUploadFront = finder.findRequiredViewAsType(source, R.id.iv_frdb_verify_upload_front, "field 'ivFrdbVerifyUploadFront'", ImageView.class);
    // The FrameLayout is the click target for this slot; the TextView and ImageView above get no
    // listener of their own.
    view = finder.findRequiredView(source, R.id.fl_frdb_idverify_front, "field 'flFrdbIdverifyFront' and method 'onViewClicked'");
    target.flFrdbIdverifyFront = finder.castView(view, R.id.fl_frdb_idverify_front, "field 'flFrdbIdverifyFront'", FrameLayout.class);
    flFrdbIdverifyFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same tv/iv/fl grouping repeats for the back slot of the frdb set.
    target.tvFrdbIdverifyBack = finder.findRequiredViewAsType(source, R.id.tv_frdb_idverify_back, "field 'tvFrdbIdverifyBack'", TextView.class);
    target.ivFrdbVerifyUploadBack = finder.findRequiredViewAsType(source, R.id.iv_frdb_verify_upload_back, "field 'ivFrdbVerifyUploadBack'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fl_frdb_idverify_back, "field 'flFrdbIdverifyBack' and method 'onViewClicked'");
    target.flFrdbIdverifyBack = finder.castView(view, R.id.fl_frdb_idverify_back, "field 'flFrdbIdverifyBack'", FrameLayout.class);
    flFrdbIdverifyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The qylxr set repeats the frdb structure: two edit items, a clickable type selector, an id
    // edit item, and front and back tv/iv/fl slots.
    target.tvEditQylxrName = finder.findRequiredViewAsType(source, R.id.tv_edit_qylxr_name, "field 'tvEditQylxrName'", SingleEditItem.class);
    target.tvEditQylxrPhone = finder.findRequiredViewAsType(source, R.id.tv_edit_qylxr_phone, "field 'tvEditQylxrPhone'", SingleEditItem.class);
    view = finder.findRequiredView(source, R.id.si_select_qylxr_type, "field 'siSelectQylxrType' and method 'onViewClicked'");
    target.siSelectQylxrType = finder.castView(view, R.id.si_select_qylxr_type, "field 'siSelectQylxrType'", SingleItem.class);
    siSelectQylxrTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditQylxrId = finder.findRequiredViewAsType(source, R.id.tv_edit_qylxr_id, "field 'tvEditQylxrId'", SingleEditItem.class);
    target.tvQylxrIdverifyFront = finder.findRequiredViewAsType(source, R.id.tv_qylxr_idverify_front, "field 'tvQylxrIdverifyFront'", TextView.class);
    target.ivQylxrVerifyUploadFront = finder.findRequiredViewAsType(source, R.id.iv_qylxr_verify_upload_front, "field 'ivQylxrVerifyUploadFront'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fl_qylxr_idverify_front, "field 'flQylxrIdverifyFront' and method 'onViewClicked'");
    target.flQylxrIdverifyFront = finder.castView(view, R.id.fl_qylxr_idverify_front, "field 'flQylxrIdverifyFront'", FrameLayout.class);
    flQylxrIdverifyFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQylxrIdverifyBack = finder.findRequiredViewAsType(source, R.id.tv_qylxr_idverify_back, "field 'tvQylxrIdverifyBack'", TextView.class);
    target.ivQylxrVerifyUploadBack = finder.findRequiredViewAsType(source, R.id.iv_qylxr_verify_upload_back, "field 'ivQylxrVerifyUploadBack'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fl_qylxr_idverify_back, "field 'flQylxrIdverifyBack' and method 'onViewClicked'");
    target.flQylxrIdverifyBack = finder.castView(view, R.id.fl_qylxr_idverify_back, "field 'flQylxrIdverifyBack'", FrameLayout.class);
    flQylxrIdverifyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout id si_select_bank is bound to field siBank, so a rename on either side must keep this
    // id-to-field pairing.
    view = finder.findRequiredView(source, R.id.si_select_bank, "field 'siBank' and method 'onViewClicked'");
    target.siBank = finder.castView(view, R.id.si_select_bank, "field 'siBank'", SingleItem.class);
    siBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bank id, account name and bank address edit items follow the bank selector and are bound
    // without listeners.
    target.tvEditBankId = finder.findRequiredViewAsType(source, R.id.tv_edit_bank_id, "field 'tvEditBankId'", SingleEditItem.class);
    target.tvEditQyzhName = finder.findRequiredViewAsType(source, R.id.tv_edit_qyzh_name, "field 'tvEditQyzhName'", SingleEditItem.class);
    target.tvEditBankAddress = finder.findRequiredViewAsType(source, R.id.tv_edit_bank_address, "field 'tvEditBankAddress'", SingleEditItem.class);
    // lssczz and yyzz each follow the tv/iv/fl slot shape, with only the frame clickable.
    target.tvLssczz = finder.findRequiredViewAsType(source, R.id.tv_lssczz, "field 'tvLssczz'", TextView.class);
    target.ivLssczz = finder.findRequiredViewAsType(source, R.id.iv_lssczz, "field 'ivLssczz'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fl_lssczz, "field 'flLssczz' and method 'onViewClicked'");
    target.flLssczz = finder.castView(view, R.id.fl_lssczz, "field 'flLssczz'", FrameLayout.class);
    flLssczzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYyzz = finder.findRequiredViewAsType(source, R.id.tv_yyzz, "field 'tvYyzz'", TextView.class);
    target.ivYyzz = finder.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fl_yyzz, "field 'flYyzz' and method 'onViewClicked'");
    target.flYyzz = finder.castView(view, R.id.fl_yyzz, "field 'flYyzz'", FrameLayout.class);
    flYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditMoreAddress = finder.findRequiredViewAsType(source, R.id.tv_edit_more_address, "field 'tvEditMoreAddress'", SingleEditItem.class);
    target.tvEditHouseId = finder.findRequiredViewAsType(source, R.id.tv_edit_house_id, "field 'tvEditHouseId'", SingleEditItem.class);
    target.tvEditOutWay = finder.findRequiredViewAsType(source, R.id.tv_edit_out_way, "field 'tvEditOutWay'", SingleEditItem.class);
    // out_way has both an edit item above and this separate clickable SingleItem, under distinct
    // ids.
    view = finder.findRequiredView(source, R.id.si_out_way, "field 'siOutWay' and method 'onViewClicked'");
    target.siOutWay = finder.castView(view, R.id.si_out_way, "field 'siOutWay'", SingleItem.class);
    siOutWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // si_big_truck is bound without a listener even though it is a SingleSpinnerItem like
    // si_depot_type, while si_big_truck2 below takes clicks; onViewClicked never sees
    // si_big_truck.
    target.siBigTruck = finder.findRequiredViewAsType(source, R.id.si_big_truck, "field 'siBigTruck'", SingleSpinnerItem.class);
    view = finder.findRequiredView(source, R.id.si_big_truck2, "field 'siBigTruck2' and method 'onViewClicked'");
    target.siBigTruck2 = finder.castView(view, R.id.si_big_truck2, "field 'siBigTruck2'", SingleItem.class);
    siBigTruck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditPwd = finder.findRequiredViewAsType(source, R.id.tv_edit_pwd, "field 'tvEditPwd'", SingleEditItem.class);
    target.tvEditPwdConfirm = finder.findRequiredViewAsType(source, R.id.tv_edit_pwd_confirm, "field 'tvEditPwdConfirm'", SingleEditItem.class);
    target.tvTitleSelect = finder.findRequiredViewAsType(source, R.id.tv_title_select, "field 'tvTitleSelect'", TextView.class);
    // The PhotoMultiSelectView is only bound; no listener is attached to it here.
    target.selectView = finder.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", PhotoMultiSelectView.class);
    // Id si_adress is bound to field singleItemAddrss; both spellings are used as they stand and
    // must keep matching the layout and the activity.
    view = finder.findRequiredView(source, R.id.si_adress, "field 'singleItemAddrss' and method 'onViewClicked'");
    target.singleItemAddrss = finder.castView(view, R.id.si_adress, "field 'singleItemAddrss'", SingleItem.class);
    singleItemAddrssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnConfirm is typed as TextView, so btn_confirm in the layout must be a TextView or a
    // subclass such as Button for castView to succeed.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Expects to run once, after the constructor has completed: the stored views are dereferenced
   * without null checks and set to null at the end.
   */
  @Override
  public void unbind() {
    // target is read before super.unbind() so that the field clears below still reach the activity
    // whatever the superclass does with this.target.
    T target = this.target;
    super.unbind();

    // After this block the activity's bound fields read as null instead of pointing at views of
    // the old layout.
    target.siDepotType = null;
    target.tvDepotName = null;
    target.tvEditTyshxydm = null;
    target.tvEditFrdb = null;
    target.tvEditFrdbPhone = null;
    target.siSelectFrdbZjlx = null;
    target.tvEditFrdbId = null;
    target.tvFrdbIdverifyFront = null;
    target.ivFrdbVerifyUploadFront = null;
    target.flFrdbIdverifyFront = null;
    target.tvFrdbIdverifyBack = null;
    target.ivFrdbVerifyUploadBack = null;
    target.flFrdbIdverifyBack = null;
    target.tvEditQylxrName = null;
    target.tvEditQylxrPhone = null;
    target.siSelectQylxrType = null;
    target.tvEditQylxrId = null;
    target.tvQylxrIdverifyFront = null;
    target.ivQylxrVerifyUploadFront = null;
    target.flQylxrIdverifyFront = null;
    target.tvQylxrIdverifyBack = null;
    target.ivQylxrVerifyUploadBack = null;
    target.flQylxrIdverifyBack = null;
    target.siBank = null;
    target.tvEditBankId = null;
    target.tvEditQyzhName = null;
    target.tvEditBankAddress = null;
    target.tvLssczz = null;
    target.ivLssczz = null;
    target.flLssczz = null;
    target.tvYyzz = null;
    target.ivYyzz = null;
    target.flYyzz = null;
    target.tvEditMoreAddress = null;
    target.tvEditHouseId = null;
    target.tvEditOutWay = null;
    target.siOutWay = null;
    target.siBigTruck = null;
    target.siBigTruck2 = null;
    target.tvEditPwd = null;
    target.tvEditPwdConfirm = null;
    target.tvTitleSelect = null;
    target.selectView = null;
    target.singleItemAddrss = null;
    target.btnConfirm = null;

    // Detaching drops the anonymous listeners that capture target, so these views no longer hold a
    // path back to the activity; each stored view is then forgotten.
    siDepotTypeView.setOnClickListener(null);
    siDepotTypeView = null;
    siSelectFrdbZjlxView.setOnClickListener(null);
    siSelectFrdbZjlxView = null;
    flFrdbIdverifyFrontView.setOnClickListener(null);
    flFrdbIdverifyFrontView = null;
    flFrdbIdverifyBackView.setOnClickListener(null);
    flFrdbIdverifyBackView = null;
    siSelectQylxrTypeView.setOnClickListener(null);
    siSelectQylxrTypeView = null;
    flQylxrIdverifyFrontView.setOnClickListener(null);
    flQylxrIdverifyFrontView = null;
    flQylxrIdverifyBackView.setOnClickListener(null);
    flQylxrIdverifyBackView = null;
    siBankView.setOnClickListener(null);
    siBankView = null;
    flLssczzView.setOnClickListener(null);
    flLssczzView = null;
    flYyzzView.setOnClickListener(null);
    flYyzzView = null;
    siOutWayView.setOnClickListener(null);
    siOutWayView = null;
    siBigTruck2View.setOnClickListener(null);
    siBigTruck2View = null;
    singleItemAddrssView.setOnClickListener(null);
    singleItemAddrssView = null;
    // btn_confirm is the last listener removed; views without a listener, such as si_big_truck,
    // were never stored here and are not touched.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
