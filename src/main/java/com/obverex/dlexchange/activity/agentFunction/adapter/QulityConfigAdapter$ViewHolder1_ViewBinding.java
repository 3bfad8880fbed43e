/*
 * Looks up the name TextView and value EditText of a ViewHolder1 row by id and stores them in the
 * holder's fields, then clears them again on unbind. The lookup fails when a view is missing or
 * has another type, and its error names the field.
 */
package com.obverex.dlexchange.activity.agentFunction.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class QulityConfigAdapter$ViewHolder1_ViewBinding implements Unbinder {
    private QulityConfigAdapter.ViewHolder1 target;

    public QulityConfigAdapter$ViewHolder1_ViewBinding(QulityConfigAdapter.ViewHolder1 target, View source) {
        this.target = target;


        target.qualityNameTv =
            Utils.findRequiredViewAsType(source, R.id.quality_name_tv, "field 'qualityNameTv'", TextView.class);
        target.qualityValueEdt =
            Utils.findRequiredViewAsType(source, R.id.quality_value_edt, "field 'qualityValueEdt'", EditText.class);
    }

    @Override
    public void unbind() {
        QulityConfigAdapter.ViewHolder1 target = this.target;
        // Unbind may run only once per binding, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.qualityNameTv = null;
        target.qualityValueEdt = null;
    }
}
