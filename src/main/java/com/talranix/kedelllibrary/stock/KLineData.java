/*
 * Holds one candle of a price series: the open, close, high, low, volume and time are set through
 * setters, and fourteen holder objects carry the derived values. The holders are created with the
 * candle and exposed only through getters, so callers read or fill them in place rather than
 * replacing them. Their fields are package-private with no setters, so only code in this package
 * can write them. Every nested holder is itself Serializable, so a whole candle, holders included,
 * can go through Java serialization.
 */
package com.talranix.kedelllibrary.stock;

import java.io.Serializable;

/**
 * K线的一根蜡烛：开高低收、成交量、时间，以及 IndexCalculation 算出的各项指标。
 */
public class KLineData implements Serializable {
    /**
     * No setter checks the prices against each other, so low at or below open and close, and those
     * at or below high, holds only if the caller supplies it.
     */
    private double open; // 开盘价
    private double close; // 收盘价
    private double highPrice; // 最高价
    private double lowPrice; // 最低价
    private double cjl; // 成交量
    /**
     * Kept exactly as given: this class neither parses nor formats it, and it is null until
     * setTimeString is called.
     */
    private String timeString; // 时间
    /**
     * Each holder is created eagerly and never reassigned, since no setter exists for it, so its
     * getter never returns null; its numbers read 0.0 until code in this package writes them.
     */
    private Volume volume = new Volume();
    private DayMovingAverage dayMovingAverage = new DayMovingAverage();
    private MACD macd = new MACD();
    private BOLL boll = new BOLL();
    private KDJ kdj = new KDJ();
    private RSI rsi = new RSI();
    private BIAS bias = new BIAS();
    private BRAR brar = new BRAR();
    private CCI cci = new CCI();
    private DMI dmi = new DMI();
    private CR cr = new CR();
    private PSY psy = new PSY();
    /**
     * A holder separate from dayMovingAverage above; nothing here links the two.
     */
    private DMA dma = new DMA();
    private TRIX trix = new TRIX();

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public double getCjl() {
        return cjl;
    }

    public void setCjl(double cjl) {
        this.cjl = cjl;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    /**
     * Returns the candle's own holder, not a copy, so a value written through it is seen by every
     * later read of this candle.
     */
    public Volume getVolume() {
        return volume;
    }

    public DayMovingAverage getDayMovingAverage() {
        return dayMovingAverage;
    }

    public MACD getMacd() {
        return macd;
    }

    public BOLL getBoll() {
        return boll;
    }

    public KDJ getKdj() {
        return kdj;
    }

    public RSI getRsi() {
        return rsi;
    }

    public BIAS getBias() {
        return bias;
    }

    public BRAR getBrar() {
        return brar;
    }

    public CCI getCci() {
        return cci;
    }

    public DMI getDmi() {
        return dmi;
    }

    public CR getCr() {
        return cr;
    }

    public PSY getPsy() {
        return psy;
    }

    public DMA getDma() {
        return dma;
    }

    public TRIX getTrix() {
        return trix;
    }

    /**
     * 成交量及其均线
     */
    public static class Volume implements Serializable {
        /**
         * Package-private with no setter, as in every holder below: code outside
         * com.talranix.kedelllibrary.stock can read these values but never write them.
         */
        double num;
        double ma5;
        double ma10;
        double ma20;

        public double getNum() {
            return num;
        }

        public double getMa5() {
            return ma5;
        }

        public double getMa10() {
            return ma10;
        }

        public double getMa20() {
            return ma20;
        }
    }

    /**
     * 收盘价均线
     */
    public static class DayMovingAverage implements Serializable {
        double ma5;
        double ma10;
        double ma20;

        public double getMa5() {
            return ma5;
        }

        public double getMa10() {
            return ma10;
        }

        public double getMa20() {
            return ma20;
        }
    }

    /**
     * MACD(12,26,9)
     */
    public static class MACD implements Serializable {
        /**
         * As in every holder, a value never computed reads 0.0 and cannot be told apart here from
         * a computed zero.
         */
        double diff;
        double dea;
        double macd;

        public double getDiff() {
            return diff;
        }

        public double getDea() {
            return dea;
        }

        public double getMacd() {
            return macd;
        }
    }

    /**
     * 布林线(26,2)
     */
    public static class BOLL implements Serializable {
        double upper;
        double mID;
        double lower;

        public double getUpper() {
            return upper;
        }

        public double getmID() {
            return mID;
        }

        public double getLower() {
            return lower;
        }
    }

    /**
     * KDJ(9,3,3)
     */
    public static class KDJ implements Serializable {
        double k;
        double d;
        double j;

        public double getK() {
            return k;
        }

        public double getD() {
            return d;
        }

        public double getJ() {
            return j;
        }
    }

    /**
     * RSI(6,12,24)
     */
    public static class RSI implements Serializable {
        double rsi6;
        double rsi12;
        double rsi24;

        public double getRsi6() {
            return rsi6;
        }

        public double getRsi12() {
            return rsi12;
        }

        public double getRsi24() {
            return rsi24;
        }
    }

    /**
     * 乖离率(6,12,24)
     */
    public static class BIAS implements Serializable {
        double bias1;
        double bias2;
        double bias3;

        public double getBias1() {
            return bias1;
        }

        public double getBias2() {
            return bias2;
        }

        public double getBias3() {
            return bias3;
        }
    }

    /**
     * 人气意愿指标(26)
     */
    public static class BRAR implements Serializable {
        double br;
        double ar;

        public double getBr() {
            return br;
        }

        public double getAr() {
            return ar;
        }
    }

    /**
     * 顺势指标(14)
     */
    public static class CCI implements Serializable {
        double cci;

        public double getCci() {
            return cci;
        }
    }

    /**
     * 趋向指标(14,6)
     */
    public static class DMI implements Serializable {
        /**
         * Four independent doubles; nothing in this class derives adxr from adx or either from pdi
         * and mdi.
         */
        double pdi;
        double mdi;
        double adx;
        double adxr;

        public double getPdi() {
            return pdi;
        }

        public double getMdi() {
            return mdi;
        }

        public double getAdx() {
            return adx;
        }

        public double getAdxr() {
            return adxr;
        }
    }

    /**
     * 能量指标(26;5,10,20)
     */
    public static class CR implements Serializable {
        /**
         * cr and the three ma fields are set independently; nothing here derives ma1 to ma3 from
         * cr, so each stays 0.0 unless it is written too.
         */
        double cr;
        double ma1;
        double ma2;
        double ma3;

        public double getCr() {
            return cr;
        }

        public double getMa1() {
            return ma1;
        }

        public double getMa2() {
            return ma2;
        }

        public double getMa3() {
            return ma3;
        }
    }

    /**
     * 心理线(12)
     */
    public static class PSY implements Serializable {
        double psy;

        public double getPsy() {
            return psy;
        }
    }

    /**
     * 平行线差(10,50,10)
     */
    public static class DMA implements Serializable {
        double dif;
        double ama;

        public double getDif() {
            return dif;
        }

        public double getAma() {
            return ama;
        }
    }

    /**
     * 三重指数平滑均线(12,20)
     */
    public static class TRIX implements Serializable {
        double trix;
        double maTrix;

        public double getTrix() {
            return trix;
        }

        public double getMaTrix() {
            return maTrix;
        }
    }
}
