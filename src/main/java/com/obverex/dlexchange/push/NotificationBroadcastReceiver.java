/*
 * Handles taps on the notifications that MyIntentService posts. For the "notification_clicked"
 * action, it reuses the incoming intent, maps the pushType extra to a target activity and starts
 * it in a new task. For several types it first posts a sticky EventBus MessageEvent so the started
 * activity can receive it once it subscribes. Only types 24 to 27 also forward the business id as
 * the orderID extra.
 */
package com.obverex.dlexchange.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obverex.dlexchange.activity.agentFunction.InTransactionDetailActivity;
import com.obverex.dlexchange.activity.agentFunction.OutSettlementDetailActivity;
import com.obverex.dlexchange.activity.transactionFunction.MyBuyActivity;
import com.obverex.dlexchange.activity.transactionFunction.MySellActivity;
import com.obverex.dlexchange.activity.transactionFunction.TransactionHistoryActivity;
import com.obverex.dlexchange.activity.transactionFunction.TransactionManagementActivity;
import com.obverex.dlexchange.activity.transactionFunction.TrustBuyActivity;
import com.obverex.dlexchange.activity.transactionFunction.TrustSellActivity;
import com.obverex.dlexchange.constants.Constants;
import com.obverex.dlexchange.core.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * Written at the start of each onReceive and read only within that call.
     */
    private String pushType,pushBizId;
    private String driverOrderId;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        pushType=intent.getStringExtra("pushType");
        pushBizId=intent.getStringExtra("pushBizID");
        // pushBizId logs null if the extra is missing. driverOrderId is never assigned, so
        // it always logs null.
        Log.d("网络请求2", "pushBizId:"+pushBizId+" driverOrderId:"+driverOrderId);
        // Other actions are ignored; action is null-checked first because an intent may carry no
        // action.
        if (action!=null&&action.equals("notification_clicked")){
            // An activity started from a receiver's context, which is not an activity, needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A String switch compares with equals; a value with no case, such as "28", falls
            // through and nothing is started.
            switch (pushType){
                case "27":
                case "26":
                    // setClass retargets the same intent, so the detail activity also receives
                    // pushType, pushBizID and the "notification_clicked" action.
                    intent.setClass(context, InTransactionDetailActivity.class);
                    // Types 24 to 27 are the only ones that pass the business id on, under the key
                    // orderID.
                    intent.putExtra("orderID",pushBizId);
                    context.startActivity(intent);
                    break;
                case "25":
                case "24":
                    intent.setClass(context, OutSettlementDetailActivity.class);
                    intent.putExtra("orderID",pushBizId);
                    context.startActivity(intent);
                    break;
                case "23":
                case "22":
                case "21":
                    intent.setClass(context, MyBuyActivity.class);
                    // The sticky event is posted before startActivity and kept by EventBus, so
                    // MyBuyActivity still receives it when it registers after creation.
                    EventBus.getDefault().postSticky(new MessageEvent(Constants.EVENTBUS_PUSH_JUMP_6,"4"));
                    context.startActivity(intent);
                    break;
                case "20":
                    intent.setClass(context, MySellActivity.class);
                    EventBus.getDefault().postSticky(new MessageEvent(Constants.EVENTBUS_PUSH_JUMP_5,"0"));
                    context.startActivity(intent);
                    break;
                case "19":
                case "18":
                case "17":
                case "16":
                    // Types 16 to 19, like 13, 11, 6 to 9 and 2, open the management screen with
                    // no event and no added extras.
                    intent.setClass(context, TransactionManagementActivity.class);
                    context.startActivity(intent);
                    break;
                case "15":
                    intent.setClass(context, TransactionHistoryActivity.class);
                    // TransactionHistoryActivity is the only target of type 15 and gets the JUMP_7
                    // event.
                    EventBus.getDefault().postSticky(new MessageEvent(Constants.EVENTBUS_PUSH_JUMP_7,"0"));
                    context.startActivity(intent);
                    break;
                case "14":
                    intent.setClass(context, MyBuyActivity.class);
                    // Types 10 and 14 post identical events and open the same screen.
                    EventBus.getDefault().postSticky(new MessageEvent(Constants.EVENTBUS_PUSH_JUMP_3,"2"));
                    context.startActivity(intent);
                    break;
                case "13":
                    intent.setClass(context, TransactionManagementActivity.class);
                    context.startActivity(intent);
                    break;
                case "12":
                    intent.setClass(context, MySellActivity.class);
                    // Type 12 opens MySellActivity with the JUMP_4 event, while types 1, 5 and 20
                    // send that screen JUMP_1, JUMP_2 and JUMP_5.
                    EventBus.getDefault().postSticky(new MessageEvent(Constants.EVENTBUS_PUSH_JUMP_4,"2"));
                    context.startActivity(intent);
                    break;
                case "11":
                    intent.setClass(context, TransactionManagementActivity.class);
                    context.startActivity(intent);
                    break;
                case "10":
                    intent.setClass(context, MyBuyActivity.class);
                    EventBus.getDefault().postSticky(new MessageEvent(Constants.EVENTBUS_PUSH_JUMP_3,"2"));
                    context.startActivity(intent);
                    break;
                case "9":
                case "8":
                case "7":
                case "6":
                    intent.setClass(context, TransactionManagementActivity.class);
                    context.startActivity(intent);
                    break;
                case "5":
                    intent.setClass(context, MySellActivity.class);
                    EventBus.getDefault().postSticky(new MessageEvent(Constants.EVENTBUS_PUSH_JUMP_2,"1"));
                    context.startActivity(intent);
                    break;
                case "4":
                    intent.setClass(context, TrustSellActivity.class);
                    // Type 4 posts the same JUMP_2 event as type 5, but opens TrustSellActivity
                    // instead of MySellActivity.
                    EventBus.getDefault().postSticky(new MessageEvent(Constants.EVENTBUS_PUSH_JUMP_2,"1"));
                    context.startActivity(intent);
                    break;
                case "3":
                    // Type 3 opens TrustBuyActivity with no event.
                    intent.setClass(context, TrustBuyActivity.class);
                    context.startActivity(intent);
                    break;
                case "2":
                    intent.setClass(context, TransactionManagementActivity.class);
                    context.startActivity(intent);
                    break;
                case "1":
                    intent.setClass(context, MySellActivity.class);
                    // Type 1 opens MySellActivity with the JUMP_1 event.
                    EventBus.getDefault().postSticky(new MessageEvent(Constants.EVENTBUS_PUSH_JUMP_1,"1"));
                    context.startActivity(intent);
                    break;

            }
        }
    }
}
