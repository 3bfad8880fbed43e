/*
 * Checks that Robolectric's application object is the instance both application accessors return,
 * then runs the repository's user check and checks the URL the request reached and the error code
 * the observer got. A second test sends two identical Retrofit calls to a local MockWebServer. The
 * server answers first with a body and an ETag and then with a bodiless 304. The second call must
 * still yield the first body, and its request must carry the stored ETag in If-None-Match.
 */
package com.obverex.dlexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obverex.commonlibrary.BaseApplication;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.TestApi;
import com.obverex.dlexchange.datarepository.user.UserRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one application runs the older version's start-up: its Retrofit client calls AppConfig.HTTP_URL. */
@RunWith(RobolectricTestRunner.class)
public class OlderStartupTest {
  /**
   * The rule's await(method, path) is the only view this test has of what the client sent to the
   * configured host.
   */
  @Rule public final Backend backend = new Backend();

  @Test public void olderClientCallsTheOlderServer() {
    assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
    assertSame(MyApplication.getInstance(), BaseApplication.getInstance());

    // A one-element array lets the anonymous observer write the code back, since a local captured
    // by an inner class must be effectively final.
    int[] errorCode = new int[1];
    UserRepository.getInstance().checkUser()
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultObserver<Map>() {
          // A success leaves errorCode[0] at its initial 0, so the 404 check below fails.
          @Override public void onSuccess(Map result) {
          }

          @Override public void onError(ErrorException e) {
            errorCode[0] = e.code;
          }
        });

    String path = "/dalExchange/service/logonInfoService/getUserID";
    // The whole URL is compared, so host, port and path must all match the client's configured
    // base plus the user-check path.
    assertEquals("http://203.0.113.10:60401" + path, backend.await("POST", path).url());
    // A 0 here means the observer got a success or was not called before this line ran.
    assertEquals(404, errorCode[0]);
  }

  /** The stand-in answers only 200 or 404, so a server of the test's own (127.0.0.1, not proxied) answers the 304. */
  @Test public void olderClientTakesANotModifiedAnswerFromItsCache() throws Exception {
    MockWebServer server = new MockWebServer();
    // The first answer stores "[2150]" under ETag "v1". The second answer is a 304 with no body,
    // so the second call's "[2150]" can only come from that stored entry.
    server.enqueue(new MockResponse().setHeader("ETag", "\"v1\"").setBody("[2150]"));
    server.enqueue(new MockResponse().setResponseCode(304).setHeader("ETag", "\"v1\""));
    // Port 0 lets the system pick a free port, and server.url builds URLs with the port actually
    // bound.
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    try {
      String url = server.url("/hismin").toString();
      // test(url) takes the full URL, so the request goes to this local server and not to the
      // client's configured base.
      assertEquals("[2150]", RetrofitClient.create(TestApi.class).test(url).blockingFirst().getData());
      assertEquals("[2150]", RetrofitClient.create(TestApi.class).test(url).blockingFirst().getData());
      // takeRequest returns requests in arrival order. The first one, the plain fetch, is
      // discarded, so the next one read is the revalidation.
      server.takeRequest();
      assertEquals("\"v1\"", server.takeRequest().getHeader("If-None-Match"));
    } finally {
      // Shutting down in finally releases the port even when an assertion above fails.
      server.shutdown();
    }
  }
}
