/*
 * Holds the app's fixed settings: the project name and base HTTP address used to set up the HTTP
 * client, a WebSocket address, an intent scheme with two ports, market-data and chart endpoints,
 * an update download link and an order-mode flag.
 */
package com.obverex.dlexchange;

/**
 * Every field is a literal static final, so javac inlines it into callers, and any edit needs a
 * full rebuild.
 */
public class AppConfig {

    /**
     * Passed together with HTTP_URL to RetrofitClient.init in DLApplication.onCreate.
     */
    public static final String PROJECT = "dalExchange";
    //预配置环境
    public static final String HTTP_URL = "http://203.0.113.10:60401";
    public static final String WS_URL = "ws://203.0.113.10:60105";
    public static final String INTENT_SCHEME = "obverex://";
    public static final String INTENT_DEBUG_PORT = ":8080";
    public static final String INTENT_RELEASE_PORT = ":8081";
    public static final String K_LINE_URL = "http://203.0.113.10:60007/hismin";
    public static final String INFINY_MARKET_URL = "http://203.0.113.10:60402/qdMarketJniServer/service/marketDataService/listMarketDataByInstrumentIdList";
    public static final String INFINY_INSTRUMENT_LIST_URL = "http://203.0.113.10:60402/qdMarketJniServer/service/marketDataService/qryInstrumentList";
    public static final String INFINY_FUZZY_INSTRUMENT_LIST_URL = "http://203.0.113.10:60402/qdMarketJniServer/service/qdFrontTradeService/fuzzyQueryInstrument";

    public static final String K_DAY_LINE_URL = "http://192.168.103.100:8080/hismin?instrumentid=ES1712&datatype=1&exchangeid=CME&startday=20171128&secretkey=1&daynum=1&rtnnum=0";
    //提交代码的时候不要动以下部分

    //应用市场更新地址
    public static final String APP_UPDATE_URL ="http://imtt.dd.qq.com/16891/D44E78C914AA4D70CD4422401A7E7E5C.apk?fsname=com.tencent.mobileqq_7.2.5_744.apk&csr=1bbd";


    //0 普通下单 1 临时店铺
    public static final int FOR_TEMP_SHOP = 1;

}
