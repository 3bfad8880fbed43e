/*
 * Fills the view fields of NewsChildAdapter.ViewHolderThree, the row used only at position 0, from
 * its inflated layout and clears them again. ButterKnife.bind in the holder's init block runs the
 * constructor, which finds eight views by resource id. unbind drops the holder reference first and
 * then nulls the same eight fields.
 */
package com.obverex.dlexchange.activity.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.activity.news.widget.ImageLabel;

// Looked up by ButterKnife through its class name
public final class NewsChildAdapter$ViewHolderThree_ViewBinding implements Unbinder {
    private NewsChildAdapter.ViewHolderThree target;

    public NewsChildAdapter$ViewHolderThree_ViewBinding(NewsChildAdapter.ViewHolderThree target, View view) {
        this.target = target;
        // Here the root with item_newschild_item must be a LinearLayout, while the single-image
        // row binds the same id as a ConstraintLayout. Each lookup throws, naming the field, if
        // the id is missing or has another type.
        target.llItem = Utils.findRequiredViewAsType(view, R.id.item_newschild_item, "field 'llItem'",
                LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.item_newschild_tv_title, "field 'tvTitle'",
                TextView.class);
        target.ivImages = Utils.findRequiredViewAsType(view, R.id.item_newschild_iv_images, "field 'ivImages'",
                ImageView.class);
        // Only this holder binds a title image, which the adapter fills from the same source as
        // ivImages with larger corner rounding.
        target.ivTitleImage = Utils.findRequiredViewAsType(view, R.id.item_newschild_iv_title_image,
                "field 'ivTitleImage'",
                ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.item_newschild_tv_content, "field 'tvContent'",
                TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.item_newschild_tv_time, "field 'tvTime'",
                TextView.class);
        target.ilSee = Utils.findRequiredViewAsType(view, R.id.item_newschild_il_see, "field 'ilSee'",
                ImageLabel.class);
        target.ilZan = Utils.findRequiredViewAsType(view, R.id.item_newschild_il_zan, "field 'ilZan'",
                ImageLabel.class);
    }

    @Override
    public void unbind() {
        NewsChildAdapter.ViewHolderThree target = this.target;
        // Because target is nulled before the fields, a second unbind reaches this check and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llItem = null;
        target.tvTitle = null;
        target.ivImages = null;
        target.ivTitleImage = null;
        target.tvContent = null;
        target.tvTime = null;
        target.ilSee = null;
        target.ilZan = null;
    }
}
