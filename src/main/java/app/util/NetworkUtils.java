/*
 * Classifies the device's current connection as Wi-Fi, 2G, 3G, 4G or unknown. The connectivity
 * service answers the connected and Wi-Fi checks, and the telephony service gives the mobile radio
 * type. getNetworkTypeName turns that byte code into a lower-case label, and isNetworkMetered
 * separately reports whether the active network is metered.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    /**
     * Byte codes returned by getNetworkType; unknown is 5, and 0 is not among them.
     */
    public static final byte NETWORK_TYPE_UNKNOWN = 5;
    public static final byte NETWORK_TYPE_2G = 1;
    public static final byte NETWORK_TYPE_3G = 2;
    public static final byte NETWORK_TYPE_4G = 3;
    public static final byte NETWORK_TYPE_WIFI = 4;

    public static byte getNetworkType(Context context) {
        // Checks run in order: a null context or no connected network gives unknown, and Wi-Fi
        // wins over any mobile type, so a connected Wi-Fi always reports wifi.
        if (context == null) {
            return NETWORK_TYPE_UNKNOWN;
        }
        if (!isNetworkConnected(context)) {
            return NETWORK_TYPE_UNKNOWN;
        }
        if (isWifiConnected(context)) {
            return NETWORK_TYPE_WIFI;
        }

        Context appContext = context.getApplicationContext();
        TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Radio types map to generations; EHRPD and EVDO_B also count as 3G, and any type not
            // listed falls to unknown.
            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_EDGE: // 2G
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return NETWORK_TYPE_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NETWORK_TYPE_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NETWORK_TYPE_4G;
                case TelephonyManager.NETWORK_TYPE_EHRPD: // 3G too
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return NETWORK_TYPE_3G;
                default:
                    return NETWORK_TYPE_UNKNOWN;
            }
        }

        return NETWORK_TYPE_UNKNOWN;
    }

    public static String getNetworkTypeName(Context context) {
        final byte networkType = getNetworkType(context);
        // Code 3 gives "4g"; code 5 or any other value gives "unknown".
        if (networkType == NETWORK_TYPE_2G) {
            return "2g";
        } else if (networkType == NETWORK_TYPE_3G) {
            return "3g";
        } else if (networkType == NETWORK_TYPE_4G) {
            return "4g";
        } else if (networkType == NETWORK_TYPE_WIFI) {
            return "wifi";
        }

        return "unknown";
    }

    public static boolean isNetworkConnected(Context context) {
        // The context must be non-null here; the result is true as soon as any network reports
        // connected, and false when the service or the info array is missing.
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager != null) {
            NetworkInfo[] infoArray = conManager.getAllNetworkInfo();
            if (infoArray == null) {
                return false;
            }
            for (NetworkInfo info : infoArray) {
                if (info.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static synchronized boolean isNetworkMetered(Context context) {
        // Below API 16, or without a connectivity service, this reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conManager != null) {
                return conManager.isActiveNetworkMetered();
            }
        }

        return false;
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo localNetworkInfo = null;
        ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any exception, including one from a null manager, is swallowed and leaves the info null,
        // so the method returns false.
        try {
            localNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception localException) {
        }
        if (localNetworkInfo != null) {
            return localNetworkInfo.isConnected();
        }
        return false;
    }
}
