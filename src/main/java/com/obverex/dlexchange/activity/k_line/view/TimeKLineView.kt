/*
 * Declares the view contract for K-line loading, which reports either an entity list or a failure
 * message, each flagged by source.
 */
package com.obverex.dlexchange.activity.k_line.view

import com.github.fujianlian.klinechart.KLineEntity
import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface TimeKLineView : BaseView{

    fun getTimeKLineSuccess(list: List<KLineEntity>?, fromSever:Boolean, recordType:Int)

    fun getTimeKLineFail(msg : String,fromSever:Boolean)
}
