package com.obverex.dlexchange.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级列表的一项：名称和它的下一级项（地址列表中，一级为地址备注，二级为地址）。
 */
public class BeanType {
    private CharSequence name;
    /**
     * Starts empty and is never replaced; callers add items to the returned list.
     */
    private List<BeanType> secondTypes = new ArrayList<>();

    public CharSequence getName() {
        return name;
    }

    public void setName(CharSequence name) {
        this.name = name;
    }

    public List<BeanType> getSecondTypes() {
        return secondTypes;
    }
}
