/*
 * Models one advertisement as a news item. fromJson reads an ad object into public fields; along
 * the way it expands device and app macros in URLs and tracking URLs, derives adType and itemId,
 * and parses hybrid content. Instances travel through Parcelable, which carries only a subset of
 * fields, and through Serializable. The long constructor fills fields directly. equals and
 * hashCode work over the same identity fields on top of NewsItem's own checks.
 */
package com.lordara.ad.data;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.AppContext;
import app.util.DeviceUtils;
import app.util.HashUtils;
import app.util.MacAddressUtils;
import news.model.AdTemplate;
import news.model.NewsItem;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdData extends NewsItem implements Serializable {

    /**
     * This shared zero-length array is the default for every array field, so readers can check
     * length without a null check. parseStringArray also returns it for null or empty input.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Rebuilds an instance through the Parcel constructor, which must read fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<AdData> CREATOR = new Parcelable.Creator<AdData>() {
        @Override
        public AdData createFromParcel(Parcel in) {
            return new AdData(in);
        }

        @Override
        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };

    public Long adId;
    public String source;
    public String summary;
    public String hybridJson;
    public String image;
    public String url;
    /**
     * fromJson sets this to the expanded url only when the raw adsfrom key equals "lianmeng";
     * otherwise it stays null.
     */
    public String lianmengUrl;
    public String actionUrl;
    public String actionDesc;
    public String adsFlag;
    public String flagColor;
    public boolean noFlag;
    /**
     * Holds the raw JSON text of the clickMonitorUrls array with its macros unexpanded;
     * clickMonitorUrls holds the expanded entries.
     */
    public String clickMonitorUrl;
    public String viewMonitorUrl;
    public String aid;
    public String eid;
    public String tid;
    public String adsFrom;
    public String ex;
    /**
     * Defaults to "", but fromJson sets it to null when the JSON holds null or the text "null".
     */
    public String formUrl = "";
    public String actionTarget;
    public String appName;

    public String dspName;
    public String sourceId;
    public int template;
    public int externalApp;
    public int playSound;
    public int adStyle;
    public int position;
    public int subPosition;
    public int viewType = 0;
    public long duration;
    public String[] multiTitles = EMPTY_STRINGS;

    /**
     * transient, so Java serialization drops it and it reads back as false.
     */
    public transient boolean pendingFlag;

    public int showShare;
    public int startAppStore;
    public String[] imageUrls = EMPTY_STRINGS;
    public String[] viewMonitorUrls = EMPTY_STRINGS;
    public String[] clickMonitorUrls = EMPTY_STRINGS;
    public int category;
    public int clickType;
    public String channelId;
    public String channelName;
    public String channelType;
    public String channelImage;
    public String docId;
    public String deepLinkUrl;
    public String packageName;
    public String extra;
    public long startTime;
    public long expireTime;
    public String buttonDesc;
    public String gifUrl;
    public boolean needsMacro;
    public long timestamp;

    /**
     * transient, so it reads back as 0 after Java serialization.
     */
    public transient int loadState;
    public long loadTime;
    public int extraFlag;
    public int sortOrder;

    /**
     * Set by parseHybridContent. Once it is non-null, later calls return hybridJson without
     * parsing again.
     */
    public HybridContent hybridContent;

    public static class HotArea implements Serializable {}

    public static class HybridContent implements Serializable {}

    public static class MultiClickItem implements Serializable {}

    /**
     * Null-safe. It compares the stored adsFrom, which fromJson fills from the adsfrom key.
     */
    public static boolean isLianmeng(final AdData adData) {
        return adData != null && TextUtils.equals("lianmeng", adData.getAdsFrom());
    }

    /**
     * Prefers the ad's stored hybridJson text over the passed object. If the ad already has
     * hybridContent, the stored text comes back unchanged. Otherwise the stored text is parsed,
     * and a parse failure returns null. When there is no ad or no stored text, the passed object
     * is used instead. On success the ad gets a HybridContent and the object's JSON text is
     * returned. Both inputs null, or a null chosen object, give null.
     */
    public static String parseHybridContent(AdData adData, JSONObject hybridJson) {
        JSONObject obj;
        if (adData == null && hybridJson == null) {
            return null;
        }
        if (adData != null && adData.hybridJson != null) {
            if (adData.hybridContent != null) {
                return adData.hybridJson;
            }
            try {
                obj = new JSONObject(adData.hybridJson);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            obj = hybridJson;
        }
        if (obj != null) {
            HybridContent content = new HybridContent();
            obj.optString("ad_h5_id");
            obj.optInt("is_full_screen");
            obj.optString("h5_tpl_id");
            obj.optString("webview_bgc");
            JSONArray jsonArray = obj.optJSONArray("h5_image_url");
            List<String> prefetchUrls = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    prefetchUrls.add(jsonArray.optString(i));
                }
            }
            if (adData != null) {
                adData.hybridContent = content;
            }
            // toString re-serializes the parsed object, so the returned text can differ in spacing
            // and key order from the text that was parsed.
            return obj.toString();
        }
        return null;
    }

    /**
     * For a JSON null value, optString gives the text "null", and this maps it back to null. The
     * same happens for a literal "null" string. A missing key still gives "" from optString.
     */
    public static String optNullableString(JSONObject object, String key) {
        String str = object.optString(key);
        return TextUtils.equals("null", str) ? null : str;
    }

    /**
     * A null array gives null. Otherwise the result has one HotArea per element that is a JSON
     * object, and non-object elements are skipped, so the list can be shorter than the array.
     */
    public static List<HotArea> parseHotAreas(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        int len = jsonArray.length();
        List<HotArea> hotAreas = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            JSONObject areaJson = jsonArray.optJSONObject(i);
            if (areaJson != null) {
                AdData.HotArea area = new HotArea();
                int x = areaJson.optInt("x", -1);
                int y = areaJson.optInt("y", -1);
                String direction = areaJson.optString("direction", "left");
                String price = areaJson.optString("price");
                String areaUrl = areaJson.optString("url");
                hotAreas.add(area);
            }
        }
        return hotAreas;
    }

    // Skips empty entries, optionally expanding macros in each remaining one.
    public static String[] parseStringArray(JSONArray array, boolean parseMacro) {
        String[] strings = EMPTY_STRINGS;
        if (array != null && array.length() > 0) {
            // results is sized for the case where nothing is skipped. nonEmptyCount packs the kept
            // strings to the front in their original order.
            String[] results = new String[array.length()];
            int nonEmptyCount = 0;
            for (int i = 0; i < array.length(); i++) {
                // optString gives "" for a missing slot but "null" for a JSON null, and that text
                // counts as non-empty and is kept.
                String string = array.optString(i);
                if (!TextUtils.isEmpty(string)) {
                    if (parseMacro) {
                        string = replaceMacros(string);
                    }
                    results[nonEmptyCount++] = string;
                }
            }
            // Copies only when something was skipped. For example, ["a","","b"] fills results as
            // [a,b,null] with a count of 2, and a length-2 copy is returned. With no empties,
            // results is returned as is.
            if (nonEmptyCount < array.length()) {
                String[] temp = new String[nonEmptyCount];
                for (int i = 0; i < nonEmptyCount; i++) {
                    temp[i] = results[i];
                }
                results = temp;
            }
            strings = results;
        }
        return strings;
    }

    /**
     * A missing key, or one that is not an array, gives EMPTY_STRINGS. object must not be null.
     */
    public static String[] parseStringArrayField(JSONObject object, String key, boolean parseMacro) {
        return parseStringArray(object.optJSONArray(key), parseMacro);
    }

    /**
     * The list must not be null and every element must be a JSON object, since each element is
     * read without a null check. The result has exactly one item per element.
     */
    public static ArrayList<MultiClickItem> parseMultiClickItems(JSONArray multiClickItemsList) {
        ArrayList<MultiClickItem> multiClickItems = new ArrayList<>();
        for (int i = 0; i < multiClickItemsList.length(); i++) {
            JSONObject itemJson = multiClickItemsList.optJSONObject(i);
            MultiClickItem multiClickItem = new MultiClickItem();
            int click_type = itemJson.optInt("click_type", -1);
            String url = replaceMacros(itemJson.optString("url"));
            String channelId = itemJson.optString("ads_channel_id");
            String channelName = itemJson.optString("ads_channel_name");
            String channelType = itemJson.optString("ads_channel_type");
            String channelImage = itemJson.optString("ads_channel_image");
            String docId = itemJson.optString("ads_docid");
            String title = itemJson.optString("ads_title");
            String summary = itemJson.optString("ads_summary");
            String image = itemJson.optString("image");
            String deepLinkUrl = itemJson.optString("deepLinkUrl");
            String logo = itemJson.optString("ads_logo");
            int width = itemJson.optInt("width", 0);
            int height = itemJson.optInt("height", 0);
            List<HotArea> tagList = parseHotAreas(itemJson.optJSONArray("tags"));
            multiClickItems.add(multiClickItem);
        }
        return multiClickItems;
    }

    /**
     * Null input returns null. The instance is created before any field is read, so an exception
     * thrown later is caught and the partly filled ad is still returned.
     */
    public static AdData fromJson(JSONObject adObj) {
        if (adObj == null) {
            return null;
        }
        AdData adData = null;
        try {
            adData = new AdData();
            adData.itemType = 5;
            adData.template = adObj.optInt("template", -1);
            adData.mediaType = adObj.optInt("mtype", 0);
            adData.source = adObj.optString("source");
            adData.summary = adObj.optString("summary");
            adData.url = replaceMacros(adObj.optString("url"));
            // The check uses the raw adsfrom key, while lianmengUrl copies url after macro
            // expansion.
            if (TextUtils.equals("lianmeng", adObj.optString("adsfrom"))) {
                adData.lianmengUrl = adData.url;
            }
            adData.template = adObj.optInt("template", -1);
            // Four template codes map to adType values. Any other template, including the -1
            // default, leaves adType as the base class set it.
            if (adData.template == 3) {
                adData.adType = 103;
            } else if (adData.template == 4) {
                adData.adType = 104;
            } else if (adData.template == 40) {
                adData.adType = 140;
            } else if (adData.template == 15) {
                adData.adType = 116;
            }
            adData.startAppStore = adObj.optInt("startAppStore", 0);
            adObj.optString("videoUrl");
            adObj.optInt("videoDuration");
            adData.image = adObj.optString("image");
            // Only template AD_TP_10 replaces image with the first entry of image_urls; other
            // templates keep the image key.
            if (adObj.has("image_urls")) {
                adData.imageUrls = parseStringArrayField(adObj, "image_urls", false);
                if (adData.imageUrls != null && adData.imageUrls.length > 0 && adData.template == AdTemplate.AD_TP_10.code) {
                    adData.image = adData.imageUrls[0];
                }
            }
            if (adObj.has("multi_headlines")) {
                parseStringArrayField(adObj, "multi_headlines", false);
            }
            if (adObj.has("multi_subtitles")) {
                parseStringArrayField(adObj, "multi_subtitles", false);
            }
            if (adObj.has("subtitle_urls")) {
                parseStringArrayField(adObj, "subtitle_urls", false);
            }
            adData.title = adObj.optString("title");
            if (adObj.has("multi_titles")) {
                adData.multiTitles = parseStringArrayField(adObj, "multi_titles", false);
                // This depends on image_urls having been parsed first. It pads multiTitles to the
                // image count by copying the first title into the tail. With 3 images and titles
                // [A], tCount is 2 and copyOf gives [A,null,null]; the loop then writes A at index
                // 2 and then at index 1. With more titles than images, tCount is negative, the
                // loop does nothing, and copyOf truncates. With no titles, the padded slots stay
                // null.
                if (adData.imageUrls != null && adData.imageUrls.length > 0) {
                    int tCount = adData.imageUrls.length - adData.multiTitles.length;
                    adData.multiTitles = Arrays.copyOf(adData.multiTitles, adData.imageUrls.length);
                    for (int i = 0; i < tCount; i++) {
                        adData.multiTitles[adData.multiTitles.length - i - 1] = adData.multiTitles[0];
                    }
                }
            }
            // link takes the raw url text, while url holds the macro-expanded text.
            adData.link = adObj.optString("url");
            if (adObj.has("multi_urls")) {
                parseStringArrayField(adObj, "multi_urls", true);
            }
            if (adObj.has("dislike_reasons")) {
                JSONArray reasons = adObj.optJSONArray("dislike_reasons");
                adData.dislikeReasons = new LinkedList<>();
                // optString gives "" rather than null, so every element is added, including empty
                // ones.
                for (int i2 = 0; i2 < reasons.length(); i2++) {
                    String reason_item = reasons.optString(i2);
                    if (reason_item != null) {
                        adData.dislikeReasons.add(reason_item);
                    }
                }
            }
            // Keeps both the expanded entries as an array and the raw JSON text of the array.
            // viewMonitorUrl stays null when the key is absent or not an array.
            adData.viewMonitorUrls = parseStringArrayField(adObj, "viewMonitorUrls", true);
            JSONArray viewMonitorTrackingUrls = adObj.optJSONArray("viewMonitorUrls");
            if (viewMonitorTrackingUrls != null) {
                adData.viewMonitorUrl = viewMonitorTrackingUrls.toString();
            }
            adData.clickMonitorUrls = parseStringArrayField(adObj, "clickMonitorUrls", true);
            JSONArray clickMonitorTrackingUrls = adObj.optJSONArray("clickMonitorUrls");
            if (clickMonitorTrackingUrls != null) {
                adData.clickMonitorUrl = clickMonitorTrackingUrls.toString();
            }
            parseStringArrayField(adObj, "playMonitorUrls", true);
            parseStringArrayField(adObj, "finishMonitorUrls", true);
            parseStringArrayField(adObj, "firstMonitorUrls", true);
            parseStringArrayField(adObj, "midMonitorUrls", true);
            parseStringArrayField(adObj, "thirdMonitorUrls", true);
            parseStringArrayField(adObj, "s5MonitorUrls", true);
            parseStringArrayField(adObj, "s15MonitorUrls", true);
            parseStringArrayField(adObj, "s30MonitorUrls", true);
            parseStringArrayField(adObj, "stdMonitorUrls", true);
            parseStringArrayField(adObj, "fidMonitorUrls", true);
            parseStringArrayField(adObj, "stiMonitorUrls", true);
            parseStringArrayField(adObj, "fiiMonitorUrls", true);
            adData.actionUrl = adObj.optString("actionUrl");
            adObj.optString("actionIcon");
            adObj.optString("actionName");
            adData.actionDesc = adObj.optString("actionDesc");
            // optLong gives 0 for a missing or non-numeric aid, so aid is never null; in that case
            // it becomes "0".
            adData.aid = "" + adObj.optLong("aid");
            adData.eid = adObj.optString("eid");
            adData.tid = adObj.optString("tid");
            adData.packageName = adObj.optString("pn");
            adData.adsFrom = adObj.optString("adsfrom");
            adData.ex = adObj.optString("ex");
            // -1 marks a missing time, which keeps it distinct from a real value of 0.
            adData.expireTime = adObj.optLong("expireTime", -1);
            adData.startTime = adObj.optLong("startTime", -1);
            adData.position = adObj.optInt("position");
            adData.dspName = adObj.optString("dspname");
            // externalApp becomes 1 when the key is absent. optBoolean also accepts the strings
            // "true" and "false".
            adData.externalApp = adObj.optBoolean("externalApp", true) ? 1 : 0;
            adData.viewType = adObj.optInt("viewType", 0);
            adData.impId = adObj.optString("impid", "");
            adData.pageId = adObj.optString("pageid", "");
            adData.showShare = adObj.optInt("show_share", 1);
            adData.playSound = adObj.optInt("play_sound", 0);
            adData.deepLinkUrl = adObj.optString("deepLinkUrl");
            adObj.optString("categoryName");
            adObj.optString("iconUrl");
            adObj.optString("appName");
            // Defaults to -2. Only type 1 reads the channel fields and only type 2 reads the
            // document id, so for every other type those fields stay null.
            adData.clickType = adObj.optInt("click_type", -2);
            switch (adData.clickType) {
                case 1:
                    adData.channelId = adObj.optString("ads_channel_id");
                    adData.channelName = adObj.optString("ads_channel_name");
                    adData.channelType = adObj.optString("ads_channel_type");
                    adData.channelImage = adObj.optString("ads_channel_image");
                    break;
                case 2:
                    adData.docId = adObj.optString("ads_docid");
                    break;
            }
            // Without an itemid key, the id joins aid and tid with an underscore: aid 123 and tid
            // "t9" give "123_t9". A missing tid is "", not null, which gives "123_".
            if (TextUtils.isEmpty(adObj.optString("itemid"))) {
                adData.itemId = adData.aid + "_" + (adData.tid != null ? adData.tid : "");
            } else {
                adData.itemId = adObj.optString("itemid");
            }
            adObj.optInt("is_autoplay", 0);
            adData.adsFlag = optNullableString(adObj, "ads_flag");
            adData.flagColor = adObj.optString("flag_color");
            adData.noFlag = adObj.optInt("no_flag", 0) == 1;
            // This can overwrite the "" default with null when the JSON holds null.
            adData.formUrl = optNullableString(adObj, "formUrl");
            optNullableString(adObj, "iconUrl");
            optNullableString(adObj, "buttonName");
            adData.buttonDesc = optNullableString(adObj, "buttonDesc");
            adData.gifUrl = adObj.optString("gif_url");
            // Templates 38 and 97 show the gif. image becomes gif_url, which is "" when that key
            // is missing.
            if (adData.template == 38 || adData.template == 97) {
                adData.image = adData.gifUrl;
            }
            adObj.optString("phonenumber");
            if (adObj.has("MultiClickType")) {
                parseMultiClickItems(adObj.optJSONArray("MultiClickType"));
            }
            adObj.optInt("video_type", 0);
            adObj.optInt("button_type", 3);
            // On a fresh instance hybridJson is still null, so the hybrid_content object is used.
            // The field ends up null when that key is absent or is not an object.
            adData.hybridJson = parseHybridContent(adData, adObj.optJSONObject("hybrid_content"));
            parseStringArrayField(adObj, "btm_image_urls", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adData;
    }

    /**
     * Expands macros only when the text contains a recognised token. For example, "u?o=__OS__"
     * becomes "u?o=0". Text without tokens is returned unchanged.
     */
    protected static String replaceMacros(@NonNull String urlWithMacros) {
        // The check runs first, so plain URLs skip the pattern and the device lookups entirely.
        if (containsIpOrTsMacro(urlWithMacros)) {
            return replaceMacroValues(urlWithMacros);
        }
        return urlWithMacros;
    }

    // Expands the known device/app macros; unknown ones and an empty MAC stay in the text as they are.
    public static String replaceMacroValues(String urlWithMacros) {
        StringBuffer sbNewUrl = new StringBuffer();
        // Matches any run of word characters between double underscores, such as "__OS__" or
        // "__X1__". appendReplacement copies the text between matches as it goes.
        Matcher matcher = Pattern.compile("__\\w+__").matcher(urlWithMacros);
        String model = "";
        try {
            // URL-encoding makes the model safe inside a query string. It also turns $ and
            // backslash into %-sequences, which appendReplacement would otherwise read as group
            // references and escapes. If encoding fails, model stays "" and __TERM__ is left in
            // place.
            model = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        while (matcher.find()) {
            String str = matcher.group();
            String newVal;
            if ("__OS__".equals(str)) {
                newVal = "0";
            } else if ("__IMEI__".equals(str)) {
                String imei = DeviceUtils.getImei();
                // The IMEI and the Android ID are substituted as their MD5 hashes rather than as
                // raw values.
                newVal = HashUtils.md5(imei);
            } else if ("__ANDROIDID__".equals(str) || "__AndroidID__".equals(str)) {
                String androidId = DeviceUtils.getAndroidId();
                newVal = HashUtils.md5(androidId);
            } else if ("__MAC__".equals(str)) {
                newVal = getMacAddress();
                if (TextUtils.isEmpty(newVal)) {
                    // continue skips appendReplacement, so the append position stays put. The
                    // token is then copied along as ordinary text by the next appendReplacement or
                    // by appendTail.
                    continue;
                }
            } else if ("__APP__".equals(str)) {
                newVal = "demoapp";
            } else {
                // __TERM__ is handled in this branch so it can be left in place when the model is
                // empty. Any other token, including __IP__ and __TS__, falls through to continue
                // and stays unchanged.
                if ("__TERM__".equals(str) && !TextUtils.isEmpty(model)) {
                    matcher.appendReplacement(sbNewUrl, model);
                }
                continue;
            }
            matcher.appendReplacement(sbNewUrl, newVal);
        }
        matcher.appendTail(sbNewUrl);
        return sbNewUrl.toString();
    }

    /**
     * Returns true for __IP__, __TS__, or any token that containsAndroidMacro matches. Null or
     * empty text gives false.
     */
    public static boolean containsIpOrTsMacro(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("__IP__") || url.contains("__TS__") || containsAndroidMacro(url);
    }

    /**
     * Lists exactly the tokens that replaceMacroValues substitutes, including both spellings of
     * the Android ID token. Matching is a case-sensitive substring search.
     */
    public static boolean containsAndroidMacro(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("__ANDROIDID__")
                || url.contains("__AndroidID__")
                || url.contains("__APP__")
                || url.contains("__IMEI__")
                || url.contains("__MAC__")
                || url.contains("__OS__")
                || url.contains("__TERM__");
    }

    /**
     * Strips colons, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff". A null or empty result is
     * returned as it is, and replaceMacroValues then leaves __MAC__ in the text.
     */
    public static String getMacAddress() {
        String mac = MacAddressUtils.getMacAddress(AppContext.getAppContext());
        if (!TextUtils.isEmpty(mac)) {
            return mac.replace(":", "");
        }
        return mac;
    }

    public AdData() {
    }

    /**
     * Sets the array and formUrl defaults again, then copies each argument. Fields outside the
     * argument list, such as summary, source and multiTitles, keep their defaults.
     */
    public AdData(Long adId, String aid, String eid, String tid, String adsFrom, String ex, String clickMonitorUrl, String viewMonitorUrl, String dspName, String sourceId, int template, int externalApp, int showShare, int playSound, int adStyle, int category, String image, String actionTarget, int clickType, String url, String channelId, String channelName, String channelType, String channelImage, String docId, String deepLinkUrl, String hybridJson, String appName, String extra, long duration, String packageName, long loadTime, long expireTime, long startTime, int startAppStore, int position, int subPosition, int extraFlag) {
        this.imageUrls = EMPTY_STRINGS;
        this.multiTitles = EMPTY_STRINGS;
        this.viewType = 0;
        this.viewMonitorUrls = EMPTY_STRINGS;
        this.clickMonitorUrls = EMPTY_STRINGS;
        this.formUrl = "";
        this.adId = adId;
        this.aid = aid;
        this.eid = eid;
        this.tid = tid;
        this.adsFrom = adsFrom;
        this.ex = ex;
        this.clickMonitorUrl = clickMonitorUrl;
        this.viewMonitorUrl = viewMonitorUrl;
        this.dspName = dspName;
        this.sourceId = sourceId;
        this.template = template;
        this.externalApp = externalApp;
        this.showShare = showShare;
        this.playSound = playSound;
        this.adStyle = adStyle;
        this.category = category;
        this.image = image;
        this.actionTarget = actionTarget;
        this.clickType = clickType;
        this.url = url;
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelType = channelType;
        this.channelImage = channelImage;
        this.docId = docId;
        this.deepLinkUrl = deepLinkUrl;
        this.hybridJson = hybridJson;
        this.appName = appName;
        this.extra = extra;
        this.duration = duration;
        this.packageName = packageName;
        this.loadTime = loadTime;
        this.expireTime = expireTime;
        this.startTime = startTime;
        this.startAppStore = startAppStore;
        this.position = position;
        this.subPosition = subPosition;
        this.extraFlag = extraFlag;
    }

    /**
     * Reads the base part first, then eight fields in exactly the order writeToParcel writes them.
     * Only these fields and the base part survive a trip through a Parcel; every other field gets
     * its default.
     */
    protected AdData(Parcel in) {
        super(in);
        this.imageUrls = EMPTY_STRINGS;
        this.multiTitles = EMPTY_STRINGS;
        this.viewType = 0;
        this.viewMonitorUrls = EMPTY_STRINGS;
        this.clickMonitorUrls = EMPTY_STRINGS;
        this.formUrl = "";
        // readValue pairs with writeValue, so a null adId comes back as null.
        this.adId = (Long) in.readValue(Long.class.getClassLoader());
        this.aid = in.readString();
        this.eid = in.readString();
        this.tid = in.readString();
        this.adsFrom = in.readString();
        this.ex = in.readString();
        this.clickMonitorUrl = in.readString();
        this.viewMonitorUrl = in.readString();
    }

    public void setExtraFlag(int extraFlag) {
        this.extraFlag = extraFlag;
    }

    public String getHybridJson() {
        return this.hybridJson;
    }

    public String getImage() {
        return this.image;
    }

    public String getActionTarget() {
        return this.actionTarget;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSubPosition(int subPosition) {
        this.subPosition = subPosition;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public int getStartAppStore() {
        return this.startAppStore;
    }

    public int getClickType() {
        return this.clickType;
    }

    public String getUrl() {
        return this.url;
    }

    public long getLoadTime() {
        return this.loadTime;
    }

    public int getExtraFlag() {
        return this.extraFlag;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getClickMonitorUrl() {
        return this.clickMonitorUrl;
    }

    public String getViewMonitorUrl() {
        return this.viewMonitorUrl;
    }

    public Long getAdId() {
        return this.adId;
    }

    public int getTemplate() {
        return this.template;
    }

    public int getPlaySound() {
        return this.playSound;
    }

    public int getShowShare() {
        return this.showShare;
    }

    public int getAdStyle() {
        return this.adStyle;
    }

    public int getPosition() {
        return this.position;
    }

    public int getSubPosition() {
        return this.subPosition;
    }

    public int getExternalApp() {
        return this.externalApp;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getChannelType() {
        return this.channelType;
    }

    public String getChannelImage() {
        return this.channelImage;
    }

    public String getDocId() {
        return this.docId;
    }

    public String getDeepLinkUrl() {
        return this.deepLinkUrl;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public String getDspName() {
        return this.dspName;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getEid() {
        return this.eid;
    }

    public String getTid() {
        return this.tid;
    }

    public String getAdsFrom() {
        return this.adsFrom;
    }

    public String getEx() {
        return this.ex;
    }

    public int getCategory() {
        return this.category;
    }

    public String getAid() {
        return this.aid;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor. A new field has to be written here and
     * read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.adId);
        dest.writeString(this.aid);
        dest.writeString(this.eid);
        dest.writeString(this.tid);
        dest.writeString(this.adsFrom);
        dest.writeString(this.ex);
        dest.writeString(this.clickMonitorUrl);
        dest.writeString(this.viewMonitorUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AdData.class != o.getClass() || !super.equals(o)) {
            return false;
        }
        AdData adInfo = (AdData) o;
        if (this.viewType != adInfo.viewType || !TextUtils.equals(this.aid, adInfo.aid) || this.clickType != adInfo.clickType) {
            return false;
        }
        if (this.source != null) {
            if (!this.source.equals(adInfo.source)) {
                return false;
            }
        } else if (adInfo.source != null) {
            return false;
        }
        if (this.eid != null) {
            if (!this.eid.equals(adInfo.eid)) {
                return false;
            }
        } else if (adInfo.eid != null) {
            return false;
        }
        if (this.tid != null) {
            if (!this.tid.equals(adInfo.tid)) {
                return false;
            }
        } else if (adInfo.tid != null) {
            return false;
        }
        if (this.adsFrom != null) {
            if (!this.adsFrom.equals(adInfo.adsFrom)) {
                return false;
            }
        } else if (adInfo.adsFrom != null) {
            return false;
        }
        // dspName is the last field compared, so its result is returned directly.
        if (this.dspName != null) {
            return this.dspName.equals(adInfo.dspName);
        }
        if (adInfo.dspName != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.source != null ? this.source.hashCode() : 0);
        result = result * 31 + this.viewType;
        result = result * 31 + (this.aid != null ? this.aid.hashCode() : 0);
        result = result * 31 + (this.eid != null ? this.eid.hashCode() : 0);
        result = result * 31 + (this.tid != null ? this.tid.hashCode() : 0);
        result = result * 31 + (this.adsFrom != null ? this.adsFrom.hashCode() : 0);
        result = result * 31 + (this.dspName != null ? this.dspName.hashCode() : 0);
        result = result * 31 + this.clickType;
        return result;
    }
}
