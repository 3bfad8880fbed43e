/*
 * Pairs five industry-information display names with string flags "0" to "4". The constructor
 * takes the name first and the flag second.
 */
package com.obverex.dlexchange.datarepository;

public enum IndustryInformationType {
    FOODSTUFF_INFO("粮食信息", "0"),
    POLICY_EXPLAIN("政策解读", "1"),
    TRADE_CHANGE("行业变化", "2"),
    LOGISTICS_INFO("物流信息", "3"),
    PROPERTY("产业结构", "4");

    private String name;
    private String flag;

    IndustryInformationType(String name, String flag){
        this.name = name;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Matches the display name exactly. Anything else, null included, falls back to
     * FOODSTUFF_INFO, flag "0".
     */
    public static IndustryInformationType getInformationTypeByName(String name){
        for (IndustryInformationType informationType : values()){
            if (informationType.getName().equals(name))
                return informationType;
        }
        return FOODSTUFF_INFO;
    }
}
