/*
 * Declares fetching config entries for any number of codes, reported through ConfigCallback with
 * the loaded map and any error.
 */
package com.raltatro.tielement.config;

import com.raltatro.tielement.bean.config.ConfigBean;
import com.raltatro.tielement.model.Refreshable;

import java.util.Map;

public interface ConfigApi extends Refreshable {
    void fetchConfigs(ConfigCallback callback, String... codes);


    interface ConfigCallback {
        void onConfigLoaded(Map<String, ConfigBean> configs, Throwable tr);
    }

}
