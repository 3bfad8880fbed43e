/*
 * Collects a name and an address for a new withdrawal address, with screenshots blocked for the
 * window. A click validates both inputs and then opens a bottom password popup. When the password
 * is accepted, both strings are posted as a CAPITALMANAGE_CODE event and the screen closes. The
 * values sent are the ones captured at click time, not whatever the inputs hold later.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;
import com.obverex.dlexchange.widget.keybord.PopEnterPassword;

public class CapitalManageAddActivity extends BaseActivity {
    private final String TAG = CapitalManageAddActivity.class.getSimpleName();
    public static final String RESULTS_DATA_ADDRNAME = "addrname";
    public static final String RESULTS_DATA_ADDR = "addr";
    @BindView(R.id.inputview_capital_add_title)
    InputView inputViewCapitalAddTitle;
    @BindView(R.id.inputview_capital_add_address)
    InputView inputViewCapitalAddAddress;
    @BindView(R.id.btn_capital_add)
    CommonButton btnCapitalAdd;
    @BindView(R.id.ll_capital_root)
    LinearLayout llCapitalRoot;

    /**
     * Trimmed copies of the inputs, taken in onViewClicked. The popup's success callback reads
     * these fields, so the click must always run before the popup is shown.
     */
    private String addressTitle;
    private String addressContent;
    /**
     * Holds only the most recent popup, because each click builds a new one. onDestroy uses it to
     * dismiss a popup that is still open.
     */
    public PopEnterPassword mPopEnterPassword;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_capital_manage_add;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //防截屏
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
    }

    @OnClick(R.id.btn_capital_add)
    public void onViewClicked() {
        // Trimming makes whitespace-only input count as empty for the checks below.
        addressTitle = inputViewCapitalAddTitle.getText().trim();
        addressContent = inputViewCapitalAddAddress.getText().trim();
        // The name is checked first, so when both inputs are empty only the name message is shown.
        if (TextUtils.isEmpty(addressTitle)) {
            Toast.makeText(this, "提现地址名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(addressContent)) {
            Toast.makeText(this, "提现地址不能为空", Toast.LENGTH_SHORT).show();
        } else {
            showPayKeyBoard();
        }
    }

    public void showPayKeyBoard() {
        // The soft keyboard is closed only if it is currently open for the address field, before
        // the popup appears at the bottom.
        if (AppUtils.isShowSoftInput(this, inputViewCapitalAddAddress)) {
            AppUtils.hideSoftInput(this, inputViewCapitalAddAddress);
        }
        mPopEnterPassword = new PopEnterPassword(this);
        mPopEnterPassword.setOnForgetPwdClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity("MineSetFundPassWord");
            }
        });
        mPopEnterPassword.setOnPassWordListener(new PopEnterPassword.OnPassWordListener() {
            @Override
            public void onSuccess(String data) {
                Toast.makeText(CapitalManageAddActivity.this, "密码设成功", Toast.LENGTH_SHORT).show();
                // Index 0 holds the name and index 1 the address. Receivers of CAPITALMANAGE_CODE
                // must read them in that order.
                String[] strings = new String[2];
                strings[0] = addressTitle;
                strings[1] = addressContent;
                EventMessage msg =
                        new EventMessage(EventCode.CAPITALMANAGE_CODE, strings);
                EventBusUtil.sendEvent(msg);
                // The event is sent before finish(), so it is already posted when this screen
                // closes.
                finish();
            }

            @Override
            public void onFailed() {
                Toast.makeText(CapitalManageAddActivity.this, "密码设置失败", Toast.LENGTH_SHORT).show();
            }
        });
        mPopEnterPassword.showAtLocation(llCapitalRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null if the add button was never accepted, so this guard avoids dismissing
        // a popup that was never created.
        if (mPopEnterPassword != null) {
            mPopEnterPassword.dismiss();
        }
    }
}
