/*
 * Looks up the ID-verification upload screen's views in `source` and stores fifteen of them in
 * fields of `target`. It also attaches a debouncing click listener to five views, and each
 * listener forwards to `target.onViewClicked`. The constructor does all the wiring in one pass,
 * after the base class has bound its own views. `unbind` later reverses this: it clears the
 * fields, then detaches the five listeners through the view references kept here. It must
 * therefore run only after the constructor has completed.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.CommonButton;

public class IdVerifyUploadActivity_ViewBinding<T extends IdVerifyUploadActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * This and the four fields below keep the five clickable views, so `unbind` can remove their
   * listeners without looking them up again.
   */
  private View view2131689852;

  private View view2131689838;

  private View view2131689843;

  private View view2131689848;

  private View view2131689854;

  public IdVerifyUploadActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding runs first, so the base class's fields are already set before this class
    // binds its own views.
    super(target, finder, source);

    View view;
    // `findRequiredViewAsType` throws if the id is absent or the view has a different type, and
    // the quoted text names the field in that error, so a layout change fails fast here.
    target.tvVerifyUploadOneTitle = finder.findRequiredViewAsType(source, R.id.tv_verify_upload_one_title, "field 'tvVerifyUploadOneTitle'", TextView.class);
    target.ivVerifyUploadOne = finder.findRequiredViewAsType(source, R.id.iv_verify_upload_one, "field 'ivVerifyUploadOne'", ImageView.class);
    target.ivVerifyUploadOneTemplate = finder.findRequiredViewAsType(source, R.id.iv_verify_upload_one_template, "field 'ivVerifyUploadOneTemplate'", ImageView.class);
    target.tvVerifyUploadTwoTitle = finder.findRequiredViewAsType(source, R.id.tv_verify_upload_two_title, "field 'tvVerifyUploadTwoTitle'", TextView.class);
    target.ivVerifyUploadTwo = finder.findRequiredViewAsType(source, R.id.iv_verify_upload_two, "field 'ivVerifyUploadTwo'", ImageView.class);
    target.ivVerifyUploadTwoTemplate = finder.findRequiredViewAsType(source, R.id.iv_verify_upload_two_template, "field 'ivVerifyUploadTwoTemplate'", ImageView.class);
    target.tvVerifyUploadThreeTitle = finder.findRequiredViewAsType(source, R.id.tv_verify_upload_three_title, "field 'tvVerifyUploadThreeTitle'", TextView.class);
    target.ivVerifyUploadThree = finder.findRequiredViewAsType(source, R.id.iv_verify_upload_three, "field 'ivVerifyUploadThree'", ImageView.class);
    target.ivVerifyUploadThreeTemplate = finder.findRequiredViewAsType(source, R.id.iv_verify_upload_three_template, "field 'ivVerifyUploadThreeTemplate'", ImageView.class);
    // The next button is both a field and a click source, so it is fetched as a plain `View`, cast
    // for the field, and kept as a `View` for the listener.
    view = finder.findRequiredView(source, R.id.btn_upload_next, "field 'btnUploadNext' and method 'onViewClicked'");
    target.btnUploadNext = finder.castView(view, R.id.btn_upload_next, "field 'btnUploadNext'", CommonButton.class);
    view2131689852 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap causes one `onViewClicked` call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdVerifyRedBook = finder.findRequiredViewAsType(source, R.id.tv_idverify_redbook, "field 'tvIdVerifyRedBook'", TextView.class);
    target.tvIdVerifyPassport = finder.findRequiredViewAsType(source, R.id.tv_idverify_passport, "field 'tvIdVerifyPassport'", TextView.class);
    target.tvIdVerifyHead = finder.findRequiredViewAsType(source, R.id.tv_passport_head, "field 'tvIdVerifyHead'", TextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView_upload, "field 'scrollView'", ScrollView.class);
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.ll_upload, "field 'linearLayout'", LinearLayout.class);
    // This container is bound only for its click and gets no field on `target`, so the kept view
    // is its only reference here.
    view = finder.findRequiredView(source, R.id.fl_idverify_redbook, "method 'onViewClicked'");
    view2131689838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_idverify_passport, "method 'onViewClicked'");
    view2131689843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_idverify_passport_head, "method 'onViewClicked'");
    view2131689848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_down, "method 'onViewClicked'");
    view2131689854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, so `onViewClicked` must tell the sources apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clears below, whatever the base `unbind`
    // does to `this.target`.
    T target = this.target;
    super.unbind();

    // Nulling each field releases the activity's hold on the views once the layout is no longer in
    // use.
    target.tvVerifyUploadOneTitle = null;
    target.ivVerifyUploadOne = null;
    target.ivVerifyUploadOneTemplate = null;
    target.tvVerifyUploadTwoTitle = null;
    target.ivVerifyUploadTwo = null;
    target.ivVerifyUploadTwoTemplate = null;
    target.tvVerifyUploadThreeTitle = null;
    target.ivVerifyUploadThree = null;
    target.ivVerifyUploadThreeTemplate = null;
    target.btnUploadNext = null;
    target.tvIdVerifyRedBook = null;
    target.tvIdVerifyPassport = null;
    target.tvIdVerifyHead = null;
    target.scrollView = null;
    target.linearLayout = null;

    // Each anonymous listener captures `target`, so removing it breaks the link from the view back
    // to the activity.
    view2131689852.setOnClickListener(null);
    view2131689852 = null;
    view2131689838.setOnClickListener(null);
    view2131689838 = null;
    view2131689843.setOnClickListener(null);
    view2131689843 = null;
    view2131689848.setOnClickListener(null);
    view2131689848 = null;
    view2131689854.setOnClickListener(null);
    view2131689854 = null;
  }
}
