package com.igexin.sdk.message;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Getui push client's GTTransmitMessage (com.getui:gtsdk, not served by the
 * registry): a pushed message's payload.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "GTTransmitMessage{payload=" + (payload == null ? null : new String(payload, StandardCharsets.UTF_8)) + "}";
    }
}
