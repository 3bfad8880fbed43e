/*
 * Declares nothing beyond BaseView, so implementers need only its members.
 */
package com.obverex.dlexchange.activity.login.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface WebViewTipsView  :BaseView{

}
