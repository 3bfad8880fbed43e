/*
 * Integer message codes kept as public static final constants; the class holds no state and no
 * behaviour. Every value differs from the others, so a code compared by value picks out exactly
 * one constant.
 */
package com.obverex.dlexchange.utils.eventbus;

public class EventCode {

    /**
     * The uppercase 0X and lowercase 0x prefixes used across this class are the same hexadecimal
     * literal form in Java.
     */
    public static final int CAPITALLIST_CODE = 0x444444;

    public static final int SETTLEMENT_APPLICATION_CODE = 0X999988;

    public static final int CAPITALMANAGE_CODE = 0x555555;


    public static final int TRADE_INSTRUMENT_CODE = 0x999996;

    public static final int DEPOT_CODE = 0x999989;

    public static final int MINE_VERIFICATION_CODE = 0X222222;

    //短信
    public static final int MINE_VERIFICATION_SENDSMS_CODE = 0X333333;

    //短信
    public static final int SEND_SMS_CODE = 0X666666;

    //邮箱
    public static final int SEND_EMAIL_CODE = 0X777777;

    //谷歌秘钥
    public static final int SEND_GOOGLE_CODE = 0X777776;

    //鉴权
    public static final int AUTHENTICATION_CODE = 0X111111;

    public static final int ID_VERIFYINFO_CODE = 0X888888;

    public static final int FRAGMENT_JUMP = 0X999991;

    //回到首页
    public static final int DESTROY_HOME_ACTIVITY = 0x999992;

    //回到认证页面
    public static final int DESTROY_IDENTITY_VERIFICATION_ACTIVITY = 0x999993;

    //我的认证回调
    public static final int MINE_VERIFY = 0x999994;

    //登录
    public static final int LOGIN_CODE = 0x999995;

    /**
     * Any new code has to avoid every value already taken, including the values in this run of
     * nearby numbers.
     */
    public static final int  TRADE_INSTRUMENT_CHANGE_CODE = 0x999998;

    public static final int  TRADE_DIRECTION_CODE = 0x999997;

    public static final int TRADE_CODE = 0x999999;
}
