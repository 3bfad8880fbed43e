/*
 * Wires the four text views of an offices list row into a ViewHolderSix. The constructor looks up
 * each view by id in the row and stores it in the holder's matching field, and unbind later clears
 * the holder and those fields. Unbind works once per binding; a second call throws because the
 * target is already null.
 */
package com.obverex.dlexchange.activity.userCenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class OfficesAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    private OfficesAdapter.ViewHolderSix target;

    public OfficesAdapter$ViewHolderSix_ViewBinding(OfficesAdapter.ViewHolderSix target, View source) {
        this.target = target;
        // Each lookup fails at construction if the row layout lacks that id or the view is not a
        // TextView, so the layout and these ids must stay in step.
        target.tv_title = Utils.findRequiredViewAsType(
            source,
            R.id.item_offices_tv_title,
            "field 'tv_title'",
            TextView.class
        );
        target.tv_staff = Utils.findRequiredViewAsType(
            source,
            R.id.item_offices_tv_staff,
            "field 'tv_staff'",
            TextView.class
        );
        target.tv_content = Utils.findRequiredViewAsType(
            source,
            R.id.item_offices_tv_content,
            "field 'tv_content'",
            TextView.class
        );
        target.tv_place = Utils.findRequiredViewAsType(
            source,
            R.id.item_offices_tv_place,
            "field 'tv_place'",
            TextView.class
        );
    }

    @Override
    public void unbind() {
        OfficesAdapter.ViewHolderSix target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_title = null;
        target.tv_staff = null;
        target.tv_content = null;
        target.tv_place = null;
    }
}
