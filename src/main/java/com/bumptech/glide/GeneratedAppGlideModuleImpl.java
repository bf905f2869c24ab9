package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.qualerix.commonlibrary.glide.CommonLibraryGlideModule;
import com.qualerix.commonlibrary.glide.GlideRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide looks up by name at start (what its annotation processor writes for the app's
 * CommonLibraryGlideModule): forwards the module callbacks and makes Glide build
 * GlideRequestManager, which GlideWith hands out.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final CommonLibraryGlideModule appGlideModule;

  GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new CommonLibraryGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return GlideRequestManager::new;
  }
}
