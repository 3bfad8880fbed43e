/*
 * Maps delivery transport codes to display names and back, with codes kept as strings and no
 * constant using code "3". Lookups scan values() in declaration order and return a fixed fallback
 * instead of null.
 */
package com.obverex.dlexchange.datarepository;

import java.util.ArrayList;
import java.util.List;

public enum DeliverType {
    N_RAILWAY("0", "铁路运输"),
    CN_HIGWHAY("1", "公路运输"),
    CN_WATERWAY("2", "水路运输"),
    CN_HIGWHAYRAILWAY("4", "公路+铁路运输 "),
    CN_HIGWHAYWATERWAY("5", "公路+水路运输"),
    CN_HIGWHAYAND("6", "其他运输");

    private String flag;
    private String name;

    DeliverType(String flag, String name){
        this.flag = flag;
        this.name = name;
    }

    /**
     * Unknown or null flags return CN_HIGWHAY, so "3" yields the constant with flag "1", not
     * N_RAILWAY.
     */
    public static DeliverType getDeliverTypeByFlag(String flag){
        for (DeliverType deliverType : DeliverType.values()){
            if (deliverType.getFlag().equals(flag)){
                return deliverType;
            }
        }
        return CN_HIGWHAY;
    }

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a new list on each call, with six names in declaration order, so index i matches
     * values()[i].
     */
    public static List<String> createNameList(){
        List<String> nameList = new ArrayList<>();
        for (DeliverType value : values()) {
            nameList.add(value.name);
        }
        return nameList;
    }

    /**
     * Inverse of createNameList for exact name matches. Any other name, null included, gives
     * N_RAILWAY's flag "0", unlike the CN_HIGWHAY fallback of getDeliverTypeByFlag.
     */
    public static String fromNameToFlag(String deliverName) {
        for (DeliverType deliverType : values()) {
            if (deliverType.name.equals(deliverName)){
                return deliverType.flag;
            }
        }
        return N_RAILWAY.flag;
    }

}
