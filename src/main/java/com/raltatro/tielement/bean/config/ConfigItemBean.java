/*
 * Describes one configurable list item: a type code, display texts and images, button data, sort
 * order, height and fold state. It supplies its type through ConfigItemType and its order through
 * Sortable, so generic code can both sort items and branch on each item's type. Jackson fills it
 * from JSON, and it is Parcelable with a fixed field order for passing between components.
 */
package com.raltatro.tielement.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConfigItemBean implements Sortable, ConfigItemType, Parcelable {

    /**
     * Defaults to true, so items without an "isShow" key are shown; the annotation keeps that key
     * bound instead of Jackson's derived name "show".
     */
    @JsonProperty("isShow")
    private boolean isShow = true;
    private String dataId;
    private String url;
    private String desc;
    private int type;
    private int round;
    private String title;
    private String icon;
    private String image;
    private String btnImage;
    private String btnTitle;
    private boolean descBold;
    private int sort;
    private int height;
    private boolean isFold;

    public ConfigItemBean() {
    }

    /**
     * Only the type is set; strings stay null, numbers zero and isShow true.
     */
    public ConfigItemBean(int type) {
        this.type = type;
    }

    /**
     * Type plus a height, with no text or images.
     */
    public ConfigItemBean(int type, int height) {
        this.type = type;
        this.height = height;
    }

    /**
     * Sets the fields a simple icon entry needs; dataId, desc, the images and the button fields
     * stay null.
     */
    public ConfigItemBean(int type, int round, String title, String icon, String url) {
        this.type = type;
        this.round = round;
        this.title = title;
        this.icon = icon;
        this.url = url;
    }

    /**
     * The field order here must equal writeToParcel's; isShow comes after descBold in the stream,
     * not where it is declared. The parcel value replaces the true default.
     */
    protected ConfigItemBean(Parcel in) {
        dataId = in.readString();
        url = in.readString();
        desc = in.readString();
        type = in.readInt();
        round = in.readInt();
        title = in.readString();
        icon = in.readString();
        image = in.readString();
        btnImage = in.readString();
        btnTitle = in.readString();
        descBold = in.readByte() != 0;
        isShow = in.readByte() != 0;
        sort = in.readInt();
        height = in.readInt();
        isFold = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(dataId);
        parcel.writeString(url);
        parcel.writeString(desc);
        parcel.writeInt(type);
        parcel.writeInt(round);
        parcel.writeString(title);
        parcel.writeString(icon);
        parcel.writeString(image);
        parcel.writeString(btnImage);
        parcel.writeString(btnTitle);
        // Booleans are packed as single bytes, 1 or 0, and read back with nonzero meaning true.
        parcel.writeByte((byte) (descBold ? 1 : 0));
        parcel.writeByte((byte) (isShow ? 1 : 0));
        parcel.writeInt(sort);
        parcel.writeInt(height);
        parcel.writeByte((byte) (isFold ? 1 : 0));
    }

    public static final Creator<ConfigItemBean> CREATOR = new Creator<ConfigItemBean>() {
        @Override
        public ConfigItemBean createFromParcel(Parcel in) {
            return new ConfigItemBean(in);
        }

        @Override
        public ConfigItemBean[] newArray(int size) {
            return new ConfigItemBean[size];
        }
    };

    public String getBtnImage() {
        return btnImage;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDesc() {
        return desc;
    }

    public int getHeight() {
        return height;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the same value as getType; this is the code ConfigItemType exposes.
     */
    @Override
    public int getItemType() {
        try {
            return this.type;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1003;
    }

    public int getRound() {
        return round;
    }

    /**
     * Sortable key; it is zero when absent, so all items without a sort value have equal keys.
     */
    @Override
    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDescBold() {
        return descBold;
    }

    public boolean isFold() {
        return isFold;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setBtnImage(String btnImage) {
        this.btnImage = btnImage;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescBold(boolean descBold) {
        this.descBold = descBold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Any int is accepted, including negatives and duplicates.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
