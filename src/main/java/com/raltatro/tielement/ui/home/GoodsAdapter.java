/*
 * Binds each GoodsBean to an item_home_shop row: it loads the thumbnail and fills in the title,
 * sales, coupon and energy texts. It shows the price after the coupon next to the full group
 * price, which is struck through. The adapter only draws rows. Item clicks are set by whoever
 * binds it to a RecyclerView.
 */
package com.raltatro.tielement.ui.home;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.NumberFormats;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Null data is passed to BaseQuickAdapter as is, so rows appear only once data is set or
     * added.
     */
    public GoodsAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_home_shop, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
        Context context = helper.itemView.getContext();

        // 商品图片
        ImageView iv = helper.getView(R.id.iv);
        ImageLoader.loadUrl(context, item.getGoodsThumbnailUrl(), iv);

        // 显示金额
        String price = NumberFormats.centsToYuan(item.getMinGroupPrice() - item.getCouponDiscount());
        String discount = NumberFormats.centsToYuan(item.getMinGroupPrice());
        String couponDiscount = NumberFormats.centsToYuan(item.getCouponDiscount());

        // The promotion amount goes through percentAtLeastOne and fills the add_energy string
        // below.
        String energy = NumberFormats.percentAtLeastOne(item.getPromotionAmount());

        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_price, price)
                .setText(R.id.tv_discount, discount)
                .setText(R.id.tv_sale_number, context.getString(R.string.monthly_sales, item.getSalesTip()))
                .setText(R.id.tv_coupon, context.getString(R.string.coupon, couponDiscount))
                .setText(R.id.tv_energy, context.getString(R.string.add_energy, energy));

        TextView tv = helper.getView(R.id.tv_discount);
        // OR-ing keeps the paint flags already on the view. Setting the flag again on a recycled
        // row changes nothing, so the strike stays on every bind.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
