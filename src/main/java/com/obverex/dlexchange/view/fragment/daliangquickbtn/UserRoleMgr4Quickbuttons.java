/*
 * Turns the role code and account-opening flag reported for the current user into one of nine role
 * constants and fills a quick-button table for that role. switchUserRole(String, String) picks the
 * role, the int overload stores it, and assignBtnsByRole rewrites btns and totalCount. Callers
 * then read getBtnCount and getButtonRole(idx) for each slot. One shared instance is created on
 * the first getInstance call, and its constructor starts it in the guest layout.
 */
package com.obverex.dlexchange.view.fragment.daliangquickbtn;

import android.text.TextUtils;

public class UserRoleMgr4Quickbuttons {

    public static UserRoleMgr4Quickbuttons mInstance = null;

    public static final int USER_ROLE_GUEST = 0;               //未登录用户
    public static final int USER_ROLE_DEALER_ACCOUNT_OPENED = 1;  //已开户的交易商
    public static final int USER_ROLE_BROKER = 2;    //经纪人
    public static final int USER_ROLE_3RD_ALLIANCE_BUSINESS = 3;      //第三方联盟商家
    public static final int USER_ROLE_EXECUTIVE_BROKER = 4;        //执行经纪人
    public static final int USER_ROLE_PERSONAL_ACCOUNT_NOT_OPENED = 5;        //一般交易用户, 尚未开通账户
    public static final int USER_ROLE_PERSONAL_ACCOUNT_PENED = 6;        //一般交易用户,已开通账户
    public static final int USER_ROLE_QUALITY_TESTING = 7;        //质检
    public static final int USER_ROLE_QUALITY_APPARATUS=8;	//质检仪器

    /**
     * Number of valid entries in btns for the current role, 8 or 4; getButtonRole uses it as the
     * upper bound.
     */
    protected int totalCount = 8;
    protected int mUserRole = 0;
    /**
     * Created with length 8 in init. A 4-button role rewrites only slots 0 to 3, so slots 4 to 7
     * keep the previous role's numbers and are hidden only by totalCount.
     */
    protected int[] btns;

    private String mCharacter = "0";	//用户角色
    /**
     * Only "0" counts as opened in isAccountOpened. switchUserRole treats "1" as not opened and
     * any other non-empty value as opened.
     */
    private String mAccountOpening = "1";//用户开户状态


    public UserRoleMgr4Quickbuttons() {
        init();

    }

    public static UserRoleMgr4Quickbuttons getInstance() {
        if(mInstance == null) mInstance = new UserRoleMgr4Quickbuttons();
        return mInstance;

    }

    /**
     * Character "0", an empty code or any unrecognised code maps to guest, so each of these reads
     * as logged out.
     */
    public boolean isAccountLogon() {
        return (mUserRole != USER_ROLE_GUEST);
    }

    public boolean isAccountOpened() {
        return "0".equals(mAccountOpening);
    }


    /**
     * Empty arguments become "0" and "1", so a null pair means a guest without an account. Returns
     * true only when the role number changes. For example, from the initial state, ("1", "0")
     * gives USER_ROLE_DEALER_ACCOUNT_OPENED, so role 0 becomes 1 and true is returned; repeating
     * the same call returns false.
     */
    public boolean switchUserRole(String userCharacter, String accountOpening) {
        boolean switched = false;
        int newUserRole;
        String newCharacter, newAccountOpening;

        newCharacter = (TextUtils.isEmpty(userCharacter)) ? "0" : userCharacter;
        newAccountOpening = (TextUtils.isEmpty(accountOpening)) ? "1" : accountOpening;
        switch (newCharacter) {
            case "2":
                newUserRole = USER_ROLE_BROKER;
                break;
            case "3":
                newUserRole = USER_ROLE_3RD_ALLIANCE_BUSINESS;
                break;
            case "4":
                newUserRole = USER_ROLE_EXECUTIVE_BROKER;
                break;
            case "5":
                newUserRole = ("1".equals(newAccountOpening)) ?
                        USER_ROLE_PERSONAL_ACCOUNT_NOT_OPENED : USER_ROLE_PERSONAL_ACCOUNT_PENED;
                break;
            // Roles 7 and 8 take the character digit directly as the role, store the raw opening
            // flag even if empty, and always return true.
            case "7":
            case "8":
                // Parsing "7" or "8" yields USER_ROLE_QUALITY_TESTING or
                // USER_ROLE_QUALITY_APPARATUS directly.
                newUserRole = Integer.valueOf(newCharacter);
                mCharacter = newCharacter;
                mAccountOpening = accountOpening;
                if(mUserRole != newUserRole) {
                    switchUserRole(newUserRole);
                }
                return true;
            case "1":
                // With flag "1", character "1" lands on the same role as character "5":
                // USER_ROLE_PERSONAL_ACCOUNT_NOT_OPENED.
                newUserRole = ("1".equals(newAccountOpening)) ?
                        USER_ROLE_PERSONAL_ACCOUNT_NOT_OPENED : USER_ROLE_DEALER_ACCOUNT_OPENED;
                break;
            default:
                newUserRole = USER_ROLE_GUEST;
        }

        // The strings are stored whenever either differs, but the buttons are rebuilt only when
        // the role number changes. For example, ("2","1") then ("2","0") updates mAccountOpening
        // yet stays broker and returns false.
        if(!mCharacter.equals(newCharacter) || !newAccountOpening.equals(mAccountOpening)) {

            mCharacter = newCharacter;
            mAccountOpening = newAccountOpening;

            if(mUserRole != newUserRole) {
                switchUserRole(newUserRole);
                switched = true;
            }
        }

        return switched;
    }


    public int getCurrUserRole() {
        return mUserRole;
    }

    public int getBtnCount() {
        return totalCount;
    }


    /**
     * Indices from totalCount upward give -1; idx must not be negative, since btns is indexed
     * directly.
     */
    public int getButtonRole(int idx) {
        return (idx >= totalCount) ? -1 : btns[idx];
    }

    protected void init() {

        btns = new int[8];
        assignBtnsByRole(USER_ROLE_GUEST);
    }

    /**
     * Stores the role and rebuilds the buttons without touching mCharacter or mAccountOpening.
     */
    protected void switchUserRole(int newRole) {

        mUserRole = newRole;
        assignBtnsByRole(mUserRole);
    }


    // 按角色分配快捷按钮编号
    protected void assignBtnsByRole(int role) {
        // btns[i] receives the button number for slot i. A role with no case here leaves btns and
        // totalCount as they were.
        switch (role) {
            case USER_ROLE_DEALER_ACCOUNT_OPENED:
                totalCount = 8;
                btns[0] = 6;
                btns[1] = 7;
                btns[2] = 8;
                btns[3] = 4;
                btns[4] = 5;
                btns[5] = 19;
                btns[6] = 10;
                btns[7] = 9;
                break;

            case USER_ROLE_BROKER:
                totalCount = 8;
                btns[0] = 12;
                btns[1] = 13;
                btns[2] = 16;
                btns[3] = 11;
                btns[4] = 14;
                btns[5] = 21;
                btns[6] = 17;
                btns[7] = 15;

                break;

            case USER_ROLE_3RD_ALLIANCE_BUSINESS:
                totalCount = 4;
                btns[0] = 14;
                btns[1] = 9;
                btns[2] = 23;
                btns[3] = 22;
                break;

            case USER_ROLE_EXECUTIVE_BROKER:
                totalCount = 8;
                btns[0] = 7;
                btns[1] = 18;
                btns[2] = 14;
                btns[3] = 17;
                btns[4] = 15;
                btns[5] = 10;
                btns[6] = 22;
                btns[7] = 9;
                break;

            case USER_ROLE_GUEST:
                totalCount = 8;
                btns[0] = 0;
                btns[1] = 1;
                btns[2] = 2;
                btns[3] = 4;
                btns[4] = 5;
                btns[5] = 7;
                btns[6] = 9;
                btns[7] = 10;

                break;

            case USER_ROLE_PERSONAL_ACCOUNT_NOT_OPENED:
                totalCount = 8;
                btns[0] = 3;
                btns[1] = 4;
                btns[2] = 5;
                btns[3] = 6;
                btns[4] = 7;
                btns[5] = 8;
                btns[6] = 9;
                btns[7] = 10;

                break;

            case USER_ROLE_PERSONAL_ACCOUNT_PENED:
                totalCount = 8;
                btns[0] = 11;
                btns[1] = 4;
                btns[2] = 5;
                btns[3] = 10;
                btns[4] = 19;
                btns[5] = 9;
                btns[6] = 16;
                btns[7] = 6;

                break;

            // Both quality roles share this four-button list, which differs from the alliance list
            // only in slot 0.
            case USER_ROLE_QUALITY_TESTING:
                totalCount = 4;
                btns[0] = 20;
                btns[1] = 9;
                btns[2] = 23;
                btns[3] = 22;
                break;

            case USER_ROLE_QUALITY_APPARATUS:
                totalCount = 4 ;
                btns[0] = 20;
                btns[1] = 9;
                btns[2] = 23;
                btns[3] = 22;
                break;

            default:
                break;
        }
    }


}
