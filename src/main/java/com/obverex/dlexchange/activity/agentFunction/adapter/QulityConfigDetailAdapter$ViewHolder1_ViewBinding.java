package com.obverex.dlexchange.activity.agentFunction.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

/**
 * Binder for the detail adapter's holder; both ids must exist in item_quality_config_1, or binding
 * throws.
 */
public final class QulityConfigDetailAdapter$ViewHolder1_ViewBinding implements Unbinder {
    private QulityConfigDetailAdapter.ViewHolder1 target;

    public QulityConfigDetailAdapter$ViewHolder1_ViewBinding(QulityConfigDetailAdapter.ViewHolder1 target, View source) {
        this.target = target;

        target.qualityNameTv = Utils.findRequiredViewAsType(source, R.id.quality_name_tv, "field 'qualityNameTv'", TextView.class);
        target.qualityValueEdt =
            Utils.findRequiredViewAsType(source, R.id.quality_value_edt, "field 'qualityValueEdt'", EditText.class);
    }

    @Override
    public void unbind() {
        QulityConfigDetailAdapter.ViewHolder1 target = this.target;
        // A second unbind throws, since target is nulled on the first call before the view fields
        // are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.qualityNameTv = null;
        target.qualityValueEdt = null;
    }
}
