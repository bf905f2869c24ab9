/*
 * Base adapter for BaseQuickAdapter lists with several item types. A MultiTypeDelegate must be set
 * before the list is shown, because it maps each position to a view type and each view type to a
 * layout. Binding goes to the BaseItemProvider stored in providers under the holder's view type.
 * That provider receives the item's position with header rows subtracted. Subclasses supply the
 * item type T and the holder type V.
 */
package com.raltatro.tielement.widget;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

/**
 * 自定义实现多类型的AdapterRV
 *
 * @param <T> The type of the data item.
 */

public abstract class CustomMultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    /**
     * Keyed by the view type values that the delegate returns from getDefItemViewType.
     */
    private SparseArray<BaseItemProvider> providers;
    private MultiTypeDelegate<T> multiTypeDelegate;


    public CustomMultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected void bindViewClickListener(final V viewHolder) {
        // A null holder is skipped before the base class attaches its click listeners.
        if (viewHolder == null) {
            return;
        }
        super.bindViewClickListener(viewHolder);
    }

    @Override
    protected void convert(@NonNull V helper, T item) {
        int viewType = helper.getItemViewType();
        BaseItemProvider provider;
        provider = providers.get(viewType);
        // Before each bind the provider gets the item view's context. With one header row, layout
        // position 3 becomes data position 2.
        provider.mContext = helper.itemView.getContext();
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    protected void convertPayloads(@NonNull V helper, T item, @NonNull List<Object> payloads) {
        int viewType = helper.getItemViewType();
        BaseItemProvider provider;
        provider = providers.get(viewType);
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convertPayloads(helper, item, position, payloads);
    }

    @Override
    protected int getDefItemViewType(int position) {
        if (getMultiTypeDelegate() == null) {
            throw new IllegalStateException("please use setMultiTypeDelegate first!");
        }
        // This method and onCreateDefViewHolder throw IllegalStateException until
        // setMultiTypeDelegate has been called.
        return getMultiTypeDelegate().getDefItemViewType(mData, position);
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (getMultiTypeDelegate() == null) {
            throw new IllegalStateException("please use setMultiTypeDelegate first!");
        }
        int layoutId = getMultiTypeDelegate().getLayoutId(viewType);
        // The holder is built from the layout id the delegate returns for this view type.
        return createBaseViewHolder(parent, layoutId);
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }


    /**
     * set MultiTypeDelegate
     */
    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

}
