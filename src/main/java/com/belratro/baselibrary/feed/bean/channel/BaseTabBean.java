/*
 * Describes a tab by its source, url, injectjs and name, and parcels those four strings.
 * Subclasses append their own fields after these by chaining to the Parcel constructor and to
 * writeToParcel.
 */
package com.belratro.baselibrary.feed.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseTabBean implements Parcelable {

    protected String from;
    protected String url;
    protected String injectjs;
    protected String name;

    public BaseTabBean() {
    }

    /**
     * Read order must mirror writeToParcel: from, url, injectjs, name.
     */
    protected BaseTabBean(Parcel in) {
        this.from = in.readString();
        this.url = in.readString();
        this.injectjs = in.readString();
        this.name = in.readString();
    }

    /**
     * Always builds a plain BaseTabBean, so a subclass needs its own CREATOR to come back as
     * itself from a Parcel.
     */
    public static final Creator<BaseTabBean> CREATOR = new Creator<BaseTabBean>() {
        @Override
        public BaseTabBean createFromParcel(Parcel source) {
            return new BaseTabBean(source);
        }

        @Override
        public BaseTabBean[] newArray(int size) {
            return new BaseTabBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFrom() {
        return from;
    }

    public String getInjectjs() {
        return injectjs;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setInjectjs(String injectjs) {
        this.injectjs = injectjs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them.
        dest.writeString(this.from);
        dest.writeString(this.url);
        dest.writeString(this.injectjs);
        dest.writeString(this.name);
    }
}
