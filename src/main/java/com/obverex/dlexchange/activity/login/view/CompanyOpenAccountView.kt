/*
 * Callback contract, extending BaseView, for results of organization sign-up, type-config lookup,
 * picture upload and agent lookup. The config and upload success callbacks return a type value
 * alongside their lists, and failures carry a String.
 */
package com.obverex.dlexchange.activity.login.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.SelectAgentBean
import com.obverex.dlexchange.bean.TypeConfig

interface CompanyOpenAccountView : BaseView {

    fun logOnUserOrgSuccess()

    fun logOnUserOrgFail(string: String)

    fun getTypeConfigSuccess(typeConfigList: List<TypeConfig>, type: String)

    fun getTypeConfigFail(string: String)

    fun upLoadPictureSuccess(list: List<String>, type: Int)

    fun upLoadPictureString(string: String)

    fun getAgentSuccess(selectAgentBeanList: List<SelectAgentBean>)

    fun getAgentFail(string: String)

}
