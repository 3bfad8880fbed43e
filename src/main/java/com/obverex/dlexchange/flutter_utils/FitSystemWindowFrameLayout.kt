/*
 * FrameLayout that lets every child receive the window insets. After the normal dispatch, any
 * insets not yet consumed are sent again to each child. Adding a child asks for insets to be
 * applied anew.
 */
package com.obverex.dlexchange.flutter_utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

//将未被消费的 WindowInsets 继续分发给每个子 View
class FitSystemWindowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        var insetResult = super.dispatchApplyWindowInsets(insets)
        if (!insets.isConsumed) {
            for (i in 0 until childCount) {
                // The last child's result overwrites the earlier ones; with no children, the
                // result from super is returned.
                insetResult = getChildAt(i).dispatchApplyWindowInsets(insets)
            }
        }
        return insetResult
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {

        super.addView(child, index, params)

        // Without this, a child added after the first inset pass gets no insets until the next
        // request.
        ViewCompat.requestApplyInsets(child)
    }
}
