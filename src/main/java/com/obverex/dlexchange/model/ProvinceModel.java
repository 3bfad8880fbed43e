/*
 * Region entry with display strings, five reserve fields and CityModel children, which start as an
 * empty list rather than null.
 */
package com.obverex.dlexchange.model;

import java.util.ArrayList;
import java.util.List;

//地区
public class ProvinceModel {
    public String name;

    public String code;

    public String label;

    public String value;

    public String reserve1;

    public String reserve2;

    public String reserve3;

    public String reserve4;

    public String reserve5;

    public List<CityModel> children = new ArrayList<>();
}
