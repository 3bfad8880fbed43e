package com.github.fujianlian.klinechart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the KChartView fork's KLineChartAdapter (not served by the registry): the candles a
 * KLineChartView shows, oldest first. setFooterData replaces them (the caller then calls
 * notifyDataSetChanged); addFooterData, changeLastItem and clearData change them and tell the
 * chart at once. getLastDate is the newest candle's refreshDate ("" when there is none).
 */
public class KLineChartAdapter {
    private final List<KLineEntity> datas = new ArrayList<>();
    private final DataSetObservable observable = new DataSetObservable();

    public int getCount() {
        return datas.size();
    }

    public KLineEntity getItem(int position) {
        return datas.get(position);
    }

    public void setFooterData(List<KLineEntity> data) {
        datas.clear();
        datas.addAll(data);
    }

    public void addFooterData(List<KLineEntity> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void changeLastItem(KLineEntity entity) {
        if (!datas.isEmpty()) {
            datas.set(datas.size() - 1, entity);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    public String getLastDate() {
        return datas.isEmpty() ? "" : datas.get(datas.size() - 1).refreshDate;
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
