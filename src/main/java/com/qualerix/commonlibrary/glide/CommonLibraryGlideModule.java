/*
 * Subclasses Glide's AppGlideModule without overriding anything, so every configuration hook keeps
 * its inherited default.
 */
package com.qualerix.commonlibrary.glide;

import com.bumptech.glide.module.AppGlideModule;

public class CommonLibraryGlideModule extends AppGlideModule {
}
