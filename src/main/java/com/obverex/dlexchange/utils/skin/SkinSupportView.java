package com.obverex.dlexchange.utils.skin;

/**
 * 换肤支持接口
 */
public interface SkinSupportView {
}
