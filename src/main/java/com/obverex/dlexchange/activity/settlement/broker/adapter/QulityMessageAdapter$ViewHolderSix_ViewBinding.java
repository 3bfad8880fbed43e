/*
 * Binds the name and value TextViews of a QulityMessageAdapter.ViewHolderSix by id, failing on a
 * missing or mistyped view. unbind nulls both fields and the target, and a second call throws
 * because target is already null.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class QulityMessageAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    private QulityMessageAdapter.ViewHolderSix target;

    public QulityMessageAdapter$ViewHolderSix_ViewBinding(QulityMessageAdapter.ViewHolderSix target, View view) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(view, R.id.qulity_message_tv_name, "field 'tvName'",
                TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(view, R.id.qulity_message_tv_value, "field 'tvValue'",
                TextView.class);
    }

    @Override
    public void unbind() {
        QulityMessageAdapter.ViewHolderSix target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.tvValue = null;
    }
}
