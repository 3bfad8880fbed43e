package com.obverex.dlexchange.bean

/**
 * A depot order record of the agent's list pages: the same record as AgentDepotOrder, which
 * declares every field these pages read.
 */
typealias AgentCDManagementBean = AgentDepotOrder
