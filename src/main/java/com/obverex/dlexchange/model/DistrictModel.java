/*
 * Plain holder for one district entry: a code, display strings, five reserve slots and the code of
 * its city; it has no behavior.
 */
package com.obverex.dlexchange.model;

/**
 * DistrictModel
 *
 * @description: 区县实体类
 */

public class DistrictModel {
    public String code;
    public String value;
    public String label;
    public String name;
    public String reserve1;
    public String reserve2;
    public String reserve3;
    public String reserve4;
    public String reserve5;
    public String cityCode;
}
