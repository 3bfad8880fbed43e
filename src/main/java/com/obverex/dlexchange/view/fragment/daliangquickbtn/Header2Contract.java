/*
 * Lets the presenter set the icon and text of a quick button slot by index.
 */
package com.obverex.dlexchange.view.fragment.daliangquickbtn;

import android.graphics.drawable.Drawable;

public interface Header2Contract {

    /**
     * 更新对应的Button
     */
    public void updateBtn(int index, Drawable img, String txt);
}
