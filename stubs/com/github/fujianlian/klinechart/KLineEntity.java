package com.github.fujianlian.klinechart;

/**
 * Stand-in for the KChartView fork's KLineEntity (not served by the registry): one candle (date
 * text, open, high, low, close, volume, and the server's refreshDate marker that the next
 * incremental request starts from), plus the close-price moving averages DataHelper computes.
 * Public fields, as the app writes them and Gson fills them.
 */
public class KLineEntity {
    public String Date;
    public float Open;
    public float High;
    public float Low;
    public float Close;
    public float Volume;
    public String refreshDate;

    public float MA5Price;
    public float MA10Price;
    public float MA20Price;
}
