/*
 * Single template constant whose code field holds 10.
 */
package news.model;

/**
 * 广告模板
 */
public enum AdTemplate {
    AD_TP_10(10);

    public final int code;

    AdTemplate(int code) {
        this.code = code;
    }
}
