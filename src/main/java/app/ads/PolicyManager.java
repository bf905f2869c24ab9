/*
 * Fetches an ad policy from the CDN, caches it in preferences keyed by app id and version, and
 * picks a vendor unit for an ad unit by weighted random draw. loadPolicy fills the shared policy
 * field asynchronously, falls back to the cached copy, then passes the result to the listener.
 * getUnit, getVendors, getAvailableVendors and selectVendor dereference that field, so they need a
 * loaded non-null policy. Per-unit pick counts are kept in preferences so each vendor unit is
 * chosen at most its weight times per round, and the counts reset once every quota is used.
 */
package app.ads;

import app.http.Call;
import app.http.Callback;
import app.http.RequestParams;
import app.http.HttpResult;
import app.json.JsonConverter;
import app.policy.AdPolicy;
import app.model.ApiParam;
import app.model.ApiResponse;
import app.util.HttpClient;
import app.util.PrefsUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PolicyManager {
    /**
     * One generator is shared by all instances for the weighted draws.
     */
    public static final Random random = new Random();
    /**
     * Null until a loadPolicy callback assigns it, either from the network or from the cache.
     */
    public AdPolicy policy;

    public PolicyManager() {
    }

    public AdPolicy.AdUnit getUnit(String unitId) {
        Map<String, AdPolicy.AdUnit> units = policy.getUnits();
        // Returns null when the policy has no unit map or no entry for this id.
        return units == null ? null : units.get(unitId);
    }

    public interface PolicyListener {
        void onPolicyLoaded(AdPolicy config);
    }

    /**
     * Requests parameter code 610200 with configVersion "0". The listener is called once per
     * completed request, possibly with null when neither the network nor the cache yields a
     * policy. A canceled request never calls it.
     */
    public void loadPolicy(final Context context, final String appId, final String appVer, final PolicyListener listener) {
        RequestParams params = new RequestParams();
        params.putString("appId", appId);
        params.putString("appVersion", appVer);
        params.putString("configVersion", "0");
        params.putString("osType", "android");
        params.putString("paramCodes", String.valueOf(610200));

        String path = "/config/" + appId + "/getConfigs/cache";

        HttpClient.getInstance().get(ApiConfig.getInstance().getCdnUrl() + path, params,
                new Callback<ApiResponse<Map<Integer, List<ApiParam<AdPolicy>>>>>() {
                    @Override
                    public void onSuccess(Call call, HttpResult<ApiResponse<Map<Integer, List<ApiParam<AdPolicy>>>>> response) {
                        // Each failure branch only logs and leaves policy as it was, so a value
                        // from an earlier load survives and is saved again below.
                        if (!response.isSuccessful()) {
                            Log.w("adsdk", "loadPolicy: " + "code=" + response.getCode());
                        } else {
                            ApiResponse<Map<Integer, List<ApiParam<AdPolicy>>>> apiRes = response.getBody();
                            if (apiRes == null) {
                                Log.w("adsdk", "loadPolicy: " + "body=null");
                            } else if (apiRes.getErrCode() != 0) {
                                Log.w("adsdk", "loadPolicy: " + "errCode=" + apiRes.getErrCode() + " errMsg=" + apiRes.getErrMsg());
                            } else {
                                Map<Integer, List<ApiParam<AdPolicy>>> data = apiRes.getData();
                                if (data == null) {
                                    Log.w("adsdk", "loadPolicy: " + "data=null");
                                } else {
                                    List<ApiParam<AdPolicy>> list = data.get(610200);
                                    if (list == null || list.isEmpty()) {
                                        Log.w("adsdk", "loadPolicy: " + "empty");
                                    } else {
                                        // Only the first entry of the list is used.
                                        policy = list.get(0).getParamValue();
                                    }
                                }
                            }
                        }

                        // Cache a usable policy, otherwise fall back to the cached one
                        if (policy != null) {
                            savePolicy(context, appId, appVer, policy);
                        } else {
                            policy = readPolicy(context, appId, appVer);
                        }

                        listener.onPolicyLoaded(policy);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Canceled calls neither log nor notify the listener.
                        if (!call.isCanceled()) {
                            Log.w("adsdk", "loadPolicy: " + t.getMessage());

                            // The cached copy may be null, and that null is still passed to the
                            // listener.
                            policy = readPolicy(context, appId, appVer);

                            listener.onPolicyLoaded(policy);
                        }
                    }
                });
    }

    public final AdPolicy readPolicy(Context context, String appId, String appVer) {
        // The key includes the app version, so a new version starts without a cached policy.
        // Returns null for a missing or empty value, or when parsing fails.
        String json = PrefsUtils.getBloomString(context, "AdPolicy" + "-" + appId + "-" + appVer, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            JsonConverter converter = new JsonConverter();
            try {
                return converter.fromJson(json, AdPolicy.class);
            } catch (Exception e) {
                Log.e("adsdk", "parse json error: " + e.getMessage());
                return null;
            }
        }
    }

    /**
     * Writes under the same key readPolicy reads.
     */
    public final void savePolicy(Context context, String appId, String appVer, AdPolicy policy) {
        JsonConverter converter = new JsonConverter();
        String json = converter.toJson(policy);
        PrefsUtils.putBloomString(context, "AdPolicy" + "-" + appId + "-" + appVer, json);
    }

    public Map<String, AdPolicy.Vendor> getVendors() {
        return policy.getVendors();
    }

    /**
     * Parses the "vendor-unitId:count," form written by saveUnitCounts. For example,
     * "a-1:2,b-7:1," gives (a,1)=2 and (b,7)=1, and the trailing empty piece is dropped by split.
     * Entries that fail to parse are silently skipped, and an absent value gives an empty map.
     */
    public final Map<Pair<String, String>, Integer> loadUnitCounts(Context context, String unitId) {
        Map<Pair<String, String>, Integer> result = new HashMap<>();
        String s = PrefsUtils.getBloomString(context, "UnitCounts" + "-" + unitId, null);
        if (!TextUtils.isEmpty(s)) {
            String[] entries = s.split(",");
            for (String entry : entries) {
                try {
                    String[] kv = entry.split(":");
                    String[] vu = kv[0].split("-");
                    result.put(Pair.create(vu[0], vu[1]), Integer.parseInt(kv[1]));
                } catch (Throwable ignore) {
                }
            }
        }
        return result;
    }

    /**
     * Remaining quota is weight minus times picked. For example, weight 3 with count 1 leaves 2,
     * while a count at or above the weight drops the entry. Output keeps the order of vendorUnits,
     * and a missing count counts as zero.
     */
    public final List<Pair<Pair<String, String>, Integer>> remainingWeights(List<AdPolicy.VendorUnit> vendorUnits, Map<Pair<String, String>, Integer> vuCount) {
        List<Pair<Pair<String, String>, Integer>> remaining = new ArrayList<>(vendorUnits.size());
        for (AdPolicy.VendorUnit vuItem : vendorUnits) {
            Pair<String, String> key = Pair.create(vuItem.getVendor(), vuItem.getUnitId());
            Integer cnt = vuCount.get(key);
            if (cnt == null) {
                cnt = 0;
            }
            int remain = vuItem.getWeight() - cnt;
            if (remain > 0) {
                remaining.add(Pair.create(key, remain));
            }
        }
        return remaining;
    }

    /**
     * Entry order follows the HashMap, so the stored string's order varies, but loadUnitCounts
     * does not depend on it.
     */
    public final void saveUnitCounts(Context context, String unitId, Map<Pair<String, String>, Integer> vuCount) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Pair<String, String>, Integer> item : vuCount.entrySet()) {
            sb.append(item.getKey().first).append('-').append(item.getKey().second).append(':').append(item.getValue()).append(',');
        }
        PrefsUtils.putBloomString(context, "UnitCounts" + "-" + unitId, sb.toString());
    }

    public final void clearUnitCounts(Context context, String unitId) {
        // selectVendor reloads the counts right after this call to begin a new round.
        PrefsUtils.putBloomValue(context, "UnitCounts" + "-" + unitId, null);
    }

    /**
     * Drops vendor units whose vendor is not a key in the policy's vendor map. It removes them
     * through the iterator from the list getVendors returned rather than building a new list.
     * policy.getVendors() must be non-null here.
     */
    public List<AdPolicy.VendorUnit> getAvailableVendors(String unitId) {
        AdPolicy.AdUnit adUnit = getUnit(unitId);
        if (adUnit == null) {
            return null;
        }
        List<AdPolicy.VendorUnit> vendorUnits = adUnit.getVendors();
        if (vendorUnits == null) {
            return null;
        }
        for (Iterator<AdPolicy.VendorUnit> it = vendorUnits.iterator(); it.hasNext(); ) {
            AdPolicy.VendorUnit vuItem = it.next();
            if (!policy.getVendors().containsKey(vuItem.getVendor())) {
                it.remove();
            }
        }
        return vendorUnits;
    }

    /**
     * Returns null when the unit or its vendor list is missing, or when no vendor unit has a
     * positive weight even after a reset.
     */
    public AdPolicy.VendorUnit selectVendor(Context context, String unitId) {
        List<AdPolicy.VendorUnit> vendorUnits = getAvailableVendors(unitId);
        if (vendorUnits == null) {
            return null;
        }
        Map<Pair<String, String>, Integer> vuCount = loadUnitCounts(context, unitId);
        List<Pair<Pair<String, String>, Integer>> remaining = remainingWeights(vendorUnits, vuCount);
        if (remaining.isEmpty()) {
            // All quotas used up: start a new round
            clearUnitCounts(context, unitId);
            vuCount = loadUnitCounts(context, unitId);
            remaining = remainingWeights(vendorUnits, vuCount);
            // Right after a reset no counts apply, so this is empty only when the list is empty or
            // every weight is zero or less.
            if (remaining.isEmpty()) {
                return null;
            }
        }

        // Weighted random pick over the remaining quotas
        int totalWeight = 0;
        for (Pair<Pair<String, String>, Integer> pair : remaining) {
            totalWeight += pair.second;
        }
        // Every remaining quota is positive, so totalWeight is above zero as nextInt requires. For
        // example, with A=2 and B=3, totalWeight is 5, so fk 0 or 1 falls below boundary 2 and
        // picks A, and fk 2 to 4 falls below boundary 5 and picks B.
        int fk = random.nextInt(totalWeight);
        Pair<String, String> selectedKey = null;
        int boundary = 0;
        for (Pair<Pair<String, String>, Integer> pair : remaining) {
            boundary += pair.second;
            if (fk < boundary) {
                selectedKey = pair.first;
                break;
            }
        }

        if (selectedKey == null) {
            return null;
        }

        Integer cnt = vuCount.get(selectedKey);
        if (cnt == null) {
            cnt = 0;
        }
        // The pick is counted and persisted before returning, so the next call sees one less quota
        // for this vendor unit.
        vuCount.put(selectedKey, cnt + 1);
        saveUnitCounts(context, unitId, vuCount);

        AdPolicy.VendorUnit selected = null;
        // Maps the chosen key back to its VendorUnit, and the first match wins if vendor and unit
        // id repeat.
        for (AdPolicy.VendorUnit vuItem : vendorUnits) {
            if (vuItem.getVendor().equals(selectedKey.first) && vuItem.getUnitId().equals(selectedKey.second)) {
                selected = vuItem;
                break;
            }
        }
        if (selected != null) {
            Log.i("adsdk", "select "+selected.getVendor()+":"+selected.getUnitId());
        }
        return selected;
    }
}
