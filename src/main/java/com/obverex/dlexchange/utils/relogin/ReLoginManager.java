/*
 * Registry of re-login listeners. getInstance creates the manager on its first call and returns
 * the stored one after that. Its list is maintained by add and remove, and reLoginNotify calls
 * each listener's reLogin in the order the listeners were added.
 */
package com.obverex.dlexchange.utils.relogin;

import java.util.ArrayList;

public class ReLoginManager {

    private static ReLoginManager reLoginManager = null;
    private ArrayList<ReLoginListener> reLoginListenerList = new ArrayList<>();

    private ReLoginManager() {

    }

    /**
     * Get Instance
     */
    public static ReLoginManager getInstance() {
        if (reLoginManager == null) {
            synchronized (ReLoginManager.class) {
                reLoginManager = new ReLoginManager();
            }
        }
        return reLoginManager;
    }

    /**
     * Add ReLoginListener
     */
    public void addReLoginListener(ReLoginListener reLoginListener) {

        // Null listeners are skipped, but duplicates are kept, so a listener added twice is called
        // twice.
        if (reLoginListener != null) {
            reLoginListenerList.add(reLoginListener);
        }
    }

    /**
     * Remove ReLoginListener
     */
    public void removeReLoginListener(ReLoginListener reLoginListener) {

        if (reLoginListener != null) {
            // Only the first matching entry is removed.
            reLoginListenerList.remove(reLoginListener);
        }
    }

    /**
     * ReLogin Notify
     */
    public void reLoginNotify() {
        // With an empty list, nothing is called.
        for (ReLoginListener reLoginListener : reLoginListenerList) {
            reLoginListener.reLogin();
        }
    }
}
