/*
 * A small stand-in for Luban's CompressionPredicate (top.zibin.luban), written for this project's
 * calls: whether a path is to be compressed.
 */
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
