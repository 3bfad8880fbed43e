/*
 * Shows a list of SearchOrderBean items in a vertical RecyclerView inside a dialog that the user
 * can close with the close icon, back press or a tap outside. The caller passes the list to the
 * constructor. onCreateView inflates the layout, binds the views with ButterKnife and attaches a
 * SearchOrderAdapter over that list. onStart makes the window full width and as tall as its
 * content, and onDestroy releases the binding.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.adapter.SearchOrderAdapter
import com.obverex.dlexchange.bean.SearchOrderBean

import java.util.ArrayList

class SearchOrderDialog :DialogFragment {
    private var mUnbinder:Unbinder? = null

    @BindView(R.id.close_iv)
    lateinit var closeIv:ImageView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView:RecyclerView

    /**
     * Starts empty for the no-arg constructor; the other constructor keeps the caller's list
     * instance itself, so the adapter reads that same list.
     */
    private var dataList:MutableList<SearchOrderBean> = ArrayList()
    /**
     * Kept across view rebuilds, so a second onCreateView reuses the same adapter instead of
     * making a new one.
     */
    private var adapter:SearchOrderAdapter? = null


    constructor()

    constructor(dataList: MutableList<SearchOrderBean>){
        this.dataList = dataList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val v = inflater.inflate(R.layout.dialog_search_order, null)
        mUnbinder = ButterKnife.bind(this, v)
        initRecyclerView()
        return v
    }

    private fun initRecyclerView() {
        val lm = LinearLayoutManager(context)
        lm.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = lm
        if (adapter == null){
            // With no context the method returns here, leaving the recycler with a layout manager
            // but no adapter, so the list stays blank.
            adapter = SearchOrderAdapter(context?: return, dataList)
        }
        recyclerView.adapter = adapter
    }



    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Cancelable, so back press and outside taps close it as well as the close icon.
        dialog?.setCancelable(true)
        val p = window!!.attributes as WindowManager.LayoutParams
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        // WRAP_CONTENT height lets the dialog grow with the number of rows shown.
        p.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = p
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions from unbinding are ignored so that the rest of teardown still runs.
        try {
            mUnbinder?.unbind()
        }catch (e: Exception){

        }
    }


    @OnClick(R.id.close_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.close_iv -> {
                dismiss()
            }
        }
    }


}
