package com.vector.update_app.listener;

/**
 * Stand-in for AppUpdate's ExceptionHandler (com.qianwen:update-app, not served by the registry):
 * told of exceptions met while checking for an update.
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
