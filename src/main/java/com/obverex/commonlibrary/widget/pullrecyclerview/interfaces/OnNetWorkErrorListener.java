/*
 * No-argument callback whose reload is called to retry after an error.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
