// A small stand-in for the Tencent IM SDK v4 (TIMUserProfile), written for this project's calls. The
// stand-in keeps no profiles (TIMFriendshipManager.queryUserProfile finds none), so none is built.
package com.tencent.imsdk;

public class TIMUserProfile {

    public String getFaceUrl() {
        return "";
    }
}
