package com.obverex.dlexchange;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.accessibility.AccessibilityManager;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.core.managers.SharedPreferencesTools;
import com.obverex.stubs.backend.BackendServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * JUnit rule for Robolectric tests: runs the backend stand-in and points the JVM's HTTP proxy at it,
 * so every plain-http (and ws://) call the app makes, whatever host, reaches it.
 * Hand it JSON with {@code server.answer(...)}, then {@link #await} the request.
 */
public final class Backend extends ExternalResource {
  public final BackendServer server = new BackendServer();
  /**
   * These are identity sets, not equals sets: two identical requests still count apart, so each
   * await claims a different one.
   */
  private final Set<BackendServer.Request> awaited = Collections.newSetFromMap(new IdentityHashMap<>());
  /** RxJava tasks running now (the app calls on io threads and delivers on the main looper). */
  private final AtomicInteger running = new AtomicInteger();
  /** The test's activities not destroyed yet, and those of them started and resumed now. */
  private final List<Activity> open = new ArrayList<>();
  private final Set<Activity> started = Collections.newSetFromMap(new IdentityHashMap<>());
  private final Set<Activity> resumed = Collections.newSetFromMap(new IdentityHashMap<>());
  /**
   * Lifecycle state is tracked so that after() only pauses or stops activities that reached that
   * state.
   */
  private final Application.ActivityLifecycleCallbacks lifecycles = new Application.ActivityLifecycleCallbacks() {
    @Override public void onActivityCreated(Activity a, Bundle state) { open.add(a); }
    @Override public void onActivityStarted(Activity a) { started.add(a); }
    @Override public void onActivityResumed(Activity a) { resumed.add(a); }
    @Override public void onActivityPaused(Activity a) { resumed.remove(a); }
    @Override public void onActivityStopped(Activity a) { started.remove(a); }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle state) {}
    @Override public void onActivityDestroyed(Activity a) { open.remove(a); }
  };

  @Override protected void before() throws Exception {
    freshInstall();
    // This is registered before any activity of the test is created, so every one of them is seen.
    RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(lifecycles);
    server.start();
    // Both schemes point at the server, so no https call leaves the JVM either.
    for (String scheme : new String[] {"http", "https"}) {
      System.setProperty(scheme + ".proxyHost", server.host());
      System.setProperty(scheme + ".proxyPort", String.valueOf(server.port()));
    }
    // snackbars come and go at once, as under a screen reader: one shown while another is up waits
    // in the snackbar manager held only weakly, and a garbage collection during the other's exit
    // animation lost it (a test's message then never showed, depending on GC)
    AccessibilityServiceInfo reader = new AccessibilityServiceInfo();
    reader.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN;
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(List.of(reader));
    // Every RxJava task is wrapped to count itself while it runs. await() waits for the count to
    // fall back to zero.
    RxJavaPlugins.setScheduleHandler(task -> () -> {
      running.incrementAndGet();
      try {
        task.run();
      } finally {
        running.decrementAndGet();
      }
    });
  }

  @Override protected void after() {
    try {
      // runs what the last click posted: ButterKnife's click debounce re-opens there, and a test
      // ending before it would leave every ButterKnife click of the next test unheard
      shadowOf(Looper.getMainLooper()).idle();
      // the test's screens end as the user leaving them would end them: their polls and timers
      // (every second on some screens) would otherwise go on through the tests after
      for (int i = open.size() - 1; i >= 0; i--) {
        Activity a = open.get(i);
        // An activity is paused only if it is resumed, and stopped only if it is started, matching
        // the state it reached.
        if (resumed.contains(a)) InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        if (started.contains(a)) InstrumentationRegistry.getInstrumentation().callActivityOnStop(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
      }
    } finally {
      // a server left up would keep answering the next test on the app's pooled connections
      freshInstall();
      // This drops the counting wrapper, so tasks scheduled later are not counted against the next
      // test.
      RxJavaPlugins.setScheduleHandler(null);
      for (String scheme : new String[] {"http", "https"}) {
        System.clearProperty(scheme + ".proxyHost");
        System.clearProperty(scheme + ".proxyPort");
      }
      try {
        server.shutdown();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
  }

  /**
   * The app's preference singleton (SharedPreferencesTools) outlives Robolectric's per-test
   * application and preferences, so a login would carry over: each test starts as a fresh install.
   */
  private static void freshInstall() {
    SharedPreferencesTools.Companion.setInstance(null);
    // RxJava's io workers are handed back to its pool when the app disposes a call, even while
    // their thread still runs it: one still busy would take a later test's calls in its queue
    Schedulers.shutdown();
    Schedulers.start();
    // ButterKnife's click debounce re-opens from a post on the clicked view, which never runs when
    // that view was not attached: a fresh process starts with it open
    try {
      java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      // The field is static, hence the null receiver.
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // a snackbar still up when a test ends (its timeout left with that test's looper) would hold
    // back every snackbar of the next test: a fresh process has no snackbar manager yet
    try {
      java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
      snackbars.setAccessible(true);
      // This field is static too. Nulling it leaves no manager from this test behind.
      snackbars.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The application object holds its own token and user, so these are reset as well.
    MyApplication.getInstance().setUserToken("");
    MyApplication.getInstance().setUserDetailBean(new UserDetailBean());
  }

  /**
   * Waits for a request of {@code method} on {@code path} not awaited before, running the main
   * looper meanwhile, then until the app has handled the answer (no RxJava task running, main
   * looper idle). Returns the request.
   */
  public BackendServer.Request await(String method, String path) {
    // This is a one-slot holder, because the lambda below cannot assign a local variable.
    BackendServer.Request[] found = new BackendServer.Request[1];
    until(() -> {
      for (BackendServer.Request r : server.requests()) {
        // Only the path is compared, so query strings never matter. awaited.add runs last, so a
        // request is claimed only when both method and path match.
        if (r.method().equals(method) && okhttp3.HttpUrl.get(r.url()).encodedPath().equals(path) && awaited.add(r)) {
          found[0] = r;
          return true;
        }
      }
      return false;
    }, method + " " + path);
    // The request has arrived, but its answer still has to pass through io threads and the main
    // looper before the app has handled it.
    until(() -> running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), "the answer to " + method + " " + path);
    return found[0];
  }

  /** Runs the main looper until {@code done} holds; fails after 30 s. */
  public void until(BooleanSupplier done, String what) {
    ShadowLooper main = shadowOf(Looper.getMainLooper());
    // Wall-clock time is used because the looper's own clock only moves when it is told to.
    long end = System.currentTimeMillis() + 30_000;
    while (true) {
      // Background threads post between passes, so the looper is idled again on every round.
      main.idle();
      if (done.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("no " + what + " within 30 s; requests: " + server.requests());
      }
      try {
        // The short sleep lets io threads make progress between looper passes.
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
