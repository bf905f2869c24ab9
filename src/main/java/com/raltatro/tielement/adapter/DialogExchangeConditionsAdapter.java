/*
 * Shows a list of conditions, each row built from a map whose key is the condition text and whose
 * value says whether it is met, drawn as a checked or unchecked icon.
 */
package com.raltatro.tielement.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltatro.tielement.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class DialogExchangeConditionsAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public DialogExchangeConditionsAdapter(@Nullable List<Map<String, Object>> data) {
        super(R.layout.item_exchange_conditions, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> item) {
        for (String key : item.keySet()) {
            // The value is unboxed to boolean, so a null or non-Boolean value makes this line
            // throw.
            boolean enable = (boolean)item.get(key);
            helper.setText(R.id.desc, key);
            helper.setImageResource(R.id.icon, enable ? R.mipmap.ic_check_on : R.mipmap.ic_check_off);
        }
    }
}
