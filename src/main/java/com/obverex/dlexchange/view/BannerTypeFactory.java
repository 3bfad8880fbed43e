/*
 * Maps an InformationType, given to the constructor, to the string code that transform returns.
 */
package com.obverex.dlexchange.view;

import com.obverex.dlexchange.datarepository.InformationType;

public class BannerTypeFactory{
    InformationType type;

    public BannerTypeFactory(InformationType data) {
        type = data;
    }

    /**
     * The code is chosen by a switch on the stored type. A type not listed gives "". A null type
     * makes the switch throw NullPointerException.
     */
    public String transform(){
        String res = "";
        switch (type){
            case RESEARCHREPORT:
                res = "2";
                break;
            case COLLECTION:
                res = "3";
                break;
            case IMPORTANTNEWS:
                res = "4";
                break;
            case CARE:
                res = "5";
                break;
            case HOTSPOT:
                res = "6";
                break;
        }
        return res;
    }
}
