/*
 * Wraps a MemoryCache and a DiskCache behind one lazily created singleton, and every key is
 * prefixed by buildKey. putByType records each key's type in typeMap so that get can later pick
 * the right store; getByType and removeByType take the type from the caller instead. typeMap is
 * held only in memory, so get finds only keys put since this instance was created, while getByType
 * can still reach disk entries written earlier.
 */
package com.qualerix.commonlibrary.util.cache;

import android.content.Context;

import androidx.annotation.Nullable;

import com.qualerix.commonlibrary.cache.MemoryCache;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.cache.disk.DiskCache;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 缓存类型：1 只存内存，2 只存磁盘，3 内存和磁盘
 */
public class CacheManager {

    private static CacheManager instance;
    private DiskCache diskCache;
    private MemoryCache memoryCache;

    private HashMap<String, Integer> typeMap = new HashMap<>();

    private CacheManager(Context context) {
        diskCache = DiskCache.getInstance(context);
        memoryCache = MemoryCache.getDefault();
    }

    public static synchronized CacheManager getInstance() {
        // synchronized lets concurrent first calls build only one instance, and that instance is
        // built from the application context.
        if (instance == null) {
            instance = new CacheManager(AppContext.getContext());
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private <T> T readValue(int busType, String key) {
        // The casts are unchecked and erased, so a wrong T surfaces as a ClassCastException at the
        // caller, outside the catch blocks below. Unknown types return null.
        switch (busType) {
            case 2:
                return (T) diskCache.get(key);
            case 1:
                return (T) memoryCache.get(key);
            case 3:
                //先在内存中读，没有的话再到磁盘区域查找
                T value = (T) memoryCache.get(key);
                if (value != null) {
                    return value;
                } else {
                    return (T) diskCache.get(key);
                }
            default:
                break;
        }
        return null;
    }

    /**
     * 控制主动生成键的逻辑
     */
    private String buildKey(String key) {
        // For example, "user" becomes "key_cacheuser" and a null key becomes "key_cachenull".
        return "key_cache" + key;
    }

    public <T> T get(String key) {
        try {
            String realKey = buildKey(key);
            Integer type = typeMap.get(realKey);
            if (type == null) {
                return null;
            }
            return readValue(type, realKey);
        } catch (Exception e) {
            return null;
        }
    }

    public <T> T getByType(String key, int type) {
        try {
            String realKey = buildKey(key);
            return readValue(type, realKey);
        } catch (Exception e) {
            return null;
        }
    }

    public void put(String key, Object object) {
        putByType(key, object, 1);
    }

    public void putByType(String key, Object obj, int type) {
        String realKey = buildKey(key);
        // The type is recorded before storing, even when nothing gets stored. Type 2 with a
        // non-Serializable object, or an unknown type, leaves only this entry.
        typeMap.put(realKey, type);
        switch (type) {
            case 1:
                //只存内存
                memoryCache.putForever(realKey, obj);
                break;
            case 3:
                //同时存内存和磁盘
                memoryCache.putForever(realKey, obj);
                // Case 3 falls through into case 2, so a non-Serializable object stays in memory
                // only.
                if (!(obj instanceof Serializable)) {
                    return;
                }
            case 2:
                if (!(obj instanceof Serializable)) {
                    return;
                }
                //只存磁盘
                diskCache.put(realKey, (Serializable) obj);
                break;
            default:
                break;
        }
    }

    public void remove(String key) {
        removeByType(key, 1);
    }

    /**
     * 移除指定数据
     */
    public void removeByType(String key, int type) {
        String realKey = buildKey(key);
        switch (type) {
            case 1:
                memoryCache.remove(realKey);
                break;
            // Case 3 falls through to clear disk as well. typeMap keeps its entry, and remove(key)
            // clears memory only. So after putByType(key, obj, 3) and then remove(key), get still
            // finds the disk copy.
            case 3:
                memoryCache.remove(realKey);
            case 2:
                diskCache.remove(realKey);
                break;
            default:
                break;
        }
    }
}
