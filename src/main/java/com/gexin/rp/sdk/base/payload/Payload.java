/*
 * Contract for objects that render themselves as a payload string.
 */
package com.gexin.rp.sdk.base.payload;

public interface Payload {

    String getPayload();

}
