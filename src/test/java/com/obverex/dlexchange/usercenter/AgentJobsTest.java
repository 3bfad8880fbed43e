/*
 * Checks the agent screens. A trader whose agent id is A7 opens the agent page, which fetches
 * getAgentDetail and shows contact fields and the service-area tree. An agent (login 3) opens from
 * its center the area list, agent management (refused, then listed), the dealer pages and the
 * offices map. The tall qualifier gives the RecyclerViews room to lay out their rows, so the texts
 * helper can see them. open, pull and tap drive clicks and touch gestures at real coordinates,
 * each followed by a main-looper idle.
 */
package com.obverex.dlexchange.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obverex.bean.UserAgentDTO;
import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.userCenter.AgentManagementActivity;
import com.obverex.dlexchange.activity.userCenter.AreaActivity;
import com.obverex.dlexchange.activity.userCenter.DealerActivity;
import com.obverex.dlexchange.activity.userCenter.MyAgentActivity;
import com.obverex.dlexchange.activity.userCenter.OfficesActivity;
import com.obverex.dlexchange.activity.userCenter.UserCenter2Activity;
import com.obverex.dlexchange.activity.userCenter.UserCenterActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A trader's agent; an agent's own agents, dealers, offices map and service area. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AgentJobsTest {
  @Rule public final Backend backend = new Backend();

  /**
   * One province with an empty sub-list and two cities in stringList; the user-side and agent-side
   * detail endpoints both get this reply, and both screens show province and cities as separate
   * texts.
   */
  private static final String AGENT = "{\"statusCode\":0,\"message\":{\"userName\":\"李明\",\"userPhone\":\"13812345678\","
      + "\"userAccount\":\"DL0031\",\"userPhoto\":\"\",\"department\":\"长春营业部\",\"list\":[{\"name\":\"吉林省\",\"list\":[],"
      + "\"stringList\":[\"长春市\",\"吉林市\"]}]}}";

  @Test public void traderSeesHisAgentAndTheAreaItServes() throws Exception {
    UserDetailBean user = Session.login(1);
    UserAgentDTO agent = new UserAgentDTO();
    agent.setAgentID("A7");
    user.setUserAgent(agent);
    backend.server.answer("GET", "/dljy-userservice/app/user/getAgentDetail", AGENT);
    Activity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();

    // On the trader's center layout_3 opens the agent page; on the agent's center the same id
    // opens AreaActivity.
    Activity myAgent = open(center, R.id.layout_3, MyAgentActivity.class);

    // The agentID query comes from the UserAgentDTO set on the logged-in user.
    assertEquals("A7", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/user/getAgentDetail").url()).queryParameter("agentID"));
    assertEquals("李明", text(myAgent, R.id.name_tv));
    assertEquals("13812345678", text(myAgent, R.id.phone_tv));
    assertEquals("DL0031", text(myAgent, R.id.agent_code_tv));
    assertEquals("长春营业部", text(myAgent, R.id.sales_department_tv));
    List<String> rows = texts(myAgent.findViewById(R.id.recycler_view));
    // The rows are checked by membership, not position, since texts flattens every TextView in the
    // list.
    assertTrue(rows.toString(), rows.contains("吉林省") && rows.contains("长春市") && rows.contains("吉林市"));
  }

  @Test public void agentListsHisAgentsDealersOfficesAndArea() throws Exception {
    Session.login(3);
    backend.server.answer("GET", "/dljy-userservice/app/agent/getAgentDetail", AGENT);
    Activity center = Robolectric.buildActivity(UserCenter2Activity.class).setup().get();
    backend.await("GET", "/dljy-userservice/app/agent/getAgentDetail");

    // service area: the departments of the agent's detail
    Activity area = open(center, R.id.layout_3, AreaActivity.class);
    // The area screen shows the same detail tree the center fetched when it opened.
    List<String> rows = texts(area.findViewById(R.id.recycler_view));
    assertTrue(rows.toString(), rows.contains("吉林省") && rows.contains("长春市") && rows.contains("吉林市"));

    // agent management: the server refuses first, then lists them
    backend.server.answer("GET", "/dljy-userservice/app/agent/agentManagementList", "{\"statusCode\":500,\"message\":\"代理人列表暂不可用\"}");
    // A 500 status shows the server message in place of the list.
    Activity agents = open(center, R.id.agent_manage_layout, AgentManagementActivity.class);
    backend.await("GET", "/dljy-userservice/app/agent/agentManagementList");
    assertTrue(texts(agents.getWindow().getDecorView()).contains("代理人列表暂不可用"));
    backend.server.answer("GET", "/dljy-userservice/app/agent/agentManagementList", "{\"statusCode\":0,\"message\":{\"agentDetailList\":[{"
        + "\"userName\":\"王刚\",\"userAccount\":\"DL0032\",\"userPhone\":\"13912345678\",\"userPhoto\":\"\",\"department\":\"长春营业部\","
        + "\"agentAreaDTO\":[{\"name\":\"吉林省\",\"list\":[{\"name\":\"长春市\",\"list\":[],\"stringList\":[\"朝阳区\",\"南关区\"]}],\"stringList\":[]}]}]}}");
    // Opening the tile again builds a fresh screen that sends its own request, and that request
    // gets the list reply set just above.
    agents = open(center, R.id.agent_manage_layout, AgentManagementActivity.class);
    backend.await("GET", "/dljy-userservice/app/agent/agentManagementList");
    rows = texts(agents.findViewById(R.id.recycler_view));
    // The listed phone is masked: 13912345678 keeps its first three and last four digits and shows
    // 139****5678.
    assertTrue(rows.toString(), rows.contains("王刚") && rows.contains("DL0032") && rows.contains("139****5678"));
    // The area line joins province, city and counties with no separator, except 、 between
    // counties.
    assertTrue(rows.toString(), rows.contains("服务区域：吉林省长春市朝阳区、南关区"));

    // dealers: first page
    backend.server.answer("GET", "/dljy-userservice/app/agent/agentSellerList", "{\"statusCode\":0,\"message\":{\"records\":[{"
        + "\"userAccount\":\"J1001\",\"userOrgname\":\"长春粮贸有限公司\",\"userName\":\"赵六\",\"userPhone\":\"13700000001\","
        + "\"userProvince\":\"吉林省\",\"userCity\":\"长春市\",\"userCounty\":\"朝阳区\",\"userAddress\":\"人民大街1号\"}],\"pageNo\":1}}");
    Activity dealers = open(center, R.id.dealer_layout, DealerActivity.class);
    HttpUrl page = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/agent/agentSellerList").url());
    assertEquals("1", page.queryParameter("currentPage"));
    // The first dealer page asks for currentPage 1 with pageSize 10.
    assertEquals("10", page.queryParameter("pageSize"));
    rows = texts(dealers.findViewById(R.id.recycler_view));
    assertTrue(rows.toString(), rows.contains("交易商代码：J1001") && rows.contains("长春粮贸有限公司"));
    // The address joins province, city, county and street with no separators.
    assertTrue(rows.toString(), rows.contains("联系电话：13700000001") && rows.contains("地址：吉林省长春市朝阳区人民大街1号"));

    // offices: Anhui first, then the province tapped on the map
    backend.server.answer("GET", "/dljy-userservice/app/user/getAreaDepartment", "{\"statusCode\":0,\"message\":[{\"departmentName\":\"合肥营业部\","
        + "\"managerName\":\"孙七\",\"managerPhone\":\"0551-1234567\",\"departmentAdress\":\"合肥市长江路8号\",\"cityList\":[]}]}");
    Activity offices = open(center, R.id.layout_5, OfficesActivity.class);
    // Before any tap the offices screen asks for 安徽省.
    assertEquals("安徽省", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/user/getAreaDepartment").url()).queryParameter("province"));
    rows = texts(offices.findViewById(R.id.act_offices_rv_content));
    assertTrue(rows.toString(), rows.contains("合肥营业部") && rows.contains("负责人：孙七 0551-1234567"));
    backend.server.answer("GET", "/dljy-userservice/app/user/getAreaDepartment", "{\"statusCode\":0,\"message\":[{\"departmentName\":\"长春营业部\","
        + "\"managerName\":\"李明\",\"managerPhone\":\"0431-7654321\",\"departmentAdress\":\"长春市人民大街2号\","
        + "\"cityList\":[{\"city\":\"长春市\",\"countyList\":[{\"county\":\"朝阳区\"},{\"county\":\"南关区\"}]}]}]}");
    tap(offices.findViewById(R.id.act_offices_map), 8, 1); // 吉林: column 8, row 1 of the 9 x 8 tiles
    assertEquals("吉林省", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/user/getAreaDepartment").url()).queryParameter("province"));
    rows = texts(offices.findViewById(R.id.act_offices_rv_content));
    // The tapped province's offices replace the earlier ones; each city row is the city, a
    // newline, its counties joined by |, then a trailing newline.
    assertTrue(rows.toString(), rows.contains("长春营业部") && rows.contains("长春市\n朝阳区|南关区\n") && !rows.contains("合肥营业部"));
  }

  /** Pulled up, the next page is added below; pulled down, page 1 replaces them all. */
  @Test public void dealerPagesAddUpAndARefreshStartsOver() throws Exception {
    Session.login(3);
    backend.server.answer("GET", "/dljy-userservice/app/agent/agentSellerList", dealers("J1001"));
    Activity screen = Robolectric.buildActivity(DealerActivity.class).setup().get();
    backend.await("GET", "/dljy-userservice/app/agent/agentSellerList");
    View list = screen.findViewById(R.id.refresh_layout);

    backend.server.answer("GET", "/dljy-userservice/app/agent/agentSellerList", dealers("J1002"));
    // Dragging from y=400 to y=50 is an upward pull, which loads the next page.
    pull(list, 400, 50);
    assertEquals("2", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/agent/agentSellerList").url()).queryParameter("currentPage"));
    List<String> rows = texts(screen.findViewById(R.id.recycler_view));
    // Page 2 is appended, so both the page-1 and page-2 codes are present.
    assertTrue(rows.toString(), rows.contains("交易商代码：J1001") && rows.contains("交易商代码：J1002"));

    backend.server.answer("GET", "/dljy-userservice/app/agent/agentSellerList", dealers("J1003"));
    // Dragging from y=50 to y=400 is a downward pull, which refreshes from page 1.
    pull(list, 50, 400);
    assertEquals("1", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/agent/agentSellerList").url()).queryParameter("currentPage"));
    rows = texts(screen.findViewById(R.id.recycler_view));
    // The refresh drops both earlier pages instead of adding to them.
    assertTrue(rows.toString(), rows.contains("交易商代码：J1003") && !rows.contains("交易商代码：J1001") && !rows.contains("交易商代码：J1002"));
  }

  private static String dealers(String account) {
    // A one-record page with only the account and org name, which is enough for the dealer-code
    // row to show.
    return "{\"statusCode\":0,\"message\":{\"records\":[{\"userAccount\":\"" + account + "\",\"userOrgname\":\"粮贸公司\"}]}}";
  }

  /**
   * Sends DOWN, two MOVEs and UP at x=100 over 150 ms; from 400 to 50 the middle MOVE is at 225.
   */
  private static void pull(View layout, float fromY, float toY) {
    long now = SystemClock.uptimeMillis();
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, toY, 0));
    // Idling afterwards runs the work the gesture posted before the test waits on the server.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Activity open(Activity from, int tile, Class<? extends Activity> screen) {
    from.findViewById(tile).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent intent = shadowOf(from).getNextStartedActivity();
    // A wrong target fails here, before the next screen is built from the intent.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  private static void tap(View map, int column, int row) {
    // Aims at the centre of a tile on a 9 by 8 grid: on a 900-pixel-wide map column 8 gives x =
    // 8.5 × 900 / 9 = 850.
    float x = (column + 0.5f) * map.getWidth() / 9;
    float y = (row + 0.5f) * map.getHeight() / 8;
    long now = SystemClock.uptimeMillis();
    map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    // DOWN and UP at the same time and spot make a tap, not a drag.
    map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /**
   * Walks depth-first, a parent before its children and children in index order, collecting every
   * TextView, including subclasses such as EditText.
   */
  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }
}
