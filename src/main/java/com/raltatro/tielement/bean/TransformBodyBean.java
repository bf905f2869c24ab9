/*
 * Request body for a transfer. It holds the target address, the amount as a string and a password
 * the caller has already encoded, set through the constructor or the setters.
 */
package com.raltatro.tielement.bean;

/**
 * Request body for a transfer; password is already encoded by the caller.
 */
public class TransformBodyBean {
    private String address;
    /**
     * Held as a String, so no numeric parsing or rounding happens here.
     */
    private String number;
    /**
     * Stored exactly as the caller passes it; this class does no encoding of its own.
     */
    private String password;

    public TransformBodyBean(String address, String number, String password) {
        this.address = address;
        this.number = number;
        this.password = password;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
