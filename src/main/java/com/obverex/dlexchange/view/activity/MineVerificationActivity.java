/*
 * Shows one of three account verification pages, chosen by pageType: 1 is email, 2 is Google
 * authenticator and 3 is phone. init inflates the matching ViewStub and wraps it in a holder inner
 * class. The page type arrives in a sticky event read by handleMessage and is also written to the
 * saved-state bundle. The email and Google holders each drive a presenter and set the shared
 * verificationState to 1 when their check succeeds. The phone holder hands the number to the SMS
 * screen, and verification completes when that screen returns RESULT_OK. onDestroy posts
 * verificationState as an event and releases any presenters.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.GoogleVerificationContract;
import com.obverex.dlexchange.contract.MailVerificationContract;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.presenter.GoogleVerificationPresenter;
import com.obverex.dlexchange.presenter.MailVerificationPresenter;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.base.BaseHolder;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>ClassName: MineVerificationActivity</p>
 * <p>Description: 账号安全验证页面</p>
 */
@BindEventBus
public class MineVerificationActivity extends BaseActivity {

    private final String TAG = MineVerificationActivity.class.getSimpleName();

    @BindView(R.id.vb_mine_email)
    ViewStub vbMineEmail;
    @BindView(R.id.vb_mine_google)
    ViewStub vbMineGoogle;
    @BindView(R.id.vb_mine_phone)
    ViewStub vbMinePhone;
    /**
     * Root of the inflated email stub; it is set only when pageType is 1.
     */
    View emailView;

    /**
     * Read in onDestroy and posted with event code MINE_VERIFY, so every path that counts as
     * verified must set it to 1 before the activity finishes.
     */
    private int verificationState = 0;//是否成功进行了验证 1验证了 0未验证
    /**
     * Non-null only on the email page; onDestroy uses it to release the mail presenter.
     */
    private EmailStubHolder emailStubHolder;
    /**
     * The email page shows the account email supplied by the presenter and sends a verification
     * mail when the button is pressed. A successful send finishes the activity one second later.
     */
    protected class EmailStubHolder extends BaseHolder<MailVerificationContract.Presenter>
            implements MailVerificationContract.View{
        @BindView(R.id.tv_mine_email)
        TextView tvMineEmail;
        @BindView(R.id.btn_mine_email_send)
        CommonButton btnMineEmailSend;
        /**
         * The inflated email root, whose handler runs the delayed finish.
         */
        View view;
        public EmailStubHolder(View view,Context context) {
            super(context);
            this.view=view;
            // Views are bound before the presenter starts, so callbacks such as showEmail find
            // tvMineEmail already set.
            ButterKnife.bind(this,view);
            // The presenter is built with this holder as its view and is not kept in a local. The
            // start call below relies on the inherited presenter field being set by then.
            new MailVerificationPresenter(this);
            presenter.start();
        }

        @OnClick(R.id.btn_mine_email_send)
        public void onViewClicked(View view) {
            presenter.sendMail();
        }

        @Override
        public void showEmail(String email) {
            tvMineEmail.setText(email);
        }

        @Override
        public void sendEmailSucceed(String emailStr) {
            verificationState = 1;
            // verificationState is already 1 when this delay is queued, so the onDestroy that
            // follows finish reports success.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MineVerificationActivity.this.finish();
                }
            }, 1000);
        }

        @Override
        public void showMessageDialog(MessageModel messageModel) {

        }
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_verification;
    }

    /**
     * The cases in init define the values: 1 is email, 2 is Google and 3 is phone. The default 3
     * applies when no sticky event has set the field first, and any other value inflates no stub.
     */
    private int pageType=3;
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // pageType must already hold its final value here, because a ViewStub can be inflated only
        // once and no later code switches pages.
        switch (pageType){
            case 1:
                setTitle(getString(R.string.mail_verify));
                emailView = vbMineEmail.inflate();
                emailStubHolder=new EmailStubHolder(emailView,this);
                break;
            case 2:
                setTitle(getString(R.string.google_verify));
                View googleView = vbMineGoogle.inflate();
                googleStubHolder = new GoogleStubHolder(googleView, this);

                break;

            case 3:
                setTitle(getString(R.string.mobile_phone_verify));
                View phoneView = vbMinePhone.inflate();
                // The phone page has no presenter, so onDestroy has nothing to release for it.
                phoneStubHolder = new PhoneStubHolder(phoneView);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
                // Request code 200 matches the SMS screen started from the phone page; only an OK
                // result from it counts as verified.
                if (requestCode == 200 && resultCode == RESULT_OK){
                    // finish leads to onDestroy, which posts this verified state.
                    verificationState = 1;
                    finish();
                }
    }

    /**
     * A sticky event with code MINE_VERIFICATION_CODE carries the page type. It is removed after
     * reading so a later instance of this screen does not reuse it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage<Integer> message) {
        if (message.getCode() == EventCode.MINE_VERIFICATION_CODE) {
            // For example, data 2 makes init show the Google page, provided this runs before init.
            pageType = message.getData();
            EventBusUtil.removeStickyEvent(message);

        }
    }

    /**
     * Non-null only on the Google page; it is released in onDestroy.
     */
    private GoogleStubHolder googleStubHolder;
    /**
     * The Google authenticator page shows a QR code and a secret from the presenter and takes the
     * code the user types. It finishes the activity at once when the presenter reports success.
     */
    protected class GoogleStubHolder extends BaseHolder<GoogleVerificationContract.Presenter>
            implements  GoogleVerificationContract.View{
        @BindView(R.id.iv_mine_google_qrimag)
        ImageView ivMineGoogleQrImage;
        @BindView(R.id.tv_mine_google_qrcode)
        TextView tvMineGoogleQrCode;
        @BindView(R.id.inputview_mine_google_vfcode)
        InputView inputViewMineGoogleVfCode;
        @BindView(R.id.btn_mine_google_submit)
        CommonButton btnMineGoogleSubmit;
        @BindView(R.id.tv_mine_google_opean_browser)
        TextView tvMineGoogleOpenBrowser;
        @BindView(R.id.iv_ref)
        ImageView tvRef;

        public GoogleStubHolder(View view,Context context) {
            super(context);
            ButterKnife.bind(this,view);
            // Unlike the mail presenter, this one also receives the activity. start relies on the
            // presenter field being set by this constructor call.
            new GoogleVerificationPresenter(MineVerificationActivity.this,this);
            presenter.start();
            // initView must run after bind because it writes to tvMineGoogleOpenBrowser.
            initView();
        }

        private void initView() {
            // The appended text is four characters long, which is why both spans start at
            // str.length()-4. For a tip of length 20, str has length 24 and the spans cover 20 to
            // 24.
            String str = MineVerificationActivity.this.getResources().getString(R.string.google_opera_tip)+"点击这里";
            SpannableString spannableString = new SpannableString(str);
            ClickableSpan clickableSpan = new MyClickableSpan("");
            ForegroundColorSpan span = new ForegroundColorSpan(MineVerificationActivity.this.getResources().getColor(R.color.mainBlue));

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text inserted at either
            // edge.
            spannableString.setSpan(clickableSpan,str.length()-4,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span,str.length()-4,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMineGoogleOpenBrowser.setText(spannableString);

            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan,
            // and the link would do nothing.
            tvMineGoogleOpenBrowser.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * 可点击的
         */
        class MyClickableSpan extends ClickableSpan {
            private String content ;
            public MyClickableSpan(String content) {
                this.content = content;
            }

            // 设置文本是否显示下划线，@Override情况下，默认显示下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                // super.updateDrawState is not called, so the span applies neither link color nor
                // underline. The ForegroundColorSpan set in initView gives the text its color.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                //使用系统SDK的浏览跳转内置浏览器
                Intent intent = new Intent();
                // ACTION_VIEW with a web URI lets the system choose a browser. startActivity
                // throws ActivityNotFoundException if no app can handle it.
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://help.aliyun.com/document_detail/28667.html");
                intent.setData(content_url);
                MineVerificationActivity.this.startActivity(intent);
            }
        }

        //生成二维码图片
        private void generateQrCode(final String code) {
            // A null or empty code skips encoding and leaves the previous image in place.
            if (!TextUtils.isEmpty(code)) {
                //生成二维码图片，如果不在子线程中执行，会阻塞UI线程，导致界面卡顿
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Encodes the code into a black QR bitmap off the main thread, at the size
                        // that DensityUtils.dip2px returns for 150.
                        final Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(code, DensityUtils.dip2px(MineVerificationActivity.this,150), MineVerificationActivity.this.getResources().getColor(R.color.black));
                        // ImageView may only be touched on the UI thread, so the bitmap is handed
                        // back through runOnUiThread.
                        MineVerificationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivMineGoogleQrImage.setImageBitmap(bitmap);
                            }
                        });
                    }
                }).start();
            }
        }

        @OnClick({R.id.btn_mine_google_submit,R.id.iv_ref})
        public void onViewClicked(View view) {
            // Both bound ids share this handler, so the view id picks the action.
            switch (view.getId()) {
                case R.id.iv_ref:
                    presenter.startGoogleCheck();
                    break;
                case R.id.btn_mine_google_submit:
                    // The entered code is trimmed before it reaches the presenter, so spaces
                    // around it are not sent.
                    presenter.finishGoogleCheck(inputViewMineGoogleVfCode.getText().trim());
                    break;
            }
        }

        //设置二维码和code
        @Override
        public void googleCheckBeginSuccess(String qrString, String secret) {
            setGoogleInfo(qrString, secret);
        }

        private void setGoogleInfo(String qrString, String secret) {
            // The QR image appears asynchronously, while the secret text is set at once.
            generateQrCode(qrString);
            tvMineGoogleQrCode.setText(secret);
        }

        @Override
        public void googleCheckSuccess() {
            // Set before finish so that onDestroy posts 1.
            verificationState = 1;
            MineVerificationActivity.this.finish();
        }

        //重置 暂时没用到
        @Override
        public void googleResetSuccess() {

        }

        @Override
        public void showMessageDialog(MessageModel messageModel) {

        }
    }
    /**
     * Maps each country name to its dialing code; setCountryData fills it and the phone page's
     * next button reads it.
     */
    public HashMap<String, String> countryMap = new HashMap<>();
    /**
     * Picker entries take the form name, space, plus sign, code. The next button strips everything
     * from the last space onward to get the name back.
     */
    public ArrayList<String> countryList = new ArrayList<>();
    private PhoneStubHolder phoneStubHolder;
    /**
     * The phone page loads the country list into the picker and checks the typed number. It then
     * hands the country code and the number to the SMS screen.
     */
    protected class PhoneStubHolder{
        @BindView(R.id.inputview_mine_phone_county)
        InputView inputViewMinePhoneCounty;
        @BindView(R.id.inputview_mine_phone_number)
        InputView inputViewMinePhoneNumber;
        @BindView(R.id.btn_mine_phone_next)
        CommonButton btnMinePhoneNext;

        public PhoneStubHolder(View view) {
            ButterKnife.bind(this, view);
            setCountryData();
        }

        public void setCountryData(){
            try {
                JSONArray jsonArray = new JSONArray(AppUtils.readStringFromAssets(MineVerificationActivity.this, "Country.json"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    String str = jsonArray.get(i).toString();
                    // The name is the text between the first and last dash, and the code is the
                    // text after the last dash, so "XX-China-86" gives "China" and "86". Each
                    // entry needs at least two dashes, and only JSONException is caught.
                    String country = str.substring(str.indexOf("-") + 1, str.lastIndexOf("-"));
                    String countryNumber = str.substring(str.lastIndexOf("-") +1);
                    countryMap.put(country,countryNumber);
                    countryList.add(country+" +"+countryNumber);
                }
                // The picker is filled only after the loop, so a parse error leaves it empty.
                inputViewMinePhoneCounty.setData(countryList);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @OnClick(R.id.btn_mine_phone_next)
        public void onViewClicked(View view) {
            String county = inputViewMinePhoneCounty.getText();
            // Used when the picker is empty.
            String countryNumber = "86";
            if(!TextUtils.isEmpty(county)){
                // Turns "China +86" back into "China" for the map lookup. This works only for text
                // shaped like the countryList entries.
                county = county.substring(0,county.lastIndexOf(" "));
                countryNumber = countryMap.get(county);
            }
            String phoneNumber=inputViewMinePhoneNumber.getText().trim();
            // Requires a leading 1, a second digit from 3 to 9, and 11 digits in total.
            if(TextUtils.isEmpty(phoneNumber)||!AppUtils.isMatch(phoneNumber,"^1[3-9]\\d{9}$")) {
                // Shown for both an empty number and a malformed one, and nothing is sent.
                Toast.makeText(MineVerificationActivity.this,"请输入手机号",Toast.LENGTH_SHORT).show();
                return;
            }
            List<String> phoneModel=new ArrayList<>();
            phoneModel.add(countryNumber);
            phoneModel.add(phoneNumber);
            // The list order is country code, number, then the flag "1". The SMS screen reads it
            // from sticky event MINE_VERIFICATION_SENDSMS_CODE.
            phoneModel.add("1");

            EventMessage<List<String>> eventMessage=new EventMessage<List<String>>(EventCode.MINE_VERIFICATION_SENDSMS_CODE,phoneModel);
            // The sticky event is posted before the SMS screen starts, so it is waiting when that
            // screen subscribes.
            EventBusUtil.sendStickyEvent(eventMessage);
            // Request code 200 is the value onActivityResult checks before it accepts RESULT_OK as
            // success.
            startActivityForResult(new Intent(MineVerificationActivity.this,MineVerificationSendSMSActivity.class),200);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that onRestoreInstanceState reads back.
        outState.putInt("pageType", pageType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pageType = savedInstanceState.getInt("pageType");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            // Posted on every destroy, including when the user backs out, so subscribers receive 0
            // unless a success path set the value to 1 first.
            EventBusUtil. sendEvent(new EventMessage<Integer>( EventCode.MINE_VERIFY, verificationState));
        // Only the holder for the current pageType is non-null, so at most one presenter is
        // released.
        if (emailStubHolder != null){
            emailStubHolder.getPresenter().onDestroy();
        }
        if (googleStubHolder != null){
            googleStubHolder.getPresenter().onDestroy();
        }
    }

}
