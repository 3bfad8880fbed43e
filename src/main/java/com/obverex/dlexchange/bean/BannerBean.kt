package com.obverex.dlexchange.bean

/**
 * Every field has a default, so the class also has a no-argument constructor; bannerType and
 * bannerState default to 1, meaning a single-column image banner that is published.
 */
data class BannerBean(var bannerId: String = "",  //轮播id
                      var bannerTitle: String = "",  //轮播名称
                      var bannerType: Int = 1,  // 轮播方式 1 单列图片  2 多列图片  3 单列图片视频
                      var bannerState: Int = 1,  // 状态 1发布  0不发布
                      var bannerUrl: String = "",  //跳转地址
                      var bannerImg: String = "",  //轮播图片
                      var bannerText: String = "",  //轮播视频
                      var userId: String = "",  //用户id
                      var userName: String = "",  //用户名称
                      var bannerIsdel: String = "",  //是否删除
                      var crttime: String = "",  //创建时间
                      var lmdtime: String = "" //修改时间
)
