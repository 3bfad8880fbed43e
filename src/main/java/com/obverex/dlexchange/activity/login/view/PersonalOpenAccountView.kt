/*
 * BaseView callbacks for account opening, picture upload and agent lookup results; upload success
 * returns a String list with an Int type, and failures a String.
 */
package com.obverex.dlexchange.activity.login.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.SelectAgentBean

interface PersonalOpenAccountView : BaseView {
    fun openAccountSuccess()
    fun openAccountFail(string: String)

    fun upLoadPictureSuccess(list: List<String>, type: Int)

    fun upLoadPictureString(string: String)

    fun getAgentSuccess(selectAgentBeanList: List<SelectAgentBean>)

    fun getAgentFail(string: String)
}
