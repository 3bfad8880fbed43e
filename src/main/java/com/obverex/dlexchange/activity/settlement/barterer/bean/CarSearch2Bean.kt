package com.obverex.dlexchange.activity.settlement.barterer.bean

import java.math.BigDecimal

/**
 *   汽车详情bean
 */

data class CarSearch2Bean(
        var carID :String="",	//汽车主键号
        var outID :String="",	//出库(发出)厂商ID
        var carLicense :String="",	//车牌号
        var carName :String="",	//司机姓名
        var carPhone :String="",	//联系方式
        var carDrilicense :String="",	//吨证(驾驶证)号
        var carDriimg :String="",	//吨证(驾驶证)图片地址
        var carTravelimg :String="",	//行驶证图片地址
        var carOutstate :Int=-1,	//出库状态(0司机未确认;1司机已确认)
        var carOutdate :String="",	//出库(发出)未打印磅单之前显示出车日期,出库(发出)打印磅单之后显示出库日期
        var carOutimg :String="",	//出库未打印磅单之前图片数据,打印磅单后图片数据
        var carOuttare :BigDecimal=BigDecimal.ZERO,	//出库皮重(吨)
        var carOutgross :BigDecimal=BigDecimal.ZERO,	//出库毛重(吨)
        var carOutnet :BigDecimal=BigDecimal.ZERO,	//出库净重(吨)
        var carOutquajson :String="",	//出库质检json串
        var carInstate :Int=-1,	//入库状态(0司机未确认;1司机已确认)
        var carIndate :String="",	//入库打印磅单之后显示入库日期
        var carInimg :String="",	//入库图片数据
        var carIntare :BigDecimal=BigDecimal.ZERO,	//入库皮重(吨)
        var carIngross :BigDecimal=BigDecimal.ZERO,	//入库毛重(吨)
        var carInnet :BigDecimal=BigDecimal.ZERO,	//入库净重(吨)
        var carInquajson :String="",	//入库质检json串
        var carBuystate :Int=-1,	//买卖标识(车子状态)
        var carQualityprice :BigDecimal=BigDecimal.ZERO,	//双方厂商最终商定的质量价格(买方厂商结算价)
        var agentOutid :String="",	//出库(发出)代理厂商ID
        var agentInid :String="",	//入库(接收)代理厂商ID
        var agentOutName :String="",	//出库(发出)代理厂商公司名称
        var agentOutPhone :String="",	//出库(发出)代理厂商联系方式
        var agentInName :String="",	//入库(接收)代理厂商公司名称
        var crttime :String="",	//车辆添加时间
        var carQuajson :String="",	//送检车辆质检确认
        var carOutcomplete :Int=-1,	//出库车辆信息是否填写完整(1为填写完整,0为未填完整)
        var carIncomplete :Int=-1,	//入库车辆信息是否填写完整(1为填写完整,0为未填完整)
        var carLogisprice :BigDecimal=BigDecimal.ZERO,	//物流费用
        //亏损量
        var lossNumber: BigDecimal = BigDecimal.ZERO,
        var carState :Int=-1,//物流车辆的状态
      //超期状态，正常   0 超期： 1  新生  2
        var carOvertime :Int=-1,
        //当前流程
        var carCurrentstate :Int=-1,
        //出库的单位
        var carOutUnit :Int=-1,
        //入库的单位
        var carInUnit :Int=-1,
        //回显的磅单重量字符串
        var carOuttareStr :String="",
        var carOutgrossStr :String="",
        var carOutnetStr :String="",
        var carIntareStr :String="",
        var carIngrossStr :String="",
        var carInnetStr :String="",
       //路期
        var routeDate:String="",
       //出发地址
        var depotAddress: String = "",
       //物流单号
        var logisticsNumber: String = "",
       //出库地址
        var outAddress : String= "",
       //快递单号
        var carLogisNum: String = "",
       //现在的物流地址
        var carRealAddress: String = ""
)
