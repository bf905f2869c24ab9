/*
 * Static readers that fetch a config entry from the shared CacheManager and return its parameter
 * list, or that list's first element, cast to whatever type the caller expects.
 */
package com.raltatro.tielement.config;

import com.raltatro.tielement.bean.config.ConfigBean;
import com.qualerix.commonlibrary.util.cache.CacheManager;

import java.util.List;

public class ConfigReader {

    public static <T> T getConfigValue(String configName) {
        return getConfigValue(configName, 1);
    }

    public static <T> T getConfigValue(String configName, int version) {
        List<T> list = getConfigList(configName, version);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static <T> List<T> getConfigList(String configName) {
        return getConfigList(configName, 1);
    }

    /**
     * A missing entry or any exception gives null; the exception is only printed. The one-argument
     * overloads pass 1 as the version.
     */
    public static <T> List<T> getConfigList(String configName, int version) {
        try {
            ConfigBean config = CacheManager.getInstance().getByType(configName, version);
            if (config == null) {
                return null;
            }
            // The cast is unchecked, so a wrong element type surfaces as a ClassCastException
            // where the caller uses the elements, not here.
            return (List<T>) config.getParamValue();
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
