/*
 * Declares the view and presenter pair for user settings: the presenter saves name, email, phone
 * and a toggle, checks in, stops phone validation with a code, logs out, and clears or measures
 * the cache; the view receives matching state and result callbacks.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.ClientApplyModel;

public interface UserSettingContract {
    /**
     * Redeclares showToast from its base view with the same signature.
     */
    interface View extends BaseContract.BaseView<Presenter>{
        //重置用户设置
        void resetUserSetting(boolean useSetting);

        //初始化滑动按钮
        void initSwitch(boolean toggle);

        //保存用户设置
        void saveUserSettingSuccess(boolean toggle);

        //设置用户信息
        void setUserInfo(ClientApplyModel clientApplyModelJson);

        //设置缓存的大小
        void setCacheSize(String size);

        //设置签到状态
        void setCheckState(String state);

        //设置清除缓存状态
        void setDeleteCacheState(boolean state);

        //解绑手机号码成功
        void stopValidationSuccess();

        //退出登录
        void logOut();

        //进行提示
        @Override
        void showToast(String text);
    }

    /**
     * getCacheSize is the only member here that returns a value; the view's setCacheSize takes the
     * size in the same string form.
     */
    interface Presenter extends BaseContract.BasePresenter{
        //更新用户设置
        void saveUserSetting(String userName,String email,String phone,boolean toggle);

        //签到
        void checkIn();

        //停止验证
        void stopValidation(String phone, String code);

        //退出登录
        void logOut();

        //清除缓存
        void deleteCache();

        //获取Cache的大小
        String getCacheSize();
    }
}
