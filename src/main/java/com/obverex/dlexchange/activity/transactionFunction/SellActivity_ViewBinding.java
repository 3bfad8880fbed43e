/*
 * Binds the sell screen's views from the layout into fields of a SellActivity, and sends clicks on
 * four of them (back icon, name text, get-code text, commit text) to the activity's one
 * onViewClicked handler. The constructor does every lookup and listener registration at once.
 * unbind reverses this by nulling each field and detaching each click listener. Each clickable
 * view is also held in its own field, so unbind can still reach it after the activity's fields are
 * cleared. unbind works once per binding; a second call throws.
 */
package com.obverex.dlexchange.activity.transactionFunction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SellActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind treats null here as proof that it has
     * already run.
     */
    private SellActivity target;

    /**
     * Views that got a click listener, kept so unbind can remove the listener after target.backIv
     * and the rest are nulled.
     */
    private View view2131296334;
    private View view2131296720;
    private View view2131296819;
    private View view2131297203;

    /**
     * Looks up views under the window's decor view, so the activity's content view must be set
     * first, or the first required lookup throws.
     */
    public SellActivity_ViewBinding(SellActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If any required id is missing from source or has the wrong type, ButterKnife throws
     * IllegalStateException naming the field from the description string, and the binding stays
     * partly applied.
     */
    public SellActivity_ViewBinding(final SellActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are separate steps here so the untyped view can be stored and given a
        // listener as well as assigned to the typed field.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view2131296334 = view;
        // All four listeners call the same onViewClicked, so the activity has to tell the views
        // apart by id. The debouncing base drops further clicks until its re-enable post runs on
        // the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views need no listener, so lookup and type check happen in one call.
        target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
        target.varietyTv = Utils.findRequiredViewAsType(source, R.id.variety_tv, "field 'varietyTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title_1_tv, "field 'title1Tv'", TextView.class);
        target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
        target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
        target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
        target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
        target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'surplusNumTv'", TextView.class);
        target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", TextView.class);
        target.idEdt = Utils.findRequiredViewAsType(source, R.id.id_edt, "field 'idEdt'", EditText.class);
        // A TextView that is clickable too, routed to the same handler as the buttons.
        view = Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onViewClicked'");
        target.nameTv = Utils.castView(view, R.id.name_tv, "field 'nameTv'", TextView.class);
        view2131296720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.numEdt = Utils.findRequiredViewAsType(source, R.id.num_edt, "field 'numEdt'", EditText.class);
        target.priceEdt = Utils.findRequiredViewAsType(source, R.id.price_edt, "field 'priceEdt'", EditText.class);
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
        // Same pattern again: typed field, held view, debounced forward to onViewClicked.
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        view2131296819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
        target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        view2131297203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied and then nulled first, so a repeated call meets null at the check
        // and throws rather than clearing twice.
        SellActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity sees null in every bound field, so any code that touches them
        // after unbind must allow for that.
        target.backIv = null;
        target.categoryTv = null;
        target.varietyTv = null;
        target.numberTv = null;
        target.title1Tv = null;
        target.number1Tv = null;
        target.number2Tv = null;
        target.number3Tv = null;
        target.sellerNumTv = null;
        target.surplusNumTv = null;
        target.daysTv = null;
        target.idEdt = null;
        target.nameTv = null;
        target.numEdt = null;
        target.priceEdt = null;
        target.codeEdt = null;
        target.getCodeTv = null;
        target.commitTv = null;

        // Listeners come off through the held view fields because the target's fields are already
        // null; each field is then cleared so the views can be released.
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296720.setOnClickListener(null);
        view2131296720 = null;
        view2131296819.setOnClickListener(null);
        view2131296819 = null;
        view2131297203.setOnClickListener(null);
        view2131297203 = null;
    }
}
