package com.obverex.stubs.backend;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the app's backend servers, which can't be had here: the current version's HTTP API
 * (http://203.0.113.10:7040/), the older version's HTTP APIs (:60401, :60402, K-line :60007) and
 * its WebSocket (ws://203.0.113.10:60105). A local server on 127.0.0.1; the app reaches it when the
 * JVM's http.proxyHost/http.proxyPort name it, whatever host the code calls.
 *
 * <p>It holds no data of its own: it answers a request with the JSON handed to {@link #answer} for
 * its method and path (path without host and port; the query string is matched only for an answer
 * handed with one, see {@link #answer}), upgrades a
 * WebSocket request on a path handed to {@link #webSocket} and sends that socket the frames handed,
 * and answers 404 to anything else. It records every request and every frame it receives.
 */
public final class BackendServer {

  /** One request received: method, full URL (host, port and query as the app sent them), headers, body. */
  public record Request(String method, String url, Headers headers, String body) {}

  private final MockWebServer server = new MockWebServer();
  private final Map<String, String> answers = new ConcurrentHashMap<>();
  private final Map<String, String[]> answerHeaders = new ConcurrentHashMap<>();
  private final Map<String, List<String>> sockets = new ConcurrentHashMap<>();
  private final List<Request> requests = new CopyOnWriteArrayList<>();
  private final List<String> frames = new CopyOnWriteArrayList<>();

  public BackendServer() {
    server.setDispatcher(new Dispatcher() {
      @Override public MockResponse dispatch(RecordedRequest r) {
        // through a proxy the request line holds the absolute URL; sent directly, just the path
        HttpUrl url = HttpUrl.parse(r.getRequestLine().split(" ")[1]);
        if (url == null) url = r.getRequestUrl();
        requests.add(new Request(r.getMethod(), url.toString(), r.getHeaders(), r.getBody().readUtf8()));
        List<String> send = sockets.get(url.encodedPath());
        if (send != null && "websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) {
          return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket socket, Response response) {
              for (String frame : send) socket.send(frame);
            }

            @Override public void onMessage(WebSocket socket, String text) {
              frames.add(text);
            }
          });
        }
        String key = r.getMethod() + " " + url.encodedPath();
        // an answer handed for "path?name=value" serves only the requests carrying those parameters
        HttpUrl sent = url;
        for (String k : answers.keySet()) {
          HttpUrl wanted = k.startsWith(key + "?") ? HttpUrl.parse("http://h" + k.substring(k.indexOf(' ') + 1)) : null;
          if (wanted != null && wanted.queryParameterNames().stream()
              .allMatch(n -> java.util.Objects.equals(wanted.queryParameter(n), sent.queryParameter(n)))) key = k;
        }
        String json = answers.get(key);
        if (json == null) return new MockResponse().setResponseCode(404);
        MockResponse response = new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
        String[] headers = answerHeaders.get(key);
        for (int i = 0; i + 1 < headers.length; i += 2) response.setHeader(headers[i], headers[i + 1]);
        return response;
      }
    });
  }

  public void start() throws IOException {
    server.start(InetAddress.getByName("127.0.0.1"), 0);
  }

  public String host() {
    return "127.0.0.1";
  }

  public int port() {
    return server.getPort();
  }

  public void shutdown() throws IOException {
    server.shutdown();
  }

  /**
   * Answers {@code method} requests on {@code path} (e.g. "/dljy-userservice/systems/getVersion") with {@code json};
   * a path with a query ("/hismin?datatype=0") answers only the requests carrying those parameters (one API, several uses),
   * and with the given response headers as name, value pairs (the older API reports its status in {@code error_code}).
   */
  public void answer(String method, String path, String json, String... headers) {
    answerHeaders.put(method + " " + path, headers);
    answers.put(method + " " + path, json);
  }

  /** Upgrades WebSocket requests on {@code path} and sends each socket these text frames. */
  public void webSocket(String path, String... framesToSend) {
    sockets.put(path, List.of(framesToSend));
  }

  /** The requests received so far, in order. */
  public List<Request> requests() {
    return new ArrayList<>(requests);
  }

  /** The WebSocket text frames received so far, in order. */
  public List<String> framesReceived() {
    return new ArrayList<>(frames);
  }
}
