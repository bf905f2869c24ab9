/*
 * Empty subclass of the SDK's PushService, passed to PushManager.initialize by
 * PushHelper.initPush.
 */
package com.lordara.push;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
