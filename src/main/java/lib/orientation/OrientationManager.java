/*
 * One eagerly created instance holds the orientation listeners in registration order; addListener
 * skips null and any listener already present by equals, and removeListener drops one.
 */
package lib.orientation;

import java.util.ArrayList;
import java.util.List;

/**
 * 屏幕方向状态的监听管理（单例）
 */
public class OrientationManager {

    public interface OrientationListener {
        void onStateChanged(boolean state);
    }

    private static final OrientationManager INSTANCE = new OrientationManager();

    private final List<OrientationListener> listeners = new ArrayList<>();

    public static OrientationManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OrientationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OrientationListener listener) {
        listeners.remove(listener);
    }
}
