/*
 * Holds the app's shared named values in one companion object: integer codes for event-bus
 * messages and two integer response codes, plus string keys for intent extras, network fields,
 * push payload fields and saved preferences. The class has no state or behaviour of its own, and
 * every value is a const read as Constants.NAME, so changing a string here changes the key at
 * every place that refers to that constant. Keys are compared exactly, so several pairs that
 * differ only in letter case or by a "user" prefix are separate fields. A base address and a fixed
 * JSON text of warehouse and grain options sit in the same object.
 */
package com.obverex.dlexchange.constants

/**
 * Declares no members of its own; every value lives in the companion object, so callers never need
 * an instance.
 */
class Constants {

    /**
     * Event codes are plain Ints and every one shown here is distinct, so a new code must use an
     * unused number to stay apart. The list-refresh codes step by ten: EVENTBUS_REFRESH_AGENT_CD
     * is 100010, EVENTBUS_REFRESH_CD_1 is 100020, then EVENTBUS_REFRESH_LIST_2 through _8 run from
     * 100030 to 100090, so LIST_n equals 100010 + 10·n (LIST_5 gives 100060). The two dealer-list
     * codes share one note but hold 600000 and 700000, and the two RIGHT_IMG codes differ by one
     * (400000 and 400001).
     */
    companion object {
        //首页刷新
        const val EVENTBUS_REFRESH_ORDER_HOME = 10000
        //刷新结算单
        const val EVENTBUS_REFRESH_LIST_2 = 100030
        //刷新合同单
        const val EVENTBUS_REFRESH_LIST_3 = 100040
        //刷新运输单
        const val EVENTBUS_REFRESH_LIST_4 = 100050
        //刷新出库单
        const val EVENTBUS_REFRESH_LIST_5 = 100060
        //刷新提货单
        const val EVENTBUS_REFRESH_LIST_6 = 100070
        //刷新仓单
        const val EVENTBUS_REFRESH_LIST_7 = 100080
        //刷新货款单
        const val EVENTBUS_REFRESH_LIST_8 = 100090
        //刷新CD单
        const val EVENTBUS_REFRESH_CD_1 = 100020
        //刷新战略伙伴
        const val EVENTBUS_REFRESH_AGENT_CD = 100010
        //刷新单据列表
        const val EVENTBUS_REFRESH_LIST_DEPOT = 300000
        //刷新货转列表
        const val EVENTBUS_REFRESH_LIST_DEALER = 600000
        //刷新货转列表
        const val EVENTBUS_REFRESH_LIST_DEALER_BUY = 700000
        //刷新已结算或待结算列表
        const val EVENTBUS_REFRESH_LIST_SETTLEMENT_APPLY = 800000
        //修改需要更新的数据，根据outID
        const val EVENTBUS_REFRESH_LIST_RIGHT_IMG = 400000
        //新增需要更新的数据，根据outID，更新各个ID
        const val EVENTBUS_REFRESH_LIST_RIGHT_IMG_2 = 400001
        //跳主页
        const val EVENTBUS_GO_HOME = 200000
        //跳报价
        const val EVENTBUS_GO_QUTATION = 200001
        //刷新分仓
        const val EVENTBUS_CHANGE_ADDRESS = 200022
        //提单列表
        const val EVENTBUS_REFRESH_LIST_ZHUAN = 500000

    /**
     * Although indented like a class member, this line sits inside the companion object's braces,
     * so it is read as Constants.BASE_URL like the rest. It ends with a slash, so appending a
     * relative path that has no leading slash yields exactly one separator.
     */
    const val BASE_URL = "http://203.0.113.10:7040/"


        /*********************************
         * 传值
         **********************/

        //委托类型
        const val INTENT_TYPE = "type"
        const val INTENT_DEPOT_BEAN = "DepotBean"
        const val INTENT_DEPARTMENT_BEAN = "DepartmentBean"
        const val INTENT_WEB_URL = "webUrl"
        const val INTENT_AGENT_CD_MANAGEMENT = "agentCDManagementBean"
        const val INTENT_DEPOT_USER_DETAIL = "DepotUserDetailBean"
        const val INTENT_DEALER_SELECTED = "dealerSelected"
        /**
         * INTENT_ORDER_ID, INTENT_OUT_ID, INTENT_APART_ID and INTENT_TYPE hold the same strings as
         * NET_ORDER_ID, NET_OUT_ID, NET_APART_ID and NET_TYPE, so within one map a value stored
         * under one name is found under its twin; changing one string without the other would
         * split them.
         */
        const val INTENT_ORDER_ID = "orderID"
        const val INTENT_OUT_ID = "outID"
        const val INTENT_NEED_ICON = "needIcon"
        const val INTENT_TITLE = "title"
        const val INTENT_BOOLEAN = "boolean"
        const val INTENT_BOOLEAN_CLICK = "booleanClick"
        /**
         * INTENT_DATA is "data" with no digit, while the numbered keys run from "data1" to
         * "data9", so together they give ten distinct keys.
         */
        const val INTENT_DATA = "data"
        const val INTENT_DATA_1 = "data1"
        const val INTENT_DATA_2 = "data2"
        const val INTENT_DATA_3 = "data3"
        const val INTENT_DATA_4 = "data4"
        const val INTENT_DATA_5 = "data5"
        const val INTENT_DATA_6 = "data6"
        const val INTENT_DATA_7 = "data7"
        const val INTENT_DATA_8 = "data8"
        const val INTENT_DATA_9 = "data9"
        const val INTENT_TRANSACTION_TYPE = "transactionType"//区分从提单进入交易
        const val INTENT_APART_ID = "apartID"
        const val INTENT_DEALER_TYPE = "dealerType"

        /**********************
         * 网络
         **********************/

        //报价
        const val NET_PHONE_CODE = "phoneCode"
        /**
         * These NET_ strings are matched exactly, including their unusual inner casing such as
         * "orderGraingrade" or "orderTargetprice"; the constant names also keep their own
         * spellings, such as NET__ORDER_GRAIN_GRADE or NET_OEDER_DEALNUMBER, and must be
         * referenced as written.
         */
        const val NET_UUID = "uuid"
        const val NET_VERIFY_CODE = "verifyCode"
        const val NET_STATE = "state"
        const val NET_TYPE = "type"
        const val NET_QUOTED_ID = "quotedID"
        const val NET_CURRENT_ORDER_ID = "currentOrderID"
        const val NET_AGENT_ID = "agentID"
        const val NET_PAY_NUM = "payNum"
        const val NET_NUMBER = "number"
        const val NET_USER_ID = "userID"
        const val NET_DEPOT_NUM = "depotNum"
        const val NET_OUT_ID = "outID"
        const val NET_GRAIN_TYPE = "grainType"
        const val NET_GRAIN_ID = "grainID"
        const val NET_ORDER_USER_ID = "orderUserID"
        const val NET_BUY_USER_ID = "buyUserID"
        const val NET_SELL_USER_ID = "sellUserID"
        const val NET_ORDER_NUMBER = "orderNumber"
        const val NET_ORDER_SPECIAL = "orderSpecial"
        const val NET__ORDER_GRAIN_GRADE = "orderGraingrade"
        const val NET_GRAIN_VARIETY = "grainVariety"
        const val NET_ORDER_COUNTRY = "orderCountry"
        const val NET_ORDER_PROVINCE = "orderProvince"
        const val NET_ORDER_OUT_NUM = "orderOutnum"
        const val NET_ORDER_TARGET = "orderTarget"//交割地
        const val NET_ORDER_TARGET_PRICE = "orderTargetprice"
        const val NET_ORDER_TRAD_MARKET = "orderTradmarket"//交易市场
        const val NET_ORDER_YEAR = "orderYear"
        const val NET_ORDER_TYPE = "orderType"
        const val NET_ORDER_MIN_PRICE = "orderMinprice"
        const val NET_DIRECTIONAL_NUMBER = "directionalNumber"
        const val NET_CONFIRM_PW = "confirmPw" //确认密码
        const val NET_INPUT_PASSWORD = "inputPassword" //交易密码
        const val NET_APART_ID = "apartID"
        const val NET_ORDER_STATE = "orderState"
        const val NET_ORDER_CITY = "orderCity"
        const val NET_ORDER_COUNTY = "orderCounty"
        const val NET_DEPOT_ID = "depotID"
        const val NET_ORDER_ORIGINAL_IMG = "orderOriginalimg"
        const val NET_ORDER_STOCKOUT_IMG = "orderStockoutimg"
        const val NET_ORDER_QUALITY_IMG = "orderQualityimg"
        const val NET_ORDER_OTHER_IMG = "orderOtherimg"
        const val NET_OFFER_PRICE = "offerPrice"
        const val NET_ORDER_GBGRADE = "orderGbgrade"
        const val NET_OEDER_DEALNUMBER = "orderDealnumber"
        const val NET_ORDER_DELAY_MORE_DAY = "orderDelaymoreday"
        const val NET_ORDER_DELAY_STATE = "orderDelaystate"
        /**
         * NET_ORDER_QUOTED_PRICE and NET_ORDER_QUOTED_ID below share the orderQuoted stem but name
         * different fields, and NET_QUOTED_ID near the top of this block is a third, unprefixed
         * key, "quotedID".
         */
        const val NET_ORDER_QUOTED_PRICE = "orderQuotedprice"
        const val NET_ORDER_BUG_PRICE = "orderBugprice"
        const val NET_ORDER_ORINUM = "orderOrinum"
        const val NET_ORDER_QUOTED_ID = "orderQuotedID"
        const val NET_ORDER_START_DATE = "orderStartdate"
        const val NET_CODE = "code"
        const val NET_BUY_NUMBER = "buyNumber"
        const val NET_ORDER_END_DATE = "orderEnddate"
        const val NET_ORDER_ID = "orderID"
        const val NET_ORDER_CONTRACT = "orderContract"
        const val NET_PRICE = "price"
        const val NET_BUY_PRICE = "buyPrice"
        const val NET_ORDER_PACK_TYPE = "orderPacktype"
        const val NET_START_TIME = "startTime"
        const val NET_END_TIME = "endTime"
        const val NET_NOTICE_IMG = "noticeImg"
        const val NET_NOTICE_TEXT = "noticeText"
        const val NET_NOTICE_TYPE = "noticeType"//0普通公告，1保质公告
        const val NET_GRAIN_STORAGE_TYPE = "grainStorageType"
        const val NET_BUY_USER_NAME = "buyUserName"
        const val NET_DIRECTIONAL_PRICE = "directionalPrice"
        /**
         * Although its name carries a GRAIN_ prefix, the string it holds is "orderSerfee", in the
         * same order-prefixed family as the keys around it.
         */
        const val NET_GRAIN_ORDERSERFEE = "orderSerfee"
        const val NET_ORDER_MINTON = "orderMinton"
        const val NET_PROMISE_QUOTATION = "promiseQuotation" //保质
        const val NET_ORDER_QUA_JSON = "orderQuajson" //保质json

        //返回码
        const val NET_TOKEN_INVI_1 = 1001
        /**
         * These two Ints are 1001 and 1002; every event code in this object is 10000 or more, so
         * the two sets never share a number even though both are plain Ints.
         */
        const val NET_TOKEN_INVI_2 = 1002


        //推送
        const val NOTIFICATION_CLICKED = "notification_clicked"
        const val PUSH_BIZ_ID = "pushBizID"
        const val PUSH_CONTENTS = "push_contents"
        const val PUSH_TYPE = "pushType"//1、智能合约显示 2、公告显示 3、货币账户 4、我们可以行情 5、商品交易买卖  6、商品交易自己界的详情的标的物 7、公告跳web 8、分享红包

        //跳转
        const val EVENTBUS_PUSH_JUMP_1 = 900000//公告消息
        /**
         * The jump codes are consecutive: EVENTBUS_PUSH_JUMP_n equals 899999 + n, so JUMP_1 is
         * 900000 and JUMP_7 is 900006; the next free number in this series is 900007.
         */
        const val EVENTBUS_PUSH_JUMP_2 = 900001//合约显示智能合约
        const val EVENTBUS_PUSH_JUMP_3 = 900002//1分析货币账户
        const val EVENTBUS_PUSH_JUMP_4 = 900003//2是我们查看行情
        const val EVENTBUS_PUSH_JUMP_5 = 900004//3是商品跳转买卖详情
        const val EVENTBUS_PUSH_JUMP_6 = 900005//3是商品跳转自己单界面详情
        /**
         * Holds 900006, one above JUMP_6, even though its note matches the line above, so the two
         * codes stay distinct by value.
         */
        const val EVENTBUS_PUSH_JUMP_7 = 900006//3是商品跳转自己单界面详情


        /*************************
         * sp
         **************************/

        const val SP_USER_TOKEN = "user_token"
        /**
         * SP_USER_TOKEN and SP_USER_DATA use snake_case strings while the other preference keys
         * use camelCase; stored entries are found only under the exact string, so changing either
         * spelling would leave entries saved under the old one unread.
         */
        const val SP_USER_DATA = "user_data"

        //个人密码
        const val SP_PERSONAL_ACCOUNT = "personalAccount"
        /**
         * The per-account key is this prefix joined directly to the phone with no separator, so
         * phone "123" gives "personalSave123"; because "personalSave" and "companySave" begin
         * differently, a personal key never equals a company key.
         */
        const val SP_PERSONAL_SAVE = "personalSave"//单个账号保存，personalSave+phone

        //公司密码
        const val SP_COMPANY_ACCOUNT = "companyAccount"
        /**
         * Built the same way from the company ID, so ID "7" gives "companySave7".
         */
        const val SP_COMPANY_SAVE = "companySave"//单个公司保存，companySave+companyID

        /***************************************************
         * 用户
         **********************************************/
        const val NET_CURRENT_PAGE = "currentPage"
        /**
         * Paging field names; this object fixes only the names, never the page number or page size
         * sent with them.
         */
        const val NET_PAGE_SIZE = "pageSize"

        const val NET_USER_TYPE = "userType"//用户个人（personal)
        /**
         * NET_USER_PHONE is the bare "phone", unlike NET_USER_PHONE_1, "userPhone", further down;
         * they are separate fields and one cannot stand in for the other. The same holds for
         * NET_PASS_WORD, "password", and NET_PASS_WORD_2, "passWord", which differ only in the
         * case of one letter.
         */
        const val NET_USER_PHONE = "phone"
        //新密码（登录密码和提现密码都在这里）
        const val NET_PASS_WORD = "password"
        //密码
        const val NET_PASS_WORD_2 = "passWord"
        //邀请码
        const val NET_INVITE_CODE = "inviteCode"
        //新手机号
        const val NET_NEW_PHONE = "newPhone"
        //旧手机号
        const val NET_OLD_PHONE = "oldPhone"
        //手机号
        const val NET_USER_PHONE_1 = "userPhone"
        //姓名
        const val NET_USER_NAME = "userName"
        //昵称
        const val NET_USER_NICK_NAME = "userNickname"
        //性别
        const val NET_USER_SEX = "userSex"
        //证件
        const val NET_USER_CARD_ID_1 = "userCardid"
        //地址
        const val NET_USER_ADDRESS = "userAddress"
        //邮箱
        const val NET_USER_EMAIL = "userEmail"
        //账号
        const val NET_USER_ACCOUNT = "userAccount"
        /**
         * NET_ACCOUNT is "account" while NET_USER_ACCOUNT above is "userAccount". Nearby,
         * NET_USER_CARD_ID_1, "userCardid", and NET_USER_CARD_ID, "userCardID", differ only in
         * letter case, so an exact comparison treats them as two keys.
         */
        const val NET_ACCOUNT = "account"
        //证件id
        const val NET_USER_CARD_ID = "userCardID"
        //不做任何操作(身份证不可以改)
        const val NET_USER_CID = "userCID"
        //旧手机号验证码
        const val NET_OLD_VERIFY_CODE = "oldVerifyCode"
        //==新增 个人认证
        //法人证件
        const val NET_USER_LEGAL_CARD_ID = "userLegalcardid"
        //法人邮箱
        const val NET_USER_LEGAL_EMAIL = "userLegalemail"
        //法人姓名
        const val NET_USER_LEGAL_NAME = "userLegalname"
        //法人手机
        const val NET_USER_LEGAL_PHONE = "userLegalphone"
        //法人正面照
        const val NET_USER_LEGAL_IMG = "userLegalimg"
        //法人背面照
        const val NET_USER_LEGAL_BACK_IMG = "userLegalbackimg"
        //企业名称
        const val NET_USER_ORG_NAME = "userOrgname"
        //企业类型
        const val NET_USER_ORG_TYPE = "userOrgtype"
        //企业省
        const val NET_USER_PROVINCE = "province"
        /**
         * Each location field comes in a bare and a user-prefixed form: "province" and
         * "userProvince" here, "city" and "userCity" below, and "county" and "userCounty" at the
         * end of this block.
         */
        const val NET_USER_PROVINCE_1 = "userProvince"
        //企业市
        const val NET_USER_CITY = "city"
        /**
         * The bare "city" above and this "userCity" are distinct keys, so code that fills one
         * leaves the other unset.
         */
        const val NET_USER_CITY_1 = "userCity"
        //企业统一社会信用代码（组织机构代码）
        const val NET_USER_ORG_CODE = "userOrgcode"
        //统一社会信用代码等照片
        const val NET_USER_ORGBUSLICENSE = "userOrgbuslicense"
        //组织机构证件有效时间
        const val NET_USER_ORG_TIME = "userOrgtime"
        //法人固话
        const val NET_USER_ORG_FIXED = "userOrgfixed"
        //法人传真
        const val NET_USER_ORG_FAX = "userOrgfax"
        //主体交易资质
        const val NET_USER_ORGTRADE_TYPE = "userOrgtradetype"
        //使用期限
        const val NET_USER_ORG_TERM = "userOrgterm"
        //注册报告资金
        const val NET_USER_ORG_FUNDS = "userOrgfunds"
        //认股比例
        const val NET_USER_ORG_SHORE = "userOrgshore"
        //退款账号
        const val NET_USER_PASSWORD = "userPassword"
        //注册报
        const val NET_USER_REGISTRY = "userRegistry"
        //企业固话
        const val NET_USER_FIXED = "userFixed"
        //登录方式
        const val NET_USER_CLIENT = "userClient"
        //==新增 企业与法人认证
        //身份证正面照
        const val NET_USER_CARDIMG = "userCardimg"
        //身份证背面照
        const val NET_USER_CARD_BACKIMG = "userCardbackimg"
        //手持身份证照
        const val NET_USER_HAND_CARDIMG = "userhandCardimg"
        //特殊处理
        const val NET_USER_COUNTRY = "county"
        /**
         * The string held by NET_USER_COUNTRY is "county"; this _1 form is its user-prefixed
         * counterpart, and both constant names must be used as spelled.
         */
        const val NET_USER_COUNTRY_1 = "userCounty"

    /**
     * A single-line JSON object with two arrays, deptList and allGrainList. Each outer entry has a
     * key, a value and a list of inner entries, and each inner entry adds type and comment, both
     * null here; several lists are empty. Any parser reading it must accept those nulls and empty
     * arrays, and every escaped quote must stay paired or the text stops being valid JSON.
     */
    const val TEXT_GOODS_TYPE = "{\"deptList\":[{\"key\":\"ccb463d17a67492fb1547f261e1d5e18\",\"value\":\"CG11000002-小麦仓库\",\"list\":[{\"key\":\"2657842612f74da8a0066d735ecf3eb9\",\"value\":\"CG11000002001-ces\",\"type\":null,\"comment\":null},{\"key\":\"d6384d6e1a704475a06743341fc12e2d\",\"value\":\"CG11000002002-小麦分仓\",\"type\":null,\"comment\":null}]}],\"allGrainList\":[{\"key\":\"85aca78855b44ba5a00c98100cf6de18\",\"value\":\"大玉米\",\"list\":[{\"key\":\"7cd9b97c036546dbb45d8b2dd001bef9\",\"value\":\"金玉米\",\"type\":null,\"comment\":null},{\"key\":\"7f7e9fd3da5e41a4a0d9f7a9ea8d6a14\",\"value\":\"东北新玉米\",\"type\":null,\"comment\":null}]},{\"key\":\"b131dbcf88b449e8afb6f1b55f1906c8\",\"value\":\"sjio\",\"list\":[]},{\"key\":\"bc4db798632946faa13600e1b5ad4458\",\"value\":\"小麦\",\"list\":[{\"key\":\"cf51e8bb295e47fcaee061fb200ff3e9\",\"value\":\"新麦26\",\"type\":null,\"comment\":null},{\"key\":\"2fe1e3b0c78d431ebad390efb96ce56a\",\"value\":\"优质强筋麦\",\"type\":null,\"comment\":null}]},{\"key\":\"c51a15729aa54d608ea7f1402abdbe30\",\"value\":\"水稻\",\"list\":[{\"key\":\"ede438706a8444c2a63a400fef96c942\",\"value\":\"稻花香\",\"type\":null,\"comment\":null},{\"key\":\"37bd3da964da4eccb5bd919e34a324a4\",\"value\":\"红小麦\",\"type\":null,\"comment\":null}]},{\"key\":\"60f8fb88b3e3420c9a1a7be79035ee45\",\"value\":\"大豆\",\"list\":[{\"key\":\"42058b54705b4ecdb221aa01a43fdc11\",\"value\":\"巴西大豆\",\"type\":null,\"comment\":null}]},{\"key\":\"fd468090cd254458b30e6ba27f900bdc\",\"value\":\"1\",\"list\":[]},{\"key\":\"16bd1711f6e446079a62d0f30bbdf7c0\",\"value\":\"玉米\",\"list\":[]},{\"key\":\"6966d4f217a04c689eb907cdb8280fc4\",\"value\":\"玉米AAA\",\"list\":[{\"key\":\"454173f6e7504c6cb6687f2ac5cfc278\",\"value\":\"超级玉米AAA\",\"type\":null,\"comment\":null}]},{\"key\":\"38c77db60d1e41e1b735f8f0bacf7c99\",\"value\":\"1111\",\"list\":[]},{\"key\":\"f15a137ce6b146ed92743d532914b485\",\"value\":\"afdff\",\"list\":[{\"key\":\"d60a29cd3fd84eb6a2290f9f0e518eb8\",\"value\":\"asd2\",\"type\":null,\"comment\":null}]},{\"key\":\"fd1ac8f2ad3d4b189eec8e107241ad33\",\"value\":\"huji\",\"list\":[]},{\"key\":\"47f87fb30a164a97924326b86169ed24\",\"value\":\"123\",\"list\":[]},{\"key\":\"bf946cda4bfd476ca95027fd1793ed77\",\"value\":\"海口\",\"list\":[]},{\"key\":\"43b0c1ea12744a678d0e08a24d431f5d\",\"value\":\"斗鱼\",\"list\":[{\"key\":\"ab32b7498d3f4f01972b6850e0b99e58\",\"value\":\"asd\",\"type\":null,\"comment\":null}]},{\"key\":\"fae0fade9e7746d8be456343945c761f\",\"value\":\"12311\",\"list\":[]},{\"key\":\"5ea982502680487cab8af7b307dc896c\",\"value\":\"22\",\"list\":[]},{\"key\":\"8a8113848b3a4a0282a0b72cc908421b\",\"value\":\"11\",\"list\":[{\"key\":\"20aadc73e1a344f1accb5e41555fdee4\",\"value\":\"玉米1\",\"type\":null,\"comment\":null}]},{\"key\":\"419148cee6ea4955a530ff38160fac6d\",\"value\":\"33\",\"list\":[]},{\"key\":\"162db972015440c3b36b871552b73eb4\",\"value\":\"ds\",\"list\":[]},{\"key\":\"e7308c47e0c24f42ba9c895734748a10\",\"value\":\"1232\",\"list\":[]},{\"key\":\"c9ff79a6eea648c7b6569199b81efdfb\",\"value\":\"eqw\",\"list\":[]},{\"key\":\"4442abf61479423c8f2d336778f76be5\",\"value\":\"4345\",\"list\":[]},{\"key\":\"c7906412fbd04a16b0761635252803a5\",\"value\":\"qq123\",\"list\":[]},{\"key\":\"c472015f13ba4c9484e6ed28a82748e4\",\"value\":\"qq12301\",\"list\":[]},{\"key\":\"180b5208ba4d443a9267b3f311de37a5\",\"value\":\"wwewe232\",\"list\":[]}]}"
}
}
