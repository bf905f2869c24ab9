/*
 * Sends ShareContent to WeChat through the given IWXAPI and starts WeChat login. share packs id
 * and from into a JSON object, trims description and content to their limits, and then chooses the
 * image or webpage send based on whether a thumbnail is set.
 */
package com.raltatro.tielement.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.raltatro.tielement.share.wechat.WechatShare;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatPlatform implements SharePlatform
{
    private IWXAPI api;

    public WechatPlatform(IWXAPI api)
    {
        this.api = api;
    }

    @Override
    public void login(Context context)
    {
        // If the WeChat app is missing, a toast is shown and no auth request is sent.
        if (!api.isWXAppInstalled())
        {
            Toast.makeText(context, "您的设备未安装微信客户端",
                    Toast.LENGTH_SHORT).show();
        } else
        {
            // The scope asks for user info and the fixed state string goes back with the auth
            // response.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_login";
            api.sendReq(req);
        }
    }

    @Override
    public void share(ShareContent shareContent)
    {
        JSONObject extraData = new JSONObject();
        try
        {
            // With org.json, putting a null value removes the key, so an id or from that was never
            // set is simply left out of extraData.
            extraData.put("id", shareContent.getId());
            extraData.put("from", shareContent.getFrom());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        String url = shareContent.getUrl();
        // 描述最多保留512个字符，内容最多保留1024个字符
        String description = shareContent.getDescription();
        // For example, a 600-character description keeps characters 0 to 511, and a 1500-character
        // content keeps its first 1024.
        if (!TextUtils.isEmpty(description) && description.length() > 512)
        {
            description = description.substring(0, 512);
        }
        String content = shareContent.getContent();
        if (!TextUtils.isEmpty(content) && content.length() > 1024)
        {
            content = content.substring(0, 1024);
        }
        Bitmap thumbnail = shareContent.getThumbnail();
        shareContent.getExtra();
        Bitmap imageThumbnail = shareContent.getImage();

        // 分享到微信
        int type = shareContent.getType();
        if (type == 1 || type == 2)
        {
            WechatShare wechatShare = new WechatShare(api);
            Bitmap bitmap = shareContent.getThumbnail();
            int shareType = shareContent.getType();
            // With no thumbnail the webpage form is sent using getImage as its picture; with one,
            // only the thumbnail image is sent and the text and url are not used.
            if (bitmap == null)
            {
                wechatShare.shareWebpage(shareType, extraData, description, content, imageThumbnail, url);
            } else
            {
                wechatShare.shareImage(shareType, extraData, thumbnail);
            }
        }
    }
}
