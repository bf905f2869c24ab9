/*
 * Connects ChatActivity's view fields to layout views by id and routes send-button clicks to
 * onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listener, and it may only run once.
 */
package com.raltatro.tielement.ui.message.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View viewBtnSend;

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    // The untyped view is looked up first because it is both cast into mBtnSend and kept in
    // viewBtnSend, so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", TextView.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEtMessage = null;
    target.mBtnSend = null;
    target.mSmartRefreshLayout = null;

    // Clearing the listener drops the reference to the activity that the listener captured.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
