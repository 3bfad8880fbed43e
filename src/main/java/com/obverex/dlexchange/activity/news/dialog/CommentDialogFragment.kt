/*
 * Builds a bottom-anchored comment dialog whose text lives in the host activity rather than in the
 * fragment. onCreateDialog first takes the activity as the callback. It then seeds the field from
 * the saved draft and attaches a watcher that writes every edit back. The send button is enabled
 * only while the text holds a non-blank character.
 */
package com.obverex.dlexchange.activity.news.dialog

import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.obverex.dlexchange.R

/**
 * Bottom comment box over the article. Its text is the opening screen's draft (see
 * DialogFragmentDataCallback), kept as it is typed; sending hands the text to the screen and
 * empties the draft. The opening activity must implement DialogFragmentDataCallback.
 */
class CommentDialogFragment : DialogFragment() {

    private lateinit var dataCallback: DialogFragmentDataCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the host activity lacks the interface. It must
        // come first because the hint and text below read from the callback.
        dataCallback = activity as DialogFragmentDataCallback
        val dialog = Dialog(activity, R.style.CustomDialog)
        dialog.setContentView(R.layout.dialog_news_comment)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        val commentEt = dialog.findViewById<EditText>(R.id.comment_et)
        val sendTv = dialog.findViewById<TextView>(R.id.send_tv)
        commentEt.hint = "评论《${dataCallback.getCommentEntity().articleTitle}》"
        commentEt.setText(dataCallback.getCommentText())
        // The cursor moves to the end of the restored draft so typing continues it.
        commentEt.setSelection(commentEt.text.length)
        // The button state is set here because setText above ran before the watcher was attached,
        // so the watcher never saw the restored draft.
        sendTv.isEnabled = commentEt.text.isNotBlank()
        commentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                dataCallback.setCommentText(s?.toString())
                sendTv.isEnabled = !s.isNullOrBlank()
            }
        })
        sendTv.setOnClickListener {
            dataCallback.sendCommentText(commentEt.text.toString())
            // Clearing the field fires afterTextChanged, which stores an empty draft and disables
            // the button before the dialog closes.
            commentEt.setText("")
            dismiss()
        }
        return dialog
    }
}
