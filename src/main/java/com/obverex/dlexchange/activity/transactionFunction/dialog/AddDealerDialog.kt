/*
 * A centered dialog without a title where the user types an account, searches for it and confirms.
 * All work beyond closing goes through the OnButtonClickedListener passed to
 * setOnCommitClickedListener. With no listener set, search only hides the keyboard and commit only
 * closes the dialog. ButterKnife binds the views in onCreateView and unbinds them in onDestroy.
 * The search icon shows only while the account field has text, and a search runs either from that
 * icon or from the keyboard's search action.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import butterknife.Unbinder

import com.obverex.dlexchange.R
import com.obverex.dlexchange.core.utils.SoftKeyboardUtils

import org.greenrobot.eventbus.EventBus

class AddDealerDialog:DialogFragment(){
    private var mUnbinder:Unbinder? = null
    @BindView(R.id.name_tv) lateinit var nameTv:TextView
    @BindView(R.id.account_edt) lateinit var accountEdt:EditText
    @BindView(R.id.search_iv) lateinit var searchIv:ImageView
    @BindView(R.id.commit_tv) lateinit var commitTv:TextView
    @BindView(R.id.close_iv) lateinit var closeIv:ImageView
    private var listener:OnButtonClickedListener? = null


    fun setOnCommitClickedListener(listener : OnButtonClickedListener){
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout is inflated without a parent, so its root layout params are not applied;
        // onStart sizes the window instead.
        val view = inflater.inflate(R.layout.dialog_add_dealer, null)
        mUnbinder = ButterKnife.bind(this, view!!)


        // The icon stays hidden until onTextChanged sees text in the account field.
        searchIv.visibility = View.GONE
        accountEdt.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                listener?.afterInputAccount(accountEdt.text.toString())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search.
            false
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            mUnbinder?.unbind()
        }catch (e:Exception){

        }

    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The sizing below cannot run without a dialog window, so the method fails at once when
        // there is none.
        val window = dialog?.window ?: throw NullPointerException()
        val params = window.attributes
        // The window takes the full screen width and the height of its content; the transparent
        // background removes the default window frame.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    @OnTextChanged(value = [R.id.account_edt], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s:Editable){
        if (s.isEmpty()){
            searchIv.visibility = View.GONE
        }else{
            searchIv.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.commit_tv, R.id.close_iv,R.id.search_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.close_iv -> {
                dismiss()
            }
            R.id.commit_tv -> {
                // The listener is told before dismissing, so it runs while the dialog is still
                // attached.
                listener?.onCommitClicked()
                dismiss()
            }
            R.id.search_iv -> {
                // Unlike commit, search leaves the dialog open and only hides the keyboard.
                listener?.afterInputAccount(accountEdt.text.toString())
                SoftKeyboardUtils.hideSoftKeyboard(activity)
            }
        }
    }

    interface OnButtonClickedListener{
        fun onCommitClicked()
        fun afterInputAccount(account:String)

    }
}
