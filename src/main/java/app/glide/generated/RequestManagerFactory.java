/*
 * Glide request-manager factory that builds a GlideRequestManager from the four values Glide
 * passes to build, keeping their order: glide, lifecycle, tree node, context.
 */
package app.glide.generated;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.qualerix.commonlibrary.glide.GlideRequestManager;

final class RequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
    // A new manager is made on every call and nothing is cached here; the return compiles only
    // because GlideRequestManager is a RequestManager.
    return new GlideRequestManager(glide, lifecycle, requestManagerTreeNode, context);
  }
}
