/*
 * Describes one tab by name, source, URL and an injectjs string, and carries it across an Android
 * Parcel. The fields are protected so subclasses such as ChannelBean fill them in their own
 * constructors and append their own parcel data after these four strings.
 */
package com.qualerix.baselibrary.feed.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseTabBean implements Parcelable
{

    @Override
    public int describeContents()
    {
        return 0;
    }

    public BaseTabBean()
    {
    }

    /**
     * The order must stay from, url, injectjs, name to match writeToParcel. A subclass's fields
     * follow directly after these, so adding a field here shifts every subclass read.
     */
    protected BaseTabBean(Parcel parcel)
    {
        from = parcel.readString();
        url = parcel.readString();
        injectjs = parcel.readString();
        name = parcel.readString();
    }

    /**
     * This CREATOR only ever builds a plain BaseTabBean, so subclasses that add fields declare
     * their own, as ChannelBean does.
     */
    public static final Creator<BaseTabBean> CREATOR = new Creator<BaseTabBean>() {

        @Override
        public BaseTabBean createFromParcel(Parcel parcel)
        {
            return new BaseTabBean(parcel);
        }

        @Override
        public BaseTabBean[] newArray(int size)
        {
            return new BaseTabBean[size];
        }
    };
    protected String from;
    protected String injectjs;
    protected String name;
    protected String url;

    public String getFrom()
    {
        return from;
    }

    public String getInjectjs()
    {
        return injectjs;
    }

    public String getName()
    {
        return name;
    }

    public String getUrl()
    {
        return url;
    }

    public void setFrom(String value)
    {
        from = value;
    }

    public void setInjectjs(String value)
    {
        injectjs = value;
    }

    public void setName(String value)
    {
        name = value;
    }

    public void setUrl(String value)
    {
        url = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(from);
        parcel.writeString(url);
        parcel.writeString(injectjs);
        parcel.writeString(name);
    }
}
