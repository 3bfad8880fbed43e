/*
 * A RecyclerView adapter base that holds one list of items and shows either the data rows or a
 * single status row (loading, error or empty). getItemCount and getItemViewType decide which: an
 * empty list still reports one row, and the isLoading and isError flags outrank the data.
 * onCreateViewHolder inflates library layouts for status rows wrapped in TypeHolder, and hands
 * every other view type to the subclass's createView and createHolder. onBindViewHolder skips
 * TypeHolder rows and passes the item at the same position to bindData. The append, update and
 * delete methods change dataList and then request a refresh.
 */
package com.obverex.commonlibrary.app;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obverex.commonlibrary.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BasicAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int LOADING = 0; // 加载状态视图
    private static final int EMPTY = 1; // 空数据状态视图
    private static final int ERROR = 2; // 错误状态视图

    /**
     * Any type other than the three status values reaches the subclass hooks, so data rows arrive
     * in createView and createHolder with viewType 5 unless a subclass overrides getItemViewType.
     */
    private static final int COMMON = 5; // 表示列表正常加载状态

    /**
     * Starts true, so a new adapter shows the loading row. Only the two append(List) overloads
     * clear it; the array overloads clear it through them, while appendHead, appendTail and
     * append(T) leave it unchanged.
     */
    private boolean isLoading = true;
    private boolean isError = false;

    private List<T> dataList = new ArrayList<>();

    /**
     * Returns the adapter's own list, not a copy; changes made through it are not followed by a
     * refresh.
     */
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * With no items this reports one row, so the status row chosen in getItemViewType has a
     * position to occupy.
     */
    @Override
    public int getItemCount() {
        // 空数据时，显示空数据视图
        return dataList.size() == 0 ? 1 : dataList.size();
    }

    /**
     * Example: isLoading false, isError false, three items gives COMMON for positions 0 to 2; the
     * same flags with an empty list give EMPTY for the single row.
     */
    @Override
    public int getItemViewType(int position) {
        // 状态优先级："加载状态" 大于 "错误状态" 大于 "空数据状态" 大于 "正常状态"
        return isLoading ? LOADING : (isError ? ERROR : (dataList.size() == 0 ? EMPTY : COMMON));
    }

    private OnErrorClickListener mOnErrorClickListener;

    public void setOnErrorClickListener(OnErrorClickListener onErrorClickListener) {
        mOnErrorClickListener = onErrorClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case LOADING:
                View loadingView = inflater.inflate(R.layout.rv_item_loading, parent, false);
                holder = new TypeHolder(loadingView);
                break;
            case EMPTY:
                View emptyView = inflater.inflate(R.layout.rv_item_empty, parent, false);
                holder = new TypeHolder(emptyView);
                break;
            case ERROR:
                View errorView = inflater.inflate(R.layout.rv_item_error, parent, false);
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after the error row was
                        // created still receives the tap.
                        if (mOnErrorClickListener != null)
                            mOnErrorClickListener.onClick();
                    }
                });
                holder = new TypeHolder(errorView);
                break;
            default:
                View v = createView(inflater, parent, viewType);
                holder = createHolder(v, viewType);
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 状态视图无需绑定数据
        if (!(holder instanceof TypeHolder)) {
            // Position maps straight to dataList, which holds only while no header or footer rows
            // are mixed in.
            T data = dataList.get(position);
            bindData(holder, data, position);
        }
    }

    public synchronized void append(T[] array) {
        if (array == null) {
            return;
        }
        append(Arrays.asList(array));
    }

    public synchronized void append(T[] array, boolean isClear) {
        if (array == null) {
            return;
        }
        append(Arrays.asList(array), isClear);
    }

    public synchronized void append(List<T> list) {
        // 加载到数据，更新状态
        isLoading = false;
        // On null the loading flag has already been cleared but no refresh is requested.
        if (list == null) {
            return;
        }
        dataList.addAll(dataList.size(), list);
        notifyDataSetChanged();
    }

    /**
     * With isClear true and a null list, the old items are still removed and a refresh is
     * requested, which leaves the empty row.
     */
    public synchronized void append(List<T> list, boolean isClear) {
        // 加载数据，更新状态
        isLoading = false;
        // 清空集合中原始的数据
        if (isClear) dataList.clear();
        // 判断数据
        if (list != null) dataList.addAll(dataList.size(), list);
        notifyDataSetChanged();

    }

    public synchronized void update(T t) {
        // indexOf matches by equals, so T needs a suitable equals; when nothing matches, -1 makes
        // the overload below do nothing.
        int index = dataList.indexOf(t);
        update(index, t);

    }

    public synchronized void update(int index, T t) {
        if (index > -1) {
            dataList.set(index, t);
            notifyItemChanged(index);
        }
    }

    public synchronized void appendHead(List<T> list) {
        if (list == null) {
            return;
        }

        // Inserts the whole list before the current first item, keeping its order.
        dataList.addAll(0, list);
        notifyDataSetChanged();
    }

    public synchronized void appendTail(List<T> list) {
        if (list == null) {
            return;
        }

        dataList.addAll(dataList.size(), list);
        notifyDataSetChanged();
    }

    public synchronized void append(T t) {
        dataList.add(t);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void delete(int index) {
        dataList.remove(index);
        // Only the removed position is announced, unlike the append methods, which redraw
        // everything.
        notifyItemRemoved(index);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent, int viewType); // 创建视图

    public abstract RecyclerView.ViewHolder createHolder(View view, int viewType); // 创建ViewHolder

    public abstract void bindData(RecyclerView.ViewHolder holder, T t, int position); // 绑定数据

    /**
     * Marks status rows so onBindViewHolder can skip them.
     */
    static class TypeHolder extends RecyclerView.ViewHolder{
        public TypeHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnErrorClickListener {
        void onClick();
    }
}
