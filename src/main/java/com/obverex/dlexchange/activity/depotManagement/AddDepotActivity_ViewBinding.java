/*
 * Connects an add-depot activity to the views of its layout. The constructor looks up each
 * required view by resource id, casts it to the widget type of the matching activity field and
 * assigns it. For each tappable view it also installs a debounced click listener that forwards to
 * the activity's single onViewClicked(View) method. Inputs, radio groups, take-photo icons and the
 * recycler view are assigned without listeners. The binding keeps its own reference to every
 * tappable view so that unbind() can detach each listener and clear each field; construct it once
 * per activity and call unbind() once when the views are finished with.
 */
package com.obverex.dlexchange.activity.depotManagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AddDepotActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is set in the constructor and cleared at the
   * start of unbind(), where a null value marks the binding as already released and makes any
   * further unbind() call throw.
   */
  private AddDepotActivity target;

  /**
   * Each ...ClickView field holds the same View object that was cast into the matching activity
   * field, 29 fields in all, one per view that forwards clicks. They are kept here so unbind() can
   * still reach every view to remove its listener after the activity fields have been set to null.
   */
  private View backIvClickView;

  private View depotTypeTvClickView;

  private View registerData1TvClickView;

  private View registerData2TvClickView;

  private View cardFront1ImgClickView;

  private View delete1IvClickView;

  private View cardFront2ImgClickView;

  private View delete2IvClickView;

  private View legalCardTypeTvClickView;

  private View cardFront3ImgClickView;

  private View delete3IvClickView;

  private View cardFront4ImgClickView;

  private View delete4IvClickView;

  private View contactCardTypeTvClickView;

  private View cardFront5ImgClickView;

  private View delete5IvClickView;

  private View cardFront6ImgClickView;

  private View delete6IvClickView;

  private View depotAddressTvClickView;

  private View agreementDataTvClickView;

  private View conditionTvClickView;

  private View constructionTimeTvClickView;

  private View structureTvClickView;

  private View bulidingStructureTvClickView;

  private View ability2TvClickView;

  private View dateTvClickView;

  private View depotLevelTvClickView;

  private View outDepotTypeTvClickView;

  private View commitTvClickView;

  /**
   * Binds against the activity window's decor view, so every id is searched across the whole
   * window content. The layout must already be set on the window before this runs, or the required
   * lookups below will not find their ids.
   */
  public AddDepotActivity_ViewBinding(AddDepotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Lookups run in layout order and every one is required: if
   * an id is missing under source or its view has the wrong type, the library throws an
   * IllegalStateException that quotes the description string, and construction stops with earlier
   * fields and listeners already set. target is final so the anonymous listeners can capture it.
   */
  public AddDepotActivity_ViewBinding(final AddDepotActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, so a failed lookup reports
    // which binding needed this view. The local view variable is reused so one reference serves
    // the field cast, the saved click view and the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Saved before the listener is attached; unbind() reads this field, not the activity field, to
    // detach the listener.
    backIvClickView = view;
    // DebouncingOnClickListener lets one click through, then ignores clicks until a re-enable task
    // posted to the view has run. The flag it checks is shared by all such listeners, so two quick
    // taps on different views, such as back then commit, deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity receives the clicked view itself and must tell the sources apart by that
        // view, since all 29 listeners call this same method.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.depot_type_tv, "field 'depotTypeTv' and method 'onViewClicked'");
    target.depotTypeTv = Utils.castView(view, R.id.depot_type_tv, "field 'depotTypeTv'", TextView.class);
    depotTypeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain text inputs are found and cast in one step with findRequiredViewAsType. No listener is
    // attached, so no click-view reference is kept for them and unbind() only nulls their activity
    // fields.
    target.depotNameEdt = Utils.findRequiredViewAsType(source, R.id.depot_name_edt, "field 'depotNameEdt'", EditText.class);
    target.registeredCapitalEdt = Utils.findRequiredViewAsType(source, R.id.registered_capital_edt, "field 'registeredCapitalEdt'", EditText.class);
    target.companyCodeEdt = Utils.findRequiredViewAsType(source, R.id.company_code_edt, "field 'companyCodeEdt'", EditText.class);
    // registerData1Tv and registerData2Tv are separate tappable views, each with its own listener
    // instance, both routed to the same handler.
    view = Utils.findRequiredView(source, R.id.register_data_1_tv, "field 'registerData1Tv' and method 'onViewClicked'");
    target.registerData1Tv = Utils.castView(view, R.id.register_data_1_tv, "field 'registerData1Tv'", TextView.class);
    registerData1TvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_data_2_tv, "field 'registerData2Tv' and method 'onViewClicked'");
    target.registerData2Tv = Utils.castView(view, R.id.register_data_2_tv, "field 'registerData2Tv'", TextView.class);
    registerData2TvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Photo slots are bound as triples: a tappable cardFrontNImg, a tappable deleteNIv, and a
    // takePhotoNIv that gets no listener from this binding. The handler tells the image tap from
    // the delete tap only by which view it is given.
    view = Utils.findRequiredView(source, R.id.card_front1_img, "field 'cardFront1Img' and method 'onViewClicked'");
    target.cardFront1Img = Utils.castView(view, R.id.card_front1_img, "field 'cardFront1Img'", ImageView.class);
    cardFront1ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The delete icon of slot 1 gets its own listener, separate from the card image above, so both
    // taps reach onViewClicked with different views.
    view = Utils.findRequiredView(source, R.id.delete_1_iv, "field 'delete1Iv' and method 'onViewClicked'");
    target.delete1Iv = Utils.castView(view, R.id.delete_1_iv, "field 'delete1Iv'", ImageView.class);
    delete1IvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only assigned; with no listener installed here, this view does not appear in the listener
    // cleanup of unbind().
    target.takePhoto1Iv = Utils.findRequiredViewAsType(source, R.id.take_photo_1_iv, "field 'takePhoto1Iv'", ImageView.class);
    // Slot 2 repeats the slot 1 pattern of image, delete icon and listener-free take-photo icon.
    view = Utils.findRequiredView(source, R.id.card_front2_img, "field 'cardFront2Img' and method 'onViewClicked'");
    target.cardFront2Img = Utils.castView(view, R.id.card_front2_img, "field 'cardFront2Img'", ImageView.class);
    cardFront2ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_2_iv, "field 'delete2Iv' and method 'onViewClicked'");
    target.delete2Iv = Utils.castView(view, R.id.delete_2_iv, "field 'delete2Iv'", ImageView.class);
    delete2IvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.takePhoto2Iv = Utils.findRequiredViewAsType(source, R.id.take_photo_2_iv, "field 'takePhoto2Iv'", ImageView.class);
    // Name and phone inputs are bound without listeners, ahead of the tappable card-type view.
    target.legalEdt = Utils.findRequiredViewAsType(source, R.id.legal_edt, "field 'legalEdt'", EditText.class);
    target.legalPhoneEdt = Utils.findRequiredViewAsType(source, R.id.legal_phone_edt, "field 'legalPhoneEdt'", EditText.class);
    // legalCardTypeTv is tappable, while legalIdEdt that follows it is a plain input.
    view = Utils.findRequiredView(source, R.id.legal_card_type_tv, "field 'legalCardTypeTv' and method 'onViewClicked'");
    target.legalCardTypeTv = Utils.castView(view, R.id.legal_card_type_tv, "field 'legalCardTypeTv'", TextView.class);
    legalCardTypeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.legalIdEdt = Utils.findRequiredViewAsType(source, R.id.legal_id_edt, "field 'legalIdEdt'", EditText.class);
    // Slots 3 and 4 follow the same triple pattern as slots 1 and 2.
    view = Utils.findRequiredView(source, R.id.card_front3_img, "field 'cardFront3Img' and method 'onViewClicked'");
    target.cardFront3Img = Utils.castView(view, R.id.card_front3_img, "field 'cardFront3Img'", ImageView.class);
    cardFront3ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_3_iv, "field 'delete3Iv' and method 'onViewClicked'");
    target.delete3Iv = Utils.castView(view, R.id.delete_3_iv, "field 'delete3Iv'", ImageView.class);
    delete3IvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.takePhoto3Iv = Utils.findRequiredViewAsType(source, R.id.take_photo_3_iv, "field 'takePhoto3Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_front4_img, "field 'cardFront4Img' and method 'onViewClicked'");
    target.cardFront4Img = Utils.castView(view, R.id.card_front4_img, "field 'cardFront4Img'", ImageView.class);
    cardFront4ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_4_iv, "field 'delete4Iv' and method 'onViewClicked'");
    target.delete4Iv = Utils.castView(view, R.id.delete_4_iv, "field 'delete4Iv'", ImageView.class);
    delete4IvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.takePhoto4Iv = Utils.findRequiredViewAsType(source, R.id.take_photo_4_iv, "field 'takePhoto4Iv'", ImageView.class);
    // Four contact inputs are bound in layout order without listeners.
    target.contactEdt = Utils.findRequiredViewAsType(source, R.id.contact_edt, "field 'contactEdt'", EditText.class);
    target.contactPhoneEdt = Utils.findRequiredViewAsType(source, R.id.contact_phone_edt, "field 'contactPhoneEdt'", EditText.class);
    target.contactPhone2Edt = Utils.findRequiredViewAsType(source, R.id.contact_phone2_edt, "field 'contactPhone2Edt'", EditText.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'emailEdt'", EditText.class);
    // contactCardTypeTv is tappable, paired with the plain contactIdEdt input that follows.
    view = Utils.findRequiredView(source, R.id.contact_card_type_tv, "field 'contactCardTypeTv' and method 'onViewClicked'");
    target.contactCardTypeTv = Utils.castView(view, R.id.contact_card_type_tv, "field 'contactCardTypeTv'", TextView.class);
    contactCardTypeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contactIdEdt = Utils.findRequiredViewAsType(source, R.id.contact_id_edt, "field 'contactIdEdt'", EditText.class);
    // Slots 5 and 6 complete the six photo triples, again with tappable image and delete views and
    // a listener-free take-photo icon.
    view = Utils.findRequiredView(source, R.id.card_front5_img, "field 'cardFront5Img' and method 'onViewClicked'");
    target.cardFront5Img = Utils.castView(view, R.id.card_front5_img, "field 'cardFront5Img'", ImageView.class);
    cardFront5ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_5_iv, "field 'delete5Iv' and method 'onViewClicked'");
    target.delete5Iv = Utils.castView(view, R.id.delete_5_iv, "field 'delete5Iv'", ImageView.class);
    delete5IvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.takePhoto5Iv = Utils.findRequiredViewAsType(source, R.id.take_photo_5_iv, "field 'takePhoto5Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_front6_img, "field 'cardFront6Img' and method 'onViewClicked'");
    target.cardFront6Img = Utils.castView(view, R.id.card_front6_img, "field 'cardFront6Img'", ImageView.class);
    cardFront6ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_6_iv, "field 'delete6Iv' and method 'onViewClicked'");
    target.delete6Iv = Utils.castView(view, R.id.delete_6_iv, "field 'delete6Iv'", ImageView.class);
    delete6IvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.takePhoto6Iv = Utils.findRequiredViewAsType(source, R.id.take_photo_6_iv, "field 'takePhoto6Iv'", ImageView.class);
    // depotAddressTv is tappable, while the detail address, area and depot number bound next are
    // free-text inputs.
    view = Utils.findRequiredView(source, R.id.depot_address_tv, "field 'depotAddressTv' and method 'onViewClicked'");
    target.depotAddressTv = Utils.castView(view, R.id.depot_address_tv, "field 'depotAddressTv'", TextView.class);
    depotAddressTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.depotDetailAddressEdt = Utils.findRequiredViewAsType(source, R.id.depot_detail_address_edt, "field 'depotDetailAddressEdt'", EditText.class);
    target.areaEdt = Utils.findRequiredViewAsType(source, R.id.area_edt, "field 'areaEdt'", EditText.class);
    target.depotNumEdt = Utils.findRequiredViewAsType(source, R.id.depot_num_edt, "field 'depotNumEdt'", EditText.class);
    // agreementDataTv gets a listener; totalInvestmentEdt after it is a plain input.
    view = Utils.findRequiredView(source, R.id.agreement_data_tv, "field 'agreementDataTv' and method 'onViewClicked'");
    target.agreementDataTv = Utils.castView(view, R.id.agreement_data_tv, "field 'agreementDataTv'", TextView.class);
    agreementDataTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.totalInvestmentEdt = Utils.findRequiredViewAsType(source, R.id.total_investment_edt, "field 'totalInvestmentEdt'", EditText.class);
    // conditionTv, constructionTimeTv, structureTv and bulidingStructureTv alternate with plain
    // inputs; each tappable one receives its own listener instance, all calling the same method.
    view = Utils.findRequiredView(source, R.id.condition_tv, "field 'conditionTv' and method 'onViewClicked'");
    target.conditionTv = Utils.castView(view, R.id.condition_tv, "field 'conditionTv'", TextView.class);
    conditionTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.totalStorageCapacityEdt = Utils.findRequiredViewAsType(source, R.id.total_storage_capacity_edt, "field 'totalStorageCapacityEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.construction_time_tv, "field 'constructionTimeTv' and method 'onViewClicked'");
    target.constructionTimeTv = Utils.castView(view, R.id.construction_time_tv, "field 'constructionTimeTv'", TextView.class);
    constructionTimeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userYearEdt = Utils.findRequiredViewAsType(source, R.id.user_year_edt, "field 'userYearEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.structure_tv, "field 'structureTv' and method 'onViewClicked'");
    target.structureTv = Utils.castView(view, R.id.structure_tv, "field 'structureTv'", TextView.class);
    structureTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buliding_structure_tv, "field 'bulidingStructureTv' and method 'onViewClicked'");
    target.bulidingStructureTv = Utils.castView(view, R.id.buliding_structure_tv, "field 'bulidingStructureTv'", TextView.class);
    bulidingStructureTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // numTv is the only TextView in this binding that gets no click listener; every other TextView
    // field is tappable.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.equipmentEdt = Utils.findRequiredViewAsType(source, R.id.equipment_edt, "field 'equipmentEdt'", EditText.class);
    // Four radio groups, each bound with two radio buttons. No checked-change listener is
    // installed here, so the selection is only available by reading these fields.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.rg1Rb1 = Utils.findRequiredViewAsType(source, R.id.rg1_rb1, "field 'rg1Rb1'", RadioButton.class);
    target.rg1Rb2 = Utils.findRequiredViewAsType(source, R.id.rg1_rb2, "field 'rg1Rb2'", RadioButton.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
    target.rg2Rb1 = Utils.findRequiredViewAsType(source, R.id.rg2_rb1, "field 'rg2Rb1'", RadioButton.class);
    target.rg2Rb2 = Utils.findRequiredViewAsType(source, R.id.rg2_rb2, "field 'rg2Rb2'", RadioButton.class);
    target.serviceInformationEdt = Utils.findRequiredViewAsType(source, R.id.service_information_edt, "field 'serviceInformationEdt'", EditText.class);
    target.abilityEdt = Utils.findRequiredViewAsType(source, R.id.ability_edt, "field 'abilityEdt'", EditText.class);
    target.rg3 = Utils.findRequiredViewAsType(source, R.id.rg3, "field 'rg3'", RadioGroup.class);
    target.rg3Rb1 = Utils.findRequiredViewAsType(source, R.id.rg3_rb1, "field 'rg3Rb1'", RadioButton.class);
    target.rg3Rb2 = Utils.findRequiredViewAsType(source, R.id.rg3_rb2, "field 'rg3Rb2'", RadioButton.class);
    target.rg4 = Utils.findRequiredViewAsType(source, R.id.rg4, "field 'rg4'", RadioGroup.class);
    target.rg4Rb1 = Utils.findRequiredViewAsType(source, R.id.rg4_rb1, "field 'rg4Rb1'", RadioButton.class);
    target.rg4Rb2 = Utils.findRequiredViewAsType(source, R.id.rg4_rb2, "field 'rg4Rb2'", RadioButton.class);
    // ability2Tv is tappable, unlike abilityEdt bound above, which is a text input.
    view = Utils.findRequiredView(source, R.id.ability2_tv, "field 'ability2Tv' and method 'onViewClicked'");
    target.ability2Tv = Utils.castView(view, R.id.ability2_tv, "field 'ability2Tv'", TextView.class);
    ability2TvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // dateTv, depotLevelTv and outDepotTypeTv are three tappable views bound one after another,
    // each with its own listener.
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'dateTv' and method 'onViewClicked'");
    target.dateTv = Utils.castView(view, R.id.date_tv, "field 'dateTv'", TextView.class);
    dateTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.depot_level_tv, "field 'depotLevelTv' and method 'onViewClicked'");
    target.depotLevelTv = Utils.castView(view, R.id.depot_level_tv, "field 'depotLevelTv'", TextView.class);
    depotLevelTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_depot_type_tv, "field 'outDepotTypeTv' and method 'onViewClicked'");
    target.outDepotTypeTv = Utils.castView(view, R.id.out_depot_type_tv, "field 'outDepotTypeTv'", TextView.class);
    outDepotTypeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // psdEdt and psd2Edt are bound as plain EditTexts without listeners.
    target.psdEdt = Utils.findRequiredViewAsType(source, R.id.psd_edt, "field 'psdEdt'", EditText.class);
    target.psd2Edt = Utils.findRequiredViewAsType(source, R.id.psd2_edt, "field 'psd2Edt'", EditText.class);
    // The RecyclerView is only assigned; this binding sets no adapter or layout manager on it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // commitTv is bound last, so its listener is attached only after every earlier required lookup
    // has succeeded; a layout missing any view above throws before the commit view gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local so this.target can be cleared before any view is touched. The
    // null check turns a second unbind() into an IllegalStateException instead of a
    // NullPointerException on the already-cleared click-view fields.
    AddDepotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each activity field the constructor assigned, in the same order, so activity code
    // that reads a view after unbind() sees null rather than a view from the released layout.
    target.backIv = null;
    target.depotTypeTv = null;
    target.depotNameEdt = null;
    target.registeredCapitalEdt = null;
    target.companyCodeEdt = null;
    target.registerData1Tv = null;
    target.registerData2Tv = null;
    target.cardFront1Img = null;
    target.delete1Iv = null;
    target.takePhoto1Iv = null;
    target.cardFront2Img = null;
    target.delete2Iv = null;
    target.takePhoto2Iv = null;
    target.legalEdt = null;
    target.legalPhoneEdt = null;
    target.legalCardTypeTv = null;
    target.legalIdEdt = null;
    target.cardFront3Img = null;
    target.delete3Iv = null;
    target.takePhoto3Iv = null;
    target.cardFront4Img = null;
    target.delete4Iv = null;
    target.takePhoto4Iv = null;
    target.contactEdt = null;
    target.contactPhoneEdt = null;
    target.contactPhone2Edt = null;
    target.emailEdt = null;
    target.contactCardTypeTv = null;
    target.contactIdEdt = null;
    target.cardFront5Img = null;
    target.delete5Iv = null;
    target.takePhoto5Iv = null;
    target.cardFront6Img = null;
    target.delete6Iv = null;
    target.takePhoto6Iv = null;
    target.depotAddressTv = null;
    target.depotDetailAddressEdt = null;
    target.areaEdt = null;
    target.depotNumEdt = null;
    target.agreementDataTv = null;
    target.totalInvestmentEdt = null;
    target.conditionTv = null;
    target.totalStorageCapacityEdt = null;
    target.constructionTimeTv = null;
    target.userYearEdt = null;
    target.structureTv = null;
    target.bulidingStructureTv = null;
    target.numTv = null;
    target.equipmentEdt = null;
    target.rg1 = null;
    target.rg1Rb1 = null;
    target.rg1Rb2 = null;
    target.rg2 = null;
    target.rg2Rb1 = null;
    target.rg2Rb2 = null;
    target.serviceInformationEdt = null;
    target.abilityEdt = null;
    target.rg3 = null;
    target.rg3Rb1 = null;
    target.rg3Rb2 = null;
    target.rg4 = null;
    target.rg4Rb1 = null;
    target.rg4Rb2 = null;
    target.ability2Tv = null;
    target.dateTv = null;
    target.depotLevelTv = null;
    target.outDepotTypeTv = null;
    target.psdEdt = null;
    target.psd2Edt = null;
    target.recyclerView = null;
    target.commitTv = null;

    // Removing each listener drops the anonymous listener objects, each of which captured the
    // activity, so the views no longer hold a path back to it; each click-view field is then
    // nulled. Every click-view field is dereferenced here, so this step needs a constructor that
    // ran to completion.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    depotTypeTvClickView.setOnClickListener(null);
    depotTypeTvClickView = null;
    registerData1TvClickView.setOnClickListener(null);
    registerData1TvClickView = null;
    registerData2TvClickView.setOnClickListener(null);
    registerData2TvClickView = null;
    cardFront1ImgClickView.setOnClickListener(null);
    cardFront1ImgClickView = null;
    delete1IvClickView.setOnClickListener(null);
    delete1IvClickView = null;
    cardFront2ImgClickView.setOnClickListener(null);
    cardFront2ImgClickView = null;
    delete2IvClickView.setOnClickListener(null);
    delete2IvClickView = null;
    legalCardTypeTvClickView.setOnClickListener(null);
    legalCardTypeTvClickView = null;
    cardFront3ImgClickView.setOnClickListener(null);
    cardFront3ImgClickView = null;
    delete3IvClickView.setOnClickListener(null);
    delete3IvClickView = null;
    cardFront4ImgClickView.setOnClickListener(null);
    cardFront4ImgClickView = null;
    delete4IvClickView.setOnClickListener(null);
    delete4IvClickView = null;
    contactCardTypeTvClickView.setOnClickListener(null);
    contactCardTypeTvClickView = null;
    cardFront5ImgClickView.setOnClickListener(null);
    cardFront5ImgClickView = null;
    delete5IvClickView.setOnClickListener(null);
    delete5IvClickView = null;
    cardFront6ImgClickView.setOnClickListener(null);
    cardFront6ImgClickView = null;
    delete6IvClickView.setOnClickListener(null);
    delete6IvClickView = null;
    depotAddressTvClickView.setOnClickListener(null);
    depotAddressTvClickView = null;
    agreementDataTvClickView.setOnClickListener(null);
    agreementDataTvClickView = null;
    conditionTvClickView.setOnClickListener(null);
    conditionTvClickView = null;
    constructionTimeTvClickView.setOnClickListener(null);
    constructionTimeTvClickView = null;
    structureTvClickView.setOnClickListener(null);
    structureTvClickView = null;
    bulidingStructureTvClickView.setOnClickListener(null);
    bulidingStructureTvClickView = null;
    ability2TvClickView.setOnClickListener(null);
    ability2TvClickView = null;
    dateTvClickView.setOnClickListener(null);
    dateTvClickView = null;
    depotLevelTvClickView.setOnClickListener(null);
    depotLevelTvClickView = null;
    outDepotTypeTvClickView.setOnClickListener(null);
    outDepotTypeTvClickView = null;
    // The commit listener is removed last, in the same order the listeners were attached.
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
  }
}
