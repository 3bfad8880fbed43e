/*
 * Marker view contract that adds nothing beyond what BaseView declares.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface InvoiceCategoryActView : BaseView
