/*
 * Checks the profile screens opened from the user centers. It sets fields on the logged-in user
 * bean and then reads them back on screen. For personal data, an account that is not yet opened
 * gets a tip dialog. An opened one reaches the edit screen, whose ID audit loads the card picture
 * named in the bean. Submitting sends a PUT, then reads the user detail again into the application
 * bean and closes. A verified user sends only the nickname, and a refusal keeps the screen open.
 * Company data is read from the bean, while the depot center fetches its own detail before its
 * fields and depot screen fill.
 */
package com.obverex.dlexchange.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.userCenter.BusinessInformationActivity;
import com.obverex.dlexchange.activity.userCenter.DepotInformationActivity2;
import com.obverex.dlexchange.activity.userCenter.IdAuditActivity;
import com.obverex.dlexchange.activity.userCenter.PerDataChangeActivity;
import com.obverex.dlexchange.activity.userCenter.UserCenter3Activity;
import com.obverex.dlexchange.activity.userCenter.UserCenterActivity;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Personal data (edit, ID audit), company data and depot data, opened from the user centers. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
  /**
   * The detail that a successful change reads again.
   */
  private static final String DETAIL = "/dljy-userservice/users/userDetail";

  @Rule public final Backend backend = new Backend();

  @Test public void personalDataIsEditedAndReloadedAndTheIdCardsShow() {
    // The returned bean is the one the screens read, so setters called before a screen is built
    // decide what it shows.
    UserDetailBean user = Session.login(1);
    // With banktype 1 the tap on layout_1 gives the open-an-account tip, not the data screen.
    user.setUserBanktype(1);
    user.setUserName("张三");
    user.setUserNickname("老张");
    user.setUserSex(1);
    user.setUserCardid("220102199001011234");
    user.setUserProvince("吉林省");
    user.setUserCity("长春市");
    user.setUserCounty("朝阳区");
    user.setUserAddress("人民大街1号");
    user.setUserCardimgUrl("http://203.0.113.10:7040/id/front.png");
    Activity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();

    // no account opened yet: the user is sent to open one first
    click(center, R.id.layout_1);
    // The tip is the most recent dialog; it is dismissed so it cannot be mistaken for a later one.
    Dialog tips = ShadowDialog.getLatestDialog();
    assertEquals("当前账户未开户，请前往开户", ((TextView) tips.findViewById(R.id.tips_tv)).getText().toString());
    tips.dismiss();

    // With banktype 2 the same tap opens the data screen, and perstate "1" leaves the person
    // unverified with the name still editable.
    user.setUserBanktype(2);
    user.setUserPerstate("1");
    click(center, R.id.layout_1);
    Activity data = open(center, PerDataChangeActivity.class);
    assertEquals("张三", text(data, R.id.act_pdc_et_name));
    // userSex 1 shows as male, and the three region fields are joined with hyphens.
    assertEquals("男", text(data, R.id.act_pdc_et_sex));
    assertEquals("吉林省-长春市-朝阳区", text(data, R.id.act_pdc_et_place));
    assertEquals("未实名", text(data, R.id.act_pdc_tv_authentication));
    assertTrue(data.findViewById(R.id.act_pdc_et_name).isEnabled());

    // the ID audit shows the card pictures the user detail names
    click(data, R.id.act_pdc_cl_authentication);
    Activity audit = open(data, IdAuditActivity.class);
    // Awaiting the picture path shows that the audit fetches the front-card URL from the bean
    // through the test server.
    backend.await("GET", "/id/front.png");
    // Closing the audit brings the data screen back to the front before its fields are edited.
    click(audit, R.id.back_iv);

    // Both replies are set before the submit: the PUT succeeds, and the detail read that follows
    // carries the new nickname.
    backend.server.answer("PUT", "/dljy-userservice/app/user/userDetail", "{\"statusCode\":0,\"message\":\"\"}");
    backend.server.answer("GET", DETAIL, "{\"statusCode\":0,\"message\":{\"userType\":1,\"userName\":\"张三\",\"userNickname\":\"小张\","
        + "\"userAddress\":\"人民大街2号\",\"userBanktype\":2,\"userPerstate\":\"1\"}}");
    ((EditText) data.findViewById(R.id.act_pdc_et_niname)).setText("小张");
    ((EditText) data.findViewById(R.id.act_pdc_et_detail)).setText("人民大街2号");
    // The edited fields are set directly on the EditTexts just before this, without any typing
    // events.
    click(data, R.id.act_pdc_submit);
    // The change goes as query parameters of the PUT. Unedited fields such as sex, card id and
    // county are sent along with the edited ones.
    HttpUrl change = HttpUrl.get(backend.await("PUT", "/dljy-userservice/app/user/userDetail").url());
    assertEquals("小张", change.queryParameter("userNickname"));
    assertEquals("1", change.queryParameter("userSex"));
    assertEquals("220102199001011234", change.queryParameter("userCardid"));
    assertEquals("朝阳区", change.queryParameter("userCounty"));
    assertEquals("人民大街2号", change.queryParameter("userAddress"));
    backend.await("GET", DETAIL);
    // The new nickname can only have come from the detail reply, which shows the application-wide
    // bean was replaced after the PUT.
    assertEquals("小张", MyApplication.getInstance().getUserDetailBean().getUserNickname());
    // The screen closes only after the change and the reload.
    assertTrue(data.isFinishing());
  }

  @Test public void verifiedPersonSendsOnlyTheNickname() {
    UserDetailBean user = Session.login(1);
    user.setUserBanktype(2);
    // "2.0" must still count as verified, so the decimal form of the state reads the same as "2".
    user.setUserPerstate("2.0");
    user.setUserName("张三");
    Activity data = Robolectric.buildActivity(PerDataChangeActivity.class).setup().get();

    assertEquals("已实名", text(data, R.id.act_pdc_tv_authentication));
    assertFalse(data.findViewById(R.id.act_pdc_et_name).isEnabled());
    // statusCode 1003 with a message is a refusal.
    backend.server.answer("PUT", "/dljy-userservice/app/user/userDetail", "{\"statusCode\":1003,\"message\":\"昵称已被使用\"}");
    ((EditText) data.findViewById(R.id.act_pdc_et_niname)).setText("小张");
    click(data, R.id.act_pdc_submit);
    HttpUrl change = HttpUrl.get(backend.await("PUT", "/dljy-userservice/app/user/userDetail").url());
    // The full set of parameter names is exactly userNickname: a verified person sends nothing
    // else.
    assertEquals("[userNickname]", change.queryParameterNames().toString());
    assertTrue(shows(data.getWindow().getDecorView(), "昵称已被使用"));
    // A refused change leaves the screen open for another try.
    assertFalse(data.isFinishing());
  }

  @Test public void companyAndDepotDataShowTheirDetails() {
    UserDetailBean user = Session.login(2);
    user.setUserOrgname("粮贸公司");
    user.setUserOrgfunds("500");
    user.setUserLegalname("李四");
    Activity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    // For this role the layout_1 entry is labelled as company data, where role 1 shows personal
    // data.
    assertEquals("企业资料", text(center, R.id.tv_company));
    click(center, R.id.layout_1);
    Activity company = open(center, BusinessInformationActivity.class);
    assertEquals("粮贸公司", text(company, R.id.tv_1));
    // Funds are shown with a unit appended, so "500" becomes 500 followed by the unit.
    assertEquals("500万元", text(company, R.id.tv_2));
    assertEquals("李四", text(company, R.id.tv_4));

    // Logging in again replaces the session. The depot center fetches its detail as it starts, so
    // the reply is set before it is built.
    Session.login(5);
    backend.server.answer("GET", "/dljy-userservice/depot/getDepotUserDetail", "{\"statusCode\":0,\"message\":{\"userDTO\":{\"userType\":5,"
        + "\"userOrgname\":\"一号粮库\",\"userOrgfunds\":\"800\",\"userPhone\":\"13800000000\",\"userProvince\":\"吉林省\",\"userCity\":\"长春市\","
        + "\"userCounty\":\"朝阳区\"},\"depotDTO\":{\"depotAddress\":\"粮库路9号\"}}}");
    Activity depotCenter = Robolectric.buildActivity(UserCenter3Activity.class).setup().get();
    backend.await("GET", "/dljy-userservice/depot/getDepotUserDetail");
    assertEquals("一号粮库", text(depotCenter, R.id.name_tv));
    // The area is the three region names joined by spaced hyphens, after a prefix.
    assertEquals("服务区域：吉林省 - 长春市 - 朝阳区", text(depotCenter, R.id.area_tv));
    click(depotCenter, R.id.layout_3);
    Activity depot = open(depotCenter, DepotInformationActivity2.class);
    assertEquals("一号粮库", text(depot, R.id.tv_1));
    assertEquals("800万元", text(depot, R.id.tv_2));
    // The address comes from depotDTO; the other fields come from userDTO.
    assertEquals("粮库路9号", text(depot, R.id.tv_6));
    assertEquals("13800000000", text(depot, R.id.tv_8));
  }

  /**
   * Fails at once if the last tap started some other screen, then builds the expected one from the
   * same intent.
   */
  private static Activity open(Activity from, Class<? extends Activity> screen) {
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(screen, next).setup().get();
  }

  /**
   * Idling after the tap lets posted work, dialogs and requests run before the caller checks.
   */
  private static void click(Activity screen, int id) {
    screen.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Exact text match over the whole tree, stopping at the first hit.
   */
  private static boolean shows(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /**
   * Throws ClassCastException if the id is not a TextView.
   */
  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }
}
