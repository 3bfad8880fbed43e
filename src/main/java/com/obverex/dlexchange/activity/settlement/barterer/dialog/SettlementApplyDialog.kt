/*
 * Shows a non-cancelable, centred dialog that summarises one outbound order held in a
 * ServerDetail. Six text views get order fields, a RecyclerView lists the fee lines through
 * ServerDetailAdapter, and a consent line opens CheckContract2Activity from its bracketed contract
 * title. The data arrives through the secondary constructor into a field. onCreateView binds the
 * views first, because the spannable, list and text setup all touch lateinit views. Tapping the
 * close icon calls the optional listener set by setOnSubmitListener, then dismisses.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.CheckContract2Activity
import com.obverex.dlexchange.activity.settlement.barterer.adapter.ServerDetailAdapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.ServerDetail

class SettlementApplyDialog() : DialogFragment() {
    @BindView(R.id.close_iv)
    lateinit var closeIv: ImageView
    /**
     * Set in onCreateView; it stays null if no view was ever built.
     */
    private var mUnbinder: Unbinder? = null
    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView
    private var listener: OnSubmitClickedListener? = null

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.tv_10)
    lateinit var tv10Tv: TextView
    @BindView(R.id.tv_5)
    lateinit var tv5Tv: TextView
    @BindView(R.id.tv_4)
    lateinit var tv4Tv: TextView
    @BindView(R.id.tv_3)
    lateinit var tv3Tv: TextView
    @BindView(R.id.tv_2)
    lateinit var tv2Tv: TextView
    @BindView(R.id.tv_1)
    lateinit var tv1Tv: TextView
    private var adapter: ServerDetailAdapter? = null

    private var isSelected: Boolean = false
    private var serverDetail: ServerDetail? = null
    /**
     * serverDetail is held only in a field, not in arguments, so onCreate closes a fragment recreated
     * through the no-arg constructor.
     */
    constructor(serverDetail: ServerDetail) : this() {
        this.serverDetail = serverDetail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflating with a null parent drops the root's layout params, so onStart sizes the window
        // instead.
        val view = inflater.inflate(R.layout.dialog_settlement_apply, null)!!
        mUnbinder = ButterKnife.bind(this, view)
        buildSpannable()
        initRecyclerView()
        initData()
        return view
    }

    private fun initRecyclerView() {

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        // The adapter is made once and reused if the view is rebuilt; a missing typeMoneyList
        // becomes an empty list.
        if (adapter == null)
            adapter = ServerDetailAdapter(context!!, if (serverDetail?.typeMoneyList == null) ArrayList() else serverDetail?.typeMoneyList!!)
        recyclerView.adapter = adapter
    }

    private fun initData() {
        tv1Tv.text = serverDetail?.orderOutInfo?.orderOutnum
        tv2Tv.text = serverDetail?.orderOutInfo?.grainTypeName
        tv3Tv.text = serverDetail?.orderOutInfo?.grainVarietyName
        tv4Tv.text = serverDetail?.orderOutInfo?.depotName
        // toPlainString after stripTrailingZeros keeps plain notation, for example 1200.00 strips
        // to 1.2E+3 but prints as 1200, giving 1200吨.
        tv5Tv.text = serverDetail?.orderOutInfo?.totalAmount?.stripTrailingZeros()?.toPlainString() + "吨"
        tv10Tv.text = serverDetail?.totalMoneyDetail?.detailMoney?.stripTrailingZeros()?.toPlainString() + "元"
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // With cancelable false, back and outside touches do nothing, so the close icon is the
        // only way out.
        dialog?.setCancelable(false)
        // Window attributes are changed in onStart because the dialog window exists by then; the
        // width fills the screen and the height fits the content.
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setGravity(Gravity.CENTER)
        // The transparent background lets the inflated layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        // If onCreateView never ran, mUnbinder is null, and the exception from !! is swallowed
        // here.
        try {
            mUnbinder!!.unbind()
        } catch (e: Exception) {
        }

    }

    fun setOnSubmitListener(listener: OnSubmitClickedListener) {
        this.listener = listener
    }

    private fun buildSpannable() {
        val tipStr = "我已阅读并同意《委托服务合同》条款"
        val tipSp = SpannableString(tipStr)
        // Offsets 7 to 15 (end exclusive) cover characters 7 through 14, the bracketed contract
        // title including both brackets; all three spans use this same range.
        tipSp.setSpan(ForegroundColorSpan(Color.parseColor("#EB333D")), 7, 15,
                      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tipSp.setSpan(UnderlineSpan(), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tipSp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@SettlementApplyDialog.context, CheckContract2Activity::class.java)
                startActivity(intent)
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tipsTv.text = tipSp
        // LinkMovementMethod is what makes the ClickableSpan respond to taps.
        tipsTv.movementMethod = LinkMovementMethod.getInstance()
    }

    @OnClick(R.id.close_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.close_iv -> {
                // The listener runs before dismiss, and only if one was set.
                listener?.onSubmitClicked()
                dismiss()
            }
        }
    }

    interface OnSubmitClickedListener {
        fun onSubmitClicked()
    }
}
