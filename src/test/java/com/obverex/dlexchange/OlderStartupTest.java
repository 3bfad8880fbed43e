package com.obverex.dlexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obverex.commonlibrary.BaseApplication;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.dlexchange.datarepository.user.UserRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one application runs the older version's start-up: its Retrofit client calls AppConfig.HTTP_URL. */
@RunWith(RobolectricTestRunner.class)
public class OlderStartupTest {
  @Rule public final Backend backend = new Backend();

  @Test public void olderClientCallsTheOlderServer() {
    // Robolectric's application and the singletons of MyApplication and BaseApplication must be
    // one and the same object.
    assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
    assertSame(MyApplication.getInstance(), BaseApplication.getInstance());

    // A one-element array, because the anonymous observer cannot assign a local int but can write
    // into an array.
    int[] errorCode = new int[1];
    UserRepository.getInstance().checkUser()
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultObserver<Map>() {
          @Override public void onSuccess(Map result) {
          }

          @Override public void onError(ErrorException e) {
            errorCode[0] = e.code;
          }
        });

    String path = "/dalExchange/service/logonInfoService/getUserID";
    // The request must reach the host and port of the older server, with the path exactly as the
    // older client builds it.
    assertEquals("http://203.0.113.10:60401" + path, backend.await("POST", path).url());
    // The server answers this path with 404, and it reaches the observer's onError as
    // ErrorException.code.
    assertEquals(404, errorCode[0]);
  }
}
