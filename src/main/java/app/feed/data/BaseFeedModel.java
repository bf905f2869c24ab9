/*
 * Keeps feed items in two parts: latest items set by setItems, and paged items changed by append,
 * prepend and replace. After each change it rebuilds a combined list with the latest items first.
 * Every merge creates a new list, so a list from an earlier getItems does not see later changes.
 * reset disposes all subscriptions added through addDisposable and leaves the stored items as they
 * are.
 */
package app.feed.data;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.rx.DisposableManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本的增删改查都在这里实现
 */
public abstract class BaseFeedModel implements FeedDataSource {
    protected DisposableManager loader = new DisposableManager();
    protected List<BaseFeedBean> mergedItems = new ArrayList<>();
    protected List<BaseFeedBean> latestItems = new ArrayList<>();
    protected List<BaseFeedBean> pagedItems = new ArrayList<>();

    private void mergeItems() {
        // For example, latest [a, b] and paged [c] merge into [a, b, c].
        mergedItems = new ArrayList<>();
        mergedItems.addAll(latestItems);
        mergedItems.addAll(pagedItems);
    }

    @Override
    public List<BaseFeedBean> getItems() {
        return mergedItems;
    }

    public void addDisposable(Disposable disposable) {
        loader.add(disposable);
    }

    @Override
    public void setItems(List<BaseFeedBean> items) {
        latestItems.clear();
        latestItems.addAll(items);
        mergeItems();
    }

    @Override
    public void reset() {
        loader.dispose();
    }

    public void appendItems(List<BaseFeedBean> items) {
        pagedItems.addAll(items);
        mergeItems();
    }

    /**
     * 给出一个列表，判断里面每一个对象是否是BaseFeedBean，然后过滤
     */
    protected List<BaseFeedBean> filterFeedBeans(List array) {
        List<BaseFeedBean> tmpItems = new ArrayList<>();
        if (array != null) {
            for (Object model : array) {
                if (model instanceof BaseFeedBean) {
                    tmpItems.add((BaseFeedBean) model);
                }
            }
        }
        return tmpItems;
    }

    public void prependItems(List<BaseFeedBean> items) {
        // New items keep their order at the front: paged [c] prepended with [x, y] becomes [x, y,
        // c].
        pagedItems.addAll(0, items);
        mergeItems();
    }

    public void replaceItems(List<BaseFeedBean> items) {
        pagedItems.clear();
        pagedItems.addAll(items);
        mergeItems();
    }
}
