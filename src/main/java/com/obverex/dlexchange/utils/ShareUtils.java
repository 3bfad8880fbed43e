/*
 * Shares a web link through the WeChat Open SDK, either to a chat or to Moments; the two public
 * methods differ only in the scene they pass to share.
 */
package com.obverex.dlexchange.utils;

import android.content.Context;

import com.obverex.dlexchange.DLApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 分享
 */

public class ShareUtils {


    public static void shareWx(Context context, String url, String title, String desc) {
        share(context, url, title, desc, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWxMoments(Context context, String url, String title, String desc) {
        share(context, url, title, desc, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Wraps url, title and desc in a webpage message and sends it through the IWXAPI that
     * DLApplication holds. If the application context is not a DLApplication, or its API is null,
     * the method returns without sending and reports nothing to the caller.
     */
    private static void share(Context context, String url, String title, String desc, int wxCode) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = wxCode;
        if (context.getApplicationContext() instanceof DLApplication) {
            IWXAPI api = ((DLApplication) context.getApplicationContext()).getWxApi();
            if (api == null)

                return;
            api.sendReq(req);
        }
    }
}
