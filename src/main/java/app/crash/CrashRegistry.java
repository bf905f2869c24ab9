/*
 * Holds the shared crash hooks: two thread-safe listener lists, per-type extra-info providers,
 * string parameters and one optional exception handler.
 */
package app.crash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashRegistry {
    /**
     * Copy-on-write, so iterating listeners while handling a crash is unaffected by concurrent
     * adds or removes.
     */
    public final List<CrashListener> crashListeners = new CopyOnWriteArrayList<>();
    public final List<CrashListener> secondaryListeners = new CopyOnWriteArrayList<>();
    public Map<CrashType, List<ExtraInfoProvider>> callbacks = new HashMap<>();
    public Map<String, String> customParams = new HashMap<>();
    /**
     * Null until setHandler is called, which is why getHandler is marked nullable.
     */
    public ExceptionHandler handler = null;

    /**
     * A crash type with no entry yields null here, not an empty list.
     */
    public @Nullable List<ExtraInfoProvider> getCallbacks(CrashType type) {
        return callbacks.get(type);
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public void setHandler(ExceptionHandler handler) {
        this.handler = handler;
    }

    public @NonNull List<CrashListener> getCrashListeners() {
        return crashListeners;
    }

    public @NonNull List<CrashListener> getSecondaryListeners() {
        return secondaryListeners;
    }

    public @Nullable ExceptionHandler getHandler() {
        return handler;
    }
}
