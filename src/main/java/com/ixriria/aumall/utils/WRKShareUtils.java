package com.ixriria.aumall.utils;

import com.ixriria.aumall.base.MyAumallApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

/**
 * Sharing to WeChat through MyAumallApp.api.
 */
public class WRKShareUtils {
    private static final WRKShareUtils instance = new WRKShareUtils();

    public static WRKShareUtils getInstance() {
        return instance;
    }

    /**
     * A unique transaction id for a WeChat request of the given kind.
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shares text to a chat (scene 0) or to Moments (scene 1).
     */
    public void shareTextToWx(String text, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MyAumallApp.api.sendReq(req);
    }
}
