/*
 * Maps an IndustryInformationType, stored by the constructor, to the string code that transform
 * returns.
 */
package com.obverex.dlexchange.view;

import com.obverex.dlexchange.datarepository.IndustryInformationType;

public class BannerTypeFactory2 {

    IndustryInformationType type;

    public BannerTypeFactory2(IndustryInformationType data) {
        type = data;
    }

    /**
     * For example, FOODSTUFF_INFO gives "3" and PROPERTY gives "11". A type not listed gives "",
     * and a null type makes the switch throw NullPointerException.
     */
    public String transform(){
        String res = "";
        switch (type){

            case FOODSTUFF_INFO:
                res = "3";
                break;
            case POLICY_EXPLAIN:
                res = "8";
                break;
            case TRADE_CHANGE:
                res = "9";
                break;
            case LOGISTICS_INFO:
                res = "10";
                break;
            case PROPERTY:
                res = "11";
                break;
        }
        return res;
    }
}
