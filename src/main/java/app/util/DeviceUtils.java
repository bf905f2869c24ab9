/*
 * Produces device identifiers and caches them in static fields. These are the telephony device id
 * and IMEI when READ_PHONE_STATE is granted, the Android ID, and a unique id. getUniqueId is the
 * fallback for getDeviceId; it reuses the id stored in AppStore, or hashes IMEI, Android ID and
 * Build.SERIAL and saves the result. Every lookup goes through AppContext.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.store.AppStore;

/** Utils for devices */
public class DeviceUtils {
  public static String getUniqueId() {
    if (TextUtils.isEmpty(uniqueId)) {
      uniqueId = AppStore.loadUniqueId();
      if (TextUtils.isEmpty(uniqueId)) {
        uniqueId = buildId(getImei(), getAndroidId(), Build.SERIAL);
        AppStore.saveUniqueId(uniqueId);
      }
    }
    return uniqueId;
  }

  private static String buildId(String a, String b, String c) {
    return HashUtils.md5(a + b + c);
  }

  public static String getAndroidId() {
    try {
      if (TextUtils.isEmpty(androidId)) {
        ContentResolver resolver = AppContext.getAppContext().getContentResolver();
        androidId = Settings.Secure.getString(resolver, "android_id");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return androidId;
  }

  /**
   * 设备唯一表示符；AppContext 未设置时先设为 context 的 application context
   */
  public static String getDeviceId(Context context) {
    // Setting AppContext here lets the no-argument lookups work for callers that never set it.
    if (AppContext.getAppContext() == null) {
      AppContext.setAppContext(context.getApplicationContext());
    }
    return getDeviceId();
  }

  /**
   * 设备唯一表示符
   */
  @SuppressLint("MissingPermission")
  public static String getDeviceId() {
    try {
      if (TextUtils.isEmpty(deviceId)) {
        if (PermissionUtils.hasPermission(AppContext.getAppContext(), Manifest.permission.READ_PHONE_STATE)) {
          TelephonyManager telephonyManager = (TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
          deviceId = telephonyManager.getDeviceId();
        }
        if (TextUtils.isEmpty(deviceId)) {
          deviceId = getUniqueId();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // On an exception, a value already read is kept; otherwise the unique id is used.
      if (TextUtils.isEmpty(deviceId)) {
        deviceId = getUniqueId();
      }
    }
    return deviceId;

  }

  public static String getImeiMd5() {
    // Once computed, the hash is kept even if the IMEI later changes; only null triggers a
    // recompute.
    if (imeiMd5 == null) {
      imeiMd5 = HashUtils.md5(getImei());
    }
    return imeiMd5;
  }

  /**
   * 国际移动设备识别码
   */
  @SuppressLint("MissingPermission")
  public static String getImei() {
    try {
      if (TextUtils.isEmpty(imei)) {
        if (PermissionUtils.hasPermission(AppContext.getAppContext(), Manifest.permission.READ_PHONE_STATE)) {
          TelephonyManager telephonyManager = (TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
          imei = telephonyManager.getDeviceId();
        }
        if (TextUtils.isEmpty(imei)) {
          // When the permission is missing or no id is reported, a fixed placeholder string is
          // cached and used, including inside the unique-id hash.
          imei = "0000000000000000";
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return imei;
  }

  private static String uniqueId;
  private static String androidId;
  private static String deviceId;
  private static String imei;
  private static String imeiMd5;
}
