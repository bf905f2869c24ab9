/*
 * Requests server configuration entries by code, converts each entry's raw parameter list into a
 * typed bean list chosen by its code, and stores the result in the shared CacheManager before
 * reporting back. A call joins the codes into one request parameter, subscribes through the shared
 * schedulers, and registers the subscriber in requestHelper so the inherited cancel() disposes it.
 * On success the callback fires once with the whole map; on failure it fires once with the error.
 * ConfigReader later reads the cached entries back by name.
 */
package com.raltatro.tielement.config;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import com.raltatro.tielement.bean.ConfigBean100122;
import com.raltatro.tielement.bean.channel.BottomTabBean;
import com.raltatro.tielement.bean.config.ConfigBean;
import com.raltatro.tielement.bean.config.ConfigBean100003;
import com.raltatro.tielement.bean.config.ConfigBean100012;
import com.raltatro.tielement.bean.config.ConfigBean100120;
import com.raltatro.tielement.bean.config.ConfigBean100121;
import com.raltatro.tielement.bean.config.ConfigBean200120;
import com.raltatro.tielement.bean.config.ConfigBean400200;
import com.raltatro.tielement.bean.config.ConfigBean500101;
import com.raltatro.tielement.bean.config.ConfigItemBean;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.bean.UpdateBean;
import com.qualerix.commonlibrary.rx.RxSchedulers;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.JsonUtils;
import com.qualerix.commonlibrary.util.SystemUtils;
import com.qualerix.commonlibrary.util.cache.CacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigService extends BaseModel implements ConfigApi {


    /**
     * This is the same CacheManager singleton that ConfigReader reads from.
     */
    private CacheManager configManager;


    public ConfigService() {
        configManager = CacheManager.getInstance();
    }


    /**
     * Requests the six codes loaded by default, going through the version-0 overload.
     */
    public void fetchDefaultConfigs(ConfigCallback callback) {
        fetchConfigs(callback, "100003", "100012", "100120", "100000", "200120", "400200");
    }


    public void fetchConfigs(ConfigCallback callback, int version, String... codes) {
        // With no codes nothing is sent and the callback is never invoked, so a caller waiting on
        // it gets no result.
        if (codes == null || codes.length == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String code : codes) {
            sb.append(code).append(",");
        }
        // Drops the trailing comma. codes is known to be non-empty here, so at least one comma
        // exists. For the codes "100003" and "100012" the value becomes "100003,100012".
        sb.deleteCharAt(sb.length() - 1);

        HashMap<String, Object> params = new HashMap<>();
        params.put("paramCodes", sb.toString());
        params.put("configVersion", version);

        // Client identity fields sent with every config request, alongside the codes and the
        // version.
        params.put("appVersion", SystemUtils.getVersionName());
        params.put("channel", AppInfoUtils.getChannel());
        params.put("appId", "tielement");
        params.put("osType", "android");

        ObservableTransformer<Response<Map<String, ConfigBean>>, Response<Map<String, ConfigBean>>> transformer = RxSchedulers::applySchedulers;
        Observable<Response<Map<String, ConfigBean>>> observable = ApiManager.getInstance().getApiService().getConfigs(params);
        // Runs once the response arrives; data maps each config code to its bean, whose parameter
        // list is still untyped.
        WrappedCallback<Map<String, ConfigBean>> wrappedCallback =
                new WrappedCallback<>((success, data, msg, tr) -> {
                    // On failure or empty data the callback gets the error and nothing is cached.
                    if (!success || data == null) {
                        callback.onConfigLoaded(data, tr);
                        return;
                    }
                    // Entries with a null bean, a null parameter list or a code not listed in the
                    // switch are skipped. They stay in data unconverted and are not cached.
                    for (String key : data.keySet()) {
                        ConfigBean bean = data.get(key);
                        if (bean == null) {
                            continue;
                        }
                        // 缓存类型，传给 putByType
                        int cacheType = 1;
                        List configList = bean.getParamValue();
                        if (configList == null) {
                            continue;
                        }

                        Class clazz = null;
                        // Picks the element class for each known code. "100001" and "100002" share
                        // UpdateBean, and only "100000" uses cache type 3 instead of 1.
                        switch (key) {
                            case "100000":
                                clazz = BottomTabBean.class;
                                cacheType = 3;
                                break;
                            case "100003":
                                clazz = ConfigBean100003.class;
                                break;
                            case "100012":
                                clazz = ConfigBean100012.class;
                                break;
                            case "100001":
                            case "100002":
                                clazz = UpdateBean.class;
                                break;
                            case "100120":
                                clazz = ConfigBean100120.class;
                                break;
                            case "100121":
                                clazz = ConfigBean100121.class;
                                break;
                            case "100122":
                                clazz = ConfigBean100122.class;
                                break;
                            case "500100":
                                clazz = ConfigItemBean.class;
                                break;
                            case "500101":
                                clazz = ConfigBean500101.class;
                                break;
                            case "200120":
                                clazz = ConfigBean200120.class;
                                break;
                            case "400200":
                                clazz = ConfigBean400200.class;
                        }

                        if (clazz == null) {
                            continue;
                        }
                        // Converts the raw elements into instances of clazz and swaps them into
                        // the bean, so both the cached bean and the returned bean hold typed
                        // lists.
                        List targetList = JsonUtils.convertToList(configList, clazz);
                        bean.setParamValue(targetList);
                        configManager.putByType(key, bean, cacheType);
                        // Putting an existing key back into data replaces only its value, so the
                        // keySet iteration is not disturbed.
                        data.put(key, bean);


                    }
                    // Called once after all keys are processed.
                    callback.onConfigLoaded(data, null);
                });
        observable.compose(transformer).subscribeWith(wrappedCallback);
        // Registered after subscribing, so cancel() disposes this request along with any others
        // still pending.
        requestHelper.add(wrappedCallback);

    }


    /**
     * Interface entry point; it always requests version 0.
     */
    @Override
    public void fetchConfigs(ConfigCallback callback, String... codes) {
        fetchConfigs(callback, 0, codes);
    }


}
