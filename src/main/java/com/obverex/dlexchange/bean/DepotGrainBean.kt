/*
 * Groups depot pairs, two compete-time lists and grain entries; depot and grain may be null.
 */
package com.obverex.dlexchange.bean

data class DepotGrainBean(
        var depot: List<Depot>? = null,
        var innovateCompeteTime: List<CompeteTime> = ArrayList(),
        var competeTime: List<CompeteTime> = ArrayList(),
        var grain: List<Grain>? = null
)
