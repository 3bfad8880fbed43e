/*
 * Static helpers for market display data. They compute the price change and percent change from a
 * close and a previous close, and pad or trim a per-direction list of depth levels so views get a
 * fixed set of rows. The methods share no state and change only the list passed in.
 */
package com.obverex.dlexchange.datarepository.instrument;

import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.model.MBLMarketModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InstrumentDataUtil {

    /**
     * The change is close minus previous close, so it is negative when the price fell.
     */
    public static double calculateUpperLowerPrice(InstrumentOptionalModel instrumentOptionalModel) {
        return (instrumentOptionalModel.closePrice - instrumentOptionalModel.preClosePrice);
    }

    public static double calculateUpperLowerPercent(InstrumentOptionalModel instrumentOptionalModel) {
        double value = 0;
        // A zero previous close would divide by zero, so the value stays 0 and the method returns
        // 0.0.
        if (instrumentOptionalModel.preClosePrice != 0) {
            value = calculateUpperLowerPrice(instrumentOptionalModel) / instrumentOptionalModel.preClosePrice * 100;
        }
        // new BigDecimal(double) takes the exact binary value before rounding half-up to two
        // places. For example, close 11 and previous close 3 give 8 / 3 * 100 = 266.666..., which
        // is returned as 266.67.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static void dataFaultTolerant(String instrumentId, List<MBLMarketModel> modelList, String direction) {
        // An empty list is filled with five placeholder models for levels 1 to 5, each showing
        // "--" for price and volume.
        if (modelList.size() == 0) {
            for (int i = 1; i < 6; i++) {
                MBLMarketModel model = new MBLMarketModel();
                model.setInstrumentId(instrumentId);
                model.setDirection(direction);
                model.setLevel(i);
                model.setVolumeString("--");
                model.setPriceString("--");
                modelList.add(model);
            }
        } else if (modelList.size() < 5) {
            List<String> levels = new ArrayList<>();
            List<String> levelStrs = new ArrayList<>();
            // Slots are indexed by level minus one, so every incoming level must be 1 to 5, or the
            // store below throws ArrayIndexOutOfBoundsException.
            MBLMarketModel[] tempList = new MBLMarketModel[5];
            levelStrs.add("1");
            levelStrs.add("2");
            levelStrs.add("3");
            levelStrs.add("4");
            levelStrs.add("5");
            for (MBLMarketModel model : modelList) {
                tempList[model.getLevel() - 1] = model;
                levels.add(String.valueOf(model.getLevel()));
            }
            List<String> compareStr = AppUtils.compare(levels, levelStrs);
            List<MBLMarketModel> temp = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                temp.add(new MBLMarketModel());
            }
            // Each level string returned by AppUtils.compare is parsed and given a "--"
            // placeholder in its slot, overwriting whatever the loop above stored there.
            for (String str : compareStr) {
                int le = Integer.valueOf(str);
                MBLMarketModel model = new MBLMarketModel();
                model.setInstrumentId(instrumentId);
                model.setDirection(direction);
                model.setLevel(le);
                model.setPriceString("--");
                model.setVolumeString("--");
                tempList[le - 1] = model;
            }
            // The list is refilled in place with the five slots in level order, so callers holding
            // the same list object see the result.
            modelList.clear();
            modelList.addAll(Arrays.asList(tempList));
        } else if (modelList.size() == 7) {
            MBLMarketModel model = new MBLMarketModel();
            model.setLevel(7);
            model.setDirection(direction);
            model.setInstrumentId(instrumentId);
            MBLMarketModel model2 = new MBLMarketModel();
            model2.setLevel(6);
            model2.setDirection(direction);
            model2.setInstrumentId(instrumentId);
            // List.remove(Object) matches by equals, so these removals depend on how
            // MBLMarketModel compares a model that has only level, direction and instrument id
            // set. Lists of size 5, 6 or more than 7 pass through untouched.
            modelList.remove(model);
            modelList.remove(model2);
        }
    }

}
