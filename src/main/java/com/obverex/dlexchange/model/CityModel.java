/*
 * City entry with code, name and reserve fields. Its children list of DistrictModel starts empty
 * rather than null, so districts can be added without a null check.
 */
package com.obverex.dlexchange.model;

import java.util.ArrayList;
import java.util.List;

public class CityModel {

    public String label;
    public String value;
    public String code;
    public String provinceCode;
    public String name;
    public String reserve1;
    public String reserve2;
    public String reserve3;
    public String reserve4;
    public String reserve5;
    public List<DistrictModel> children = new ArrayList<>();
}
