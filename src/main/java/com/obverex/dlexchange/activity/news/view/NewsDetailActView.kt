package com.obverex.dlexchange.activity.news.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.news.bean.NewsDetailBean

/**
 * 资讯详情的 view 接口
 */
interface NewsDetailActView : BaseView {

    /** 获取资讯详情成功*/
    fun getArticleDetailSuccess(data: NewsDetailBean)

    /** 获取资讯详情失败*/
    fun getArticleDetailFail(msg: String)

    /** 评论成功*/
    fun giveAppraiseSuccess()

    /** 评论失败*/
    fun giveAppraiseFail(msg: String)

    /** 点赞成功*/
    fun giveALikeSuccess()

    /** 点赞失败*/
    fun giveALikeFail(msg: String)
}
