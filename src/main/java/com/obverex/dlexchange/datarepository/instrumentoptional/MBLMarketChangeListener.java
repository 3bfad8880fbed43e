/*
 * Callback interface for receiving a batch of MBL market model updates.
 */
package com.obverex.dlexchange.datarepository.instrumentoptional;

import com.obverex.dlexchange.model.MBLMarketModel;

import java.util.List;

public interface MBLMarketChangeListener {
    void onMBLMarketChange(List<MBLMarketModel> modelList);
}
