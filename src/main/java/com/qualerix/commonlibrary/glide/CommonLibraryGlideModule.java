package com.qualerix.commonlibrary.glide;

/**
 * Empty subclass whose type alone is what the base class is given to use.
 */
public class CommonLibraryGlideModule extends b.c.a.r.a_2 {
}
