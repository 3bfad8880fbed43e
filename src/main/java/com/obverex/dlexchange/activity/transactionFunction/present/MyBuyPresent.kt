/*
 * Declares nothing beyond what BasePresenter provides for MyBuyView, so it adds no requests.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.view.MyBuyView

class MyBuyPresent : BasePresenter<MyBuyView>(){
}
