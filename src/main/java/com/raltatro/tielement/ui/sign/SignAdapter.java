/*
 * Grid adapter for the check-in rewards. Each cell shows its day number from its position, the
 * power it adds, and a signed or unsigned icon. SignActivity calls markSigned to tick one day
 * after a successful sign-in.
 */
package com.raltatro.tielement.ui.sign;

import android.content.Context;

import androidx.annotation.Nullable;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.SignConfigBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<SignConfigBean.SignConfigItemBean, BaseViewHolder> {

    public SignAdapter(@Nullable List<SignConfigBean.SignConfigItemBean> data) {
        super(R.layout.item_sign_config, data);
    }

    /**
     * The day label is the adapter position plus one, so the first cell reads day 1; the bean's
     * signed flag chooses the icon.
     */
    @Override protected void convert(BaseViewHolder helper, SignConfigBean.SignConfigItemBean item) {
        Context context = helper.itemView.getContext();
        int position = helper.getAdapterPosition();
        int iconRes = item.isSigned() ? R.mipmap.ic_sign_success : R.mipmap.ic_unsign;
        helper.setText(R.id.tv_title, context.getString(R.string.sing_day, position + 1))
                .setText(R.id.tv_mileage, context.getString(R.string.add_power, item.getPower() + ""))
                .setImageResource(R.id.iv_state, iconRes);
    }

    /**
     * signDays counts from 1. Values of 0 or above the list size are ignored.
     */
    public void markSigned(int signDays) {
        // Example: signDays 3 with seven items sets item index 2. The caller must refresh the list
        // itself.
        if (signDays > 0 && signDays <= getData().size()) getData().get(signDays - 1).setSigned(true);
    }
}
