/*
 * Supplies LoadMoreHelper with a fixed footer layout and with loading, load-end and load-fail view
 * ids from the app's resource id tables, so all state handling stays in the base class.
 */
package f.loadmore;

import app.sdk.resource.LayoutIds;
import app.resource.ResourceIds;

public final class QuickLoadMoreHelper extends LoadMoreHelper {

    @Override
    public int getLayoutId() {
        return LayoutIds.brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return ResourceIds.load_more_loading_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return ResourceIds.load_more_load_end_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return ResourceIds.load_more_load_fail_view;
    }
}
