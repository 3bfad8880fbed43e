package com.obverex.dlexchange.model;

/**
 * 客户属性字典项（行业类型、企业类型、证件类型等）：编码和名称。
 */
public class ClientProperDictModel {
    /**
     * No constructor or setter sets these, so a field missing from the parsed data stays null.
     */
    private String properID;
    private String properName;

    public String getProperID() {
        return properID;
    }

    public String getProperName() {
        return properName;
    }
}
