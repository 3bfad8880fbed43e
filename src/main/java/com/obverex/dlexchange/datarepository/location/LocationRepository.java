package com.obverex.dlexchange.datarepository.location;

import com.obverex.dlexchange.model.LocationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class LocationRepository implements LocationDataSource {

    private LocationModel currentLocation;

    private static LocationRepository locationRepository;

    private final LocationLocalDataSource locationLocalDataSource = new LocationLocalDataSource();
    Observable<LocationModel> locationObserver;

    private LocationRepository() {
    }

    /**
     * Lazy singleton using double-checked locking on the class.
     */
    public static LocationRepository getInstance() {
        if (locationRepository == null) {
            synchronized (LocationRepository.class) {
                // Double check in case the instance is created by another thread while we were
                // waiting for the lock
                if (locationRepository == null) {
                    locationRepository = new LocationRepository();
                }
            }
        }
        return locationRepository;
    }

    @Override
    public Observable<LocationModel> getLocation(final LocationModel locationModel) {
        // The Observable is built once and cached; each call records the latest locationModel,
        // which the cached Observable emits to each subscriber.
        currentLocation = locationModel;
        if (locationObserver == null) {
            locationObserver = Observable.create(new ObservableOnSubscribe<LocationModel>() {
                @Override
                public void subscribe(ObservableEmitter<LocationModel> observableEmitter) throws Exception {
                    // Emits the most recently recorded model and never calls onComplete, so
                    // subscribers stay subscribed until they dispose.
                    observableEmitter.onNext(currentLocation);
                }
            });

            return locationObserver;

        } else {
            return locationObserver;
        }

    }
}
