/*
 * Resolves a dimension resource to pixels and returns 0 when the context is null.
 */
package app.util;

import android.content.Context;

import androidx.annotation.DimenRes;

public class DimensionUtils {
  public static int getDimensionSize(Context context, @DimenRes int dimenRes) {
    if (context == null) {
      return 0;
    }
    return context.getResources().getDimensionPixelSize(dimenRes);
  }
}
