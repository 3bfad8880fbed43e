package com.obverex.formcheck.check;

import android.view.View;

/**
 * 校验View接口
 */

public interface FormCheckInterface {

    /**
     * 传递注解上设置的参数，其目的在于进行校验设置的具体参数
     */
    void formCheckParamCall(View annotatedElement, String parameterName);

    /**
     * 设置自定义的校验规则
     */
    boolean formCheck(View view);

}
