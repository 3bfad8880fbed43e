/*
 * Message template supplying PushInfo, transmission content, a Transparent payload and push type
 * string.
 */
package com.gexin.rp.sdk.base;

import com.gexin.rp.sdk.dto.GtReq;

public interface ITemplate {

    GtReq.PushInfo getPushInfo();
    
    public String getTransmissionContent();

    public GtReq.Transparent getTransparent();

    public String getPushType();
}
