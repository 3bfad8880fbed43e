package com.vector.update_app;

/**
 * Stand-in for AppUpdate's UpdateCallback (com.qianwen:update-app, not served by the registry):
 * UpdateAppManager.checkNewApp reports through it.
 */
public abstract class UpdateCallback {

    /** Turns the body of the update URL's answer into a bean. */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    /** No newer version, or the check failed (error tells which). */
    protected void noNewApp(String error) {
    }

    /** Before the request is sent. */
    protected void onBefore() {
    }

    /** After the answer (or the error) has come back. */
    protected void onAfter() {
    }
}
