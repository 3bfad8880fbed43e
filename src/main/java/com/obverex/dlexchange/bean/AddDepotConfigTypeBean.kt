package com.obverex.dlexchange.bean

/**
 * description : 创建仓库 配置类型
 */
data class AddDepotConfigTypeBean(
    var houseConditionType: List<AddDepotConfigType> = arrayListOf(),
    var orgType: List<AddDepotConfigType> = arrayListOf(),
    var commonwayoutType: List<AddDepotConfigType> = arrayListOf(),
    var buildstructureType: List<AddDepotConfigType> = arrayListOf(),
    var houseFunctionType: List<AddDepotConfigType> = arrayListOf(),
    var houseLevelType: List<AddDepotConfigType> = arrayListOf(),
    var orgTradeTy: List<AddDepotConfigType> = arrayListOf(),
    var warestructureType: List<AddDepotConfigType> = arrayListOf()
)
