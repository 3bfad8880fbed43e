/*
 * A plain four-value enum with no fields or lookups, declared in the order NO, UPDATE, DELETE,
 * ADD.
 */
package com.obverex.dlexchange.datarepository;

public enum TradeDataChangeType {
    NO,
    UPDATE,
    DELETE,
    ADD
}
