/*
 * Glide module that forwards registerComponents, applyOptions and isManifestParsingEnabled to a
 * single CommonLibraryGlideModule built in the constructor, so every call reaches that one
 * instance. It also reports an empty module-class set and supplies this package's
 * RequestManagerFactory in place of the base's null.
 */
package app.glide.generated;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.qualerix.commonlibrary.glide.CommonLibraryGlideModule;

import java.util.Collections;
import java.util.Set;

final class GeneratedAppGlideModule extends AppGlideModuleBase {
  private final CommonLibraryGlideModule commonModule;

  GeneratedAppGlideModule() {
    commonModule = new CommonLibraryGlideModule();
    // The debug line is written only when the Glide tag is loggable at DEBUG, so otherwise
    // construction costs just this check.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: com.qualerix.commonlibrary.glide.CommonLibraryGlideModule");
    }
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    commonModule.registerComponents(context, glide, registry);
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    commonModule.applyOptions(context, builder);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return commonModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getModuleClasses() {
    // Collections.emptySet is immutable, so callers cannot add classes to the returned set.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  RequestManagerFactory createRequestManagerFactory() {
    return new RequestManagerFactory();
  }
}
