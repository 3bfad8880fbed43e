/*
 * Table row for a receipt that lists originVoucherID, productID and depotNumType as SmartTable
 * columns, using the ids given in their annotations.
 */
package com.obverex.dlexchange.model;

import com.bin.david.form.annotation.SmartColumn;

public class BrokerReceiptModel {

    @SmartColumn(id = 2, name = "仓单号")
    public String originVoucherID; //仓单号

    @SmartColumn(id = 3, name = "品种")
    public String productID; //品种

    @SmartColumn(id = 2, name = "仓单类型")
    public String depotNumType;

}
