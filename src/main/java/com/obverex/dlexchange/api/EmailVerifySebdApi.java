/*
 * An empty interface that declares no endpoints or other members.
 */
package com.obverex.dlexchange.api;

public interface EmailVerifySebdApi {
}
