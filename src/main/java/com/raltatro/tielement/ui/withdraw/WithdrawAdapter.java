/*
 * Binds withdraw amount tiles and tracks one selected position. Novice items show one decimal
 * place and a new-user badge; other items show a whole number. The selected tile gets a different
 * background.
 */
package com.raltatro.tielement.ui.withdraw;

import androidx.annotation.Nullable;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.WithdrawItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.util.NumberFormats;

import java.util.List;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawItemBean, BaseViewHolder> {
	/**
	 * Starts at 0, so the first tile is selected before the user taps anything.
	 */
	private int selectedPosition = 0;
	
	public WithdrawAdapter(@Nullable List<WithdrawItemBean> data) {
		super(R.layout.item_withdraw, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, WithdrawItemBean item) {
		boolean isNovice = item.isNovice();
		double amount = item.getAmount();
		helper.setText(R.id.tv_num, isNovice ? NumberFormats.toOneDecimal(amount) : NumberFormats.toWholeString(amount));
		helper.setVisible(R.id.iv_new_user, isNovice);
		// The selection is compared with the holder's adapter position, so every rebind must know
		// the current selectedPosition.
		helper.setBackgroundRes(R.id.tv_num, selectedPosition == helper.getAdapterPosition() ? R.drawable.shape_withdraw_selected : R.drawable.shape_withdraw_unselected);
	}
	
	public void setSelectedPosition(int selectedPosition) {
		// Tapping the tile that is already selected does nothing. Otherwise a full rebind repaints
		// both the old and the new tile.
		if (selectedPosition != this.selectedPosition) {
			this.selectedPosition = selectedPosition;
			notifyDataSetChanged();
		}
	}
	
	public int getSelectedPosition() {
		return selectedPosition;
	}
}
