package com.obverex.app

/**
 * Holds string keys for passing values between screens; each value must stay unique, or two extras
 * put into the same intent or bundle would overwrite each other.
 */
class AppConstant{
    /**
     * These are plain vals, not const, so each read goes through the companion getter and they
     * cannot be used in annotations or when branches that need constants.
     */
    companion object {
        //跳转key

        //运营数据
        val settlemrnt_tab_item = "SETTLEMRNT_TAB_ITEM"

        //待处理
        val item_to_SettlementApplyActivity = "ITEM_TO_SETTLEMENTAPPLYACTIVITY"   //去往结算申请
        val item_to_WarehousingConfirmActivity = "ITEM_TO_WAREHOUSINGCONFIRMACTIVITY"    //去往入库确认
        val item_to_ConfirmQuotationActivity = "ITEM_TO_CONFIRMQUOTATIONACTIVITY"   //去往确认报价
        val item_to_CarDetailActivity = "ITEM_TO_CARDETAILACTIVITY"   //去往车辆信息
        val item_to_CarActivity = "ITEM_TO_CARACTIVITY"  //去往车辆列表
        val item_to_WCCarDetailActivity = "ITEM_TO_WCCARDETAILACTIVITY"  //去往车辆信息 外网
        val item_to_InvoiceCategoryActivity = "ITEM_TO_INVOICECATEGORYACTIVITY"     //去往发票列表
        val item_to_SellCategoryActivity = "ITEM_TO_SELLCATEGORYACTIVITY"  //去往销售列表
        val out_to_BugCategoryActivity_Type = "OUT_TO_BUGCATEGORYACTIVITY_TYPE"
        val out_to_BugCategoryActivity_OutId = "OUT_TO_BUGCATEGORYACTIVITY_OUTID"

        //新闻
        val item_to_NewsDetailActivity = "ITEM_TO_NEWSDETAILACTIVITY"  //去往新闻详情

        //外网竞价
        val item_to_ConfirmOfferActivity = "ITEM_TO_CONFIRMOFFERACTIVITY"   //去往确认采购

        //外网销售
        val item_to_OutTaskActivity = "ITEM_TO_OUTTASKACTIVITY"   //去往卖出车辆详情
        val item_to_InTaskActivity = "ITEM_TO_INTASKACTIVITY"  //去往买进待办
        val item_to_AllotHandlerActivity = "ITEM_TO_ALLOTHANDLERACTIVITY"  //去往 分配处理者
        /**
         * The _type key and the _Car key both go to the add-car screen; a receiver may read both,
         * so renaming either breaks that screen.
         */
        val item_to_AddCarActivity_type = "ITEM_TO_ADDCARACTIVITY_TYPE"   //去往 添加车辆
        val item_to_AddCarActivity = "ITEM_TO_ADDCARACTIVITY"   //去往 修改车辆
        val item_to_AddCarActivity_Car = "ITEM_TO_ADDCARACTIVITY_CAR"   //去往 添加车辆
        val item_to_OutDetailActivity = "ITEM_TO_OUTDETAILACTIVITY"   //去往 卖出详情

        //待跟进
        val item_to_VTCarDetailActivity = "ITEM_TO_VTCARDETAILACTIVITY"  //去往车辆详情信息 待跟进
        val item_to_CarMessageActivity = "ITEM_TO_CARMESSAGEACTIVITY"  //去往车辆基本分析 待跟进
        val item_to_OutSettlementDetail2Activity = "ITEM_TO_OUTSETTLEMENTDETAIL2ACTIVITY"  //去往卖出结算申请

        //内部采购
        val item_to_InCarActivity = "ITEM_TO_INCARACTIVITY"  //去往车辆列表
        val item_to_InCarActivity_Car = "ITEM_TO_INCARACTIVITY_CAR"  //去往车辆列表
        /**
         * Str1 carries the target id and Str2 carries the data for the same car list screen;
         * sender and receiver must agree on which holds which.
         */
        val item_to_InCarActivity_Str1 = "ITEM_TO_INCARACTIVITY_STR1"  //去往车辆列表 跳转id
        val item_to_InCarActivity_Str2 = "ITEM_TO_INCARACTIVITY_STR2"  //去往车辆列表 跳转DATA

        //结算管理
        val item_to_PaymentForGoodsActivity = "ITEM_TO_PAYMENTFORGOODSACTIVITY"  //去往买进 付款Act
        val item_to_ServiceChargeActivity = "ITEM_TO_SERVICECHARGEACTIVITY"  //去往买进 服务费付款Act
        val item_to_PaidDetailsActivity = "ITEM_TO_PAIDDETAILSACTIVITY"  //去往买进 已付款项Act
        val item_to_PaymentDetailActivity = "ITEM_TO_PAYMENTDETAILACTIVITY"  //去往 付款详情Act
        val item_to_AddInTransactionActivity = "ITEM_TO_ADDINTRANSACTIONACTIVITY"  //去往 新增交易Act
        val item_to_AddOutSettlementActivity = "ITEM_TO_ADDOUTSETTLEMENTACTIVITY"  //去往 新增基本分析Act

        //车辆管理
        val item_to_RegionDetailActivity_Id = "ITEM_TO_REGIONDETAILACTIVITY_ID" //去往 管辖地区Act
        /**
         * County, City and Province share one detail screen, and the key that is present tells it
         * which level of region to load.
         */
        val item_to_RegionDetailActivity_County = "ITEM_TO_REGIONDETAILACTIVITY_COUNTY" //去往 管辖地区Act
        val item_to_RegionDetailActivity_City = "ITEM_TO_REGIONDETAILACTIVITY_CITY"   //城市登录跳转
        val item_to_RegionDetailActivity_Province = "ITEM_TO_REGIONDETAILACTIVITY_PROVINCE"  //:地区登录跳转

        //投诉管理
        val item_to_InVerifyDialog = "ITEM_TO_INVERIFYDIALOG" //权限验证

        val fragment_to_KLine = "FRAGMENT_TO_KLINE"

    }
}
