/*
 * Copies one watch-list quote into a KLineData bar, mapping the close, open, low, high and volume
 * fields and building a display time string.
 */
package com.obverex.dlexchange.utils;

import com.talranix.kedelllibrary.stock.KLineData;
import com.talranix.kedelllibrary.utils.Parse;
import com.obverex.dlexchange.model.InstrumentOptionalModel;

public class ModelUtils {
    /**
     * 将自选合约的报价轉化为 kline
     */
    public static KLineData convertOptionalModelToKlineModel(InstrumentOptionalModel optionalModel){
        KLineData kLineData = new KLineData();
        kLineData.setClose(optionalModel.closePrice);
        kLineData.setOpen(optionalModel.wsOpenPrice);
        kLineData.setLowPrice(optionalModel.wsLowestPrice);
        kLineData.setHighPrice(optionalModel.wsHighestPrice);
        kLineData.setCjl(optionalModel.appVolume);
        StringBuilder date = new StringBuilder(Parse.getInstance().isNull(optionalModel.tradingDay) + " " + Parse.getInstance().isNull(optionalModel.time));
        // For a day in yyyyMMdd form, inserting at 4 and then at 7 (the first slash has already
        // shifted the text) gives yyyy/MM/dd, a space and the time; the string needs at least
        // seven characters, or insert throws.
        date.insert(4, "/");
        date.insert(7, "/");
        kLineData.setTimeString(date.toString());

        return kLineData;
    }

}
