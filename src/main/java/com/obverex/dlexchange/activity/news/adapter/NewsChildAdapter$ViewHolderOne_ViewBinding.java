/*
 * Fills the view fields of NewsChildAdapter.ViewHolderOne from an inflated single-image row and
 * clears them again. The constructor runs when ButterKnife.bind is called from the holder's init
 * block. It finds each view under the row by resource id and assigns it. unbind drops the holder
 * reference and then nulls the same seven fields.
 */
package com.obverex.dlexchange.activity.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.activity.news.widget.ImageLabel;

// Looked up by ButterKnife through its class name
public final class NewsChildAdapter$ViewHolderOne_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private NewsChildAdapter.ViewHolderOne target;

    public NewsChildAdapter$ViewHolderOne_ViewBinding(NewsChildAdapter.ViewHolderOne target, View view) {
        this.target = target;
        // Each lookup throws with a message naming the field if the id is absent or the view has
        // another type, so the row layout must hold all seven ids with these classes.
        target.clItem = Utils.findRequiredViewAsType(view, R.id.item_newschild_item, "field 'clItem'",
                ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.item_newschild_tv_title, "field 'tvTitle'",
                TextView.class);
        target.ivImages = Utils.findRequiredViewAsType(view, R.id.item_newschild_iv_images, "field 'ivImages'",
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
        NewsChildAdapter.ViewHolderOne target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.clItem = null;
        target.tvTitle = null;
        target.ivImages = null;
        target.tvContent = null;
        target.tvTime = null;
        target.ilSee = null;
        target.ilZan = null;
    }
}
