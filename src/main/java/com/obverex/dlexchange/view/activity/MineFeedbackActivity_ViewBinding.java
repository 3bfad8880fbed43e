/*
 * Connects MineFeedbackActivity to its layout. The constructor fills the activity's four view
 * fields and sends clicks on the add, clear and submit views to its onViewClicked. Those three
 * views are kept here so that unbind can detach their listeners after nulling the activity's
 * fields.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class MineFeedbackActivity_ViewBinding<T extends MineFeedbackActivity> extends BaseActivity_ViewBinding<T> {

    private View ivAddView;

    private View ivClearImgView;

    /**
     * The submit view has no activity field; this reference exists only so that unbind can remove
     * its listener.
     */
    private View tvSubmitView;

    public MineFeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.tvFeedback = finder.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'",
                TextView.class);
        target.etFeedback = finder.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'",
                EditText.class);
        // The view is found once, cast to ImageView for the field and stored; a missing id or a
        // wrong type makes the lookup fail with the quoted description.
        View view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear_img, "field 'ivClearImg' and method 'onViewClicked'");
        target.ivClearImg = finder.castView(view, R.id.iv_clear_img, "field 'ivClearImg'", ImageView.class);
        ivClearImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up for its click only, so no cast or field assignment follows.
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.tvFeedback = null;
        target.etFeedback = null;
        target.ivAdd = null;
        target.ivClearImg = null;

        // Each listener is removed before its stored view is dropped. This requires the
        // constructor to have set all three views, and unbind to run only once.
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        ivClearImgView.setOnClickListener(null);
        ivClearImgView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
