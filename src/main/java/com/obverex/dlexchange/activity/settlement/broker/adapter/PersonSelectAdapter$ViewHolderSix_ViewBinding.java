/*
 * Binds the three views of a person row into a PersonSelectAdapter.ViewHolderSix, looking each up
 * by id in the item view; Utils.findRequiredViewAsType fails if a view is missing or has the wrong
 * type. unbind nulls those fields and the stored target.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class PersonSelectAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    private PersonSelectAdapter.ViewHolderSix target;

    public PersonSelectAdapter$ViewHolderSix_ViewBinding(PersonSelectAdapter.ViewHolderSix target, View view) {
        this.target = target;
        target.itemFl = Utils.findRequiredViewAsType(view, R.id.item_select_car_fl_all, "field 'itemFl'",
                FrameLayout.class);
        target.personStateIv = Utils.findRequiredViewAsType(view, R.id.item_select_person_iv_state,
                "field 'personStateIv'", ImageView.class);
        target.personMessageTv = Utils.findRequiredViewAsType(view, R.id.item_select_person_tv_message,
                "field 'personMessageTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonSelectAdapter.ViewHolderSix target = this.target;
        // target is cleared on the first unbind, so a second call lands here and throws instead of
        // clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemFl = null;
        target.personStateIv = null;
        target.personMessageTv = null;
    }
}
