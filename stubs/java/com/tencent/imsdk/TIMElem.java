// A small stand-in for the Tencent IM SDK v4 (TIMElem, the base of a message's elements), written for
// this project's calls.
package com.tencent.imsdk;

public abstract class TIMElem {
}
