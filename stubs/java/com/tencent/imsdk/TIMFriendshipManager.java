// A small stand-in for the Tencent IM SDK v4 (TIMFriendshipManager), written for this project's calls.
// The stand-in keeps no user profiles, so a query finds no cached profile, as the SDK does for a user
// it has not fetched.
package com.tencent.imsdk;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public TIMUserProfile queryUserProfile(String identifier) {
        return null;
    }
}
