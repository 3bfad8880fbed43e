/*
 * An empty presenter. Its only behaviour is what BasePresenter gives it for MySellView.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.view.MySellView

class MySellPresent :BasePresenter<MySellView>(){
}
