/*
 * Holds one table row: a first-column label and an optional AgentDepotOrder, empty and null by
 * default.
 */
package com.obverex.dlexchange.bean

data class AgentDepotOrderTable(var firstColumn: String = "", var agentDepotOrder: AgentDepotOrder? = null)
