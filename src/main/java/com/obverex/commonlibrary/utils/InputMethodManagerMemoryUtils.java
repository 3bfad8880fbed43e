/*
 * Clears, by reflection, the hidden view fields of the system InputMethodManager that still point
 * at views of a context being destroyed, so those views and their context can be garbage
 * collected. Fields are checked in a fixed order, and the first one that holds a view of another
 * context stops the loop.
 */
package com.obverex.commonlibrary.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 解决 InputMethodManager 持有已销毁 Activity 的 View 而造成的内存泄漏
 */
@SuppressWarnings(value = {"unused"})
public class InputMethodManagerMemoryUtils {

    /**
     * 在 Activity/Fragment 销毁时调用：把输入法管理器里仍指向该 context 的 View 引用置空
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] fieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        for (String fieldName : fieldNames) {
            try {
                Field field = imm.getClass().getDeclaredField(fieldName);
                // setAccessible is needed to read and write these private fields.
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View) {
                    View view = (View) value;
                    // Only views whose context is exactly the destroyed one are cleared; a null
                    // field or a non-View value is passed over and the next field is checked.
                    if (view.getContext() == destContext) {
                        field.set(imm, null);
                    } else {
                        // 已被其他 Activity 使用，不再处理
                        break;
                    }
                }
            } catch (Throwable t) {
                // 该系统版本没有此字段
            }
        }
    }
}
