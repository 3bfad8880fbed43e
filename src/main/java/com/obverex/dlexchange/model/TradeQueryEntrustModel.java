/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.obverex.dlexchange.model;

public class TradeQueryEntrustModel {
}
