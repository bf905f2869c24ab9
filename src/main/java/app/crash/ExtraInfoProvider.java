/*
 * Supplies optional string key-value pairs for a given crash type.
 */
package app.crash;

import androidx.annotation.Nullable;

import java.util.Map;

public interface ExtraInfoProvider {
    @Nullable
    Map<? extends String, ? extends String> getExtraInfo(CrashType type);
}
