/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseItemProvider, written for this
 * project's calls: binds one view type's items for a multi-type adapter.
 */
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;

    public abstract void convert(V helper, T data, int position);

    public void convertPayloads(V helper, T data, int position, List<Object> payloads) {
    }
}
