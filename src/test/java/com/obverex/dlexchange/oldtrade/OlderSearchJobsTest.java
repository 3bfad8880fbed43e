/*
 * Drives the two search screens, built directly by class, against the fake server held by the
 * Backend rule. Each POST route is primed with a canned answer through post. The test then builds
 * a screen, awaits the request it sends and compares its parameters, types into the screen's first
 * EditText, and checks the result the picked row returns to the caller. The click, find and params
 * helpers and the OK answer envelope come from OlderQuoteJobsTest.
 */
package com.obverex.dlexchange.oldtrade;

import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.click;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.find;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.model.HouseModel;
import com.obverex.dlexchange.view.activity.SearchInstrumentActivity;
import com.obverex.dlexchange.view.activity.SearchTraderActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Older version, search screens, opened by class (nothing in the tree opens them). */
@RunWith(RobolectricTestRunner.class)
public class OlderSearchJobsTest {
  /**
   * Prefix shared by every route here; post and the awaited paths both prepend it, so the two
   * always agree.
   */
  static final String SERVICE = "/dalExchange/service/";

  @Rule public final Backend backend = new Backend();

  /** The typed name finds warehouses and the typed id traders; a pick goes back to the caller. */
  @Test public void searchesWarehousesAndTraders() {
    // Primed before setup, because the screen queries as soon as it starts, before anything is
    // typed.
    post("appGeneralDepotService/findByHouse", "[]");
    Activity houses = Robolectric.buildActivity(SearchInstrumentActivity.class).setup().get();
    // The body is a JSON array holding one JSON-encoded string. With nothing typed yet, houseName
    // is sent empty.
    assertEquals("[\"{\\\"houseName\\\":\\\"\\\"}\"]", params(backend.await("POST", SERVICE + "appGeneralDepotService/findByHouse")));
    assertNotNull(find(houses, "暂无合约")); // none found: the empty view says so

    // Re-primed before typing, because typing sends a new query and this is the answer it should
    // get.
    post("appGeneralDepotService/findByHouse", "[{\"houseID\":\"H01\",\"houseName\":\"北良港库\"}]");
    editText(houses.getWindow().getDecorView()).setText("北良");
    assertEquals("[\"{\\\"houseName\\\":\\\"北良\\\"}\"]", params(backend.await("POST", SERVICE + "appGeneralDepotService/findByHouse")));
    click(find(houses, "北良港库"));
    // A pick sets RESULT_OK, puts the HouseModel under SEARCH_EXTRA_KEY and finishes the screen.
    assertEquals(Activity.RESULT_OK, shadowOf(houses).getResultCode());
    HouseModel house = shadowOf(houses).getResultIntent().getParcelableExtra(SearchInstrumentActivity.SEARCH_EXTRA_KEY);
    assertEquals("H01", house.houseID);
    assertTrue(houses.isFinishing());

    post("clientApplyService/dealerInquiry", "[{\"clientID\":\"8800000001\",\"clientName\":\"粮贸公司\"}]");
    Activity traders = Robolectric.buildActivity(SearchTraderActivity.class).setup().get();
    // Unlike the house search, the trader search sends the bare typed id as a plain string rather
    // than a JSON object, so the first query is an empty string.
    assertEquals("[\"\"]", params(backend.await("POST", SERVICE + "clientApplyService/dealerInquiry")));
    editText(traders.getWindow().getDecorView()).setText("8800");
    assertEquals("[\"8800\"]", params(backend.await("POST", SERVICE + "clientApplyService/dealerInquiry")));
    click(find(traders, "粮贸公司"));
    // The trader pick travels as a Serializable Map under "data", not as a parcelable model.
    Map<?, ?> trader = (Map<?, ?>) shadowOf(traders).getResultIntent().getSerializableExtra("data");
    assertEquals("8800000001", trader.get("clientID"));
  }

  /**
   * Depth-first search in child order: returns the first EditText met, or null when the tree has
   * none.
   */
  static EditText editText(View view) {
    if (view instanceof EditText) return (EditText) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        EditText found = editText(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  void post(String path, String data) {
    // Wraps the data in the shared OK envelope and passes the pair "error_code", "200" to answer.
    backend.server.answer("POST", SERVICE + path, String.format(OlderQuoteJobsTest.OK, data), "error_code", "200");
  }
}
