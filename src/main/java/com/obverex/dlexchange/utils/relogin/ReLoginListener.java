/*
 * Single-method callback that ReLoginManager invokes on each registered listener.
 */
package com.obverex.dlexchange.utils.relogin;

public interface ReLoginListener {
    /**
     * reLogin
     */
    void reLogin();
}
