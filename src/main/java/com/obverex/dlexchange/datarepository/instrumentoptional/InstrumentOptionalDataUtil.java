/*
 * Static helpers for quote data. They compute the price change against the previous settlement
 * price and turn that change into a percent. They format numbers as "--" or as text with decimal
 * places taken from a reference value. They also clean sentinel and NaN fields of a quote model in
 * place. The percent overload that takes a model reads its stored upperLowerPrice, so that field
 * must be filled first, after the model has been cleaned.
 */
package com.obverex.dlexchange.datarepository.instrumentoptional;

import java.math.BigDecimal;

import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentOptionalModel;

public class InstrumentOptionalDataUtil {

    /**
     * 计算涨跌
     */
    public static double calculateUpperLowerPrice(InfinyInstrumentOptionalModel instrumentOptionalModel) {
        // Passes the model's last price and previous settlement price to the two-number overload.
        return calculateUpperLowerPrice(instrumentOptionalModel.lastPrice, instrumentOptionalModel.preSettlementPrice);
    }

    public static double calculateUpperLowerPrice(double lastPrice, double preSettlementPrice) {
        return MathUtils.reduce(lastPrice, preSettlementPrice);
    }

    /*
     * 计算涨跌幅
     */
    public static double calculateUpperLowerPercent(InfinyInstrumentOptionalModel instrumentOptionalModel) {


        // Reads the stored upperLowerPrice field instead of recomputing it from lastPrice.
        return calculateUpperLowerPercent(instrumentOptionalModel.upperLowerPrice, instrumentOptionalModel.preSettlementPrice);
    }

    public static double calculateUpperLowerPercent(double upperLowerPrice, double preSettlementPrice) {
        double upperLower = 0;
        // A zero previous settlement price gives 0 instead of dividing by zero. For example, a
        // change of 2.5 on a settlement price of 50 gives 2.5 / 50 * 100 = 5.0, which is then
        // rounded to 2 places.
        if (preSettlementPrice != 0) {
            upperLower = (upperLowerPrice / preSettlementPrice) * 100;
        }
        return MathUtils.round(upperLower, 2);
    }

    /**
     * 对合约行情数据进行格式化
     */
    public static String formatNumber(double number) {
        // The literal 0 is an int, so this call binds to the int overload. It rounds to 0 decimal
        // places and skips the "--" checks of the reference-value overload.
        return formatNumber(number, 0);
    }

    /**
     * 对合约行情数据进行格式化
     *
     * @param number        当前数值
     * @param consultNumber 参考值, 用于获取精度
     */
    public static String formatNumber(double number, double consultNumber) {
        String result = "--";
        // Zero, NaN, Double.MAX_VALUE, anything above 1E12, and anything below 1e-13 (every
        // negative number included) are shown as "--".
        if (!(number == 0
                || number == Double.MAX_VALUE
                || number == Double.MIN_VALUE
                || Double.isNaN(number)
                || number > 1E12
                || number < 1e-13)) {

            // String.valueOf(0.0) is "0.0", which gives 1 decimal place. A reference of 0.01 gives
            // "0.01", which gives 2. For 1.0E7, the plain form "10000000" has no dot, so the
            // result keeps 0 decimals.
            String consultNumberStr = String.valueOf(consultNumber);
            if (consultNumberStr.contains("E")) {
                consultNumberStr = new BigDecimal(consultNumberStr).stripTrailingZeros().toPlainString();
            }
            // With no decimal point in the reference text, len stays 0 and the number is rounded
            // to a whole value.
            int index = consultNumberStr.indexOf(".");
            int len = 0;
            if (index > -1) {
                // A reference printed in scientific notation, such as 1.0E-4, is first written out
                // in plain digits so the exponent characters are not counted.
                len = consultNumberStr.length() - index - 1;
            }
            result = formatNumber(number, len);

        }
        return result;
    }

    /**
     * 数字精度处理
     * len 数字小数点后保留的位数
     */
    public static String formatNumber(double number, int len) {
        // Rounding is done by MathUtils.round, and String.valueOf prints the result as a double.
        return String.valueOf(MathUtils.round(number, len));
    }


    /**
     * 处理合约实时行情脏数据
     */
    public static InfinyInstrumentOptionalModel disposeInstrumentOptionalDirtyData(InfinyInstrumentOptionalModel instrument) {
        // Changes the given model and returns that same object. Float.MAX_VALUE is widened to
        // double for the comparison, so fields holding the float maximum are zeroed along with the
        // double maximum and NaN.
        if (Double.MAX_VALUE == instrument.preSettlementPrice || Float.MAX_VALUE == instrument.preSettlementPrice || Double.isNaN(instrument.preSettlementPrice)) {
            instrument.preSettlementPrice = 0;
        }
        if (Double.MAX_VALUE == instrument.preClosePrice || Float.MAX_VALUE == instrument.preClosePrice || Double.isNaN(instrument.preClosePrice)) {
            instrument.preClosePrice = 0;
        }
        if (Double.MAX_VALUE == instrument.openPrice || Float.MAX_VALUE == instrument.openPrice || Double.isNaN(instrument.openPrice)) {
            instrument.openPrice = 0;
        }
        if (Double.MAX_VALUE == instrument.upperLowerPrice || Float.MAX_VALUE == instrument.upperLowerPrice || Double.isNaN(instrument.upperLowerPrice)) {
            instrument.upperLowerPrice = 0;
        }

        if (Double.MAX_VALUE == instrument.highestPrice || Float.MAX_VALUE == instrument.highestPrice || Double.isNaN(instrument.highestPrice)) {
            instrument.highestPrice = 0;
        }

        if (Double.MAX_VALUE == instrument.volume || Float.MAX_VALUE == instrument.volume || Double.isNaN(instrument.volume)) {
            instrument.volume = 0;
        }

        if (Double.MAX_VALUE == instrument.closePrice || Float.MAX_VALUE == instrument.closePrice || Double.isNaN(instrument.closePrice)) {
            instrument.closePrice = 0;
        }

        if (Double.MAX_VALUE == instrument.bidPrice1 || Float.MAX_VALUE == instrument.bidPrice1 || Double.isNaN(instrument.bidPrice1)) {
            instrument.bidPrice1 = 0;
        }
        if (Double.MAX_VALUE == instrument.bidVolume1 || Float.MAX_VALUE == instrument.bidVolume1 || Double.isNaN(instrument.bidVolume1)) {
            instrument.bidVolume1 = 0;
        }
        if (Double.MAX_VALUE == instrument.askPrice1 || Float.MAX_VALUE == instrument.askPrice1 || Double.isNaN(instrument.askPrice1)) {
            instrument.askPrice1 = 0;
        }
        if (Double.MAX_VALUE == instrument.askVolume1 || Float.MAX_VALUE == instrument.askVolume1 || Double.isNaN(instrument.askVolume1)) {
            instrument.askVolume1 = 0;
        }

        return instrument;
    }

}
