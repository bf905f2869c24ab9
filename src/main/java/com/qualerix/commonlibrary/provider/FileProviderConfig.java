/*
 * Builds a provider authority from the app's package name when first loaded.
 */
package com.qualerix.commonlibrary.provider;

import com.qualerix.commonlibrary.util.AppContext;

public interface FileProviderConfig {
    String AUTHORITY = AppContext.getContext().getPackageName() + ".LKFileProvider";
}
