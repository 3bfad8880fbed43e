/*
 * Single-method callback that receives a skin name as a String.
 */
package com.obverex.dlexchange.utils.skin.callback;

public interface SkinChangedListener {
    void onSkinChanged(String skinName);
}
