/*
 * Connects HelpBonusRecordActivity to its layout. The constructor looks up four views by id in
 * source and writes them into the activity's fields, and unbind clears those fields. Create it
 * only after the layout is inflated, and call unbind once.
 */
package com.raltatro.tielement.ui.details.help;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class HelpBonusRecordActivity_ViewBinding implements Unbinder {
  private HelpBonusRecordActivity target;

  @UiThread
  public HelpBonusRecordActivity_ViewBinding(HelpBonusRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'mTvContent2'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mBtnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'mBtnInvite'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpBonusRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above instead of nulling the
    // fields twice.
    this.target = null;

    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mTvMoney = null;
    target.mBtnInvite = null;
  }
}
