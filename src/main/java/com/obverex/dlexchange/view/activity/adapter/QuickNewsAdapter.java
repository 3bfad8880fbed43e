/*
 * Binds news items into list rows whose HTML body is cut to three lines behind a 全文/收起 toggle. A
 * state per item id is kept in mTextStateList, which outlives row recycling. On an item's first
 * bind, a one-shot pre-draw listener measures the full text and records whether it is collapsed or
 * not overflowing. Later binds replay the stored state, and the toggle's click flips between
 * collapsed and expanded. createView inflates the row, and createHolder wraps it in a
 * QuickNewsHolder whose fields ButterKnife fills.
 */
package com.obverex.dlexchange.view.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.view.base.BasicAdapter;

/**
 * 快讯适配器
 */

public class QuickNewsAdapter extends BasicAdapter<InformationModel, QuickNewsAdapter.QuickNewsHolder> {


    private final int MAX_LINE_COUNT = 3;//最大显示行数
    private final int STATE_UNKNOW = -1;//未知状态
    private final int STATE_NOT_OVERFLOW = 1;//文本行数未超过最大显示行数
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;
    public static final String ALL = "全文";
    public static final String PART = "收起";
    /**
     * Keyed by item id rather than adapter position, so states survive scrolling and reordering;
     * items sharing an id share one state.
     */
    private SparseArray<Integer> mTextStateList;//保存文本状态

    public QuickNewsAdapter() {
        mTextStateList = new SparseArray<>();
    }

    @Override
    public void bindData(final QuickNewsHolder holder, final InformationModel data, final int position) {
        // STATE_UNKNOW is the fallback for ids never measured, and it sends the item down the
        // measuring branch.
        final int statrModel = mTextStateList.get(data.id, STATE_UNKNOW);
        if (statrModel == STATE_UNKNOW) {
            // 首次绑定时在绘制前测量行数
            holder.tvNewsContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the measurement run once per first bind;
                    // returning true at the end lets the frame draw.
                    holder.tvNewsContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Example: a body wrapping to 5 lines gives 5 > 3, so the view is capped at 3
                    // and the toggle shows 全文; a body of exactly 3 lines counts as not
                    // overflowing.
                    if (holder.tvNewsContent.getLineCount() > MAX_LINE_COUNT) {
                        holder.tvNewsContent.setMaxLines(MAX_LINE_COUNT);
                        holder.tvTvExpandOrFold.setVisibility(View.VISIBLE);
                        holder.tvTvExpandOrFold.setText(ALL);
                        mTextStateList.put(data.id, STATE_COLLAPSED);
                    } else {
                        holder.tvTvExpandOrFold.setVisibility(View.GONE);
                        mTextStateList.put(data.id, STATE_NOT_OVERFLOW);
                    }
                    return true;
                }
            });
            // Lifts any cap a recycled holder kept from an earlier item, so the pending
            // measurement sees every line; with a leftover cap of 3 the count could never exceed
            // 3.
            holder.tvNewsContent.setMaxLines(Integer.MAX_VALUE);
        } else {
            switch (statrModel) {
                case STATE_NOT_OVERFLOW:
                    holder.tvTvExpandOrFold.setVisibility(View.GONE);
                    break;
                case STATE_COLLAPSED:
                    holder.tvNewsContent.setMaxLines(MAX_LINE_COUNT);
                    holder.tvTvExpandOrFold.setVisibility(View.VISIBLE);
                    holder.tvTvExpandOrFold.setText(ALL);
                    break;
                case STATE_EXPANDED:
                    holder.tvNewsContent.setMaxLines(Integer.MAX_VALUE);
                    holder.tvTvExpandOrFold.setVisibility(View.VISIBLE);
                    holder.tvTvExpandOrFold.setText(PART);
                    break;
            }
        }
        // The text is set before the pre-draw pass fires, so the measurement counts this item's
        // lines rather than the previous occupant's.
        holder.tvNewsContent.setText(Html.fromHtml(data.msgBody));
        holder.tvTime.setText(data.operateTime);
        holder.tvTvExpandOrFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state at click time rather than the value captured at bind, so
                // repeated taps alternate; unmeasured or non-overflowing items ignore the click.
                int lineCountState = mTextStateList.get(data.id, STATE_UNKNOW);
                if (lineCountState == STATE_COLLAPSED) {
                    //需要展开
                    holder.tvNewsContent.setMaxLines(Integer.MAX_VALUE);
                    holder.tvTvExpandOrFold.setText(PART);
                    mTextStateList.put(data.id, STATE_EXPANDED);
                } else if (lineCountState == STATE_EXPANDED) {
                    //需要收起
                    holder.tvNewsContent.setMaxLines(MAX_LINE_COUNT);
                    holder.tvTvExpandOrFold.setText(ALL);
                    mTextStateList.put(data.id, STATE_COLLAPSED);
                }
            }
        });
        holder.tvDate.setText(data.operateDate);
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return inflater.inflate(R.layout.rv_item_home, parent, false);
    }

    @Override
    public QuickNewsHolder createHolder(View v, int viewType) {
        return new QuickNewsHolder(v, viewType);
    }

    public static class QuickNewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_receipt_state)
        TextView tvTime;
        @BindView(R.id.tv_news_content)
        TextView tvNewsContent;
        @BindView(R.id.tv_tv_expand_or_fold)
        TextView tvTvExpandOrFold;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public QuickNewsHolder(View itemView, int viewType) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
