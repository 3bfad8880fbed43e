/*
 * Callback with no arguments, which the agreement dialog calls when the user accepts.
 */
package com.obverex.dlexchange.view.listener;

public interface OnAgreedListener {
    void onAgreed();
}
