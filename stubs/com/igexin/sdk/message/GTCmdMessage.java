package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push client's GTCmdMessage (com.getui:gtsdk, not served by the registry):
 * the result of an SDK command; the app only logs it.
 */
public class GTCmdMessage {
}
