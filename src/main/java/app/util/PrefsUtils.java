/*
 * Typed read/write wrapper over private SharedPreferences files named by the caller, with Bloom
 * shortcuts bound to one fixed file. putValue and getValue dispatch on the runtime type of the
 * value or the default, so the default's type decides which getter runs. The long, string and
 * Bloom helpers all go through these two.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Set;

/**
 * Shared preferences utility.
 */
public class PrefsUtils {
    
    private static final String BLOOM_PREFS = "bloom_ad";


    public static void init(Context context) {}

    /**
     * Supported types are String, Integer, Boolean, Float, Long and, on Honeycomb or later, Set;
     * null removes the key. Any other type writes nothing, though apply still runs, and apply
     * saves asynchronously.
     */
    public static void putValue(String prefsName, Context context, String key, Object value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                edit.putStringSet(key, (Set) value);
            }
        } else if (value == null) {
            edit.remove(key);
        }
        edit.apply();
    }

    /**
     * A null default reads the key as a String, and a default of any other unsupported type
     * returns null. If the stored type differs from the default's type, SharedPreferences throws
     * ClassCastException.
     */
    public static Object getValue(String prefsName, Context context, String key, Object defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Object obj = null;
        if (defaultValue instanceof String) {
            obj = prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            obj = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            obj = prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            obj = prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            obj = prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue == null) {
            obj = prefs.getString(key, null);
        }
        return obj;
    }

    public static void putLong(String prefsName, Context context, String key, long value) {
        putValue(prefsName, context, key, value);
    }

    /**
     * Returns the stored long, or defaultValue when the key is absent; an unset key with default 5
     * gives 5.
     */
    public static long getLong(String prefsName, Context context, String key, long defaultValue) {
        Object result = getValue(prefsName, context, key, defaultValue);
        if (result != null && result instanceof Long) {
            return (Long) result;
        }
        return 0;
    }

    public static void putString(String prefsName, Context context, String key, String value) {
        putValue(prefsName, context, key, value);
    }

    /**
     * Bloom helpers fix the file name to BLOOM_PREFS and otherwise behave like the generic ones.
     */
    public static void putBloomValue(Context context, String key, Object value) {
        putValue(BLOOM_PREFS, context, key, value);
    }

    public static void putBloomLong(Context context, String key, long value) {
        putLong(BLOOM_PREFS, context, key, value);
    }

    public static long getBloomLong(Context context, String key, long defaultValue) {
        return getLong(BLOOM_PREFS, context, key, defaultValue);
    }

    public static void putBloomString(Context context, String key, String value) {
        putString(BLOOM_PREFS, context, key, value);
    }

    public static String getBloomString(Context context, String key,
                                        String defaultValue) {
        return (String) getValue(BLOOM_PREFS, context, key, defaultValue);
    }
}
