/*
 * Builds a VoIP payload by wrapping the stored text in a JSON object with an isVoIP flag of 1.
 */
package com.gexin.rp.sdk.base.payload;

import com.gexin.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class VoIPPayload implements Payload {
    private String voIPPayload;// 消息payload

    @Override
    public String getPayload(){
        // Null or empty text throws here, so every returned string has a payload key.
        if (voIPPayload == null || voIPPayload.isEmpty()) {
            throw new RuntimeException("payload cannot be empty");
        }
        Map<String, Object> obj = new HashMap<>();
        if (voIPPayload != null) {
            obj.put("payload", voIPPayload);
        }
        obj.put("isVoIP", 1);
        return JSON.toJSONString(obj);
    }

    public void setVoIPPayload(String voIPPayload) {
        this.voIPPayload = voIPPayload;
    }
}
