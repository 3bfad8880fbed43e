/*
 * Fields of a request to cancel an order: order and client identifiers, the instrument, the
 * direction, an action flag and the volume to cancel as a double. toString prints every field
 * except participantId.
 */
package com.obverex.dlexchange.model;

public class RevokeOrderModel {
    public String userId;           //委托单 UserID

    public String orderSysId;       //委托单系统ID

    public String actionFlag;       //操作标志

    public double volumeChange;     //撤单手数

    public String clientId;         //委托单客户代码

    public String instrumentId;     //委托单合约

    public String direction;        //委托单委托方向

    public String participantId;    //委托编号

    @Override
    public String toString() {
        return "RevokeOrderModel{" +
                "userId='" + userId + '\'' +
                ", orderSysId='" + orderSysId + '\'' +
                ", actionFlag='" + actionFlag + '\'' +
                ", volumeChange=" + volumeChange +
                ", clientId='" + clientId + '\'' +
                ", instrumentId='" + instrumentId + '\'' +
                ", direction='" + direction + '\'' +
                '}';
    }
}
