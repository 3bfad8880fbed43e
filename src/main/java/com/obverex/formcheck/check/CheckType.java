/*
 * Lists the validation kinds a FormCheck annotation can name.
 */
package com.obverex.formcheck.check;

/**
 * 校验类型的枚举列表
 *
 */

public enum  CheckType {
    CUSTOM(),
    PHONE(),
    EMAIL(),
    CHINESE(),
    IDCARD(),
    ISDATA(),
    AMOUNT_MONEY(),
    AMOUNT(),
    URL(),
    PASSWORD();
}
