/*
 * Turns the current user role into the contents of the quick button slots and forwards slot
 * clicks. switchRole asks UserRoleMgr4Quickbuttons to change role. It then gets a handler id for
 * each slot, maps that id to an icon and a label, and pushes them to the Header2Contract view;
 * slots past the role's button count get a null icon. onClick maps a slot index back through the
 * same role manager to a handler id and passes it to QuickbuttonHandler, so the click matches what
 * is shown only while both use the same slot-to-id mapping.
 */
package com.obverex.dlexchange.view.fragment.daliangquickbtn;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.obverex.dlexchange.R;

/**
 * presenter文件，处理快捷按钮的逻辑
 */
public class Header2Presenter {
    protected Header2Contract mContract;
    protected Context mContext;
    /**
     * Built from the constructor's context, so clicks launch screens from that context.
     */
    protected QuickbuttonHandler quickbuttonHandler;

    /**
     * Number of slots the view has; slots from the role's button count up to this value are
     * cleared on each role switch.
     */
    protected final int totalBtnCount = 8;

    public Header2Presenter(Header2Contract contract, Context context) {
        // The view receives no updates until the first switchRole call.
        quickbuttonHandler = new QuickbuttonHandler(context);

        mContract = contract;
        mContext = context;
    }

    /**
     * When switchUserRole returns false, no slot is touched and the view keeps its previous
     * buttons. Otherwise, with a count of 5, slots 0 to 4 get an icon and a label, and slots 5 to
     * 7 get a null icon and empty text, which the view treats as hide.
     */
    public void switchRole(String character, String accountOpening) {
        if (!UserRoleMgr4Quickbuttons.getInstance().switchUserRole(character, accountOpening)) {
            return;
        }

        // 监听到角色改变，快捷按钮更新
        int btnCount = UserRoleMgr4Quickbuttons.getInstance().getBtnCount();

        int i;

        // The handler id comes from the role manager for each slot, and the role string is passed
        // on so the personal center label can vary by role.
        for (i = 0; i < btnCount; i++) {
            int handlerIndex = UserRoleMgr4Quickbuttons.getInstance().getButtonRole(i);
            mContract.updateBtn(i, getQuickButtonIcon(handlerIndex), getQuickButtonText(handlerIndex, character));
        }

        // Starts where the first loop stopped, so with a count of 8 or more nothing is cleared.
        for (i = UserRoleMgr4Quickbuttons.getInstance().getBtnCount(); i < totalBtnCount; i++) {
            mContract.updateBtn(i, null, "");
        }
    }

    /**
     * buttonIndex is a slot number 0 to 7 from the view; the role manager turns it into a handler
     * id such as QUICK_BUTTON_LOGIN before dispatch.
     */
    public void onClick(int buttonIndex) {
        quickbuttonHandler.onClicked(UserRoleMgr4Quickbuttons.getInstance().getButtonRole(buttonIndex));
    }

    /**
     * Maps a handler id to its drawable; an id outside the listed cases gets the login drawable
     * rather than null, so the view does not hide that slot.
     */
    public Drawable getQuickButtonIcon(int btnId) {
        Drawable img;
        switch (btnId) {
            case QuickbuttonHandler.QUICK_BUTTON_LOGIN:
                img = mContext.getResources().getDrawable(R.drawable.ic_dl);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_REGISTER:
                img = mContext.getResources().getDrawable(R.drawable.ic_zc);
                break;
            // Both account opening ids use the same drawable, and in getQuickButtonText the same
            // label; only the click action tells them apart.
            case QuickbuttonHandler.QUICK_BUTTON_OPER_ENTERPRISE_ACCOUNT:
                img = mContext.getResources().getDrawable(R.drawable.ic_kh);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_OPER_PERSONAL_ACCOUNT:
                img = mContext.getResources().getDrawable(R.drawable.ic_kh);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_TRADING:
                img = mContext.getResources().getDrawable(R.drawable.ic_wdzc);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MYORDER:
                img = mContext.getResources().getDrawable(R.drawable.ic_jycx);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MYTRADE:
                img = mContext.getResources().getDrawable(R.drawable.ic_yxzz);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MYBROKER:
                img = mContext.getResources().getDrawable(R.drawable.ic_wdjj);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MYRECEIPT:
                img = mContext.getResources().getDrawable(R.drawable.ic_wdcd);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MYCOLLECTION:
                img = mContext.getResources().getDrawable(R.drawable.ic_wdsc);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_PERSONALCENTER:
                img = mContext.getResources().getDrawable(R.drawable.ic_grzx);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_DEPOTMANAGE:
                img = mContext.getResources().getDrawable(R.drawable.ic_cdgl);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_ASKPRICEMANAGE:
                img = mContext.getResources().getDrawable(R.drawable.ic_xjgl);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_SETTLEQUERY:
                img = mContext.getResources().getDrawable(R.drawable.ic_jscx);
                break;
            // QUICK_BUTTON_MY_QUALITY below reuses this drawable.
            case QuickbuttonHandler.QUICK_BUTTON_MYMISSION:
                img = mContext.getResources().getDrawable(R.drawable.ic_wdrw);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_INHOUSEMANAGEMENT:
                img = mContext.getResources().getDrawable(R.drawable.ic_rkqr);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_BROKERCENTER:
                img = mContext.getResources().getDrawable(R.drawable.ic_jjrzx);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_OUTHOUSEMANAGEMENT:
                img = mContext.getResources().getDrawable(R.drawable.ic_ckqr);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_COMMISIONMANAGEMENT:
                img = mContext.getResources().getDrawable(R.drawable.ic_yjcx);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_BOOKMARK:
                img = mContext.getResources().getDrawable(R.drawable.ic_zx);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MY_QUALITY:
                img = mContext.getResources().getDrawable(R.drawable.ic_wdrw);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_WAREHOUSE_MANAGEMENT:
                img = mContext.getResources().getDrawable(R.drawable.ic_ckgl);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MY_MSG:
                img = mContext.getResources().getDrawable(R.drawable.ic_wdxx);
                break;
            // Shares the personal center drawable.
            case QuickbuttonHandler.QUICK_BUTTON_ALIANCEBUSINESS:
                img = mContext.getResources().getDrawable(R.drawable.ic_grzx);
                break;
            default:
                img = mContext.getResources().getDrawable(R.drawable.ic_dl);
                break;
        }
        return img;
    }

    /**
     * Maps a handler id to its label, mostly from string resources; role only matters for
     * QUICK_BUTTON_PERSONALCENTER. An unknown id yields an empty string.
     */
    public String getQuickButtonText(int btnId, String role) {
        String txt;
        switch (btnId) {
            case QuickbuttonHandler.QUICK_BUTTON_LOGIN:
                txt = mContext.getResources().getString(R.string.login);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_REGISTER:
                txt = mContext.getResources().getString(R.string.registered);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_OPER_ENTERPRISE_ACCOUNT:
                txt = mContext.getResources().getString(R.string.open_account);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_OPER_PERSONAL_ACCOUNT:
                txt = mContext.getResources().getString(R.string.open_account);
                break;
            // QUICK_BUTTON_TRADING and QUICK_BUTTON_MYTRADE have different labels, but the handler
            // sends both to the same trade fragment.
            case QuickbuttonHandler.QUICK_BUTTON_TRADING:
                txt = mContext.getResources().getString(R.string.my_capital);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MYORDER:
                txt = mContext.getResources().getString(R.string.transaction_inquire);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MYTRADE:
                txt = mContext.getResources().getString(R.string.currecy_transfer);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MYBROKER:
                txt = mContext.getResources().getString(R.string.my_broker);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MYRECEIPT:
                txt = mContext.getResources().getString(R.string.my_receipt);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MYCOLLECTION:
                txt = mContext.getResources().getString(R.string.my_collection);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_PERSONALCENTER:
                // The role string picks the label: "1" gives one fixed label, "2" or "4" another,
                // and any other value falls back to the personal_center resource. equals is called
                // on the literal, so a null role also takes the fallback.
                if ("1".equals(role)) {
                    txt = "交易商中心";
                } else if ("4".equals(role) || "2".equals(role)) {
                    txt = "经纪人中心";
                } else {
                    txt = mContext.getResources().getString(R.string.personal_center);
                }

                break;
            case QuickbuttonHandler.QUICK_BUTTON_DEPOTMANAGE:
                txt = mContext.getResources().getString(R.string.depot_manage);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_ASKPRICEMANAGE:
                txt = mContext.getResources().getString(R.string.ask_price_manage);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_SETTLEQUERY:
                txt = mContext.getResources().getString(R.string.settle_query);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MYMISSION:
                txt = mContext.getResources().getString(R.string.my_mission);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_INHOUSEMANAGEMENT:
                txt = mContext.getResources().getString(R.string.inhouse_confirm);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_BROKERCENTER:
                txt = mContext.getResources().getString(R.string.broker_center);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_OUTHOUSEMANAGEMENT:
                txt = mContext.getResources().getString(R.string.outhouse_confirm);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_COMMISIONMANAGEMENT:
                txt = mContext.getResources().getString(R.string.commission_management);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_BOOKMARK:
                txt = mContext.getResources().getString(R.string.bookmark);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MY_QUALITY:
                // This label and the alliance center one below are literals rather than resources,
                // so they are not affected by resource localization.
                txt = "我的任务";
                break;
            case QuickbuttonHandler.QUICK_BUTTON_WAREHOUSE_MANAGEMENT:
                txt = mContext.getResources().getString(R.string.warehouse_management);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_MY_MSG:
                txt = mContext.getResources().getString(R.string.my_message);
                break;
            case QuickbuttonHandler.QUICK_BUTTON_ALIANCEBUSINESS:
                txt = "加盟商中心";
                break;
            default:
                txt = "";
                break;
        }
        return txt;
    }
}
