/*
 * Reads an id from the launch intent and forwards it to BugCategoryActivity, with a type of 0 or 1
 * chosen by which of the two tiles is tapped.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.content.Intent
import android.view.View

import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.barterer.present.InvoiceCategoryActPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.InvoiceCategoryActView

/**
 * 开单类别
 */
class InvoiceCategoryActivity : BaseActivity<InvoiceCategoryActView, InvoiceCategoryActPresent>(), InvoiceCategoryActView {
    /**
     * Stays empty when there is no intent or no extra, and is then forwarded as an empty string.
     */
    private var outId : String = ""
    override fun getLayoutId(): Int = R.layout.activity_invoice_category

    override fun createView(): InvoiceCategoryActView = this

    override fun createPresenter(): InvoiceCategoryActPresent= InvoiceCategoryActPresent()

    override fun init() {
        // getStringExtra returns null when the extra is missing, so outId keeps an empty
        // string then.
        if (intent != null){
            outId = intent.getStringExtra(AppConstant.item_to_InvoiceCategoryActivity) ?: ""
        }
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @OnClick(R.id.back_iv,R.id.activity_invoice_category_fl1,R.id.activity_invoice_category_fl2)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.activity_invoice_category_fl1 -> {
                // Both tiles open the same activity with the same outId; only the type extra
                // differs, 0 for this tile and 1 for the second.
                val intent = Intent(this, BugCategoryActivity::class.java)
                intent.putExtra(AppConstant.out_to_BugCategoryActivity_Type,0)
                intent.putExtra(AppConstant.out_to_BugCategoryActivity_OutId,outId)
                // This screen is not finished here, so going back from the next screen returns to
                // it.
                startActivity(intent)
            }
            R.id.activity_invoice_category_fl2 -> {
                val intent = Intent(this, BugCategoryActivity::class.java)
                intent.putExtra(AppConstant.out_to_BugCategoryActivity_Type,1)
                intent.putExtra(AppConstant.out_to_BugCategoryActivity_OutId,outId)
                startActivity(intent)
            }
        }
    }
}
