/*
 * Wraps the LocationModel passed to getLocation in a cold Observable that emits that same model
 * once on each subscription and then completes. A null model would fail the subscriber, because
 * RxJava 2 rejects null items.
 */
package com.obverex.dlexchange.datarepository.location;

import com.obverex.dlexchange.model.LocationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class LocationLocalDataSource implements LocationDataSource {
    @Override
    public Observable<LocationModel> getLocation(final LocationModel locationModel) {
        return Observable.create(new ObservableOnSubscribe<LocationModel>() {
            @Override
            public void subscribe(ObservableEmitter<LocationModel> observableEmitter) throws Exception {
                observableEmitter.onNext(locationModel);
                observableEmitter.onComplete();
            }
        });
    }
}
