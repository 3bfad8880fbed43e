/*
 * Fills the view fields of NewsChildAdapter.ViewHolderTwo, the row with up to three photos, from
 * its inflated layout and clears them again. ButterKnife.bind in the holder's init block runs the
 * constructor, which finds eight views by resource id. unbind drops the holder reference and nulls
 * the same fields.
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
public final class NewsChildAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
    private NewsChildAdapter.ViewHolderTwo target;

    public NewsChildAdapter$ViewHolderTwo_ViewBinding(NewsChildAdapter.ViewHolderTwo target, View view) {
        this.target = target;
        target.llItem = Utils.findRequiredViewAsType(view, R.id.item_newschild_item, "field 'llItem'",
                LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.item_newschild_tv_title, "field 'tvTitle'",
                TextView.class);
        // The three photo slots use news_summary_photo ids rather than the item_newschild prefix,
        // so the layout behind this holder must carry both sets. Any missing id or wrong class
        // makes the lookup throw, naming the field.
        target.ivLeft = Utils.findRequiredViewAsType(view, R.id.news_summary_photo_iv_left, "field 'ivLeft'",
                ImageView.class);
        target.ivMiddle = Utils.findRequiredViewAsType(view, R.id.news_summary_photo_iv_middle, "field 'ivMiddle'",
                ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(view, R.id.news_summary_photo_iv_right, "field 'ivRight'",
                ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.item_newschild_tv_time, "field 'tvTime'",
                TextView.class);
        target.ilSee = Utils.findRequiredViewAsType(view, R.id.item_newschild_il_see, "field 'ilSee'",
                ImageLabel.class);
        target.ilZan = Utils.findRequiredViewAsType(view, R.id.item_newschild_il_zan, "field 'ilZan'",
                ImageLabel.class);
    }

    @Override
    public void unbind() {
        NewsChildAdapter.ViewHolderTwo target = this.target;
        // A second call throws here, since the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llItem = null;
        target.tvTitle = null;
        target.ivLeft = null;
        target.ivMiddle = null;
        target.ivRight = null;
        target.tvTime = null;
        target.ilSee = null;
        target.ilZan = null;
    }
}
