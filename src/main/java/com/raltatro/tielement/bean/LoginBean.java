/*
 * Login response holding an auth string and the account as a UserInfoBean. The JSON key account
 * fills the account, unknown keys are ignored, and the pair can pass through Android parcels.
 */
package com.raltatro.tielement.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginBean implements Parcelable{

    @JsonProperty("account")
    private UserInfoBean userInfoBean;
    private String auth;



    public String getAuth() {
        return auth;
    }

    /**
     * When the field is null this returns a new empty UserInfoBean without storing it. Callers
     * never get null, but edits to that returned object are not kept.
     */
    public UserInfoBean getUserInfoBean() {
        return userInfoBean==null?new UserInfoBean():userInfoBean;
    }




    /**
     * The setter is named after the JSON account key, not after the field.
     */
    public void setAccount(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel in) {
            return new LoginBean(in);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };

    /**
     * Reads auth and then the account, the same order writeToParcel uses; the account is loaded
     * with UserInfoBean's class loader.
     */
    protected LoginBean(Parcel in) {
        auth = in.readString();
        userInfoBean = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public LoginBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auth);
        dest.writeParcelable(userInfoBean, flags);
    }
}
