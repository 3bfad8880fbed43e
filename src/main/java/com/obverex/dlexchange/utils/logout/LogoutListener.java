/*
 * Single-method callback that LogoutManager invokes on each registered listener.
 */
package com.obverex.dlexchange.utils.logout;

public interface LogoutListener {
    /**
     * Logout
     */
    void logout();
}
