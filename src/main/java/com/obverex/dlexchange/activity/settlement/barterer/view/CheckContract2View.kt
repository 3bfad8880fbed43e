/*
 * Callback contract for an MVP view that fetches a contract address, delivered as a FileBean on
 * success or as an error string on failure.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.FileBean

interface CheckContract2View : BaseView {
    /**
     * 获取合同地址成功
     */
    fun getDllsxyContractUrlSuccess(data: FileBean)

    /**
     * 获取合同地址失败
     */
    fun getDllsxyContractUrlFail(error: String)
}
