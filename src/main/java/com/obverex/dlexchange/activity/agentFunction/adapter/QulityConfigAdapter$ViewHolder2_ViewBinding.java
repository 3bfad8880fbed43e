/*
 * Binds the three views of a ViewHolder2 row into the holder's fields: its clickable root layout
 * and two text views. Unbind sets them back to null. The string passed with each lookup names the
 * field in the error raised when the id is absent or the view has a different class.
 */
package com.obverex.dlexchange.activity.agentFunction.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class QulityConfigAdapter$ViewHolder2_ViewBinding implements Unbinder {
    private QulityConfigAdapter.ViewHolder2 target;

    public QulityConfigAdapter$ViewHolder2_ViewBinding(QulityConfigAdapter.ViewHolder2 target, View source) {
        this.target = target;

        target.rooView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rooView'", LinearLayout.class);
        target.qualityName2Tv =
            Utils.findRequiredViewAsType(source, R.id.quality_name2_tv, "field 'qualityName2Tv'", TextView.class);
        target.qualityValue2Tv =
            Utils.findRequiredViewAsType(source, R.id.quality_value2_tv, "field 'qualityValue2Tv'", TextView.class);
    }

    @Override
    public void unbind() {
        QulityConfigAdapter.ViewHolder2 target = this.target;
        // Clearing target first is what makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rooView = null;
        target.qualityName2Tv = null;
        target.qualityValue2Tv = null;
    }
}
