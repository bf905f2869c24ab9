// A small stand-in for the GeTui push SDK (Tag), written for this project's calls.
package com.igexin.sdk;

public class Tag {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
