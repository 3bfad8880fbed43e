package com.obverex.dlexchange.bean

/**
 * @ClassName MyInnovateCompeteBeanTable
 */
data class MyInnovateCompeteBeanTable(
        var firstColumn: String = "",
        var myInnovateCompeteBean: MyInnovateCompeteBean? = null)
