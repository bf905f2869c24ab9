/*
 * Keeps named in-memory caches that live for the whole process, with optional expiry for each
 * entry. The static factories return one shared instance per name from a concurrent registry. Each
 * instance wraps a plain LruCache whose default size per entry is one, so maxSize is an entry
 * count. On put, a value is wrapped with an absolute expiry time in milliseconds. That time is
 * checked only on read, so expired entries stay until a read or an LRU eviction removes them.
 */
package com.qualerix.commonlibrary.cache;

import android.util.LruCache;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MemoryCache {
    private static final Map<String, MemoryCache> instances = new ConcurrentHashMap<>();

    private final String name;
    private final LruCache<String, CacheEntry> cache;

    private MemoryCache(String name, LruCache<String, CacheEntry> cache) {
        this.name = name;
        this.cache = cache;
    }

    /**
     * 默认缓存实例。
     */
    public static MemoryCache getDefault() {
        // The name is its capacity, so this is the same instance as getWithCapacity(2560).
        return getWithCapacity(10 * 256);
    }

    public static MemoryCache getWithCapacity(int maxSize) {
        // The capacity doubles as the registry key, so equal capacities share one cache.
        return getNamed(String.valueOf(maxSize), maxSize);
    }

    /**
     * Synchronized so the lookup and the insert happen as one step and two threads cannot create
     * different instances for one name; an existing instance is returned as is, and maxSize is
     * then ignored.
     */
    public static synchronized MemoryCache getNamed(String name, int maxSize) {
        MemoryCache instance = instances.get(name);
        if (instance == null) {
            instance = new MemoryCache(name, new LruCache<>(maxSize));
            instances.put(name, instance);
        }
        return instance;
    }

    public <T> T get(@NonNull String key) {
        return this.getOrDefault(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(@NonNull String key, T defaultValue) {
        CacheEntry entry = cache.get(key);
        if (entry == null) {
            return defaultValue;
        }
        // -1 marks an entry that never expires, and the strict comparison keeps an entry alive
        // through its own expiry millisecond.
        if (entry.expiresAt != -1 && entry.expiresAt < System.currentTimeMillis()) {
            cache.remove(key);
            return defaultValue;
        }
        return (T) entry.value;
    }

    /**
     * 放入缓存
     *
     * @param key        key
     * @param value      存储的
     * @param liveSecond 若 <0，则永不过期
     */
    public void put(@NonNull String key, Object value, int liveSecond) {
        if (value == null) return;
        // For example, liveSecond 30 stores now plus 30000 ms, while 0 expires as soon as the
        // clock moves past now.
        long expireAt = liveSecond < 0 ? -1 : (System.currentTimeMillis() + liveSecond * 1000L);
        cache.put(key, new CacheEntry(expireAt, value));
    }

    public Object remove(@NonNull String key) {
        // Expiry is not checked here, so an expired but unread value is still returned.
        CacheEntry entry = cache.remove(key);
        return entry == null ? null : entry.value;
    }

    public void putForever(@NonNull String key, Object value) {
        put(key, value, -1);
    }

    @Override
    public String toString() {
        return name + '@' + Integer.toHexString(hashCode());
    }

    private static final class CacheEntry {
        long expiresAt;
        Object value;

        CacheEntry(long expiresAt, Object value) {
            this.expiresAt = expiresAt;
            this.value = value;
        }
    }
}
