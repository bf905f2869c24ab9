// A small stand-in for the Tencent IM SDK v4 (TIMConversationType), written for this project's calls.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
