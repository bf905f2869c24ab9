package app.util;

import androidx.annotation.Nullable;

public class StringUtils {

  /**
   * Returns {@code true} if the string is null, 0-length or the literal "null".
   *
   * @param str the string to be examined.
   * @return      {@code true} if str is null, zero length or "null".
   */
  public static boolean isEmpty(@Nullable CharSequence str) {
    // The literal text "null" also counts as empty, but whitespace does not.
    return str == null || str.length() == 0 || "null".equals(str);
  }
}
