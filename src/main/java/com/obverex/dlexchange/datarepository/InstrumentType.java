/*
 * Lists instrument categories with display names and short flags. The last three constants share
 * flag "infinyTrade", so only their names tell them apart.
 */
package com.obverex.dlexchange.datarepository;

public enum InstrumentType {
    TRANSACTIONPREVIEWAREA("交易预览区", ""),
    PROTOCOLINFORMATION("协议信息", "X"),
    INNOVATIVEBIDDINGTRANSACTION("创新竞价交易", "C"),
    BIDDINGTRANSACTION("竞价交易", "J"),
    BIGSHANGINSTITUTE("大商所", "infinyTrade"),
    ZHENGSHANGINSTITUTE("郑商所","infinyTrade"),
    APEX("APEX","infinyTrade");

    private String name;
    private String flag;

    InstrumentType(String name, String flag){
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
     * Matches the name exactly. Unknown or null names fall back to APEX.
     */
    public static InstrumentType getInstrumentTypeByName(String name){
        for (InstrumentType informationType : values()){
            if (informationType.getName().equals(name))
                return informationType;
        }
        return APEX;
    }

    /**
     * The first declared match wins, so "infinyTrade" returns BIGSHANGINSTITUTE. Unknown or null
     * flags return PROTOCOLINFORMATION, flag "X".
     */
    public static InstrumentType getInstrumentTypeByFlag(String flag){
        for (InstrumentType instrumentType : values()){
            if (instrumentType.getFlag().equals(flag))
                return instrumentType;
        }
        return PROTOCOLINFORMATION;
    }
}
