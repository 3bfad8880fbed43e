/*
 * Declares the UI setup calls shared by screens: creating and refreshing a navigation bar,
 * starting activities by name with or without a request code, and an init step that receives the
 * saved state.
 */
package com.obverex.dlexchange.view.base;

import android.os.Bundle;

import com.obverex.commonlibrary.widget.NavigationBar;

public interface BaseUiInterface {
    void initNavigationBar();

    void onCreateNavigationBar(NavigationBar navigationBar);

    /**
     * 将目标activity为name 的名称
     *
     * @param target
     */
    void startActivity(String target);

    void startActivityForResult(String name,int code);

    void invalidateNavigationBar();

    void init(Bundle savedInstanceState);
}
