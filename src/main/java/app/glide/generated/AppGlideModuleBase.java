/*
 * Abstract Glide AppGlideModule base with two package-private hooks: subclasses must supply the
 * module-class set, and the request-manager factory hook returns null unless overridden.
 */
package app.glide.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Set;

abstract class AppGlideModuleBase extends AppGlideModule {
  @NonNull
  abstract Set<Class<?>> getModuleClasses();

  @Nullable
  RequestManagerRetriever.RequestManagerFactory createRequestManagerFactory() {
    return null;
  }
}
