/*
 * Holds two int constants; gdt_file_path gets its value in the static initializer.
 */
package adsdk.core;

public final class FilePathRes {

    public static final int file_paths = 2132017152;

    public static final int gdt_file_path;

    static {
        {
            gdt_file_path = 2132017154;
        }
    }
}
