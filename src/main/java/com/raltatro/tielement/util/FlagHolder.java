/*
 * Holds one process-wide boolean, false until set, through a lazily created singleton.
 */
package com.raltatro.tielement.util;

public class FlagHolder {

    private boolean enabled;
    private static FlagHolder instance;

    private FlagHolder() {

    }

    public static FlagHolder getInstance() {
        if (instance == null) {
            instance = new FlagHolder();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
