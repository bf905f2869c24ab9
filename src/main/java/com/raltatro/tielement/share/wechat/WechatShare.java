/*
 * Builds WeChat share requests and hands them to the injected IWXAPI. The public shareImage and
 * shareWebpage turn the caller's type into a WeChat scene and use the JSON tag's text as the
 * transaction. The private senders then wrap the payload in a WXMediaMessage inside a
 * SendMessageToWX.Req and pass it to api.sendReq. The api is the only state, so calls can come in
 * any order.
 */
package com.raltatro.tielement.share.wechat;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;

public class WechatShare {

    /**
     * Set once in the constructor and used by every send, so a null api fails only when a share is
     * attempted.
     */
    private IWXAPI api;

    public WechatShare(IWXAPI api) {
        this.api = api;
    }

    /**
     * 分享图片
     *
     * @param buke  消息的 transaction 标识
     * @param scene 分享场景（0：聊天界面；1：朋友圈）
     * @param image 图片
     */
    private void sendImage(String buke, int scene, Bitmap image) {

        WXImageObject imageObject = new WXImageObject(image);

        WXMediaMessage msg = new WXMediaMessage(imageObject);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;
        req.transaction = buke;

        api.sendReq(req);
    }

    /**
     * 分享网页
     *
     * @param title  标题
     * @param desc   描述
     * @param image  图片资源封面
     * @param webUrl 网址
     */
    private void sendWebpage(String buke, int scene, String title, String desc, Bitmap image, String webUrl) {
        WXWebpageObject webpage = new WXWebpageObject(webUrl);
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = title;
        msg.description = desc;
        // The cover bitmap becomes the message thumbnail, while the page itself is referenced only
        // by webUrl.
        msg.setThumbImage(image);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;
        req.transaction = buke;

        api.sendReq(req);
    }

    /**
     * 分享图片
     * @param type  分享type 1:单聊  2：朋友圈
     */
    public void shareImage(int type, JSONObject hashTag, Bitmap image) {
        // Type 1 maps to scene 0 and type 2 to scene 1; any other type sends nothing and reports
        // nothing. hashTag is read only inside a branch, so a null tag fails only for types 1 and
        // 2.
        if (type == 1) {
            sendImage(hashTag.toString(), 0, image);
        } else if (type == 2) {
            sendImage(hashTag.toString(), 1, image);
        }
    }

    /**
     * 分享网页
     */
    public void shareWebpage(int type, JSONObject hashTag, String title, String desc, Bitmap image, String webUrl) {
        int wxScene;
        if (type == 1) {
            wxScene = 0;
            sendWebpage(hashTag.toString(), wxScene, title, desc, image, webUrl);
        } else if ( type == 2) {
            wxScene = 1;
            sendWebpage(hashTag.toString(), wxScene, title, desc, image, webUrl);
        }
    }
}
