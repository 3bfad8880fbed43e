/*
 * Computes an instrument's price change and percent change against its previous settlement price,
 * turns numbers into display text whose decimal places follow a reference value, and resets
 * placeholder values in a model's price and volume fields to zero. The model overload of
 * calculateUpperLowerPercent reads the model's upperLowerPrice field, so a caller must first store
 * the result of calculateUpperLowerPrice there. All methods are static and keep no state; only the
 * cleanup method changes the model it is given.
 */
package com.obverex.dlexchange.datarepository.infinyinstrumentoptional;

import java.math.BigDecimal;

import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentOptionalModel;

public class InfinyInstrumentOptionalDataUtil {

    public static double calculateUpperLowerPrice(InfinyInstrumentOptionalModel instrumentOptionalModel) {
        // Reads lastPrice and preSettlementPrice from the model, so the model must not be null.
        return calculateUpperLowerPrice(instrumentOptionalModel.lastPrice, instrumentOptionalModel.preSettlementPrice);
    }

    public static double calculateUpperLowerPrice(double lastPrice, double preSettlementPrice) {
        // The change is whatever MathUtils.reduce returns for these two prices; nothing here
        // checks for a zero or placeholder previous price.
        double upperLowerPrice = MathUtils.reduce(lastPrice, preSettlementPrice);
        return upperLowerPrice;
    }

    public static double calculateUpperLowerPercent(InfinyInstrumentOptionalModel instrumentOptionalModel) {
        // Uses the upperLowerPrice already stored on the model, not a freshly computed difference.
        return calculateUpperLowerPercent(instrumentOptionalModel.upperLowerPrice, instrumentOptionalModel.preSettlementPrice);
    }

    public static double calculateUpperLowerPercent(double upperLowerPrice, double preSettlementPrice) {
        double upperLowerPercent = 0;
        // A previous settlement price of 0 leaves the percent at 0 instead of dividing by zero;
        // otherwise, for example, a change of 2.5 on 50 gives 2.5 / 50 * 100 = 5.0.
        if (preSettlementPrice != 0) {
            upperLowerPercent = upperLowerPrice / preSettlementPrice * 100 ;
        }
        // The result, including the zero case, goes through MathUtils.round with a scale of 2.
        upperLowerPercent = MathUtils.round(upperLowerPercent, 2);
        return upperLowerPercent;
    }

    public static String formatNumber(double number) {
        // The literal 0 is an int, so Java picks the int overload directly, and the '--' checks of
        // the double overload are skipped.
        return formatNumber(number, 0);
    }

    // Formats number with as many decimal places as consultNumber has; invalid values become "--"
    public static String formatNumber(double number, double consultNumber) {
        int num = 0;
        // The lower bound also catches every negative number and every positive value under 1e-13,
        // so these, like 0, NaN and anything above 1e12, show as '--'.
        if (number == 0 || number == Double.MAX_VALUE || number == Double.MIN_VALUE
                || Double.isNaN(number) || number > 1000000000000d || number < 0.0000000000001) {
            return "--";
        } else {
            // Decimal places are counted from the double's text, so 0.05 gives 2 and 1.0 gives 1;
            // a value whose text is in exponent form, such as 1.0E-4, is first written out in
            // plain digits so the exponent characters are not counted.
            String str = String.valueOf(consultNumber);
            if (str.contains("E")) {
                str = new BigDecimal(str).stripTrailingZeros().toPlainString();
            }
            int index = str.indexOf(".");
            if (index > -1) {
                // For "0.0001" the point is at index 1 and the length is 6, giving 6 - 1 - 1 = 4
                // places; text without a point keeps 0.
                num = str.length() - index - 1;
            }
            // num is an int, so this calls the int overload and rounds number to num places;
            // 3.14159 with consultNumber 0.05 becomes formatNumber(3.14159, 2).
            return formatNumber(number, num);
        }
    }

    public static String formatNumber(double number, int consultNumber) {
        String str;
        str = String.valueOf(MathUtils.round(number, consultNumber));
        return str;
    }

    // Resets fields holding max-value or NaN placeholders to 0
    public static InfinyInstrumentOptionalModel disposeInstrumentOptionalDirtyData(InfinyInstrumentOptionalModel model) {

        // The same three-way test runs on each of 19 fields; Float.MAX_VALUE is widened for the
        // comparison, so a field equal to the float maximum also counts as a placeholder.
        if (Double.MAX_VALUE == model.lastPrice || Float.MAX_VALUE == model.lastPrice || Double.isNaN(model.lastPrice)) {
            model.lastPrice = 0;
        }
        if (Double.MAX_VALUE == model.preSettlementPrice || Float.MAX_VALUE == model.preSettlementPrice || Double.isNaN(model.preSettlementPrice)) {
            model.preSettlementPrice = 0;
        }
        if (Double.MAX_VALUE == model.preClosePrice || Float.MAX_VALUE == model.preClosePrice || Double.isNaN(model.preClosePrice)) {
            model.preClosePrice = 0;
        }
        if (Double.MAX_VALUE == model.preOpenInterest || Float.MAX_VALUE == model.preOpenInterest || Double.isNaN(model.preOpenInterest)) {
            model.preOpenInterest = 0;
        }
        if (Double.MAX_VALUE == model.openPrice || Float.MAX_VALUE == model.openPrice || Double.isNaN(model.openPrice)) {
            model.openPrice = 0;
        }
        if (Double.MAX_VALUE == model.upperLowerPrice || Float.MAX_VALUE == model.upperLowerPrice || Double.isNaN(model.upperLowerPrice)) {
            model.upperLowerPrice = 0;
        }
        if (Double.MAX_VALUE == model.upperLowerPercent || Float.MAX_VALUE == model.upperLowerPercent || Double.isNaN(model.upperLowerPercent)) {
            model.upperLowerPercent = 0;
        }
        if (Double.MAX_VALUE == model.highestPrice || Float.MAX_VALUE == model.highestPrice || Double.isNaN(model.highestPrice)) {
            model.highestPrice = 0;
        }
        if (Double.MAX_VALUE == model.volume || Float.MAX_VALUE == model.volume || Double.isNaN(model.volume)) {
            model.volume = 0;
        }
        if (Double.MAX_VALUE == model.turnover || Float.MAX_VALUE == model.turnover || Double.isNaN(model.turnover)) {
            model.turnover = 0;
        }
        if (Double.MAX_VALUE == model.openInterest || Float.MAX_VALUE == model.openInterest || Double.isNaN(model.openInterest)) {
            model.openInterest = 0;
        }
        if (Double.MAX_VALUE == model.closePrice || Float.MAX_VALUE == model.closePrice || Double.isNaN(model.closePrice)) {
            model.closePrice = 0;
        }
        if (Double.MAX_VALUE == model.settlementPrice || Float.MAX_VALUE == model.settlementPrice || Double.isNaN(model.settlementPrice)) {
            model.settlementPrice = 0;
        }
        if (Double.MAX_VALUE == model.upperLimitPrice || Float.MAX_VALUE == model.upperLimitPrice || Double.isNaN(model.upperLimitPrice)) {
            model.upperLimitPrice = 0;
        }
        if (Double.MAX_VALUE == model.lowerLimitPrice || Float.MAX_VALUE == model.lowerLimitPrice || Double.isNaN(model.lowerLimitPrice)) {
            model.lowerLimitPrice = 0;
        }
        if (Double.MAX_VALUE == model.bidPrice1 || Float.MAX_VALUE == model.bidPrice1 || Double.isNaN(model.bidPrice1)) {
            model.bidPrice1 = 0;
        }
        if (Double.MAX_VALUE == model.bidVolume1 || Float.MAX_VALUE == model.bidVolume1 || Double.isNaN(model.bidVolume1)) {
            model.bidVolume1 = 0;
        }
        if (Double.MAX_VALUE == model.askPrice1 || Float.MAX_VALUE == model.askPrice1 || Double.isNaN(model.askPrice1)) {
            model.askPrice1 = 0;
        }
        if (Double.MAX_VALUE == model.askVolume1 || Float.MAX_VALUE == model.askVolume1 || Double.isNaN(model.askVolume1)) {
            model.askVolume1 = 0;
        }

        // The instance that was passed in is changed in place and returned, so callers may ignore
        // the return value or chain on it.
        return model;
    }

}
