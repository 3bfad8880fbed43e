/*
 * Holds one exchange code and contract code pair, printed by toString, with no equality or parcel
 * support of its own.
 */
package com.obverex.dlexchange.model.infiny;

/**
 * 主力合约
 */

public class InfinyMainInstrumentModel {

    public String exchangeId;
    public String instrumentId;

    @Override
    public String toString() {
        return "MainInstrumentModel{" +
                "exchangeId='" + exchangeId + '\'' +
                ", instrumentId='" + instrumentId + '\'' +
                '}';
    }
}
