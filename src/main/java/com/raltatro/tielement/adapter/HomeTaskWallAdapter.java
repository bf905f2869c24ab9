/*
 * Binds task-wall config items to rows that show a title, a description, a button label and an
 * icon loaded from a URL without a placeholder.
 */
package com.raltatro.tielement.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.config.ConfigItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;

import java.util.List;

public class HomeTaskWallAdapter extends BaseQuickAdapter<ConfigItemBean, BaseViewHolder> {

    public HomeTaskWallAdapter(@Nullable List<ConfigItemBean> data) {
        super(R.layout.item_taks_wall, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConfigItemBean item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_title, item.getTitle())
            .setText(R.id.tv_desc, item.getDesc())
            .setText(R.id.btn, item.getBtnTitle());
        ImageLoader.loadUrlWithoutPlaceholder(context, item.getIcon(), (ImageView)helper.getView(R.id.icon));
        // Only the button is registered as a child view, so a listener set with BaseQuickAdapter's
        // item-child click callback gets taps on it, identified by R.id.btn.
        helper.addOnClickListener(R.id.btn);
    }
}
