/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.gexin.rp.sdk.base;

public interface IPacket {

}
