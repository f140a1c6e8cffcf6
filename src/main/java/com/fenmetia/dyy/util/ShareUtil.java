/*
 * Builds a WeChat web page share request and sends it through the given open SDK API object.
 */
package com.fenmetia.dyy.util;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareUtil {

    /**
     * Shares a web page link to WeChat: to the moments when isShareFriend is set, else to a chat.
     */
    public static void share2WeChat(String title, String desc, String url, Bitmap thumb, boolean isShareFriend, IWXAPI api) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        // The bitmap is encoded into the message's thumbnail data, so its size adds directly to
        // the request.
        message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag lets the reply be matched to this request; the timestamp makes it
        // unique per millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = isShareFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // sendReq only hands the request to WeChat; the result arrives later through the SDK's
        // response callback.
        api.sendReq(req);
    }
}
