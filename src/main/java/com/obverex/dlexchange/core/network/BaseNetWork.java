package com.obverex.dlexchange.core.network;

import com.obverex.dlexchange.constants.Constants;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every *Model: a Retrofit on Constants.BASE_URL that parses JSON with Gson and returns
 * RxJava 2 observables, and setSubscribe, which runs a request on the io scheduler and delivers the
 * result on the main thread.
 */
public class BaseNetWork {

    /**
     * One OkHttp client for all models, so they share its response cache directory.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Each model builds its own Retrofit, but all of them use the one shared client.
     */
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    /**
     * Synchronized so models first created on different threads still get one client, not two on
     * the same cache directory.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttp3Utils().getOkHttpClient();
        }
        return okHttpClient;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Nothing is sent until this subscribes; the observer's callbacks run on the main thread.
     */
    public <T> void setSubscribe(Observable<T> observable, Observer<? super T> observer) {
        // subscribeOn moves the request to an io thread, and observeOn brings the results back so
        // the observer may update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
