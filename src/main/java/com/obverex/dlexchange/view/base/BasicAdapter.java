/*
 * Base RecyclerView adapter that keeps its items in one list and leaves row creation and binding
 * to subclasses. onCreateViewHolder calls createView and then createHolder, and onBindViewHolder
 * passes the item at the bound position to bindData. The mutation methods change the list and then
 * notify the RecyclerView. Most use a full notifyDataSetChanged; the index-based update and the
 * positional insert notify a single item.
 */
package com.obverex.dlexchange.view.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BasicAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> dataList;

    public BasicAdapter() {
        dataList = new ArrayList<>();
    }

    /**
     * Returns the live list, so changes made directly through it are not shown until a notify
     * method is called.
     */
    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = createView(inflater, parent, viewType);
        return createHolder(v, viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        T data = dataList.get(position);
        bindData(holder, data, position);
    }

    /**
     * A null array is ignored; otherwise the array is wrapped as a list and handed to the List
     * overload.
     */
    public synchronized void append(T[] array, boolean isClear) {
        if (array != null)
            append(Arrays.asList(array), isClear);
    }

    public synchronized void append(T[] array) {
        if (array != null)
            append(Arrays.asList(array));
    }

    /**
     * A null list leaves the items unchanged and sends no notification.
     */
    public synchronized void append(List<T> list) {
        if (dataList == null)
            dataList = new ArrayList<>();
        if (list != null) {
            dataList.addAll(dataList.size(), list);
            notifyDataSetChanged();
        }
    }


    /**
     * Unlike append(List), this overload notifies even for a null list, so isClear set to true
     * with a null list empties the adapter.
     */
    public synchronized void append(List<T> list, boolean isClear) {
        if (isClear)
            dataList.clear();
        if (list != null)
            dataList.addAll(dataList.size(), list);
        notifyDataSetChanged();
    }


    public synchronized void update(T t) {
        // indexOf matches by equals, so the first element equal to t is replaced by t itself; with
        // no match nothing happens.
        int index = dataList.indexOf(t);
        if (index > -1) {
            dataList.set(index, t);
            notifyItemChanged(index);
        }
    }

    public synchronized void update(int index, T t) {
        // index must lie in 0..size-1, or set throws IndexOutOfBoundsException.
        dataList.set(index, t);
        notifyItemChanged(index);
    }


    public synchronized void delete(int index) {
        dataList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first element equal to t, and nothing when there is none.
     */
    public synchronized void delete(T t) {
        int index = dataList.indexOf(t);
        if (index != -1) {
            delete(index);
        }
    }

    public synchronized void appendHead(List<T> list) {
        if (list != null) {
            dataList.addAll(0, list);
            notifyDataSetChanged();
        }
    }

    public synchronized void appendHead(T t) {
        // A null item is not inserted into an existing list.
        if (t != null) {
            dataList.add(0, t);
            notifyDataSetChanged();
        } else if (dataList == null) {
            dataList = new ArrayList<>();
            dataList.add(t);
        }
    }

    public synchronized void appendTail(List<T> list) {
        if (list != null) {
            dataList.addAll(dataList.size(), list);
            notifyDataSetChanged();
        }
    }

    public synchronized void append(T t) {
        dataList.add(t);
        notifyDataSetChanged();
    }

    public synchronized void append(int position, T t) {
        // position may range from 0 to size inclusive; a value of size appends at the end.
        dataList.add(position, t);
        notifyItemInserted(position);
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports 0 rather than failing if dataList is null.
        return dataList == null ? 0 : dataList.size();
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void bindData(VH holder, T data, int position);

    public abstract VH createHolder(View v, int viewType);
}
