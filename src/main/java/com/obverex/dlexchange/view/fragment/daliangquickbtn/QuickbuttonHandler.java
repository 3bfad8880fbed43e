/*
 * Runs the action for a quick button handler id: opening a screen, showing an agreement popup, or
 * switching MainActivity to one of its fragments. The ids are the constants here, which
 * Header2Presenter also uses to pick icons and labels. Most actions first call
 * checkLogonOrAccountOpened and go on only when it returns true. Fragment switches also need the
 * stored context to be a MainActivity and otherwise do nothing.
 */
package com.obverex.dlexchange.view.fragment.daliangquickbtn;

import android.content.Context;
import android.content.Intent;

import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.utils.LoginStatusUtils;
import com.obverex.dlexchange.view.activity.BrokerDepotManageActivity;
import com.obverex.dlexchange.view.activity.BrokerInquiryActivity;
import com.obverex.dlexchange.view.activity.BrokerReceiptManageActivity;
import com.obverex.dlexchange.view.activity.DealerTradeManageActivity;
import com.obverex.dlexchange.view.activity.LoginActivity;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.MineActivity;
import com.obverex.dlexchange.view.activity.MineBrokerActivity;
import com.obverex.dlexchange.view.activity.MineMessageActivity;
import com.obverex.dlexchange.view.activity.MyQualityActivity;
import com.obverex.dlexchange.view.activity.MyReceiptActivity;
import com.obverex.dlexchange.view.activity.OpenEnterpriseAccountActivity;
import com.obverex.dlexchange.view.activity.OpenPersonalAccountActivity;
import com.obverex.dlexchange.view.activity.RegisterActivity;
import com.obverex.dlexchange.view.popupwindow.AgreementPopupWindow;
import com.obverex.dlexchange.widget.Toast;

/**
 * 快捷按钮处理类
 */
public class QuickbuttonHandler {
    /**
     * Used for every launch and check, so it must be able to start activities; the fragment jumps
     * only work when it is a MainActivity.
     */
    private Context mContext;

    // 快捷按钮定义，设置各个快捷按钮被点击之后应该做的事情
    public static final int QUICK_BUTTON_LOGIN = 0;                         // 登录
    public static final int QUICK_BUTTON_REGISTER = 1;                      // 注册
    public static final int QUICK_BUTTON_OPER_ENTERPRISE_ACCOUNT = 2;       // 企业开户
    public static final int QUICK_BUTTON_OPER_PERSONAL_ACCOUNT = 3;         // 个人开户

    /**
     * Ids run from 0 to 23 without gaps, and the presenter's switches list each of them, so a new
     * id needs a case in onClicked, getQuickButtonIcon and getQuickButtonText.
     */
    public static final int QUICK_BUTTON_TRADING = 4;
    public static final int QUICK_BUTTON_MYORDER = 5;
    public static final int QUICK_BUTTON_MYTRADE = 6;
    public static final int QUICK_BUTTON_MYBROKER = 7;
    public static final int QUICK_BUTTON_MYRECEIPT = 8;
    public static final int QUICK_BUTTON_MYCOLLECTION = 9;

    public static final int QUICK_BUTTON_PERSONALCENTER = 10;               // 个人中心
    public static final int QUICK_BUTTON_DEPOTMANAGE = 11;
    public static final int QUICK_BUTTON_ASKPRICEMANAGE = 12;
    public static final int QUICK_BUTTON_SETTLEQUERY = 13;
    public static final int QUICK_BUTTON_MYMISSION = 14;

    public static final int QUICK_BUTTON_INHOUSEMANAGEMENT = 15;
    public static final int QUICK_BUTTON_BROKERCENTER = 16;
    public static final int QUICK_BUTTON_OUTHOUSEMANAGEMENT = 17;
    public static final int QUICK_BUTTON_COMMISIONMANAGEMENT = 18;
    public static final int QUICK_BUTTON_BOOKMARK = 19;
    public static final int QUICK_BUTTON_MY_QUALITY = 20;

    public static final int QUICK_BUTTON_WAREHOUSE_MANAGEMENT = 21;
    public static final int QUICK_BUTTON_MY_MSG = 22;
    public static final int QUICK_BUTTON_ALIANCEBUSINESS = 23;              // 加盟商中心


    /**
     * Keeps only the context and no other state, so one instance serves all slots.
     */
    public QuickbuttonHandler(Context context) {
        mContext = context;
    }

    /**
     * 各个按钮被点击时需要在此处理
     */
    public void onClicked(int buttonID) {
        // Ids with no case, such as negatives or values above 23, do nothing. LOGIN, REGISTER,
        // both account openings, PERSONALCENTER and MY_QUALITY run without the login check; every
        // other listed id is gated by it.
        switch (buttonID) {
            case QUICK_BUTTON_LOGIN:
                // 启动登录页面
                Intent starter = new Intent(mContext, LoginActivity.class);
                // starter is declared in this case and reassigned in later cases; it is in scope
                // for the whole switch but must be assigned in each case before use.
                mContext.startActivity(starter);
                break;

            case QUICK_BUTTON_REGISTER:
                starter = new Intent(mContext, RegisterActivity.class);
                mContext.startActivity(starter);
                break;

            case QUICK_BUTTON_OPER_ENTERPRISE_ACCOUNT:
                // 弹出协议页面，同意后跳转至开户
                AgreementPopupWindow agreementPopupWindow = new AgreementPopupWindow(mContext);
                agreementPopupWindow.setNextActivity(OpenEnterpriseAccountActivity.class);
                // Both account opening cases pass agreement type 0 and differ only in the activity
                // opened after the popup.
                agreementPopupWindow.setAgreementType(0);
                agreementPopupWindow.show();
                break;

            case QUICK_BUTTON_OPER_PERSONAL_ACCOUNT:
                // 弹出协议页面，同意后跳转至开户
                AgreementPopupWindow agreementPopupWindow2 = new AgreementPopupWindow(mContext);
                agreementPopupWindow2.setNextActivity(OpenPersonalAccountActivity.class);
                agreementPopupWindow2.setAgreementType(0);
                agreementPopupWindow2.show();
                break;

            // Because of the && order, the login check runs even when the context is not a
            // MainActivity, and the jump happens only when both conditions hold.
            case QUICK_BUTTON_TRADING:
                // 跳转至交易Fragment
                if (checkLogonOrAccountOpened() && mContext instanceof MainActivity) {
                    ((MainActivity) mContext).jumpToTradeFragment();
                }
                break;

            case QUICK_BUTTON_MYORDER:
                if (checkLogonOrAccountOpened()) {
                    DealerTradeManageActivity.start(mContext);
                }
                break;

            // Goes to the same trade fragment as QUICK_BUTTON_TRADING.
            case QUICK_BUTTON_MYTRADE:
                // 跳转至交易Fragment
                if (checkLogonOrAccountOpened() && mContext instanceof MainActivity) {
                    ((MainActivity) mContext).jumpToTradeFragment();
                }
                break;

            // MYBROKER, BROKERCENTER and ALIANCEBUSINESS all open MineBrokerActivity.
            case QUICK_BUTTON_MYBROKER:
                if (checkLogonOrAccountOpened()) {
                    MineBrokerActivity.start(mContext);
                }
                break;

            case QUICK_BUTTON_MYRECEIPT:
                if (checkLogonOrAccountOpened()) {
                    starter = new Intent(mContext, MyReceiptActivity.class);
                    mContext.startActivity(starter);
                }
                break;

            // My collection switches to the information fragment, under the same MainActivity
            // condition.
            case QUICK_BUTTON_MYCOLLECTION:
                if (checkLogonOrAccountOpened() && mContext instanceof MainActivity) {
                    ((MainActivity) mContext).jumpToInformationFragment();
                }
                break;

            // Opens MineActivity whatever the login state, even though the presenter varies this
            // button's label by role.
            case QUICK_BUTTON_PERSONALCENTER:
                MineActivity.start(mContext);
                break;

            // DEPOTMANAGE opens BrokerReceiptManageActivity, while WAREHOUSE_MANAGEMENT below
            // opens BrokerDepotManageActivity.
            case QUICK_BUTTON_DEPOTMANAGE:
                if (checkLogonOrAccountOpened()) {
                    starter = new Intent(mContext, BrokerReceiptManageActivity.class);
                    mContext.startActivity(starter);
                }
                break;

            case QUICK_BUTTON_ASKPRICEMANAGE:
                if (checkLogonOrAccountOpened()) {
                    BrokerInquiryActivity.start(mContext);
                }
                break;

            // SETTLEQUERY, MYMISSION, INHOUSEMANAGEMENT and OUTHOUSEMANAGEMENT all switch to the
            // settlement fragment.
            case QUICK_BUTTON_SETTLEQUERY:
                if (checkLogonOrAccountOpened() && mContext instanceof MainActivity) {
                    ((MainActivity) mContext).jumpToSettlementFragment();
                }
                break;

            case QUICK_BUTTON_MYMISSION:
                if (checkLogonOrAccountOpened() && mContext instanceof MainActivity) {
                    ((MainActivity) mContext).jumpToSettlementFragment();
                }
                break;

            case QUICK_BUTTON_INHOUSEMANAGEMENT:
                if (checkLogonOrAccountOpened() && mContext instanceof MainActivity) {
                    ((MainActivity) mContext).jumpToSettlementFragment();
                }
                break;

            case QUICK_BUTTON_BROKERCENTER:
                if (checkLogonOrAccountOpened()) {
                    MineBrokerActivity.start(mContext);
                }
                break;

            case QUICK_BUTTON_OUTHOUSEMANAGEMENT:
                if (checkLogonOrAccountOpened() && mContext instanceof MainActivity) {
                    ((MainActivity) mContext).jumpToSettlementFragment();
                }
                break;

            // Only runs the check; no screen is opened whatever it returns.
            case QUICK_BUTTON_COMMISIONMANAGEMENT:
                checkLogonOrAccountOpened();
                break;

            // Bookmarks switch to the instrument fragment rather than opening a screen.
            case QUICK_BUTTON_BOOKMARK:
                if (checkLogonOrAccountOpened() && mContext instanceof MainActivity) {
                    ((MainActivity) mContext).jumpToInstrumentFragment();
                }
                break;

            case QUICK_BUTTON_MY_QUALITY:
                // Reads the value stored under "character" and passes it to MyQualityActivity
                // without a login check.
                String character = PreferencesUtils.getString(mContext, "character");
                MyQualityActivity.start(mContext, character);
                break;

            case QUICK_BUTTON_WAREHOUSE_MANAGEMENT:
                if (checkLogonOrAccountOpened()) {
                    // 当前用户未登录或未开户，则提示用户登录/开户
                    // 若已登录，则跳转至仓库管理页面
                    mContext.startActivity(new Intent(mContext, BrokerDepotManageActivity.class));
                }
                break;

            case QUICK_BUTTON_MY_MSG:
                if (checkLogonOrAccountOpened()) {
                    MineMessageActivity.start(mContext);
                }
                break;

            case QUICK_BUTTON_ALIANCEBUSINESS:
                if (checkLogonOrAccountOpened()) {
                    // 当前用户未登录或未开户，则提示用户登录/开户
                    // 加盟商中心
                    MineBrokerActivity.start(mContext);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows a short toast of the given type through the application context of mContext.
     */
    public void showToast(String toast, Toast.Type type) {
        Toast.makeText(mContext.getApplicationContext(), toast, Toast.LENGTH_SHORT, type).show();
    }

    /**
     * 判断当前是否已登录或开户
     */
    public boolean checkLogonOrAccountOpened() {
        // Delegates to the LoginStatusUtils singleton with mContext; onClicked uses the result to
        // decide whether to go on.
        return LoginStatusUtils.getInstance().checkLogonOrAccountOpened(mContext);
    }
}
