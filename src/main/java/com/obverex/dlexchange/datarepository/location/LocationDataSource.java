/*
 * Defines the contract for supplying a LocationModel as an Observable stream.
 */
package com.obverex.dlexchange.datarepository.location;

import com.obverex.dlexchange.model.LocationModel;

import io.reactivex.Observable;

public interface LocationDataSource {

    Observable<LocationModel> getLocation(LocationModel locationModel);
}
