/*
 * Three success and failure pairs, for loginOut, upLoadPicture and getAgentDetail; only
 * getAgentDetailSuccess carries data, a MyAgentDetailBeans, while each failure passes a message.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.MyAgentDetailBeans

interface UserCenter2View : BaseView {

   fun loginOutSuccess()
   fun loginOutFail(message: String)
   fun upLoadPictureSuccess()
   fun upLoadPictureFail(message: String)
   fun getAgentDetailSuccess(myAgentDetailBean: MyAgentDetailBeans)
   fun getAgentDetailFail(message: String)
}
