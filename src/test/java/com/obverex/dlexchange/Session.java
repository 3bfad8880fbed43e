package com.obverex.dlexchange;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.activity.home.SplashActivity;
import com.obverex.dlexchange.core.managers.SharedPreferencesTools;
import com.obverex.stubs.backend.BackendServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** What the current version's job tests and the start run share: the user, the answers, the place, the launch. */
public final class Session {
  private Session() {}

  /** Logged in as the login screen leaves it (token and user detail, in the application and the preferences). */
  public static UserDetailBean login(int userType) {
    MyApplication app = MyApplication.getInstance();
    UserDetailBean user = new UserDetailBean();
    user.setUserType(userType);
    SharedPreferencesTools preferences = SharedPreferencesTools.Companion.getInstance(app);
    // Written to the preferences and to the application alike, so the app finds the login
    // whichever of the two it reads.
    preferences.putStringValue("user_token", "t1");
    preferences.putObject("user_data", user, UserDetailBean.class);
    app.setUserToken("t1");
    app.setUserDetailBean(user);
    // Returned so that a test can set further fields (bank type, review state) before the screens
    // read them.
    return user;
  }

  /** Answers GET /a/b with each file a/b.json under the test resource folder {@code folder}. */
  public static void serve(BackendServer server, String folder) throws Exception {
    // The folder must be a directory on the test classpath. getResource returns null otherwise,
    // and toURI then throws.
    Path root = Paths.get(Session.class.getResource("/" + folder).toURI());
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json"))::iterator) {
        // Example: root/a/b.json gives "/a/b". Windows separators become slashes, and only a
        // trailing ".json" is cut off.
        String path = "/" + root.relativize(file).toString().replace('\\', '/').replaceAll("\\.json$", "");
        // Every file is answered for GET only, with its whole content as the body.
        server.answer("GET", path, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
      }
    }
  }

  /**
   * The device stands in {@code district}: location permissions granted, a last known network
   * location, and {@link Place} (a test's {@code @Config(shadows = Session.Place.class)}) gives its address.
   */
  public static void place(String province, String city, String district) {
    MyApplication app = MyApplication.getInstance();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    Location location = new Location(LocationManager.NETWORK_PROVIDER);
    // Place ignores the coordinates, so the address always comes from the arguments, not from this
    // fix.
    location.setLatitude(43.88);
    location.setLongitude(125.32);
    location.setAccuracy(30);
    LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // Enabled and given a last fix, so asking the network provider for its last location returns
    // this one.
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    Address address = new Address(Locale.CHINA);
    address.setAdminArea(province);
    address.setLocality(city);
    address.setSubLocality(district);
    // Static: the last call wins for every Geocoder lookup that follows.
    Place.address = address;
  }

  /** The platform Geocoder with an address for every location: the one {@link #place} names. */
  @Implements(Geocoder.class)
  public static class Place {
    static Address address;

    /**
     * Reports a geocoder as present, so code that checks for one goes on to ask it.
     */
    @Implementation protected static boolean isPresent() {
      return true;
    }

    @Implementation protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      // Latitude, longitude and maxResults are ignored. Before any place call, every lookup
      // returns an empty list.
      return address == null ? Collections.emptyList() : Collections.singletonList(address);
    }
  }

  /** Starts the launcher, as the home screen's icon does, and returns the screen it goes on to. */
  public static Activity launch(Backend backend) throws Exception {
    // The same action and category the home-screen icon sends, so SplashActivity starts as it does
    // on a device.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    Intent[] next = new Intent[1];
    // The splash screen opens its next screen only after its own work. This polls until a started
    // activity appears.
    backend.until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, "the screen the splash screen opens");
    // Builds whichever class the splash screen chose, so the test follows that choice instead of
    // assuming it.
    Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(screen, next[0]).setup().get();
  }
}
