/*
 * Binds each mining rule from a config bean to a row that shows the rule's text and an icon loaded
 * from its image URL without a placeholder.
 */
package com.raltatro.tielement.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.config.ConfigBean100121;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;

import java.util.List;

public class HomeMineExplainAdapter extends BaseQuickAdapter<ConfigBean100121.MiningRuleListBean, BaseViewHolder> {

    public HomeMineExplainAdapter(@Nullable List<ConfigBean100121.MiningRuleListBean> data) {
        super(R.layout.item_mine_explain, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConfigBean100121.MiningRuleListBean item) {
        // The context comes from the bound row's view, so the adapter keeps no Context of its own.
        Context context = helper.itemView.getContext();
        helper.setText(R.id.explain_content, item.getText());
        ImageLoader.loadUrlWithoutPlaceholder(context, item.getImage(), (ImageView)helper.getView(R.id.explain_icon));
    }
}
