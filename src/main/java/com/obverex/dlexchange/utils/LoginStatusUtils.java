/*
 * Gates actions on the current user's state, which UserRoleMgr4Quickbuttons holds: each check
 * returns true only when that state allows the action, and otherwise shows a short tip toast
 * explaining why and returns false.
 */
package com.obverex.dlexchange.utils;

import android.content.Context;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.fragment.daliangquickbtn.UserRoleMgr4Quickbuttons;
import com.obverex.dlexchange.widget.Toast;

/**
 * 登录状态工具类
 * 检测是否登录账号
 */

public class LoginStatusUtils {

    private static LoginStatusUtils mInstance = null;

    /**
     * Lazily creates the single shared instance on the first call; the class has no fields besides
     * it.
     */
    public static LoginStatusUtils getInstance() {
        if (mInstance == null) {
            mInstance = new LoginStatusUtils();
        }
        return mInstance;
    }

    /**
     * Checks login before account opening, so a logged-out user sees only the login tip, never
     * both tips.
     */
    public boolean checkLogonOrAccountOpened(Context context) {
        boolean isOK = false;
        if (!UserRoleMgr4Quickbuttons.getInstance().isAccountLogon()) {
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.cant_work_without_login), Toast.LENGTH_SHORT, Toast.Type.TIP).show();//失败
        } else if (checkAccountOpened(context)) {
            isOK = true;
        }
        return isOK;
    }

    public boolean checkAccountOpened(Context context) {
        boolean isOK = false;
        if (!UserRoleMgr4Quickbuttons.getInstance().isAccountOpened()) {
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.cant_work_without_opening_account), Toast.LENGTH_SHORT, Toast.Type.TIP).show();//失败
        } else {
            isOK = true;
        }
        return isOK;
    }
}
