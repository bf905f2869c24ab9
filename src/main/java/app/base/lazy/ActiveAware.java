/*
 * Lets a component be switched between active and inactive and be asked to refresh.
 */
package app.base.lazy;

/**
 * 支持懒加载时Activity的声明周期 的接口
 *
 */
public interface ActiveAware {
    void setActive(boolean active);
    void refresh();
}
