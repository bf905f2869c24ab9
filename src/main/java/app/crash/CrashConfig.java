/*
 * Read-only crash settings: app identity, process name, tags, and several key-value maps.
 */
package app.crash;

import java.util.List;
import java.util.Map;

public interface CrashConfig {
    String getAppId();

    String getAppName();

    String getProcessName();

    List<String> getTags();

    Map<String, Object> getCustomData();

    Map<String, Integer> getIntParams();

    Map<String, Object> getExtras();
}
