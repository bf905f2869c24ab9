/*
 * Produces a colon-separated hardware address string for the device. On Android M and later it
 * reads the wlan0 network interface; on older versions it asks the Wi-Fi manager and retries. Any
 * empty result is replaced by the fixed string "10:10:10:10:10:10", so getMacAddress never returns
 * null or empty.
 */
package app.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class MacAddressUtils {

    public static String getSdkVersion() {
        // Build.VERSION.SDK holds the API level as a string, such as "23".
        return String.valueOf(Build.VERSION.SDK);
    }

    public static String getMacAddress(Context context) {
        String macAddress = getMacAddressCompat(context);
        if (TextUtils.isEmpty(macAddress)) {
            return "10:10:10:10:10:10";
        }

        return macAddress;
    }

    private static boolean needsWifiReopen(WifiManager wm) {
        return false;
    }

    private static void refreshWifi(WifiManager wm) {
    }

    private static String getWlanMacAddress() {
        String macSerial = "";
        Enumeration<NetworkInterface> interfaces;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface ni : Collections.list(interfaces)) {
                // Only the interface named wlan0, in any case, is used; the first match returns at
                // once, giving "" when it has no hardware address.
                if (!ni.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = ni.getHardwareAddress();
                if (macBytes != null) {
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two upper-case hex digits plus a colon, negative bytes
                        // included: {0x0A, 0xFF} gives "0A:FF:", and the trailing colon is then
                        // dropped.
                        res1.append(String.format("%02X:", b));
                    }
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    macSerial = res1.toString();
                    return macSerial;
                } else {
                    return "";
                }

            }
        } catch (Exception e) {
        }
        // Reached when no wlan0 interface exists or an exception was swallowed; the value is then
        // still "".
        return macSerial;
    }

    private static String getMacAddressCompat(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String macAddress = getWlanMacAddress();
            if (TextUtils.isEmpty(macAddress)) {
                return "10:10:10:10:10:10";
            }
            return macAddress;
        } else {
            WifiManager wm = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            String localMac = getWifiMacAddress(wm);
            if (!TextUtils.isEmpty(localMac)) {
                return localMac;
            }
            boolean currentWifiStatus = needsWifiReopen(wm);
            // Up to three more reads after the first, sleeping 100 ms before each except the
            // first, stopping at the first non-empty address.
            for (int i = 0; i < 3; i++) {
                if (i != 0) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
                localMac = getWifiMacAddress(wm);
                if (!TextUtils.isEmpty(localMac)) {
                    break;
                }
            }

            if (currentWifiStatus) {
                refreshWifi(wm);
            }

            // May be null when every attempt failed; getMacAddress maps that to the fixed string.
            return localMac;
        }
    }

    private static String getWifiMacAddress(WifiManager wifiManager) {
        try {
            WifiInfo info = wifiManager.getConnectionInfo();
            // Null info, an empty address or a swallowed NullPointerException all lead to null.
            if (((info != null) && !TextUtils.isEmpty(info.getMacAddress()))) {
                return info.getMacAddress();
            }
        } catch (NullPointerException npe) {
        }
        return null;
    }

}
