/*
 * Connects a MineBrokerActivity to its layout. The constructor looks up each view by id in the
 * given source, stores it in the activity's fields, and routes clicks on five of them to the
 * activity's single onViewClicked handler. Those clickable views are also kept in this object's
 * own fields, so that unbind can detach their listeners after it has nulled every field it set on
 * the activity.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class MineBrokerActivity_ViewBinding<T extends MineBrokerActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * The five fields below hold the clickable views only so that unbind can remove their
     * listeners; the activity keeps its own typed references.
     */
    private View siCleanView;

    private View tvLogoutView;

    private View siDominationBrokerView;

    private View siDominationClientView;

    private View tvUserMessageView;

    public MineBrokerActivity_ViewBinding(final T target, Finder finder, Object source) {
        // The base binding is set up first, and the lookups below then fill the fields this screen
        // adds.
        super(target, finder, source);

        // Each required lookup fails if the id is absent from the layout or the view is not of the
        // requested type; the quoted text names the field in that failure message.
        target.tvBrokerName = finder.findRequiredViewAsType(source, R.id.tv_broker_name, "field 'tvBrokerName'",
                TextView.class);
        target.siPhoneNumber = finder.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'siPhoneNumber'",
                SingleItem.class);
        target.siBrokerNumber = finder.findRequiredViewAsType(source, R.id.tv_broker_number, "field 'siBrokerNumber'",
                SingleItem.class);
        target.siDepartment = finder.findRequiredViewAsType(source, R.id.tv_department, "field 'siDepartment'",
                SingleItem.class);
        target.siProvince = finder.findRequiredViewAsType(source, R.id.tv_province, "field 'siProvince'",
                SingleItem.class);
        // A clickable view is found once, cast to the field type, remembered for unbind and given
        // a listener. Its description names both the field and the handler, so a missing id
        // reports both.
        View view = finder.findRequiredView(source, R.id.si_clean, "field 'siClean' and method 'onViewClicked'");
        target.siClean = finder.castView(view, R.id.si_clean, "field 'siClean'", SingleItem.class);
        siCleanView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so one tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'", SingleItem.class);
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.si_domination_broker,
                "field 'siDominationBroker' and method 'onViewClicked'");
        target.siDominationBroker = finder.castView(view, R.id.si_domination_broker, "field 'siDominationBroker'",
                SingleItem.class);
        siDominationBrokerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.si_domination_client,
                "field 'siDominationClient' and method 'onViewClicked'");
        target.siDominationClient = finder.castView(view, R.id.si_domination_client, "field 'siDominationClient'",
                SingleItem.class);
        siDominationClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_user_message, "field 'tvUserMessage' and method 'onViewClicked'");
        target.tvUserMessage = finder.castView(view, R.id.tv_user_message, "field 'tvUserMessage'", SingleItem.class);
        tvUserMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAllAre = finder.findRequiredViewAsType(source, R.id.tv_all_are, "field 'tvAllAre'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // The activity's fields are nulled so it no longer holds views from a layout that is being
        // torn down.
        target.tvBrokerName = null;
        target.siPhoneNumber = null;
        target.siBrokerNumber = null;
        target.siDepartment = null;
        target.siProvince = null;
        target.siClean = null;
        target.tvLogout = null;
        target.siDominationBroker = null;
        target.siDominationClient = null;
        target.tvUserMessage = null;
        target.tvAllAre = null;

        // Each listener is removed before its stored view is dropped, so the views stop holding
        // callbacks that reach the activity. This relies on the constructor having set every
        // stored view and on unbind running only once.
        siCleanView.setOnClickListener(null);
        siCleanView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        siDominationBrokerView.setOnClickListener(null);
        siDominationBrokerView = null;
        siDominationClientView.setOnClickListener(null);
        siDominationClientView = null;
        tvUserMessageView.setOnClickListener(null);
        tvUserMessageView = null;
    }
}
