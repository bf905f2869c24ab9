/*
 * Plain holder for one friend's account record: profile text fields, several loosely typed Object
 * fields, account and device details, and four boolean flags. It has getters and setters and no
 * logic of its own.
 */
package com.raltatro.tielement.bean;

/**
 * Unlike the annotated beans, this class sets no rule for unknown keys, so an extra key in the
 * input is handled according to the mapper's own settings.
 */
public class FriendsBean {

    /**
     * Most values, including ids and times, are kept as strings, so this class does no parsing or
     * format checking.
     */
    private String id;
    private String nickName;
    private String gender;
    private String avatar;
    private String level;
    private String mobilePhone;
    /**
     * The Object-typed fields accept any value shape, such as null, a string or a nested map, so
     * callers must check the runtime type before using them.
     */
    private Object country;
    private Object province;
    private Object city;
    private Object area;
    private Object realName;
    private Object email;
    private Object autoGraph;
    private String invitationCode;
    private String wxAccount;
    private String appChannel;
    private String bindOsType;
    private String osType;
    private String regTime;
    private String updateTime;
    private String accountStatus;
    private String ipAddress;
    /**
     * Boolean fields default to false when never set, so an absent flag reads the same as an
     * explicit false.
     */
    private boolean cerStatus;
    private String deviceId;
    private Object exchangePwd;
    private Object unionId;
    private Object password;
    private boolean fake;
    private boolean invitation;
    private String createTime;
    private String secretKey;
    /**
     * status is a boolean held apart from the string accountStatus; this class does not link the
     * two.
     */
    private boolean status;



    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAppChannel() {
        return appChannel;
    }

    /**
     * Returns the stored Object as it is, so a nested map or list comes back as the same instance
     * that was set.
     */
    public Object getArea() {
        return area;
    }

    public Object getAutoGraph() {
        return autoGraph;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBindOsType() {
        return bindOsType;
    }

    public Object getCity() {
        return city;
    }

    public Object getCountry() {
        return country;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Object getEmail() {
        return email;
    }

    public Object getExchangePwd() {
        return exchangePwd;
    }

    public String getGender() {
        return gender;
    }

    /**
     * The id is a string, so comparing ids needs equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getIpAddress() {
        return ipAddress;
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

    public String getOsType() {
        return osType;
    }

    public Object getPassword() {
        return password;
    }

    public Object getProvince() {
        return province;
    }

    public Object getRealName() {
        return realName;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public Object getUnionId() {
        return unionId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    /**
     * The boolean getters use the is prefix, which bean-style property names drop: isCerStatus
     * maps to cerStatus and isStatus maps to status.
     */
    public boolean isCerStatus() {
        return cerStatus;
    }

    public boolean isFake() {
        return fake;
    }

    public boolean isInvitation() {
        return invitation;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Setters assign directly with no validation, so any string is accepted, including null or
     * empty.
     */
    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    /**
     * Object setters store any value, including null, with no conversion.
     */
    public void setArea(Object area) {
        this.area = area;
    }

    public void setAutoGraph(Object autoGraph) {
        this.autoGraph = autoGraph;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindOsType(String bindOsType) {
        this.bindOsType = bindOsType;
    }

    public void setCerStatus(boolean cerStatus) {
        this.cerStatus = cerStatus;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setExchangePwd(Object exchangePwd) {
        this.exchangePwd = exchangePwd;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitation(boolean invitation) {
        this.invitation = invitation;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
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

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public void setRealName(Object realName) {
        this.realName = realName;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUnionId(Object unionId) {
        this.unionId = unionId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }
}
