/*
 * Registry of logout listeners. getInstance creates the manager on its first call and returns the
 * stored one after that. Its list is maintained by add and remove, and logoutNotify calls each
 * listener's logout in the order the listeners were added.
 */
package com.obverex.dlexchange.utils.logout;

import java.util.ArrayList;

public class LogoutManager {

    private static LogoutManager logoutManager = null;
    private ArrayList<LogoutListener> logoutListenerList = new ArrayList<>();

    private LogoutManager() {

    }

    /**
     * Get Instance
     */
    public static LogoutManager getInstance() {
        if (logoutManager == null) {
            synchronized (LogoutManager.class) {
                logoutManager = new LogoutManager();
            }
        }
        return logoutManager;
    }

    /**
     * Add LogoutListener
     */
    public void addLogoutListener(LogoutListener logoutListener) {

        // Null listeners are ignored, but duplicates are kept, so a listener added twice gets two
        // calls.
        if (logoutListener != null) {
            logoutListenerList.add(logoutListener);
        }
    }

    /**
     * Remove LogoutListener
     */
    public void removeLogoutListener(LogoutListener logoutListener) {

        if (logoutListener != null) {
            // ArrayList.remove drops only the first matching entry.
            logoutListenerList.remove(logoutListener);
        }
    }

    /**
     * Logout Notify
     */
    public void logoutNotify() {
        // With no listeners registered, the loop does nothing.
        for (LogoutListener logoutListener : logoutListenerList) {
            logoutListener.logout();
        }
    }
}
