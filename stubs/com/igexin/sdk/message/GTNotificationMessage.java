package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push client's GTNotificationMessage (com.getui:gtsdk, not served by the
 * registry): a notification the SDK showed; the app only logs it.
 */
public class GTNotificationMessage {
}
