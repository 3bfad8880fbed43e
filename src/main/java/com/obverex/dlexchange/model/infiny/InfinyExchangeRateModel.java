package com.obverex.dlexchange.model.infiny;

import com.obverex.dlexchange.model.ExchangeRateModel;

/**
 * 外盘（Infiny）的币种汇率，与 ExchangeRateModel 相同。
 */
public class InfinyExchangeRateModel extends ExchangeRateModel {
}
