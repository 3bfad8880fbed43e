/*
 * Warehouse receipt categories with names and flags. ORIGINALCERTIFICATE and
 * UNCOMPLETEDREGISTRATION share flag "3", and no lookup method is defined.
 */
package com.obverex.dlexchange.datarepository;

public enum  ReceiptType {
    ORIGINALCERTIFICATE("注册仓单", "3"),
    UNCOMPLETEDREGISTRATION("未完成注册仓单", "3"),
    AVAILABLE("可用仓单", "6"),
    LOGOFF("已注销仓单", "7"),
    ;
    private String name;
    private String flag;
    ReceiptType(String name, String flag){
        this.name = name;
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public String getName(){
        return name;
    }
}
