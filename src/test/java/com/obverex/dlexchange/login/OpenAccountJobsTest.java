/*
 * Drives the account-opening forms under Robolectric: the personal form from the home tab, the
 * company form from the login screen's company tab, and the web page screen reached from a banner
 * or the agreement links. Each form test fills the fields and works the pickers that its dialogs
 * open. It picks photos through PictureSelector's result path, waits for each upload, confirms the
 * tips dialog, and then checks the decoded form body. Session sets up the user, the served answers
 * and the place, and Backend records the requests. The helpers find dialog views by walking the
 * latest dialog's view tree. They depend on call order: a picker or confirm helper acts on
 * whatever dialog opened last.
 */
package com.obverex.dlexchange.login;

import static com.obverex.dlexchange.login.LoginJobsTest.USER;
import static com.obverex.dlexchange.login.LoginJobsTest.click;
import static com.obverex.dlexchange.login.LoginJobsTest.idle;
import static com.obverex.dlexchange.login.LoginJobsTest.open;
import static com.obverex.dlexchange.login.LoginJobsTest.texts;
import static com.obverex.dlexchange.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.home.fragment.HomeFragment;
import com.obverex.dlexchange.activity.login.CompanyOpenAccountActivity;
import com.obverex.dlexchange.activity.login.LoginActivity;
import com.obverex.dlexchange.activity.login.PersonalOpenAccountActivity;
import com.obverex.dlexchange.activity.login.WebViewTipsActivity;
import com.obverex.stubs.backend.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Opening a trading account, personal and company (photos, agent), and the web page screen (a home banner's link). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Session.Place.class)
public class OpenAccountJobsTest {
  /**
   * The upload path has its own prefix, separate from USER, so it is spelled out in full.
   */
  static final String UPLOAD = "/zuul/dljy-userservice/external/fileupload";
  @Rule public final Backend backend = new Backend();

  /** A logged-in personal user without an account opens one from the home tab's tile. */
  @Test public void personalAccountWithIdPhotosAndAgent() throws Exception {
    // Session.login returns the user bean the app holds. Changing it here is how the form comes to
    // prefill phone_edt from userAccount.
    UserDetailBean user = Session.login(1);
    user.setUserBanktype(1);
    user.setUserAccount("13800000001");
    Activity open = personalForm();
    assertEquals("13800000001", ((TextView) open.findViewById(R.id.phone_edt)).getText().toString());

    // Choosing an agent before an address is refused with a message, because the agent lookup
    // needs the region.
    click(open.findViewById(R.id.broker_tv));
    assertTrue(texts(open).contains("请先选择实际地址"));
    type(open, R.id.name_edt, "张三");
    click(open.findViewById(R.id.man_iv));
    click(open.findViewById(R.id.address_tv));
    // Confirming without turning the wheels takes the first entry on each wheel, which gives the
    // expected 北京市 - 北京市 - 东城区. This does not depend on the place that Session.place set.
    pickerButton("确定").performClick();
    assertEquals("北京市 - 北京市 - 东城区", ((TextView) open.findViewById(R.id.address_tv)).getText().toString());
    type(open, R.id.detail_address_edt, "东直门大街1号");
    type(open, R.id.id_card_edt, "110101199001011234");

    // Two agents are answered, and finishing the picker without scrolling selects the first one,
    // 李经纪 with agentID a7.
    backend.server.answer("GET", USER + "external/getAgent",
        "{\"statusCode\":0,\"message\":[{\"agentID\":\"a7\",\"agentName\":\"李经纪\"},{\"agentID\":\"a8\",\"agentName\":\"王经纪\"}]}");
    click(open.findViewById(R.id.broker_tv));
    HttpUrl agents = HttpUrl.get(backend.await("GET", USER + "external/getAgent").url());
    // The query takes province and county from the address picked on the form.
    assertEquals("北京市", agents.queryParameter("province"));
    assertEquals("东城区", agents.queryParameter("county"));
    pickerButton(R.id.tv_finish).performClick();
    assertEquals("李经纪", ((TextView) open.findViewById(R.id.broker_tv)).getText().toString());

    // Each answer is registered just before its own pick, so every upload gets a distinct URL. The
    // index then maps URL 0, 1 and 2 to front, back and hand-held in the form check.
    String[] urls = new String[3];
    int[] buttons = {R.id.card_front_take_photo_iv, R.id.card_back_take_photo_iv, R.id.card_3_take_photo_iv};
    for (int i = 0; i < 3; i++) {
      urls[i] = "http://203.0.113.10:7040/upload/id" + i + ".png";
      backend.server.answer("POST", UPLOAD, "{\"statusCode\":0,\"message\":[\"" + urls[i] + "\"]}");
      String upload = pickPhoto(open, buttons[i], "id" + i + ".png").body();
      // The multipart part is named file and keeps the picked file's name.
      assertTrue(upload, upload.contains("name=\"file\"; filename=\"id" + i + ".png\""));
    }
    // After a successful upload, the take-photo button is hidden and the delete button is shown in
    // its place.
    assertEquals(View.GONE, open.findViewById(R.id.card_front_take_photo_iv).getVisibility());
    assertEquals(View.VISIBLE, open.findViewById(R.id.card_front_delete_img).getVisibility());

    // The agreement box is ticked first. The commit then opens the tips dialog, and the
    // openAccount answer is registered before confirm() because only confirming sends the request.
    click(open.findViewById(R.id.checked_iv));
    click(open.findViewById(R.id.commit_tv));
    backend.server.answer("POST", USER + "users/openAccount", "{\"statusCode\":0,\"message\":\"\"}");
    confirm("请确认信息无误后提交开户申请");
    // The body is URL-decoded so that the Chinese values can be compared as typed.
    String form = java.net.URLDecoder.decode(backend.await("POST", USER + "users/openAccount").body(), "UTF-8");

    // The & boundaries make the order of neighbouring fields part of the check. userSex=1 comes
    // from tapping man_iv.
    assertTrue(form, form.contains("userName=张三&") && form.contains("userSex=1&") && form.contains("userProvince=北京市&userCity=北京市&userCounty=东城区&userAddress=东直门大街1号&userCardID=110101199001011234&")
        && form.contains("agentID=a7&userCardimg=" + urls[0] + "&userCardbackimg=" + urls[1] + "&userhandCardimg=" + urls[2]));
    assertEquals("已提交审核", ShadowToast.getTextOfLatestToast());
    // Once the application is accepted, the user's userPerstate becomes "1" in the app's own bean.
    assertEquals("1", MyApplication.getInstance().getUserDetailBean().getUserPerstate());
    assertTrue(open.isFinishing());
  }

  /** The personal form's error paths: no agent in the region, a refused photo taken again, a refused application. */
  @Test public void personalFormShowsRefusalsAndStillSubmitsAfterARetakenPhoto() throws Exception {
    Session.login(1).setUserBanktype(1);
    Activity open = personalForm();
    type(open, R.id.name_edt, "张三");
    click(open.findViewById(R.id.address_tv));
    pickerButton("确定").performClick();
    type(open, R.id.detail_address_edt, "东直门大街1号");
    type(open, R.id.id_card_edt, "110101199001011234");
    // An empty agent list is a success answer that holds no entries, and it leads to its own
    // message.
    backend.server.answer("GET", USER + "external/getAgent", "{\"statusCode\":0,\"message\":[]}");
    click(open.findViewById(R.id.broker_tv));
    backend.await("GET", USER + "external/getAgent");
    // shown() also waits the message out, so the upload refusal that follows has room to appear.
    shown(open, "当前区域没有经纪人");

    // The refused upload still reaches the server. Its message is shown, and the delete button
    // clears the front slot so it can be taken again.
    backend.server.answer("POST", UPLOAD, "{\"statusCode\":1,\"message\":\"图片格式不支持\"}");
    pickPhoto(open, R.id.card_front_take_photo_iv, "bad.png");
    shown(open, "图片格式不支持");
    click(open.findViewById(R.id.card_front_delete_img));
    int[] buttons = {R.id.card_front_take_photo_iv, R.id.card_back_take_photo_iv, R.id.card_3_take_photo_iv};
    for (int i = 0; i < 3; i++) {
      backend.server.answer("POST", UPLOAD, "{\"statusCode\":0,\"message\":[\"http://203.0.113.10:7040/upload/id" + i + ".png\"]}");
      pickPhoto(open, buttons[i], "id" + i + ".png");
    }
    click(open.findViewById(R.id.checked_iv));
    click(open.findViewById(R.id.commit_tv));
    // A statusCode of 1 on the application leaves the form open with the server's message and does
    // not mark the user.
    backend.server.answer("POST", USER + "users/openAccount", "{\"statusCode\":1,\"message\":\"该身份证号已开户\"}");
    confirm("请确认信息无误后提交开户申请");
    backend.await("POST", USER + "users/openAccount");

    assertTrue(texts(open).contains("该身份证号已开户"));
    assertFalse(open.isFinishing());
    assertNotEquals("1", MyApplication.getInstance().getUserDetailBean().getUserPerstate());
  }

  /** The company tab of the login screen links to the company form: licence and ID photos, enterprise and trade type, agent. */
  @Test public void companyAccountWithLicencePhotosTypesAndAgent() throws Exception {
    // the stand-in answers by path: both type lists (type=1, type=2) get these entries
    backend.server.answer("GET", USER + "external/getTypeConfig",
        "{\"statusCode\":0,\"message\":[{\"configName\":\"有限责任公司\",\"configNumber\":\"11\"},{\"configName\":\"粮食加工\",\"configNumber\":\"22\"}]}");
    // The company form asks for two type lists, and the order of those requests is not fixed. They
    // are therefore collected into a set and compared against type 1 and type 2.
    Activity open = companyForm();
    java.util.Set<String> types = new java.util.HashSet<>();
    for (int i = 0; i < 2; i++) types.add(HttpUrl.get(backend.await("GET", USER + "external/getTypeConfig").url()).queryParameter("type"));
    assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("1", "2")), types);

    type(open, R.id.cp_name_edt, "长春粮贸有限公司");
    click(open.findViewById(R.id.cp_type_tv));
    // Finishing on the first entry selects 有限责任公司, whose configNumber 11 becomes userOrgtype.
    pickerButton(R.id.tv_finish).performClick();
    click(open.findViewById(R.id.trade_type_tv));
    android.widget.NumberPicker wheel = wheel((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
    // setValue(1) moves the trade type wheel to the second entry, 粮食加工, which is sent as 22.
    wheel.setValue(1);
    pickerButton(R.id.tv_finish).performClick();
    assertEquals("有限责任公司", ((TextView) open.findViewById(R.id.cp_type_tv)).getText().toString());
    assertEquals("粮食加工", ((TextView) open.findViewById(R.id.trade_type_tv)).getText().toString());
    type(open, R.id.registered_capital_edt, "500");
    type(open, R.id.cp_id_edt, "91220100MA0000000X");
    click(open.findViewById(R.id.start_time_tv));
    // The dates come from the picker's default day. The start date is therefore only checked
    // against the yyyy-MM-dd pattern and is reused as the expected userOrgtime.
    pickerButton("确定").performClick();
    click(open.findViewById(R.id.end_time_tv));
    pickerButton("确定").performClick();
    String start = ((TextView) open.findViewById(R.id.start_time_tv)).getText().toString();
    assertTrue(start, start.matches("\\d{4}-\\d{2}-\\d{2}"));
    click(open.findViewById(R.id.cp_address_tv));
    pickerButton("确定").performClick();
    type(open, R.id.detail_address_edt, "人民大街2号");
    // The fields and values are paired by index, so both arrays must keep the same length and
    // order.
    int[] fields = {R.id.phone_edt, R.id.legal_edt, R.id.legal_phone_edt, R.id.e_mail_edt, R.id.id_card_edt, R.id.contacts_edt,
        R.id.contacts_phone_edt, R.id.contacts_phone2_edt, R.id.contacts_e_mail_edt, R.id.contacts_id_card_edt};
    String[] values = {"0431-1234567", "李四", "13900000001", "ls@example.com", "220102198001011234", "王五",
        "13900000002", "0431-7654321", "ww@example.com", "220102199001011234"};
    for (int i = 0; i < fields.length; i++) type(open, fields[i], values[i]);

    backend.server.answer("GET", USER + "external/getAgent", "{\"statusCode\":0,\"message\":[{\"agentID\":\"a9\",\"agentName\":\"赵经纪\"}]}");
    click(open.findViewById(R.id.broker_tv));
    assertEquals("北京市", HttpUrl.get(backend.await("GET", USER + "external/getAgent").url()).queryParameter("province"));
    pickerButton(R.id.tv_finish).performClick();

    // The five buttons line up with c0 to c4. The form check maps these to the legal person's
    // front and back, the licence, and the contact's front and back.
    int[] buttons = {R.id.card_front_take_photo_iv, R.id.card_back_take_photo_iv, R.id.business_license_take_photo_iv,
        R.id.contacts_card_front_take_photo_iv, R.id.contacts_card_back_take_photo_iv};
    for (int i = 0; i < buttons.length; i++) {
      backend.server.answer("POST", UPLOAD, "{\"statusCode\":0,\"message\":[\"http://203.0.113.10:7040/upload/c" + i + ".png\"]}");
      pickPhoto(open, buttons[i], "c" + i + ".png");
    }
    type(open, R.id.psd_edt, "secret1");
    // The differing second password is refused before any confirm dialog opens. The retry then
    // reaches the tips dialog.
    type(open, R.id.psd2_edt, "secret2");
    click(open.findViewById(R.id.checked_iv));
    click(open.findViewById(R.id.commit_tv));
    assertTrue(texts(open).contains("两次密码输入不一致"));
    type(open, R.id.psd2_edt, "secret1");
    backend.server.answer("POST", USER + "external/logOnUserOrg", "{\"statusCode\":0,\"message\":\"\"}");
    click(open.findViewById(R.id.commit_tv));
    confirm("请确认信息无误后提交开户申请");
    String form = java.net.URLDecoder.decode(backend.await("POST", USER + "external/logOnUserOrg").body(), "UTF-8");

    // The body must end with userPassword, so no field may follow it.
    assertTrue(form, form.contains("userOrgname=长春粮贸有限公司&") && form.contains("userOrgtype=11&userOrgtradetype=22&userOrgfunds=500&")
        && form.contains("userOrgtime=" + start + "&") && form.contains("userProvince=北京市&userCity=北京市&userCounty=东城区&userAddress=人民大街2号&")
        && form.contains("userLegalname=李四&") && form.contains("userLegalimg=http://203.0.113.10:7040/upload/c0.png&userLegalbackimg=http://203.0.113.10:7040/upload/c1.png&userOrgbuslicense=http://203.0.113.10:7040/upload/c2.png&")
        && form.contains("userCardimg=http://203.0.113.10:7040/upload/c3.png&userCardbackimg=http://203.0.113.10:7040/upload/c4.png&agentID=a9&")
        && form.endsWith("userPassword=secret1"));
    assertEquals("已提交申请", ShadowToast.getTextOfLatestToast());
    assertTrue(open.isFinishing());
  }

  /** Refused type lists: the company form shows the server's message and takes down its loading dialog. */
  @Test public void companyFormShowsARefusedTypeList() throws Exception {
    // The refusal answers both type lists, so both requests are awaited before the screen is
    // checked.
    backend.server.answer("GET", USER + "external/getTypeConfig", "{\"statusCode\":1,\"message\":\"类型配置读取失败\"}");
    Activity open = companyForm();
    backend.await("GET", USER + "external/getTypeConfig");
    backend.await("GET", USER + "external/getTypeConfig");

    assertTrue(texts(open).toString(), texts(open).contains("类型配置读取失败"));
    // The latest dialog is the loading one, and it must have been dismissed after the refusals.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  /** A home banner with a link opens it in the web page screen; one without a link opens nothing. */
  @Test public void bannerLinkOpensTheWebPage() throws Exception {
    // The home screen has to be started with served answers before its banner list arrives.
    Session.serve(backend.server, "start");
    Session.place("吉林省", "长春市", "朝阳区");
    Activity home = Session.launch(backend);
    backend.await("GET", USER + "external/getBannerList");
    // The banner's first child holds the pages. Page 1 has no link and page 0 has one.
    ViewGroup pages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
    click(pages.getChildAt(1));
    // Tapping the page without a link starts no screen at all.
    assertEquals(null, shadowOf(home).getNextStartedActivity());
    click(pages.getChildAt(0));
    WebViewTipsActivity page = open(home, WebViewTipsActivity.class);

    android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) page.findViewById(R.id.web_view_layout)).getChildAt(0);
    // The web view is the first child of web_view_layout, and it loads the banner's link with
    // JavaScript turned on.
    assertEquals("http://203.0.113.10:7040/guide.html", shadowOf(web).getLastLoadedUrl());
    assertTrue(web.getSettings().getJavaScriptEnabled());
    click(page.findViewById(R.id.back_img));
    assertTrue(page.isFinishing());
  }

  /** The web page screen from the forms: the agreement text's two links open the privacy policy and the user agreement. */
  @Test public void agreementLinksOpenTheirPages() throws Exception {
    Activity open = companyForm();
    TextView tips = open.findViewById(R.id.tips_tv);
    android.text.Spanned text = (android.text.Spanned) tips.getText();
    android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
    // The spans are compared by index, so their order in the text must be privacy policy first and
    // user agreement second.
    String[][] expected = {{"《隐私政策》", "dljyPrivacyAgreement.html"}, {"《用户服务协议》", "dljyUserAgreement.html"}};
    assertEquals(2, links.length);
    for (int i = 0; i < 2; i++) {
      assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
      // The span's onClick is called directly, without a touch event, and its Intent is then read
      // from the queue.
      links[i].onClick(tips);
      // Each link starts a screen whose webUrl extra is a shared base followed by the page's file
      // name.
      assertEquals("http://203.0.113.10:8088/file/" + expected[i][1], shadowOf(open).getNextStartedActivity().getStringExtra("webUrl"));
    }
  }

  /** The company form, as a logged-out user reaches it: home, the settlement tab's login prompt, the login screen's company tab. */
  private Activity companyForm() throws Exception {
    Session.serve(backend.server, "start");
    Session.place("吉林省", "长春市", "朝阳区");
    Activity home = Session.launch(backend);
    // While logged out, this tab opens a prompt dialog, and its commit button leads to the login
    // screen.
    click(home.findViewById(R.id.bottom_bar_4));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.commit_tv));
    Activity login = open(home, LoginActivity.class);
    // Tab 1 of the login screen is the company tab, and its register link opens the company form.
    click(LoginJobsTest.tab(login, 1).findViewById(R.id.register_tv));
    return open(login, CompanyOpenAccountActivity.class);
  }

  /** The personal form, opened from the home tab's 开户 tile of a logged-in user without an account. */
  private Activity personalForm() throws Exception {
    Session.serve(backend.server, "start");
    Session.place("吉林省", "长春市", "朝阳区");
    Activity home = Session.launch(backend);
    // The tile is reached through HomeFragment's field, taken from the pager adapter's item 0.
    HomeFragment tab = (HomeFragment) ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
    click(tab.personUnopenOpenLayout);
    return open(home, PersonalOpenAccountActivity.class);
  }

  /**
   * Taps {@code button}, allows storage, chooses 从相册选择, and returns {@code name} (a picture made
   * here) from the gallery as PictureSelector does; returns the upload request it leads to.
   */
  private BackendServer.Request pickPhoto(Activity form, int button, String name) throws Exception {
    // a user takes more than 0.8 s between two photos: PictureSelector's double-tap guard keeps the last tap in a static
    ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    click(form.findViewById(button));
    // The last dialog shown is the photo source menu that the button opened.
    Dialog menu = ShadowDialog.getLatestDialog();
    for (View row : rows((ViewGroup) menu.getWindow().getDecorView())) {
      // Every TextView row whose text matches is clicked. The loop does not stop at the first
      // match.
      if ("从相册选择".equals(((TextView) row).getText().toString())) row.performClick();
    }
    // Idling lets the click's posted work start the gallery screen.
    idle();
    ShadowActivity.IntentForResult gallery;
    // Pops started-for-result Intents until the gallery's comes up. If the gallery was never
    // started, gallery turns null and the loop throws NullPointerException.
    do gallery = shadowOf(form).getNextStartedActivityForResult(); // screens fragments opened are listed here too
    while (!PictureSelectorActivity.class.getName().equals(gallery.intent.getComponent().getClassName()));
    File picture = new File(form.getCacheDir(), name);
    // Writes a small file whose first bytes are the PNG signature, into the activity's cache
    // directory.
    Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
    LocalMedia media = new LocalMedia();
    media.setPath(picture.getPath());
    // The media is marked compressed with its compress path set to the same file, so a form that
    // reads the compressed path finds the picture.
    media.setCompressed(true);
    media.setCompressPath(picture.getPath());
    // The result goes back through the same Intent that started the gallery, with data built by
    // putIntentResult.
    shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
    // The picked photo leads to exactly one upload, and that request is returned.
    return backend.await("POST", UPLOAD);
  }

  /** {@code message} shows on {@code screen}; then it goes (a short snackbar), leaving room for the next. */
  private static void shown(Activity screen, String message) {
    assertTrue(texts(screen).toString(), texts(screen).contains(message));
    // Advancing the clock five seconds runs the delayed task that hides the snackbar.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
  }

  /** The text view {@code text} of the picker dialog on top. */
  static View pickerButton(String text) {
    // Searches the TextViews of the top dialog depth-first and returns the first whose text
    // matches exactly. It fails with AssertionError when none matches.
    for (View view : rows((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
      if (text.equals(((TextView) view).getText().toString())) return view;
    }
    throw new AssertionError("no " + text);
  }

  static View pickerButton(int id) {
    // Returns null if the top dialog has no view with this id.
    return ShadowDialog.getLatestDialog().findViewById(id);
  }

  /** Answers the TipsDialog on top ({@code tips}) with 确定. */
  static void confirm(String tips) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The tips text is checked first, so the 确定 is never given to the wrong dialog.
    assertEquals(tips, ((TextView) dialog.findViewById(R.id.tips_tv)).getText().toString());
    click(dialog.findViewById(R.id.commit_tv));
  }

  /**
   * Searches depth-first and returns the first NumberPicker, or null when there is none.
   */
  private static android.widget.NumberPicker wheel(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof android.widget.NumberPicker) return (android.widget.NumberPicker) child;
      // When the subtree holds a picker, the search is run again on it to return that same picker.
      if (child instanceof ViewGroup && wheel((ViewGroup) child) != null) return wheel((ViewGroup) child);
    }
    return null;
  }

  /**
   * Collects the TextViews depth-first in child order, which includes subclasses such as Button. A
   * TextView is not a ViewGroup, so nothing is added twice.
   */
  private static java.util.List<View> rows(ViewGroup group) {
    java.util.List<View> rows = new java.util.ArrayList<>();
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof TextView) rows.add(child);
      if (child instanceof ViewGroup) rows.addAll(rows((ViewGroup) child));
    }
    return rows;
  }
}
