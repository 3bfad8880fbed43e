/*
 * Receives callbacks from the GeTui push SDK and turns pass-through messages into system
 * notifications while a user is logged in. onReceiveMessageData decodes the payload bytes as JSON
 * into a PushBean. It then builds the notification with a channel on Android 8.0 and above, or
 * with the legacy builder below it. Each notification carries a broadcast PendingIntent to
 * NotificationBroadcastReceiver with the push type and business id, which routes the tap to a
 * screen. The other callbacks only log, apart from a toast when an SDK notification is clicked.
 */
package com.obverex.dlexchange.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.push.bean.PushBean;

import java.util.Objects;

public class MyIntentService extends GTIntentService {

    /**
     * Used for both the NotificationChannel and Notification.Builder, so the notification is
     * posted into the channel created just before it.
     */
    private final String ID="channel_1";
    /**
     * User-visible channel name shown in the system notification settings.
     */
    private final String NAME="前台服务";

    public MyIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GTIntentService", "onReceiveServicePid："  + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.d("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Messages that arrive while logged out are dropped without a notification; requireNonNull
        // throws if the application instance has not been set.
        if (!Objects.requireNonNull(MyApplication.Companion.getInstance()).isLogin()){
            return;
        }
        Log.d("GTIntentService", "onReceiveMessageData："+msg.toString());
        byte[] payload = msg.getPayload();
        // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
        String string = new String(payload);
        Log.d("GTIntentService", "onReceiveMessageData："+"bytes:"+string);
        Gson gson=new Gson();
        // JSON keys absent from the payload leave the matching PushBean fields at their defaults;
        // malformed JSON makes Gson throw JsonSyntaxException.
        PushBean pushBean = gson.fromJson(string, PushBean.class);

        // NotificationChannel and Notification.Builder(Context, String) exist only from API 26,
        // hence the two builders.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            setForeground(pushBean);
        }else {
            setForeground2(pushBean);
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("GTIntentService", "onReceiveOnlineState："+online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("GTIntentService", "onReceiveCommandResult -> " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d("GTIntentService", "onNotificationMessageArrived -> " + gtNotificationMessage.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Toast.makeText(context, "点击通知栏", Toast.LENGTH_SHORT).show();
        Log.d("GTIntentService", "点击通知栏");
    }

    private void setForeground(PushBean pushBean){
        Log.d("GTIntentService", "setForeground -> " + pushBean.toString());
        // The action string set below is what the receiver checks before routing; the two extras
        // decide the target screen.
        Intent intent=new Intent(this,NotificationBroadcastReceiver.class);
        intent.putExtra("pushType",pushBean.getType());
        intent.putExtra("pushBizID",pushBean.getBizID());
        intent.setAction("notification_clicked");
        // Extras are not part of PendingIntent identity, so with one fixed request code every
        // notification would share a PendingIntent and FLAG_UPDATE_CURRENT would give all of them
        // the latest extras. The random code, 0 to 99 (Math.random() 0.537 gives 53), keeps
        // earlier notifications' extras apart unless two codes coincide.
        PendingIntent pendingIntent=PendingIntent.getBroadcast(this,(int)(Math.random()*(100)),intent,PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel=new NotificationChannel(ID,NAME,NotificationManager.IMPORTANCE_HIGH);
        // Calling this for every message is harmless: an existing channel with this ID is kept,
        // and its importance cannot be raised by calling it again.
        notificationManager.createNotificationChannel(channel);
        Notification notification = new Notification.Builder(this,ID)
                .setContentTitle(pushBean.getTitle())
                .setContentText(pushBean.getMessage())
                .setSmallIcon(R.drawable.ic_dl_small)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),R.drawable.ic_dl)).setContentIntent(pendingIntent)
                .build();
        // Assigning flags outright leaves only FLAG_AUTO_CANCEL, so tapping dismisses the
        // notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The notification id is a separate random draw in 0 to 99, independent of the request
        // code above.
        notificationManager.notify((int)(Math.random()*(100)),notification);
    }
    /**
     * Pre-Android 8.0 path: same click intent and PendingIntent as setForeground, but no channel,
     * and the timestamp is set explicitly.
     */
    private void setForeground2(PushBean pushBean){
        Intent intent=new Intent(this,NotificationBroadcastReceiver.class);
        intent.putExtra("pushType",pushBean.getType());
        intent.putExtra("pushBizID",pushBean.getBizID());
        intent.setAction("notification_clicked");
        PendingIntent pendingIntent=PendingIntent.getBroadcast(this,(int)(Math.random()*(100)),intent,PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // The single-argument Builder is deprecated from API 26 and is only reached below it.
        Notification notification = new Notification.Builder(this)
                .setContentTitle(pushBean.getTitle())
                .setContentText(pushBean.getMessage())
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_dl_small)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),R.drawable.ic_dl)).setContentIntent(pendingIntent)
                .build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify((int)(Math.random()*(100)),notification);
    }
}
