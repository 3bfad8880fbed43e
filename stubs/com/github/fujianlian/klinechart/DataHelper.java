package com.github.fujianlian.klinechart;

import java.util.List;

/**
 * Stand-in for the KChartView fork's DataHelper (not served by the registry): computes the
 * indicators the chart draws, the 5-, 10- and 20-candle moving averages of the close price
 * (averaged over the candles so far while there are fewer).
 */
public class DataHelper {
    /**
     * Only moving averages are computed here; the library also computes BOLL, MACD, KDJ and RSI.
     */
    public static void calculate(List<KLineEntity> datas) {
        float sum5 = 0;
        float sum10 = 0;
        float sum20 = 0;
        for (int i = 0; i < datas.size(); i++) {
            KLineEntity entity = datas.get(i);
            sum5 += entity.Close;
            sum10 += entity.Close;
            sum20 += entity.Close;
            if (i >= 5) {
                sum5 -= datas.get(i - 5).Close;
            }
            if (i >= 10) {
                sum10 -= datas.get(i - 10).Close;
            }
            if (i >= 20) {
                sum20 -= datas.get(i - 20).Close;
            }
            entity.MA5Price = sum5 / Math.min(i + 1, 5);
            entity.MA10Price = sum10 / Math.min(i + 1, 10);
            entity.MA20Price = sum20 / Math.min(i + 1, 20);
        }
    }
}
