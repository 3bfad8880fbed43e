/*
 * Pairs a display label with the key used to look up a quality-inspection value. Equality and
 * hashCode use only key, so two entries with the same key but different text are equal and
 * collapse into one in a set or map. A null key equals only another null key and hashes to 0.
 */
package com.obverex.dlexchange.model;

/**
 * 质检的一些展示东西
 */
public class ProductQualityPropertyModel {

    public String text;//文本描述

    public String key;//数据对应的key（数据 key）；通过key拿数据

    public ProductQualityPropertyModel(String key) {
        ProductQualityPropertyModel.this.key = key;
    }

    public ProductQualityPropertyModel(String text, String key) {
        ProductQualityPropertyModel.this.text = text;
        ProductQualityPropertyModel.this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductQualityPropertyModel)) return false;

        ProductQualityPropertyModel that = (ProductQualityPropertyModel) o;

        return key != null ? key.equals(that.key) : that.key == null;

    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }
}
