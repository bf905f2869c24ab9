/*
 * Carries a user's profile and account data, which can be passed between Android components as a
 * Parcelable, written with Java serialization, or turned into JSON. The Parcel constructor and
 * writeToParcel are a pair. writeToParcel writes the thirteen fields in a fixed order and the
 * constructor reads them back in that same order, so a field added to one must go at the same
 * position in the other.
 */
package com.raltatro.tielement.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * Null fields are left out when Jackson writes this object to JSON, rather than written out as
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserInfoBean implements Parcelable, Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -7731149399790333018L;

    private String id;
    private String avatar;
    private String nickName;
    private String mobilePhone;
    private boolean cerStatus;
    private String level;
    private String invitationCode;
    private String secretKey;
    private String gender;
    private String wxAccount;
    private boolean hasExchangePwd;

    private String accountStatus;
    private List<String> accountRole;

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch would shift every later value
     * into the wrong field.
     */
    protected UserInfoBean(Parcel in) {
        id = in.readString();
        avatar = in.readString();
        nickName = in.readString();
        mobilePhone = in.readString();
        // Booleans travel as a byte: any non-zero byte reads as true, matching the 1 or 0 written
        // out.
        cerStatus = in.readByte() != 0;
        level = in.readString();
        invitationCode = in.readString();
        secretKey = in.readString();
        gender = in.readString();
        wxAccount = in.readString();
        hasExchangePwd = in.readByte() != 0;
        accountStatus = in.readString();
        // Pairs with writeStringList; a null list written out comes back as null.
        accountRole = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * so the name cannot change.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public List<String> getAccountRole() {
        return accountRole;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public Object getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getLevel() {
        return level;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public boolean isCerStatus() {
        return cerStatus;
    }

    public boolean isHasExchangePwd() {
        return hasExchangePwd;
    }

    public void setAccountRole(List<String> accountRole) {
        this.accountRole = accountRole;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCerStatus(boolean cerStatus) {
        this.cerStatus = cerStatus;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHasExchangePwd(boolean hasExchangePwd) {
        this.hasExchangePwd = hasExchangePwd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    /**
     * Public no-argument constructor for building an empty instance to fill through the setters,
     * as JSON binding does.
     */
    public UserInfoBean() {
    }

    @Override
    public int describeContents() {
        // Zero, because none of the fields is a file descriptor that needs special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(avatar);
        dest.writeString(nickName);
        dest.writeString(mobilePhone);
        // Written as 1 or 0 so the constructor's non-zero check restores the same value.
        dest.writeByte((byte) (cerStatus ? 1 : 0));
        dest.writeString(level);
        dest.writeString(invitationCode);
        dest.writeString(secretKey);
        dest.writeString(gender);
        dest.writeString(wxAccount);
        dest.writeByte((byte) (hasExchangePwd ? 1 : 0));
        dest.writeString(accountStatus);
        dest.writeStringList(accountRole);
    }
}
