/*
 * Connects AccountSfatyActivity to its layout. The constructor looks up each required view by id
 * under a root view and stores it in the activity's fields. Clicks on the back icon, the phone
 * layout and the psd layout all go to the activity's single onViewClicked handler, which must tell
 * them apart by the View it receives. The three clickable views are also kept here so that unbind
 * can detach their listeners. Call unbind once, after binding; it clears the activity's view
 * fields and the listeners.
 */
package com.obverex.dlexchange.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AccountSfatyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also marks whether the bindings are still live.
     */
    private AccountSfatyActivity target;

    /**
     * Kept only so unbind can reach the view again and remove its click listener.
     */
    private View view7f0801fe;
    private View view7f0804f7;
    private View view7f08051d;

    public AccountSfatyActivity_ViewBinding(AccountSfatyActivity target) {
        // Uses the window's decor view as the root. The activity's content view must already be
        // set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSfatyActivity_ViewBinding(final AccountSfatyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent; the quoted
        // description names the field and method in that message. castView throws if the view is
        // not an ImageView.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view7f0801fe = view;
        // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced
        // click is still pending re-enable, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onViewClicked'");
        target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
        view7f0804f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, so no reference to it is kept for unbind.
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.psd_layout, "field 'psdLayout' and method 'onViewClicked'");
        target.psdLayout = Utils.castView(view, R.id.psd_layout, "field 'psdLayout'", LinearLayout.class);
        view7f08051d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSfatyActivity target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.phoneLayout = null;
        target.phoneTv = null;
        target.psdLayout = null;

        // Listeners are removed so these views stop holding handlers that capture the activity.
        view7f0801fe.setOnClickListener(null);
        view7f0801fe = null;
        view7f0804f7.setOnClickListener(null);
        view7f0804f7 = null;
        view7f08051d.setOnClickListener(null);
        view7f08051d = null;
    }
}
