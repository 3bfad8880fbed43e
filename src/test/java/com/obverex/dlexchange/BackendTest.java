/*
 * Checks the Backend rule end to end: an RxJava call read on an io thread and delivered on the
 * main looper, a request with no registered answer, and a WebSocket exchange all reach the test
 * server through the JVM proxy properties the rule sets.
 */
package com.obverex.dlexchange;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The harness: OkHttp calls to the app's server addresses reach the stand-in through the proxy. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
  @Rule public final Backend backend = new Backend();

  @Test public void callsAndFramesReachTheStandIn() throws Exception {
    OkHttpClient client = new OkHttpClient();
    backend.server.answer("GET", "/dljy-userservice/systems/getVersion", "{\"statusCode\":200}");
    String[] shown = new String[1];
    // shown[0] is set on the main looper, so it is filled only once await has idled that looper
    // and seen no RxJava task still running.
    Observable.fromCallable(() -> client.newCall(new Request.Builder()
            .url("http://203.0.113.10:7040/dljy-userservice/systems/getVersion?a=1").build()).execute().body().string())
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(body -> shown[0] = body);

    assertEquals("http://203.0.113.10:7040/dljy-userservice/systems/getVersion?a=1",
        backend.await("GET", "/dljy-userservice/systems/getVersion").url());
    assertEquals("{\"statusCode\":200}", shown[0]);
    // A path with no registered answer comes back as 404, here on another port of the same host.
    assertEquals(404, client.newCall(new Request.Builder().url("http://203.0.113.10:60401/other").build()).execute().code());

    backend.server.webSocket("/ws", "quote");
    client.newWebSocket(new Request.Builder().url("ws://203.0.113.10:60105/ws?token=").build(), new WebSocketListener() {
      @Override public void onMessage(WebSocket socket, String text) {
        socket.send("got " + text);
      }
    });
    // The listener echoes each frame it gets, so "got quote" among the received frames shows that
    // traffic went both ways.
    backend.until(() -> backend.server.framesReceived().contains("got quote"), "a frame");
    // The WebSocket upgrade is recorded as a plain GET, its empty token query kept in the URL.
    assertEquals("http://203.0.113.10:60105/ws?token=", backend.await("GET", "/ws").url());
  }
}
