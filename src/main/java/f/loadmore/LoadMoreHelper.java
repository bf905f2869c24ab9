/*
 * Holds a load-more footer's numeric state and a load-end flag, and turns the state into which of
 * the loading, load-fail and load-end views an ItemViewHelper shows. Subclasses supply the layout
 * and the three view ids; a load-end id of 0 means there is no end view, so its visibility is
 * never set and isLoadEnd reports true whatever the flag holds.
 */
package f.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import core.widget.ItemViewHelper;

public abstract class LoadMoreHelper {
    /**
     * Starts at 1, which updateViews handles by hiding both the loading and the fail view.
     */
    private int state = 1;
    private boolean loadEnd = false;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 处于加载中
     */
    @IdRes
    protected abstract int getLoadingViewId();

    /**
     * 加载完毕且已经全部加载完成
     */
    @IdRes
    protected abstract int getLoadEndViewId();

    /**
     * 处于加载失败
     */
    @IdRes
    protected abstract int getLoadFailViewId();

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public final boolean isLoadEnd() {
        // With no end view (id 0) the stored flag is ignored and loading counts as finished.
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return loadEnd;
    }

    public final void setLoadEnd(boolean loadEnd) {
        this.loadEnd = loadEnd;
    }

    public void updateViews(ItemViewHelper helper) {
        // Cases 1 to 3 break out so the end view is hidden after the switch; case 4 shows it and
        // returns early; any other value returns without touching any view.
        switch (state) {
            case 1:
                setLoadingVisible(helper, false);
                setLoadFailVisible(helper, false);
                break;
            case 2:
                setLoadingVisible(helper, true);
                setLoadFailVisible(helper, false);
                break;
            case 3:
                setLoadingVisible(helper, false);
                setLoadFailVisible(helper, true);
                break;
            case 4:
                setLoadingVisible(helper, false);
                setLoadFailVisible(helper, false);
                setLoadEndVisible(helper, true);
                return;
            default:
                return;
        }
        setLoadEndVisible(helper, false);
    }

    private void setLoadingVisible(ItemViewHelper helper, boolean visible) {
        helper.setVisible(getLoadingViewId(), visible);
    }

    private void setLoadEndVisible(ItemViewHelper helper, boolean visible) {
        // Id 0 means the subclass has no end view, so the call is skipped instead of being passed
        // to setVisible.
        @IdRes int loadEndViewId = getLoadEndViewId();
        if (loadEndViewId != 0) {
            helper.setVisible(loadEndViewId, visible);
        }
    }

    private void setLoadFailVisible(ItemViewHelper helper, boolean visible) {
        helper.setVisible(getLoadFailViewId(), visible);
    }
}
