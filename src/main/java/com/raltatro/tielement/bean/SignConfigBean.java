/*
 * Holds the sign-in settings, a notify flag and a list of per-day items, filled from JSON and
 * passed between Android components as a Parcel. Unlike the feed beans, it implements Parcelable
 * directly, so it has no base fields to write first. The nested item class is itself Parcelable,
 * and the outer class writes and rebuilds the list through that class's CREATOR.
 */
package com.raltatro.tielement.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignConfigBean implements Parcelable {
    public static final Creator<SignConfigBean> CREATOR = new Creator<SignConfigBean>() {
        @Override
        public SignConfigBean createFromParcel(Parcel in) {
            return new SignConfigBean(in);
        }

        @Override
        public SignConfigBean[] newArray(int size) {
            return new SignConfigBean[size];
        }
    };
    /**
     * These fields are public and also have accessors, so code can set them either way.
     */
    public boolean needNotify;//是否进行提醒
    public List<SignConfigItemBean> signList;//签到配置列表

    public SignConfigBean() {
    }

    /**
     * The flag travels as a byte: 1 for true and 0 for false, and any nonzero byte reads back as
     * true. The list is rebuilt with the item CREATOR, and a list written as null reads back as
     * null.
     */
    protected SignConfigBean(Parcel in) {
        needNotify = in.readByte() != 0;
        signList = in.createTypedArrayList(SignConfigItemBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write the byte and then the list, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (needNotify ? 1 : 0));
        dest.writeTypedList(signList);
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public List<SignConfigItemBean> getSignList() {
        return signList;
    }

    public void setSignList(List<SignConfigItemBean> signList) {
        this.signList = signList;
    }

    /**
     * One entry of the sign-in list, parceled on its own as a byte flag followed by two ints.
     */
    public static class SignConfigItemBean implements Parcelable {
        public static final Creator<SignConfigItemBean> CREATOR = new Creator<SignConfigItemBean>() {
            @Override
            public SignConfigItemBean createFromParcel(Parcel in) {
                return new SignConfigItemBean(in);
            }

            @Override
            public SignConfigItemBean[] newArray(int size) {
                return new SignConfigItemBean[size];
            }
        };
        private boolean signed;//是否签到
        private int power;//能量
        private int day;//连签天数

        public SignConfigItemBean() {
        }

        /**
         * Reads signed, power and day in the order writeToParcel writes them; a nonzero byte
         * counts as signed.
         */
        protected SignConfigItemBean(Parcel in) {
            signed = in.readByte() != 0;
            power = in.readInt();
            day = in.readInt();
        }

        /**
         * Returns 0 because no file descriptors are carried.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (signed ? 1 : 0));
            dest.writeInt(power);
            dest.writeInt(day);
        }

        public boolean isSigned() {
            return signed;
        }

        public void setSigned(boolean signed) {
            this.signed = signed;
        }

        public int getPower() {
            return power;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }
}
