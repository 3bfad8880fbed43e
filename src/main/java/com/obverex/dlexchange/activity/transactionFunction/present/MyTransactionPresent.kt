/*
 * Has no body. Any lifecycle or view handling comes from BasePresenter typed to MyTransactionView.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.view.MyTransactionView

class MyTransactionPresent : BasePresenter<MyTransactionView>(){
}
