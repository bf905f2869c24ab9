/*
 * Bean model of the ad policy, with ad units keyed by unit id and vendors keyed by vendor name.
 * Each unit has a type string and a list of vendor placements, and each placement gives a vendor
 * name, that vendor's own unit id and an integer weight. The vendors map gives each vendor its SDK
 * app id.
 */
package app.policy;

import java.util.List;
import java.util.Map;

/**
 * 广告策略：广告位（按广告位 id）与渠道（按渠道名）
 */
public class AdPolicy {
    /**
     * Either map stays null when its field is absent from the source data, since no defaults are
     * created.
     */
    private Map<String, AdUnit> units;
    private Map<String, Vendor> vendors;

    public Map<String, AdUnit> getUnits() {
        return units;
    }

    public void setUnits(Map<String, AdUnit> units) {
        this.units = units;
    }

    public Map<String, Vendor> getVendors() {
        return vendors;
    }

    public void setVendors(Map<String, Vendor> vendors) {
        this.vendors = vendors;
    }

    /**
     * 广告位：类型（feed、banner、splash、reward_video）与可选的渠道广告位
     */
    public static class AdUnit {
        private String type;
        /**
         * May be null or empty; this class never picks a placement from the list.
         */
        private List<VendorUnit> vendors;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<VendorUnit> getVendors() {
            return vendors;
        }

        public void setVendors(List<VendorUnit> vendors) {
            this.vendors = vendors;
        }
    }

    /**
     * 渠道广告位及其权重
     */
    public static class VendorUnit {
        private String vendor;
        private String unitId;
        /**
         * Plain integer with no range check, so zero or negative values are stored as given.
         */
        private int weight;

        public String getVendor() {
            return vendor;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

    /**
     * 渠道：其 SDK 的 appId
     */
    public static class Vendor {
        private String appId;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }
    }
}
