/*
 * Keeps the generic type List<SelectAgentBean> available at runtime for Gson parsing.
 */
package com.obverex.dlexchange.activity.login.presenter

import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.bean.SelectAgentBean

class AgentListTypeToken : TypeToken<List<SelectAgentBean>>() {
}
