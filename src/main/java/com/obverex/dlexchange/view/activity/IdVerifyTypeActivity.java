/*
 * Lets the user pick one of three verification kinds, each shown as a LinearLayout whose selected
 * state works like a radio button, and keeps the pick as a code in type. Pressing next posts that
 * code as a sticky event and opens IdVerifyInfoActivity. The screen also listens on the event bus
 * and finishes when the destroy event arrives, so it leaves the back stack once the later upload
 * step succeeds.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.spinnerview.SpinnerView;

import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class IdVerifyTypeActivity extends BaseActivity {
    @BindView(R.id.radio_verification_organization)
    LinearLayout radioVerificationOrganization;
    @BindView(R.id.radio_verification_international)
    LinearLayout radioVerificationInternational;
    @BindView(R.id.radio_verification_china)
    LinearLayout radioVerificationChina;
    @BindView(R.id.btn_id_type_next)
    CommonButton btnIdTypeNext;
    @BindView(R.id.sv_idver_type)
    SpinnerView svIdverType;

    // 1 international, 2 organization, 3 mainland identity card
    private int type = 3;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_idverift_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 默认选中大陆的身份验证
        radioVerificationChina.setSelected(true);
    }

    /**
     * Receives every EventMessage posted on the bus, and ignores any code other than the destroy
     * code.
     */
    @Subscribe
    public void handleMessage(EventMessage eventMessage) {
        // Code DESTROY_IDENTITY_VERIFICATION_ACTIVITY is also posted by IdVerifyUploadActivity once
        // the base info upload succeeds, so this screen closes when the flow finishes.
        if (eventMessage.getCode() == EventCode.DESTROY_IDENTITY_VERIFICATION_ACTIVITY) {
            finish();
        }
    }

    @OnClick({R.id.radio_verification_organization, R.id.radio_verification_international,
            R.id.radio_verification_china, R.id.btn_id_type_next})
    public void onViewClicked(View view) {
        // Each option case sets type and selects only its own layout while clearing the other two.
        // For example, tapping international sets type to 1 and leaves only
        // radioVerificationInternational selected.
        switch (view.getId()) {
            case R.id.radio_verification_china:
                type = 3;
                radioVerificationChina.setSelected(true);
                radioVerificationInternational.setSelected(false);
                radioVerificationOrganization.setSelected(false);
                break;
            case R.id.radio_verification_international:
                type = 1;
                radioVerificationChina.setSelected(false);
                radioVerificationInternational.setSelected(true);
                radioVerificationOrganization.setSelected(false);
                break;
            case R.id.radio_verification_organization:
                type = 2;
                radioVerificationChina.setSelected(false);
                radioVerificationInternational.setSelected(false);
                radioVerificationOrganization.setSelected(true);
                break;
            // type holds the code of the last option tapped, or 3 if the user tapped none.
            case R.id.btn_id_type_next:
                if (type != 0) {
                    // Sent sticky under code AUTHENTICATION_CODE so the next screen can read the
                    // chosen type after it registers.
                    EventMessage<Integer> integerEventMessage = new EventMessage<>(EventCode.AUTHENTICATION_CODE, type);
                    EventBusUtil.sendStickyEvent(integerEventMessage);
                    // The sticky post comes first, so the event is already stored when the next
                    // activity starts and registers for it.
                    startActivity(new Intent(this, IdVerifyInfoActivity.class));
                } else {
                    Toast.makeText(this, getString(R.string.choose_verify_type), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
