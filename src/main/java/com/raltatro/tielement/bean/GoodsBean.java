/*
 * Holds one goods item: an id, a name, a thumbnail URL string and sales tip text, plus integer
 * values for coupon discount, minimum group price and promotion amount.
 */
package com.raltatro.tielement.bean;

public class GoodsBean {

    /**
     * The integer amounts carry no unit in this class and default to 0 when unset, so a 0 cannot
     * be told apart from a missing value.
     */
    private int couponDiscount;
    private String goodsId;
    private String goodsName;
    /**
     * The thumbnail URL is kept as a plain string and is not validated.
     */
    private String goodsThumbnailUrl;
    private int minGroupPrice;
    private int promotionAmount;
    private String salesTip;

    public int getCouponDiscount() {
        return couponDiscount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public int getMinGroupPrice() {
        return minGroupPrice;
    }

    public int getPromotionAmount() {
        return promotionAmount;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public void setCouponDiscount(int couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    public void setMinGroupPrice(int minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public void setPromotionAmount(int promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }
}
