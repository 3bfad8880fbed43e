/*
 * Holds information categories as name and flag pairs. Flags repeat across constants, with "0"
 * used three times, so a flag alone does not identify a constant and lookup goes by name only.
 */
package com.obverex.dlexchange.datarepository;

public enum InformationType {
    RESEARCHREPORT("研报点评", "0"),
    INDUSTRYINFORMATION("行业信息", "1"),
    SPOTGOODSINSTRUMENT("现货行情", "2"),

    COLLECTION("收藏", "0"),
    CARE("投顾", "0"),

    IMPORTANTNEWS("要闻", "1"),
    HOTSPOT("热点", "2"),
    DLNEWS("大粮新闻", "3")
    ;
    private String name;
    private String flag;

    InformationType(String name, String flag){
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
     * Unmatched or null names return RESEARCHREPORT.
     */
    public static InformationType getInformationTypeByName(String name){
        for (InformationType informationType : values()){
            if (informationType.getName().equals(name))
                return informationType;
        }
        return RESEARCHREPORT;
    }
}
