/*
 * Collects verification details on one of three forms: identity (type 3, the default), passport
 * (1) or organization (2). The form is chosen by the integer that a sticky AUTHENTICATION_CODE
 * event carries. init inflates only the ViewStub for that type and wraps it in a holder. The
 * holder's button handler checks fields in a fixed order through checkAadData, and the first empty
 * or rejected field shows a toast and stops. Accepted fields go into that type's map. When every
 * field passes, dealClick posts the map and the type as a sticky event and opens the upload
 * screen.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.PassportStubContract;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.presenter.PassportStubPresenter;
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
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The holders are inner, non-static classes, so their click handlers read and write this
 * activity's maps, type and checkAadData directly.
 */
@BindEventBus
public class IdVerifyInfoActivity extends BaseActivity {
    private static final String TAG = IdVerifyInfoActivity.class.getSimpleName();
    @BindView(R.id.vb_verify_type_identity)
    ViewStub vbVerifyTypeIdentity;
    @BindView(R.id.vb_verify_type_passport)
    ViewStub vbVerifyTypePassport;
    @BindView(R.id.vb_verify_type_organization)
    ViewStub vbVerifyTypeOrganization;
    /**
     * There is one result map per form. checkAadData writes into the map for the current type, and
     * dealClick puts that same map object, not a copy, into its event.
     */
    private Map<String, String> passportData;
    private Map<String, String> organizationData;
    private Map<String, String> identityData;
    /**
     * Only the holder for the type seen by init is created. The other two stay null.
     */
    private IdentityStubHolder identitySyubHolder;
    private OrganizationStubHolder organizationStubHolder;
    private PassportStubHolder passportStubHolder;
    /**
     * Defaults to 3 (identity form). A sticky event with code AUTHENTICATION_CODE can replace it
     * before init inflates a stub.
     */
    private int type = 3;

    /**
     * The maps are built here so that they exist before init creates any holder that writes into
     * them.
     */
    public IdVerifyInfoActivity() {
        super();
        passportData = new HashMap<>();
        organizationData = new HashMap<>();
        identityData = new HashMap<>();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_idverify_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Exactly one stub is inflated. A ViewStub can be inflated only once, and a type other
        // than 1, 2 or 3 inflates nothing and leaves every holder null.
        switch (type) {
            case 1:
                View passportStubView = vbVerifyTypePassport.inflate();
                // The passport holder also passes the activity as a Context to its BaseHolder
                // superclass. The other two holders need only the view.
                passportStubHolder = new PassportStubHolder(this, passportStubView);
                break;
            case 2:
                View organizationStubView = vbVerifyTypeOrganization.inflate();
                organizationStubHolder = new OrganizationStubHolder(organizationStubView);
                break;
            case 3:
                View identityStubView = vbVerifyTypeIdentity.inflate();
                identitySyubHolder = new IdentityStubHolder(identityStubView);
                break;
        }
    }

    /**
     * Packages the finished form for the next screen. An ArrayMap gets "data" set to the map for
     * the current type and "type" set to the int. The ArrayMap goes into an ID_VERIFYINFO_CODE
     * event, which is sent sticky so that the upload screen can still receive it after it starts
     * and subscribes. For a type outside 1 to 3, only "type" is put.
     */
    private void dealClick(View view) {
        EventMessage<Map> message = new EventMessage<>(EventCode.ID_VERIFYINFO_CODE);
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        switch (type) {
            case 3:
                arrayMap.put("data", identityData);
                break;
            case 1:
                arrayMap.put("data", passportData);
                break;
            case 2:
                arrayMap.put("data", organizationData);
                break;
        }
        arrayMap.put("type", type);
        message.setData(arrayMap);
        EventBusUtil.sendStickyEvent(message);
        // Opened by name after the event is posted. The sticky event stays available regardless of
        // when the new screen registers.
        startActivity("IdVerifyUpload");
    }

    /**
     * Checks one field and stores it only on success. It returns 1 when value is null or empty,
     * because TextUtils.isEmpty treats both as empty. It returns 2 when regex is non-null and
     * AppUtils.isMatch rejects the value, and 4 otherwise. The map is chosen by type, not by the
     * caller, so each holder relies on type matching its own form. Example: type 3, key "gender",
     * value "" returns 1 and leaves identityData untouched.
     */
    private int checkAadData(String key, String value, String regex) {
        //验证成功返回的状态
        int result = 4;
        if (TextUtils.isEmpty(value)) {//判空
            result = 1;
        } else if (regex != null && !AppUtils.isMatch(value, regex)) {//正则验证失败
            result = 2;
        } else {
            // Each success also rewrites the form's fixed markers. Identity gets
            // identificationType "1" and passport gets "2", both with clientType "1". Organization
            // gets clientType "2" and relies on its own field for identificationType.
            switch (type) {
                case 3:
                    identityData.put(key, value);
                    identityData.put("identificationType", "1");
                    identityData.put("clientType", "1");
                    break;
                case 1:
                    passportData.put(key, value);
                    passportData.put("identificationType", "2");
                    passportData.put("clientType", "1");
                    break;
                case 2:
                    organizationData.put(key, value);
                    organizationData.put("clientType", "2");
                    break;
            }
        }
        return result;
    }

    /**
     * Wraps the inflated identity form. IdentityStubHolder_ViewBinding fills its fields and sends
     * the next button to onViewClicked.
     */
    protected class IdentityStubHolder {
        @BindView(R.id.inputview_identity_name)
        InputView inputviewIdentityName;
        @BindView(R.id.chooseview_identity_gender)
        InputView chooseviewIdentityGender;
        @BindView(R.id.inputview_identity_number)
        InputView inputviewIdentityNumber;
        @BindView(R.id.btn_identity_next)
        CommonButton btnIdentityNext;

        public IdentityStubHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.btn_identity_next)
        public void onViewClicked(View view) {
            // Cleared first so that values from an earlier failed attempt do not carry into this
            // one. Then name, gender and number are checked in that order, and the first failure
            // shows its toast and returns.
            identityData.clear();
            int isRn = checkAadData("clientName", inputviewIdentityName.getText(), "[a-zA-Z]{1,20}|[\\u4e00-\\u9fa5]{2,7}");
            if (isRn == 4) {
                // No regex is given, so the gender check can fail only for emptiness. Any other
                // result moves on to the number.
                isRn = checkAadData("gender", chooseviewIdentityGender.getText(), null);
                if (isRn == 1) {
                    showToast(getResources().getString(R.string.identity_gender_is_empty));
                } else {
                    // The anchored pattern describes 18 characters: a digit 1 to 9 and five
                    // digits, a four-digit year starting 18, 19, or 2 or 3 plus a digit, then
                    // month 01 to 12, a day group, three digits, and a final digit or X/x.
                    isRn = checkAadData("identificationID", inputviewIdentityNumber.getText(),
                            "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))" +
                                    "(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$");
                    if (isRn == 4) {
                        dealClick(view);
                    } else if (isRn == 1) {
                        showToast(getResources().getString(R.string.identity_number_is_empty));
                    } else {
                        showToast(getResources().getString(R.string.identity_number_illegal));
                    }
                }
            } else if (isRn == 1) {
                showToast(getResources().getString(R.string.identity_name_is_empty));
            } else {
                showToast(getResources().getString(R.string.identity_name_illegal));
            }
        }
    }

    /**
     * The passport form, also acting as the View side of PassportStubContract. The presenter feeds
     * country names through setCountryData, and countryMap turns the picked name back into the
     * code that is submitted.
     */
    protected class PassportStubHolder extends BaseHolder<PassportStubContract.Presenter> implements PassportStubContract.View {
        @BindView(R.id.inputview_passport_name)
        InputView inputviewPassportName;
        @BindView(R.id.chooseview_passport_country)
        InputView chooseviewPassportCountry;
        @BindView(R.id.chooseview_passport_gender)
        InputView chooseviewPassportGender;
        @BindView(R.id.inputview_passport_number)
        InputView inputviewPassportNumber;
        @BindView(R.id.btn_passport_next)
        CommonButton btnPassportNext;

        /**
         * Keyed by display name. Neither collection is cleared between loads, so a repeated name
         * keeps the last code while countryList gets the name twice.
         */
        public HashMap<String, String> countryMap = new HashMap<>();
        public ArrayList<String> countryList = new ArrayList<>();

        public PassportStubHolder(Context context, View view) {
            super(context);
            ButterKnife.bind(this, view);
            // The new presenter is not stored here. The next line reads the inherited presenter
            // field instead.
            new PassportStubPresenter(this);
            presenter.start();
        }

        @OnClick(R.id.btn_passport_next)
        public void onViewClicked(View view) {
            // Checks name, gender, country and number in that order. None of them passes a regex,
            // so each can fail only for being empty.
            passportData.clear();
            int isRn = checkAadData("clientName", inputviewPassportName.getText(), null);
            if (isRn == 4) {
                isRn = checkAadData("gender", chooseviewPassportGender.getText(), null);
                if (isRn == 1) {
                    showToast(IdVerifyInfoActivity.this.getResources().getString(R.string.passport_gender_is_empty));
                } else {
                    // The submitted value is the code for the chosen name. Any text not in
                    // countryMap, including empty text, gives null, which returns 1 and shows the
                    // empty-country toast.
                    isRn = checkAadData("country", countryMap.get(chooseviewPassportCountry.getText()), null);
                    if (isRn == 1) {
                        showToast(IdVerifyInfoActivity.this.getResources().getString(R.string.passport_city_is_empty));
                    } else {
                        isRn = checkAadData("identificationID", inputviewPassportNumber.getText(), null);
                        if (isRn == 4) {
                            dealClick(view);
                        } else if (isRn == 1) {
                            showToast(IdVerifyInfoActivity.this.getResources().getString(R.string.passport_number_is_empty));
                        } else {
                            showToast(IdVerifyInfoActivity.this.getResources().getString(R.string.passport_number_illegal));
                        }
                    }
                }
            } else if (isRn == 1) {
                showToast(IdVerifyInfoActivity.this.getResources().getString(R.string.passport_name_is_empty));
            } else {
                showToast(IdVerifyInfoActivity.this.getResources().getString(R.string.passport_name_illegal));
            }
        }

        /**
         * Another way to load countries, from Country.json in assets. Each array element's string
         * holds the name between its first and last '-' and the code after the last '-'. For
         * example, "a-Name-12" gives name "Name" and code "12". An element with fewer than two '-'
         * makes substring throw, which this catch does not handle. A JSONException is printed and
         * skips setData.
         */
        public void setCountryData() {
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(AppUtils.readStringFromAssets(IdVerifyInfoActivity.this, "Country.json"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    String str = jsonArray.get(i).toString();
                    String countryName = str.substring(str.indexOf("-") + 1, str.lastIndexOf("-"));
                    String countryNo = str.substring(str.lastIndexOf("-") + 1);
                    countryMap.put(countryName, countryNo);
                    countryList.add(countryName);
                }
                chooseviewPassportCountry.setData(countryList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Presenter callback: it maps each model's countryCN to its countryCode, then gives the
         * whole accumulated list to the picker.
         */
        @Override
        public void setCountryData(List<CountryModel> data) {
            for (CountryModel model : data) {
                countryMap.put(model.countryCN, model.countryCode);
                countryList.add(model.countryCN);
            }
            chooseviewPassportCountry.setData(countryList);
        }

        @Override
        public void showMessageDialog(MessageModel data) {

        }
    }

    /**
     * The organization form, which checks eight fields in a fixed order and turns two picker
     * choices into codes before storing them.
     */
    protected class OrganizationStubHolder {
        @BindView(R.id.inputview_organization_name)
        InputView inputviewOrganizationName;
        @BindView(R.id.chooseview_organization_type)
        InputView chooseviewOrganizationType;
        @BindView(R.id.inputview_organization_number)
        InputView inputviewOrganizationNumber;
        @BindView(R.id.inputeview_organization_organname)
        InputView inputeviewOrganizationOrganname;
        @BindView(R.id.inputview_organization_phone)
        InputView inputviewOrganizationPhone;
        @BindView(R.id.inputview_organization_address)
        InputView inputviewOrganizationAddress;
        @BindView(R.id.chooseview_organization_organtype)
        InputView chooseviewOrganizationOrgantype;
        @BindView(R.id.inputview_organization_organnumber)
        InputView inputviewOrganizationOrgannumber;
        @BindView(R.id.btn_organization_next)
        CommonButton btnOrganizationNext;

        public OrganizationStubHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.btn_organization_next)
        public void onViewClicked(View view) {
            // Checks artificialPerson, identificationType, identificationID, clientName,
            // telephone, address, industryCertType and businessLicense in that order. The first
            // result other than 4 shows that field's toast and stops.
            organizationData.clear();
            int isRn = checkAadData("artificialPerson", inputviewOrganizationName.getText(), null);
            if (isRn == 4) {
                // Stores "1" when the picked text equals the id_card string, "2" for any other
                // non-empty text, and null when the picker is empty. checkAadData reports null as
                // 1, and every result other than 4 shows the same toast.
                isRn = checkAadData("identificationType", !StringUtils.isNullOrEmpty(chooseviewOrganizationType.getText())
                        ? chooseviewOrganizationType.getText().equals(IdVerifyInfoActivity.this.getString(R.string.id_card))
                        ? "1" : "2" : null, null);
                if (isRn == 4) {
                    isRn = checkAadData("identificationID", inputviewOrganizationNumber.getText(), null);
                    if (isRn == 4) {
                        isRn = checkAadData("clientName", inputeviewOrganizationOrganname.getText(), null);
                        if (isRn == 4) {
                            // The anchored pattern is a 1, one character from the class [3|4|5|8],
                            // then 5 to 9 digits, so 7 to 11 characters in all. For example,
                            // 13800000000 has 11 and passes.
                            isRn = checkAadData("telephone", inputviewOrganizationPhone.getText(),
                                    "^1[3|4|5|8][0-9]\\d{4,8}$");
                            if (isRn == 4) {
                                isRn = checkAadData("address", inputviewOrganizationAddress.getText(), null);
                                if (isRn == 4) {
                                    // The picked certificate text selects "68", "73" or "52". Text
                                    // that matches none of the three leaves code null, which
                                    // checkAadData rejects as empty.
                                    String code = null;
                                    if (chooseviewOrganizationOrgantype.getText().equals(getString(R.string.licence))) {
                                        code = "68";
                                    } else if (chooseviewOrganizationOrgantype.getText().equals(getString(R.string.unite_credit_code))) {
                                        code = "73";
                                    } else if (chooseviewOrganizationOrgantype.getText().equals(getString(R.string.organization_code_certificate))) {
                                        code = "52";
                                    }
                                    isRn = checkAadData("industryCertType", code, null);
                                    if (isRn == 4) {
                                        isRn = checkAadData("businessLicense", inputviewOrganizationOrgannumber.getText(), null);
                                        if (isRn == 4) {
                                            dealClick(view);
                                        } else if (isRn == 1) {
                                            showToast(getResources().getString(R.string.organization_organ_number_is_empty));
                                        } else {
                                            showToast(getResources().getString(R.string.organization_organ_number_illegal));
                                        }
                                    } else {
                                        showToast(getResources().getString(R.string.company_certificate_type_is_empty));
                                    }
                                } else if (isRn == 1) {
                                    showToast(getResources().getString(R.string.organization_address_is_empty));
                                } else {
                                    showToast(getResources().getString(R.string.organization_address_illegal));
                                }
                            } else if (isRn == 1) {
                                showToast(getResources().getString(R.string.organization_phone_is_empty));
                            } else {
                                showToast(getResources().getString(R.string.organization_phone_illegal));
                            }
                        } else if (isRn == 1) {
                            showToast(getResources().getString(R.string.organization_company_name_is_empty));
                        } else {
                            showToast(getResources().getString(R.string.organization_company_name_illegal));
                        }
                    } else if (isRn == 1) {
                        showToast(getResources().getString(R.string.organization_certificate_number_is_empty));
                    } else {
                        showToast(getResources().getString(R.string.organization_certificate_number_illegal));
                    }
                } else {
                    showToast(getResources().getString(R.string.organization_certificate_type_is_empty));
                }
            } else if (isRn == 1) {
                showToast(getResources().getString(R.string.organization_name_is_empty));
            } else {
                showToast(getResources().getString(R.string.organization_name_illegal));
            }
        }
    }

    /**
     * Saves type under "pageType" so that a recreated activity can know which form it showed.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageType", type);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, and none of the switch statements on type
        // handle 0.
        type = savedInstanceState.getInt("pageType");
    }

    /**
     * Receives sticky events on the main thread. Only AUTHENTICATION_CODE changes type, to the
     * event's integer data, and other codes are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage<Integer> message1) {
        if (message1.getCode() == EventCode.AUTHENTICATION_CODE) {
            type = message1.getData();
        }
    }

    /**
     * Closes this screen when code DESTROY_IDENTITY_VERIFICATION_ACTIVITY is posted. It is not
     * sticky, so it only reacts while registered.
     */
    @Subscribe()
    public void handleMessage2(EventMessage message) {
        if (message.getCode() == EventCode.DESTROY_IDENTITY_VERIFICATION_ACTIVITY) {
            finish();
        }
    }
}
