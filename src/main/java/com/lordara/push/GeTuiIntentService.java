/*
 * Receives callbacks from the push SDK's intent service. For pass-through messages it turns the
 * payload into a string map and hands it to PushHelper.handleMessage, which posts the
 * notification. Every other callback only logs what arrived.
 */
package com.lordara.push;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.qualerix.commonlibrary.util.LoggerUtils;

import java.io.IOException;
import java.util.HashMap;

/**
 * 继承 GTIntentService 接收来自个推的消息
 * onReceiveMessageData 处理透传消息
 * onReceiveClientId 接收 cid
 * onReceiveOnlineState cid 离线上线通知
 * onReceiveCommandResult 各种事件处理回执
 */
public class GeTuiIntentService extends GTIntentService {
    private static final String TAG = GeTuiIntentService.class.getSimpleName();

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LoggerUtils.logMessage(TAG + "  onReceiveServicePid: " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 数据透传消息
        String extra = new String(msg.getPayload());
        // Before this, the raw payload bytes are decoded with the platform default charset.
        LoggerUtils.logMessage(TAG + "  onReceiveMessageData: " + msg.getTaskId());
        // A new mapper is built for each message.
        ObjectMapper mapper = new ObjectMapper();
        try {
            // The payload must be a JSON object whose values can be read as strings, e.g.
            // {"title":"Hi","content":"New post"}. PushHelper reads the keys url, title, content,
            // msgId and msgType.
            HashMap<String, String> loadData = mapper.readValue(extra, new TypeReference<HashMap<String, String>>() {
            });
            PushHelper.handleMessage(this, loadData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //接收 cid
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LoggerUtils.logMessage(TAG + "  onReceiveClientId: " + clientid);
    }

    //cid 离线上线通知
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LoggerUtils.logMessage(TAG + "  onReceiveOnlineState: " + (online ? "online" : "offline"));
    }

    //各种事件处理回执
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LoggerUtils.logMessage(TAG + "  onReceiveCommandResult: " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LoggerUtils.logMessage(TAG + "  onNotificationMessageArrived: " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LoggerUtils.logMessage(TAG + "  onNotificationMessageClicked: " + msg.getContent());
    }

}
