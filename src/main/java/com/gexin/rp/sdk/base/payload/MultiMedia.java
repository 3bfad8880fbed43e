/*
 * Describes one media resource whose fields fastjson writes under the keys rid, url, type and
 * onlywifi; each setter returns this so calls can be chained.
 */
package com.gexin.rp.sdk.base.payload;

import com.gexin.fastjson.annotation.JSONField;

public class MultiMedia {

    @JSONField(name = "rid")
    private String resId;
    @JSONField(name = "url")
    private String resUrl;
    @JSONField(name = "type")
    private Integer resType;
    @JSONField(name = "onlywifi")
    private int isOnlyWifi;

    public String getResId() {
        return resId;
    }

    public String getResUrl() {
        return resUrl;
    }

    public Integer getResType() {
        return resType;
    }

    public int getIsOnlyWifi() {
        return isOnlyWifi;
    }

    public MultiMedia setResId(String resId) {
        this.resId = resId;
        return this;
    }

    public MultiMedia setResUrl(String resUrl) {
        this.resUrl = resUrl;
        return this;
    }

    /**
     * Stores the enum's integer code, so pic becomes 1, audio 2 and video 3; a null argument
     * throws NullPointerException.
     */
    public MultiMedia setResType(MediaType resType) {
        this.resType = resType.getValue();
        return this;
    }

    /**
     * Kept as an int so the JSON carries 1 for true and 0 for false; if never set it stays 0.
     */
    public MultiMedia setOnlyWifi(boolean isOnlyWifi) {
        this.isOnlyWifi = isOnlyWifi ? 1 : 0;
        return this;
    }

    public enum MediaType {
        pic(1),
        audio(2),
        video(3);

        private int value;

        private MediaType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
