/*
 * Constants for the project name and the base HTTP and WebSocket server addresses.
 */
package com.obverex.commonlibrary.network;

public class NetworkConfig {
    public static final String PROJECT = "wxtoken";

    public static final String HTTP_URL = "http://192.168.103.100:8080";
    public static final String WS_URL = "ws://192.168.103.100:8080";
}
