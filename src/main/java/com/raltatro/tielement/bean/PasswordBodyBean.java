/*
 * Request body that carries a verification code, a new password and an SMS kind, with an optional
 * mobile number.
 */
package com.raltatro.tielement.bean;

public class PasswordBodyBean {
    /**
     * The three-argument constructor never assigns mobile, so this initializer keeps the field
     * non-null there. The four-argument constructor overwrites it with whatever is passed, null
     * included.
     */
    private String mobile = "";

    private String code;
    private String password;
    private String smsEnum;

    /**
     * There is no no-arg constructor, so each instance is built through one of these two.
     */
    public PasswordBodyBean(String code, String password, String smsEnum) {
        this.code = code;
        this.password = password;
        this.smsEnum = smsEnum;
    }

    public PasswordBodyBean(String mobile, String code, String password, String smsEnum) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
        this.smsEnum = smsEnum;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSmsEnum() {
        return smsEnum;
    }

    public void setSmsEnum(String smsEnum) {
        this.smsEnum = smsEnum;
    }
}
