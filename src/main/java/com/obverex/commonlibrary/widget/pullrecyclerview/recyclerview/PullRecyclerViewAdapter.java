/*
 * Wraps another adapter and shows its rows between fixed rows: an optional refresh header and any
 * number of header views before them, any number of footer views and an optional load-more footer
 * after them. Every position is converted between wrapped and inner by the count of rows before
 * the inner ones, from getInnerStart. Fixed rows get reserved view types near Integer.MIN_VALUE
 * and are served as the same View each time; every other type, and all creation and binding of
 * inner rows, go to the inner adapter, whose change notifications are forwarded with the same
 * offset.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obverex.commonlibrary.widget.pullrecyclerview.interfaces.OnItemClickListener;
import com.obverex.commonlibrary.widget.pullrecyclerview.interfaces.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装列表的 Adapter：在内部 Adapter 的条目前后加上刷新头、头部 View、尾部 View 和加载更多尾。
 * Item click positions are those of the wrapped adapter, so they index its data directly.
 */
public class PullRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved view types. Each header gets TYPE_HEADER_BASE plus its index and each footer
     * TYPE_FOOTER_BASE plus its index, so onCreateViewHolder can map a type back to its View; an
     * inner type inside these ranges would be taken for a fixed row.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 10;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE + 10000;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private View mRefreshHeader;
    private View mLoadMoreFooter;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public PullRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        // Forwards inner changes shifted by the current fixed-row count, so an inner insert at 0
        // with a refresh header and two headers becomes an insert at 3; moves are not translated
        // and fall back to a full refresh.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getInnerStart(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getInnerStart(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getInnerStart(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getInnerStart(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // A full refresh, because a new header shifts the position of every later row.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Package-private: PullRefreshRecyclerView sets this when it is given the adapter; while null,
     * that row is left out.
     */
    void setRefreshHeader(View refreshHeader) {
        this.mRefreshHeader = refreshHeader;
        notifyDataSetChanged();
    }

    void setLoadMoreFooter(View loadMoreFooter) {
        this.mLoadMoreFooter = loadMoreFooter;
        notifyDataSetChanged();
    }

    RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    private int getInnerStart() {
        // Example: a refresh header and two headers give 3, so inner position 0 is wrapped
        // position 3.
        return (mRefreshHeader == null ? 0 : 1) + mHeaderViews.size();
    }

    @Override
    public int getItemCount() {
        // Example: refresh header, 2 headers, 5 inner rows, 1 footer and a load-more footer make
        // 10 rows.
        return getInnerStart() + mInnerAdapter.getItemCount() + mFooterViews.size()
                + (mLoadMoreFooter == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are checked in row order. With the layout from getItemCount, position 0 is the
        // refresh header, 1 and 2 are headers 0 and 1, 3 to 7 are inner rows 0 to 4, 8 is footer 0
        // and 9 is the load-more footer.
        if (mRefreshHeader != null && position == 0) {
            return TYPE_REFRESH_HEADER;
        }
        int headerStart = mRefreshHeader == null ? 0 : 1;
        if (position < getInnerStart()) {
            // headerStart removes the refresh-header row, so header indexes start at 0.
            return TYPE_HEADER_BASE + position - headerStart;
        }
        int innerPosition = position - getInnerStart();
        if (innerPosition < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItemViewType(innerPosition);
        }
        int footerPosition = innerPosition - mInnerAdapter.getItemCount();
        if (footerPosition < mFooterViews.size()) {
            return TYPE_FOOTER_BASE + footerPosition;
        }
        // Reached only for the last row, which exists only when a load-more footer is set.
        return TYPE_LOAD_MORE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new FixedViewHolder(mRefreshHeader);
        }
        if (viewType == TYPE_LOAD_MORE_FOOTER) {
            return new FixedViewHolder(mLoadMoreFooter);
        }
        // The bounds checks use the current list sizes, so a type in a reserved range without a
        // matching view goes to the inner adapter instead of failing on get.
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
            return new FixedViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_BASE));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFooterViews.size()) {
            return new FixedViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_BASE));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Fixed rows carry their own content, so they are not bound and the inner adapter never
        // sees their positions.
        if (holder instanceof FixedViewHolder) {
            return;
        }
        final int innerPosition = position - getInnerStart();
        // Raw call on the inner adapter, hence the unchecked suppression above.
        mInnerAdapter.onBindViewHolder(holder, innerPosition);
        if (mOnItemClickListener != null) {
            // Listeners are attached only if set before the row is bound. The position is computed
            // at click time from getAdapterPosition, so a row that moved after binding reports its
            // current inner position, which indexes the inner adapter's data.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition() - getInnerStart());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition() - getInnerStart());
                    // Returning true consumes the long press, so a normal click does not fire as
                    // well.
                    return true;
                }
            });
        }
    }

    /**
     * 刷新头、头部、尾部 View 的 ViewHolder，View 从原来的父布局中取出
     */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            // The same View object is reused each time its type is created; detach first removes
            // it from any earlier parent, because a view that still has a parent can't be added to
            // another.
            super(detach(itemView));
        }

        private static View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Views with no layout params default to full width and content height.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }
}
