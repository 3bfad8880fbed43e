/*
 * Computes technical indicators for candles ordered oldest first, since index i - 1 is treated as
 * the previous day. Every public method first fills MA5, MA10 and MA20 of closes through
 * calculationMA, then writes one indicator into each candle's nested object in place. Windowed
 * indicators use ma, which yields 0 until a full window exists, and start their loops later when a
 * window needs the previous candle. Recursive ones (MACD, KDJ, RSI, TRIX) are seeded from the
 * first candle and carry running state through the loop.
 */
package com.talranix.kedelllibrary.stock;

import java.util.ArrayList;

/**
 * K线指标计算。每个方法先算收盘价均线 MA5/10/20（上方蜡烛图总要画），再算所选的指标，写入列表中的
 * 每根 KLineData 并返回同一列表。
 * Parameters follow the start indexes KLineChartView draws from: a value is only meaningful once
 * enough earlier candles exist (e.g. MA5 from index 4); earlier ones are left at 0.
 */
public class IndexCalculation {

    /**
     * 成交量及其均线 MA5/10/20
     */
    public static ArrayList<KLineData> calculationVol(ArrayList<KLineData> data) {
        calculationMA(data);
        // Volumes are copied into an array so the shared ma helper can average them like closes.
        double[] volumes = new double[data.size()];
        for (int i = 0; i < data.size(); i++) {
            volumes[i] = data.get(i).getCjl();
        }
        for (int i = 0; i < data.size(); i++) {
            KLineData.Volume volume = data.get(i).getVolume();
            volume.num = volumes[i];
            // A volume value stays 0 until its window is full: volumes 10, 20, 30, 40, 50 give MA5
            // = 30 at index 4, and 0 at indices 0 to 3.
            volume.ma5 = ma(volumes, i, 5);
            volume.ma10 = ma(volumes, i, 10);
            volume.ma20 = ma(volumes, i, 20);
        }
        return data;
    }

    /**
     * MACD(12,26,9)：DIFF = EMA12 - EMA26，DEA = EMA(DIFF,9)，MACD = 2 * (DIFF - DEA)
     */
    public static ArrayList<KLineData> calculationMACD(ArrayList<KLineData> data) {
        calculationMA(data);
        double ema12 = 0;
        double ema26 = 0;
        double dea = 0;
        for (int i = 0; i < data.size(); i++) {
            double close = data.get(i).getClose();
            if (i == 0) {
                // Both averages start at the first close, so DIFF is 0 there and DEA starts at 0.
                ema12 = close;
                ema26 = close;
            } else {
                // Each step gives the new close a weight of 2/(n+1): a close of 110 after an EMA12
                // of 100 gives (220 + 1100) / 13 = 101.54.
                ema12 = ema(close, ema12, 12);
                ema26 = ema(close, ema26, 26);
            }
            double diff = ema12 - ema26;
            // DEA is seeded with the first DIFF and afterwards smoothed with period 9.
            dea = i == 0 ? diff : ema(diff, dea, 9);
            KLineData.MACD macd = data.get(i).getMacd();
            macd.diff = diff;
            macd.dea = dea;
            macd.macd = 2 * (diff - dea);
        }
        return data;
    }

    /**
     * 布林线(26,2)：中轨 = MA26，上下轨 = 中轨 ± 2 倍标准差
     */
    public static ArrayList<KLineData> calculationBOLL(ArrayList<KLineData> data) {
        calculationMA(data);
        double[] closes = closes(data);
        int n = 26;
        for (int i = 0; i < data.size(); i++) {
            KLineData.BOLL boll = data.get(i).getBoll();
            if (i < n - 1) {
                // The first 25 candles have no full 26-close window, so all three bands are 0
                // there.
                boll.mID = boll.upper = boll.lower = 0;
                continue;
            }
            double mid = ma(closes, i, n);
            double sum = 0;
            for (int j = i - n + 1; j <= i; j++) {
                sum += (closes[j] - mid) * (closes[j] - mid);
            }
            // Dividing by n gives the population standard deviation; identical closes give 0, and
            // the bands collapse onto the middle line.
            double md = Math.sqrt(sum / n);
            boll.mID = mid;
            boll.upper = mid + 2 * md;
            boll.lower = mid - 2 * md;
        }
        return data;
    }

    /**
     * KDJ(9,3,3)：RSV 为收盘价在9日最高最低之间的位置，K、D 为其平滑，J = 3K - 2D
     */
    public static ArrayList<KLineData> calculationKDJ(ArrayList<KLineData> data) {
        calculationMA(data);
        // K and D start at 50 and each step keeps two thirds of the old value and adds a third of
        // the new one.
        double k = 50;
        double d = 50;
        for (int i = 0; i < data.size(); i++) {
            double highest = Double.NEGATIVE_INFINITY;
            double lowest = Double.POSITIVE_INFINITY;
            // The window holds up to nine candles and is shorter at the start: index 3 looks back
            // only to index 0.
            for (int j = Math.max(0, i - 8); j <= i; j++) {
                highest = Math.max(highest, data.get(j).getHighPrice());
                lowest = Math.min(lowest, data.get(j).getLowPrice());
            }
            // A flat window, highest equal to lowest, gives RSV 0 instead of dividing by zero;
            // high 12, low 10 and close 11 give RSV 50, and with K at 50 the new K is (100 + 50) /
            // 3 = 50.
            double rsv = highest == lowest ? 0 : (data.get(i).getClose() - lowest) / (highest - lowest) * 100;
            k = (2 * k + rsv) / 3;
            d = (2 * d + k) / 3;
            KLineData.KDJ kdj = data.get(i).getKdj();
            kdj.k = k;
            kdj.d = d;
            kdj.j = 3 * k - 2 * d;
        }
        return data;
    }

    /**
     * RSI(6,12,24)：上涨幅度的平滑均值占涨跌幅度平滑均值的百分比
     */
    public static ArrayList<KLineData> calculationRSI(ArrayList<KLineData> data) {
        calculationMA(data);
        int[] periods = new int[]{6, 12, 24};
        // Running smoothed up-moves and total moves for the three periods, kept across candles.
        double[] up = new double[3];
        double[] all = new double[3];
        for (int i = 0; i < data.size(); i++) {
            double[] rsi = new double[3];
            // The first candle has no previous close, so its three RSI values stay 0.
            if (i > 0) {
                double change = data.get(i).getClose() - data.get(i - 1).getClose();
                for (int p = 0; p < 3; p++) {
                    // With weight 1, each new move counts 1/n: a first change of +2 with period 6
                    // gives up = all = 2/6, so RSI6 = 100.
                    up[p] = sma(Math.max(change, 0), up[p], periods[p], 1);
                    all[p] = sma(Math.abs(change), all[p], periods[p], 1);
                    // No movement at all so far leaves RSI at 0.
                    rsi[p] = all[p] == 0 ? 0 : up[p] / all[p] * 100;
                }
            }
            KLineData.RSI item = data.get(i).getRsi();
            item.rsi6 = rsi[0];
            item.rsi12 = rsi[1];
            item.rsi24 = rsi[2];
        }
        return data;
    }

    /**
     * 乖离率 BIAS(6,12,24)：(收盘价 - N日均价) / N日均价 * 100
     */
    public static ArrayList<KLineData> calculationBIAS(ArrayList<KLineData> data) {
        calculationMA(data);
        double[] closes = closes(data);
        for (int i = 0; i < data.size(); i++) {
            KLineData.BIAS bias = data.get(i).getBias();
            // Each ratio stays 0 until its window is full, because bias treats a zero average as
            // no value.
            bias.bias1 = bias(closes, i, 6);
            bias.bias2 = bias(closes, i, 12);
            bias.bias3 = bias(closes, i, 24);
        }
        return data;
    }

    /**
     * BRAR(26)：AR = Σ(最高-开盘)/Σ(开盘-最低)*100，BR = Σmax(0,最高-昨收)/Σmax(0,昨收-最低)*100
     */
    public static ArrayList<KLineData> calculationBRAR(ArrayList<KLineData> data) {
        calculationMA(data);
        int n = 26;
        for (int i = 0; i < data.size(); i++) {
            KLineData.BRAR brar = data.get(i).getBrar();
            brar.ar = 0;
            brar.br = 0;
            // AR needs 26 candles, so it starts at index 25.
            if (i >= n - 1) {
                double up = 0;
                double down = 0;
                for (int j = i - n + 1; j <= i; j++) {
                    up += data.get(j).getHighPrice() - data.get(j).getOpen();
                    down += data.get(j).getOpen() - data.get(j).getLowPrice();
                }
                // A zero denominator gives 0 instead of a division by zero.
                brar.ar = down == 0 ? 0 : up / down * 100;
            }
            // BR reads the previous close of every candle in the window, so it starts one candle
            // later, at index 26, where the window's first candle still has a predecessor.
            if (i >= n) {
                double up = 0;
                double down = 0;
                for (int j = i - n + 1; j <= i; j++) {
                    double preClose = data.get(j - 1).getClose();
                    up += Math.max(0, data.get(j).getHighPrice() - preClose);
                    down += Math.max(0, preClose - data.get(j).getLowPrice());
                }
                brar.br = down == 0 ? 0 : up / down * 100;
            }
        }
        return data;
    }

    /**
     * 顺势指标 CCI(14)：(TP - MA(TP)) / (0.015 * 平均绝对偏差)，TP = (最高+最低+收盘)/3
     */
    public static ArrayList<KLineData> calculationCCI(ArrayList<KLineData> data) {
        calculationMA(data);
        int n = 14;
        double[] tp = new double[data.size()];
        for (int i = 0; i < data.size(); i++) {
            KLineData item = data.get(i);
            // Typical price: the mean of high, low and close.
            tp[i] = (item.getHighPrice() + item.getLowPrice() + item.getClose()) / 3;
        }
        for (int i = 0; i < data.size(); i++) {
            KLineData.CCI cci = data.get(i).getCci();
            cci.cci = 0;
            if (i < n - 1) {
                continue;
            }
            double ma = ma(tp, i, n);
            double md = 0;
            for (int j = i - n + 1; j <= i; j++) {
                md += Math.abs(tp[j] - ma);
            }
            md /= n;
            // 0.015 scales the result: a typical price 3 above its average with a mean deviation
            // of 2 gives 3 / 0.03 = 100; zero deviation gives 0.
            cci.cci = md == 0 ? 0 : (tp[i] - ma) / (0.015 * md);
        }
        return data;
    }

    /**
     * 趋向指标 DMI(14,6)：PDI、MDI 为14日上升、下降动向占真实波幅的百分比，ADX = MA(DX,6)，
     * ADXR = (ADX + 6日前ADX) / 2
     */
    public static ArrayList<KLineData> calculationDMI(ArrayList<KLineData> data) {
        calculationMA(data);
        int n = 14;
        int m = 6;
        int size = data.size();
        double[] tr = new double[size];
        double[] dmp = new double[size];
        double[] dmm = new double[size];
        // Starts at 1 because each entry needs the previous candle; index 0 keeps 0 in all three
        // arrays.
        for (int i = 1; i < size; i++) {
            KLineData item = data.get(i);
            KLineData pre = data.get(i - 1);
            tr[i] = Math.max(Math.max(item.getHighPrice() - item.getLowPrice(),
                    Math.abs(item.getHighPrice() - pre.getClose())),
                    Math.abs(item.getLowPrice() - pre.getClose()));
            double hd = item.getHighPrice() - pre.getHighPrice();
            double ld = pre.getLowPrice() - item.getLowPrice();
            // Only the larger of the two moves counts, and only if positive: a high up 2 and a low
            // down 1 give +DM 2 and -DM 0; equal moves give 0 to both.
            dmp[i] = hd > 0 && hd > ld ? hd : 0;
            dmm[i] = ld > 0 && ld > hd ? ld : 0;
        }
        double[] dx = new double[size];
        double[] adx = new double[size];
        for (int i = 0; i < size; i++) {
            KLineData.DMI dmi = data.get(i).getDmi();
            dmi.pdi = dmi.mdi = dmi.adx = dmi.adxr = 0;
            // Beginning at index 14 keeps the 14-candle window on indices 1 onward, where true
            // range and moves have data.
            if (i < n) {
                continue;
            }
            double trSum = 0;
            double dmpSum = 0;
            double dmmSum = 0;
            for (int j = i - n + 1; j <= i; j++) {
                trSum += tr[j];
                dmpSum += dmp[j];
                dmmSum += dmm[j];
            }
            dmi.pdi = trSum == 0 ? 0 : dmpSum * 100 / trSum;
            dmi.mdi = trSum == 0 ? 0 : dmmSum * 100 / trSum;
            dx[i] = dmi.pdi + dmi.mdi == 0 ? 0 : Math.abs(dmi.mdi - dmi.pdi) / (dmi.mdi + dmi.pdi) * 100;
            // ADX averages six DX values, and DX begins at 14, so ADX starts at 19; ADXR also
            // needs the ADX six candles back, so it starts at 25.
            if (i >= n + m - 1) {
                adx[i] = ma(dx, i, m);
                dmi.adx = adx[i];
                if (i >= n + 2 * m - 1) {
                    dmi.adxr = (adx[i] + adx[i - m]) / 2;
                }
            }
        }
        return data;
    }

    /**
     * 能量指标 CR(26)：以前一日中间价为基准，Σmax(0,最高-中间价)/Σmax(0,中间价-最低)*100；
     * MA1/2/3 为 CR 的5、10、20日均线分别前移3、5、9日
     */
    public static ArrayList<KLineData> calculationCR(ArrayList<KLineData> data) {
        calculationMA(data);
        int n = 26;
        int size = data.size();
        double[] cr = new double[size];
        // Starting at 26 keeps every window candle's predecessor at index 0 or later; earlier CR
        // values stay 0.
        for (int i = n; i < size; i++) {
            double up = 0;
            double down = 0;
            for (int j = i - n + 1; j <= i; j++) {
                KLineData pre = data.get(j - 1);
                // The base is the previous candle's middle price, its high, low and close
                // averaged.
                double mid = (pre.getHighPrice() + pre.getLowPrice() + pre.getClose()) / 3;
                up += Math.max(0, data.get(j).getHighPrice() - mid);
                down += Math.max(0, mid - data.get(j).getLowPrice());
            }
            cr[i] = down == 0 ? 0 : up / down * 100;
        }
        for (int i = 0; i < size; i++) {
            KLineData.CR item = data.get(i).getCr();
            item.cr = cr[i];
            // The three averages are shifted back 3, 5 and 9 candles, so they first appear at
            // indices 33, 40 and 54.
            item.ma1 = crMa(cr, i, 5, 3, n);
            item.ma2 = crMa(cr, i, 10, 5, n);
            item.ma3 = crMa(cr, i, 20, 9, n);
        }
        return data;
    }

    /**
     * 心理线 PSY(12)：12日内上涨天数占比
     */
    public static ArrayList<KLineData> calculationPSY(ArrayList<KLineData> data) {
        calculationMA(data);
        int n = 12;
        for (int i = 0; i < data.size(); i++) {
            KLineData.PSY psy = data.get(i).getPsy();
            psy.psy = 0;
            // Each of the 12 days is compared with the day before, so the first value is at index
            // 12.
            if (i < n) {
                continue;
            }
            int upDays = 0;
            for (int j = i - n + 1; j <= i; j++) {
                if (data.get(j).getClose() > data.get(j - 1).getClose()) {
                    upDays++;
                }
            }
            // For example, 7 up days out of 12 gives 58.33.
            psy.psy = upDays * 100.0 / n;
        }
        return data;
    }

    /**
     * 平行线差 DMA(10,50,10)：DIF = MA10 - MA50，AMA = MA(DIF,10)
     */
    public static ArrayList<KLineData> calculationDMA(ArrayList<KLineData> data) {
        calculationMA(data);
        double[] closes = closes(data);
        double[] dif = new double[data.size()];
        for (int i = 0; i < data.size(); i++) {
            KLineData.DMA dma = data.get(i).getDma();
            dma.dif = dma.ama = 0;
            // MA50 needs 50 closes, so DIF starts at index 49; AMA averages 10 DIF values, indices
            // 49 to 58, so it starts at 58.
            if (i < 49) {
                continue;
            }
            dif[i] = ma(closes, i, 10) - ma(closes, i, 50);
            dma.dif = dif[i];
            if (i >= 58) {
                dma.ama = ma(dif, i, 10);
            }
        }
        return data;
    }

    /**
     * 三重指数平滑均线 TRIX(12,20)：TR 为收盘价的三重12日指数均线，TRIX 为 TR 的日变化率（%），
     * MATRIX = MA(TRIX,20)
     */
    public static ArrayList<KLineData> calculationTRIX(ArrayList<KLineData> data) {
        calculationMA(data);
        int n = 12;
        int m = 20;
        double ema1 = 0;
        double ema2 = 0;
        double ema3 = 0;
        double preTr = 0;
        double[] trix = new double[data.size()];
        for (int i = 0; i < data.size(); i++) {
            double close = data.get(i).getClose();
            if (i == 0) {
                // All three averages start at the first close, so TR does not change at first and
                // TRIX is 0 there.
                ema1 = ema2 = ema3 = close;
            } else {
                ema1 = ema(close, ema1, n);
                ema2 = ema(ema1, ema2, n);
                ema3 = ema(ema2, ema3, n);
            }
            // TRIX is TR's percent change from the previous candle; a previous TR of 0 gives 0
            // instead of a division by zero.
            trix[i] = i == 0 || preTr == 0 ? 0 : (ema3 - preTr) / preTr * 100;
            preTr = ema3;
            KLineData.TRIX item = data.get(i).getTrix();
            item.trix = trix[i];
            // Starting at index 20 puts the 20-value window on indices 1 onward, leaving out the
            // forced 0 at index 0.
            item.maTrix = i >= m ? ma(trix, i, m) : 0;
        }
        return data;
    }

    /**
     * 收盘价均线 MA5/10/20
     */
    private static void calculationMA(ArrayList<KLineData> data) {
        // Fills the close-price averages that every public method refreshes before its own
        // indicator.
        double[] closes = closes(data);
        for (int i = 0; i < data.size(); i++) {
            KLineData.DayMovingAverage average = data.get(i).getDayMovingAverage();
            average.ma5 = ma(closes, i, 5);
            average.ma10 = ma(closes, i, 10);
            average.ma20 = ma(closes, i, 20);
        }
    }

    private static double[] closes(ArrayList<KLineData> data) {
        double[] closes = new double[data.size()];
        for (int i = 0; i < data.size(); i++) {
            closes[i] = data.get(i).getClose();
        }
        return closes;
    }

    /**
     * values[i-n+1..i] 的均值；不足 n 个时为0
     */
    private static double ma(double[] values, int i, int n) {
        // Too few values gives 0: with n = 5, index 3 returns 0 and index 4 averages indices 0 to
        // 4.
        if (i < n - 1) {
            return 0;
        }
        double sum = 0;
        for (int j = i - n + 1; j <= i; j++) {
            sum += values[j];
        }
        return sum / n;
    }

    private static double ema(double value, double preEma, int n) {
        // Weights the new value 2/(n+1) and the previous average (n-1)/(n+1).
        return (2 * value + (n - 1) * preEma) / (n + 1);
    }

    /**
     * 加权移动平均 SMA(X,N,M) = (M * X + (N - M) * 上一值) / N
     */
    private static double sma(double value, double preSma, int n, int m) {
        // With m = 1 and n = 6 the new value counts 1/6 and the previous value 5/6.
        return (m * value + (n - m) * preSma) / n;
    }

    private static double bias(double[] closes, int i, int n) {
        double ma = ma(closes, i, n);
        // A zero average, as before a full window, gives 0 instead of dividing by zero.
        return ma == 0 ? 0 : (closes[i] - ma) / ma * 100;
    }

    /**
     * CR 的 m 日均线前移 shift 日；CR 自 start 起才有值
     */
    private static double crMa(double[] cr, int i, int m, int shift, int start) {
        // The window must lie wholly where CR has values: i = 40, m = 5 and shift 3 give end 37
        // and window 33 to 37, all at 26 or later, so a value is returned.
        int end = i - shift;
        if (end - m + 1 < start) {
            return 0;
        }
        return ma(cr, end, m);
    }
}
