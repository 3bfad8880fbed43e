package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

/**
 * Stand-in for AppUpdate's IUpdateDialogFragmentListener (com.qianwen:update-app, not served by
 * the registry): told when the library's own update dialog is cancelled. The stand-in has no
 * dialog of its own (the app shows its own from UpdateCallback.hasNewApp), so it is never called.
 */
public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
