/*
 * Turns Klist records into KLineEntity objects for the chart library, singly or as a list, copying
 * the date and refresh date unchanged and converting prices and volume to Float.
 */
package com.obverex.dlexchange.activity.k_line.bean

import com.github.fujianlian.klinechart.KLineEntity

/**
 *  数据映射
 */
class KLineMapper {

    /***
     * 映射
     */
    fun forwardMap(kline_bean: Klist): KLineEntity {
        val kLineEntity = KLineEntity()
        kLineEntity.Close = kline_bean.close.toFloat()
        kLineEntity.Date = kline_bean.date
        kLineEntity.Open= kline_bean.open.toFloat()
        kLineEntity.High =kline_bean.high.toFloat() // 最高
        kLineEntity.Low =kline_bean.low.toFloat()
        kLineEntity.refreshDate =kline_bean.lastDate
        kLineEntity.Volume =kline_bean.volume.toFloat()
        return kLineEntity
    }

    /**
     *  映射
     */
    fun forwardMapList(klines_bean: List<Klist>?): List<KLineEntity>? {
        // A null input gives null, not an empty list; otherwise entries keep their input order.
        klines_bean?.let {
            val kline_entities: MutableList<KLineEntity> = ArrayList()
            for (kline_bean in klines_bean) {
                kline_entities.add(forwardMap(kline_bean))
            }
            return kline_entities
        } ?: return null
    }

}
