package com.obverex.dlexchange.activity.news.dialog

import com.obverex.dlexchange.activity.news.bean.NewsRecord

/**
 * Implemented by the screen that opens CommentDialogFragment: it keeps the draft comment while
 * the dialog is closed, names the article commented on and sends the comment.
 */
interface DialogFragmentDataCallback {
    fun getCommentText(): String

    /**
     * Called on every edit; the text may be null.
     */
    fun setCommentText(commentTextTemp: String?)

    fun getCommentEntity(): NewsRecord

    fun sendCommentText(comment: String?)
}
