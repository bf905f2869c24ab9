// A small stand-in for the GeTui push SDK (GTNotificationMessage), written for this project's calls.
// The stand-in shows no notifications of its own, so none is ever built.
package com.igexin.sdk.message;

public class GTNotificationMessage {

    public String getContent() {
        return null;
    }
}
