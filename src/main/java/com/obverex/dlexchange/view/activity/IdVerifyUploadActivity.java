/*
 * Collects three photos for identity verification and uploads them through the presenter. A sticky
 * event supplies baseInfo and pageType. initPage then fills in the titles, template images and
 * captions of the three slots for passport, organization or identity card, and tags each template
 * view with that slot's upload key. Tapping a slot opens the photo picker, and its callback shows
 * the thumbnail and tags the slot image with the chosen path. Next checks that all three paths are
 * set, asks for confirmation, then uploads each file under its key, and each file success starts
 * the base info upload.
 */
package com.obverex.dlexchange.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.UserInfoUploadContract;
import com.obverex.dlexchange.presenter.UserInfoUpLoadPresenter;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.CommonButton;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on the event bus; a sticky message with code ID_VERIFYINFO_CODE supplies baseInfo and
 * pageType.
 */
@BindEventBus
public class IdVerifyUploadActivity extends BaseActivity<UserInfoUploadContract.Presenter> implements UserInfoUploadContract.View {
    private static final String TAG = IdVerifyUploadActivity.class.getSimpleName();
    @BindView(R.id.iv_verify_upload_one_template)
    ImageView ivVerifyUploadOneTemplate;
    @BindView(R.id.iv_verify_upload_two_template)
    ImageView ivVerifyUploadTwoTemplate;
    @BindView(R.id.iv_verify_upload_three_template)
    ImageView ivVerifyUploadThreeTemplate;
    @BindView(R.id.tv_idverify_redbook)
    TextView tvIdVerifyRedBook;
    @BindView(R.id.tv_idverify_passport)
    TextView tvIdVerifyPassport;
    @BindView(R.id.tv_passport_head)
    TextView tvIdVerifyHead;
    @BindView(R.id.btn_upload_next)
    CommonButton btnUploadNext;
    @BindView(R.id.ll_upload)
    LinearLayout linearLayout;
    @BindView(R.id.scrollView_upload)
    ScrollView scrollView;
    @BindView(R.id.iv_verify_upload_one)
    ImageView ivVerifyUploadOne;
    @BindView(R.id.iv_verify_upload_two)
    ImageView ivVerifyUploadTwo;
    @BindView(R.id.iv_verify_upload_three)
    ImageView ivVerifyUploadThree;
    @BindView(R.id.tv_verify_upload_one_title)
    TextView tvVerifyUploadOneTitle;
    @BindView(R.id.tv_verify_upload_two_title)
    TextView tvVerifyUploadTwoTitle;
    @BindView(R.id.tv_verify_upload_three_title)
    TextView tvVerifyUploadThreeTitle;

    /**
     * checkImage copies these file paths from the slot tags and upLoadImage reads them; they stay
     * null until a check passes.
     */
    private String imageOne;
    private String imageTwo;
    private String imageThree;
    /**
     * Null until the sticky ID_VERIFYINFO_CODE event comes in; case 2 of initPage dereferences it.
     */
    private Map baseInfo;


    // 1 passport, 2 organization, 3 identity card
    private int pageType = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not stored here; mPresenter, which init and upLoadImage use, is
        // never assigned in this class.
        new UserInfoUpLoadPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_idverify_upload;
    }

    // Upload keys of the current page, mapped to their upload results
    private Map imageUpLoadFlag = new HashMap();

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // initPage runs before mPresenter.start() and reads pageType and baseInfo, so the sticky
        // event must already have arrived by now; otherwise pageType keeps its default of 3.
        initPage();

        mPresenter.start();
    }

    /**
     * Chooses the slot texts, images and upload keys for pageType. A value other than 1, 2 or 3
     * leaves both the page and the key map unchanged.
     */
    private void initPage() {
        switch (pageType) {
            case 1:
                // Passport uses the same three keys as case 3; only the texts and images differ.
                imageUpLoadFlag.put("idFrontPhoto", null);
                imageUpLoadFlag.put("idBackPhoto", null);
                imageUpLoadFlag.put("selfCardPhoto", null);
                changeViewContent(getResources().getString(R.string.passport_tip_one),
                        getResources().getString(R.string.passport_tip_two),
                        getResources().getString(R.string.passport_tip_three),
                        getResources().getDrawable(R.drawable.ic_redbook),
                        getResources().getDrawable(R.drawable.ic_passport),
                        getResources().getDrawable(R.drawable.ic_passport_head),
                        getString(R.string.passport_image_front, getString(R.string.passport)),
                        getString(R.string.passport_image_reverse, getString(R.string.passport)),
                        getString(R.string.passport_image_hand, getString(R.string.passport)),
                        "idFrontPhoto", "idBackPhoto", "selfCardPhoto");
                break;
            case 2:
                imageUpLoadFlag.put("businessCardPhoto", null);
                imageUpLoadFlag.put("idFrontPhoto", null);
                imageUpLoadFlag.put("idBackPhoto", null);
                String organizationTwo = null;
                String organizationThree = null;
                String organizationImageTwo = null;
                String organizationImageThree = null;
                int oneResId = 0;
                int twoResId = 0;
                // identificationType decides the second and third slots. "1" shows identity card
                // front and back images and captions, and "2" shows passport ones. In this case
                // the first slot is always the business licence.
                if (baseInfo.get("identificationType").toString().equals("1")) {
                    organizationTwo = getString(R.string.passport_image_front, getString(R.string.id_card));
                    organizationThree = getString(R.string.passport_image_reverse, getString(R.string.id_card));
                    oneResId = R.drawable.ic_upload_identity_front;
                    twoResId = R.drawable.ic_upload_identity_reverse;
                    organizationImageTwo = getResources().getString(R.string.organization_tip_two);
                    organizationImageThree = getResources().getString(R.string.id_card_tip_two);
                } else if (baseInfo.get("identificationType").toString().equals("2")) {
                    organizationTwo = getString(R.string.passport_image_front, getString(R.string.passport));
                    organizationThree = getString(R.string.passport_image_reverse, getString(R.string.passport));
                    oneResId = R.drawable.ic_redbook;
                    twoResId = R.drawable.ic_passport;
                    organizationImageTwo = getResources().getString(R.string.passport_tip_one);
                    organizationImageThree = getResources().getString(R.string.passport_tip_two);
                }
                // The upload keys, in slot order, are businessCardPhoto, idFrontPhoto and
                // idBackPhoto, the same three keys put in the map above.
                changeViewContent(getResources().getString(R.string.organization_tip_one),
                        organizationImageTwo, organizationImageThree,
                        getResources().getDrawable(R.drawable.ic_upload_business),
                        getResources().getDrawable(oneResId),
                        getResources().getDrawable(twoResId),
                        getString(R.string.passport_image_front, getString(R.string.licence)),
                        organizationTwo , organizationThree,
                        "businessCardPhoto", "idFrontPhoto", "idBackPhoto");
                break;
            case 3:
                imageUpLoadFlag.put("idFrontPhoto", null);
                imageUpLoadFlag.put("idBackPhoto", null);
                imageUpLoadFlag.put("selfCardPhoto", null);
                changeViewContent(getResources().getString(R.string.id_card_tip_one),
                        getResources().getString(R.string.id_card_tip_two),
                        getResources().getString(R.string.id_card_tip_three),
                        getResources().getDrawable(R.drawable.ic_upload_identity_front),
                        getResources().getDrawable(R.drawable.ic_upload_identity_reverse),
                        getResources().getDrawable(R.drawable.ic_upload_identity_hand),
                        getString(R.string.passport_image_front, getString(R.string.id_card)),
                        getString(R.string.passport_image_reverse, getString(R.string.id_card)),
                        getString(R.string.passport_image_hand, getString(R.string.id_card)),
                        "idFrontPhoto", "idBackPhoto", "selfCardPhoto");
                break;
        }
    }

    /**
     * Titles go to the three slot headers, drawables and keys go to the template image views, and
     * describe texts go to the captions. The key stored as each template's tag is what upLoadImage
     * later sends with that slot's file.
     */
    private void changeViewContent(String oneTitle, String twoTitle, String threeTitle,
                                   Drawable onwDrawable, Drawable twoDrawable, Drawable threeDrawable,
                                   String oneImageDescribe, String twoImageDescribe, String threeImageDescribe,
                                   String oneKey, String twoKey, String threeKey) {
        tvVerifyUploadOneTitle.setText(oneTitle);
        tvVerifyUploadTwoTitle.setText(twoTitle);
        tvVerifyUploadThreeTitle.setText(threeTitle);

        ivVerifyUploadOneTemplate.setImageDrawable(onwDrawable);

        ivVerifyUploadOneTemplate.setTag(oneKey);

        ivVerifyUploadTwoTemplate.setImageDrawable(twoDrawable);
        ivVerifyUploadTwoTemplate.setTag(twoKey);

        ivVerifyUploadThreeTemplate.setImageDrawable(threeDrawable);
        ivVerifyUploadThreeTemplate.setTag(threeKey);

        tvIdVerifyRedBook.setText(oneImageDescribe);
        tvIdVerifyPassport.setText(twoImageDescribe);
        tvIdVerifyHead.setText(threeImageDescribe);
    }


    @OnClick({R.id.fl_idverify_redbook, R.id.fl_idverify_passport, R.id.fl_idverify_passport_head,
            R.id.btn_upload_next, R.id.btn_upload_down})
    public void onViewClicked(View view) {
        // Each of the three frames opens the picker for its own slot image. Next asks for
        // confirmation only when all three slots are filled, and down just closes the screen.
        switch (view.getId()) {
            case R.id.fl_idverify_redbook:
                chooseImage(ivVerifyUploadOne);
                break;
            case R.id.fl_idverify_passport:
                chooseImage(ivVerifyUploadTwo);
                break;
            case R.id.fl_idverify_passport_head:
                chooseImage(ivVerifyUploadThree);
                break;
            case R.id.btn_upload_next:
                if (!checkImage()) {
                    // Shown when at least one slot has no photo chosen yet.
                    Toast.makeText(this, "\u8bf7\u5b8c\u5584\u56fe\u7247\u4fe1\u606f", Toast.LENGTH_SHORT).show();
                } else {
                    showDialog();
                }
                break;
            case R.id.btn_upload_down:
                finish();
                break;
        }
    }

    private void chooseImage(ImageView view) {
        // The picker offers the camera and asks for one photo; the callback holds only a weak
        // reference to the slot view.
        PhotoPickerIntent intent = new PhotoPickerIntent(IdVerifyUploadActivity.this);
        intent.setShowCamera(true);
        intent.setPhotoCount(1);
        intent.setImageSelect(new ImageCallBack(view));
        startActivity(intent);
    }

    // All three images must be chosen; their paths are kept for the upload
    private boolean checkImage() {
        // Only ImageCallBack sets a slot's tag, after a photo is picked, so a null tag means that
        // slot is still empty.
        boolean flag = ivVerifyUploadOne.getTag() != null && ivVerifyUploadTwo.getTag() != null && ivVerifyUploadThree.getTag() != null;
        if (flag) {
            imageOne = ivVerifyUploadOne.getTag().toString();
            imageTwo = ivVerifyUploadTwo.getTag().toString();
            imageThree = ivVerifyUploadThree.getTag().toString();
        }
        return flag;
    }

    // Uploads each image under the key stored in its template view's tag
    private void upLoadImage() {
        // Starts one upload per slot, each pairing the template's key with the path that
        // checkImage stored. This runs only from the confirmation dialog, which is reached only
        // after checkImage returned true.
        mPresenter.startUpLoadFile(ivVerifyUploadOneTemplate.getTag().toString(), imageOne);
        mPresenter.startUpLoadFile(ivVerifyUploadTwoTemplate.getTag().toString(), imageTwo);
        mPresenter.startUpLoadFile(ivVerifyUploadThreeTemplate.getTag().toString(), imageThree);
    }

    public void showDialog() {
        new CueDialog.Builder(this)
                .setTitle(R.string.tip)
                .setMessage(getString(R.string.confirm_submit))
                .showNegativeButton(true)
                .setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uploads start only from the positive button; the negative listener does
                        // nothing.
                        upLoadImage();
                    }
                })
                .setNegativeButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build()
                .show();
    }

    @Override
    public void baseInfoUpLoadSuccess() {
        // DESTROY_IDENTITY_VERIFICATION_ACTIVITY closes IdVerifyTypeActivity; then the form is
        // swapped for the result layout and MINE_VERIFY carries the value 1.
        EventBusUtil.sendEvent(new EventMessage(EventCode.DESTROY_IDENTITY_VERIFICATION_ACTIVITY));
        btnUploadNext.setEnabled(false);
        linearLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        EventBusUtil.sendEvent(new EventMessage(EventCode.MINE_VERIFY, 1));
    }

    // Records the uploaded file's result, then continues with the base info upload
    @Override
    public void fileUpLoadSuccess(String key, Map flagMap, String flag) {
        // Puts flag under key in the map the caller passes in, then starts the base info upload
        // straight away.
        flagMap.put(key, flag);
        mPresenter.startUpLoadBaseInfo();
    }

    @Override
    public Map getFileKey() {
        // Returns the live field rather than a copy, so the caller sees the keys that initPage
        // added.
        return imageUpLoadFlag;
    }

    @Override
    public Map getBaseInfo() {
        return baseInfo;
    }

    private static class ImageCallBack implements PhotoPickerActivity.CallbackHead {
        /**
         * A weak reference lets the slot view be collected if the screen goes away while the
         * picker is open. Because the class is static, the callback holds no reference to the
         * activity.
         */
        private WeakReference<View> weakReference;

        public ImageCallBack(View view) {
            this.weakReference = new WeakReference<>(view);
        }

        @Override
        public void selectResults(Bitmap thumbnail, List<String> selectedPhotos) {
            // A null thumbnail, as when nothing is picked, or a view already collected leaves the
            // slot unchanged.
            View view = weakReference.get();
            if (thumbnail != null && view != null) {
                ((ImageView) view).setImageBitmap(thumbnail);
                // chooseImage asks for one photo, and only the first path is stored, as the tag
                // that checkImage reads.
                view.setTag(selectedPhotos.get(0));
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage<Map> eventMessage) {
        // The data must be an ArrayMap whose "data" entry holds the base info map and whose "type"
        // entry holds an int page type; any other shape fails the casts.
        if (eventMessage.getCode() == EventCode.ID_VERIFYINFO_CODE) {
            ArrayMap arrayMap = (ArrayMap) eventMessage.getData();
            baseInfo = (Map) arrayMap.get("data");
            pageType = (int) arrayMap.get("type");
            // Removing the sticky event means it is used once and is not delivered again on a
            // later registration.
            EventBus.getDefault().removeStickyEvent(eventMessage);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only pageType goes into the bundle, under the key that onRestoreInstanceState reads
        // back.
        outState.putInt("pageType", pageType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, and initPage has no case for 0.
        pageType = savedInstanceState.getInt("pageType");
    }
}
