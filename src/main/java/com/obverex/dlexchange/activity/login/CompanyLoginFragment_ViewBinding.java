/*
 * Finds the CompanyLoginFragment views inside source and assigns them to the fragment's fields. It
 * wires three edit fields to target.onViewTextChanged and five views to target.onViewClicked. The
 * constructor must run once before unbind. unbind removes those listeners, nulls the fragment
 * fields and drops its own references. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.obverex.dlexchange.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CompanyLoginFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which nulls it first. The null value is what marks the bindings as
     * cleared.
     */
    private CompanyLoginFragment target;

    /**
     * Each text-watched view is stored together with its own TextWatcher. unbind needs that exact
     * instance, because a watcher can only be removed by passing the same object that was added.
     */
    private View view7f0804f6;
    private TextWatcher view7f0804f6TextWatcher;
    private View view7f08051c;
    private TextWatcher view7f08051cTextWatcher;
    private View view7f080284;
    private TextWatcher view7f080284TextWatcher;
    /**
     * Click-bound views are stored only so that unbind can reset their click listeners.
     */
    private View view7f080351;
    private View view7f08027b;
    private View view7f08032b;
    private View view7f08043e;
    private View view7f08053d;

    public CompanyLoginFragment_ViewBinding(final CompanyLoginFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method this view serves.
        // Utils.findRequiredView includes it in its error when the view is absent from source.
        view = Utils.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt' and method 'onViewTextChanged'");
        target.phoneEdt = Utils.castView(view, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
        view7f0804f6 = view;
        // Only onTextChanged is forwarded to the fragment. The callback carries no view, so its
        // arguments alone do not tell which of the three fields changed.
        view7f0804f6TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onViewTextChanged(p1, p2, p3, p4);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0804f6TextWatcher);
        view = Utils.findRequiredView(source, R.id.psd_edt, "field 'psdEdt' and method 'onViewTextChanged'");
        target.psdEdt = Utils.castView(view, R.id.psd_edt, "field 'psdEdt'", EditText.class);
        view7f08051c = view;
        view7f08051cTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onViewTextChanged(p1, p2, p3, p4);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f08051cTextWatcher);
        view = Utils.findRequiredView(source, R.id.code_edt, "field 'codeEdt' and method 'onViewTextChanged'");
        target.codeEdt = Utils.castView(view, R.id.code_edt, "field 'codeEdt'", EditText.class);
        view7f080284 = view;
        view7f080284TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onViewTextChanged(p1, p2, p3, p4);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f080284TextWatcher);
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        view7f080351 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All five
        // clickable views reach the same onViewClicked(View), which gets the clicked view so the
        // fragment can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_layout, "field 'checkLayout' and method 'onViewClicked'");
        target.checkLayout = Utils.castView(view, R.id.check_layout, "field 'checkLayout'", LinearLayout.class);
        view7f08027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        // checkImg is looked up with no listener attached. That is why no field is kept for it
        // here, and why unbind only nulls target.checkImg.
        target.checkImg = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'checkImg'", ImageView.class);
        // The description string and the assigned field both use frogetPasTv. Renaming that field
        // in the fragment means changing both places here.
        view = Utils.findRequiredView(source, R.id.forget_pas_tv, "field 'frogetPasTv' and method 'onViewClicked'");
        target.frogetPasTv = Utils.castView(view, R.id.forget_pas_tv, "field 'frogetPasTv'", TextView.class);
        view7f08032b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        view7f08043e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
        target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
        view7f08053d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyLoginFragment target = this.target;
        // Guards against a second unbind. target is set to null on the line after this check, so a
        // repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so the fragment no longer references views from this
        // source.
        target.phoneEdt = null;
        target.psdEdt = null;
        target.codeEdt = null;
        target.getCodeTv = null;
        target.checkLayout = null;
        target.checkImg = null;
        target.frogetPasTv = null;
        target.loginTv = null;
        target.registerTv = null;

        ((TextView) view7f0804f6).removeTextChangedListener(view7f0804f6TextWatcher);
        // The watcher was already detached on the line above using this stored instance. Only
        // after that are the watcher and its view released.
        view7f0804f6TextWatcher = null;
        view7f0804f6 = null;
        ((TextView) view7f08051c).removeTextChangedListener(view7f08051cTextWatcher);
        view7f08051cTextWatcher = null;
        view7f08051c = null;
        ((TextView) view7f080284).removeTextChangedListener(view7f080284TextWatcher);
        view7f080284TextWatcher = null;
        view7f080284 = null;
        // Passing null replaces the debouncing listener, which holds a reference to target, so the
        // view no longer calls back into the fragment.
        view7f080351.setOnClickListener(null);
        view7f080351 = null;
        view7f08027b.setOnClickListener(null);
        view7f08027b = null;
        view7f08032b.setOnClickListener(null);
        view7f08032b = null;
        view7f08043e.setOnClickListener(null);
        view7f08043e = null;
        view7f08053d.setOnClickListener(null);
        view7f08053d = null;
    }
}
