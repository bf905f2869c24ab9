package com.qualerix.common;

/**
 * 密码编码，由 native 库实现（库未随源码提供）。
 */
public class NativeUtil {

    public static native String encode(String src);
}
