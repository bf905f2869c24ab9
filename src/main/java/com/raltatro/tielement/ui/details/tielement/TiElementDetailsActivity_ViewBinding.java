/*
 * Wires TiElementDetailsActivity to its layout. It finds six views by id and stores them in the
 * activity's fields. It also gives the address text, the details row and the giving button click
 * listeners that all call onViewClicked. Those three views are kept here as well, so unbind can
 * detach their listeners while it clears the fields. Create it after inflation, and call unbind
 * only once.
 */
package com.raltatro.tielement.ui.details.tielement;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class TiElementDetailsActivity_ViewBinding implements Unbinder {
  private TiElementDetailsActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's own field is nulled separately.
   */
  private View adressView;

  private View detailsView;

  private View givingView;

  @UiThread
  public TiElementDetailsActivity_ViewBinding(TiElementDetailsActivity target, View source) {
    this.target = target;

    target.mTiTotal = Utils.findRequiredViewAsType(source, R.id.ti_total, "field 'mTiTotal'", TextView.class);
    View view;
    // findRequiredView and castView split the lookup so that one View can both fill the field and
    // receive the listener; each throws if the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.ti_adress, "field 'mTiAdress' and method 'onViewClicked'");
    target.mTiAdress = Utils.castView(view, R.id.ti_adress, "field 'mTiAdress'", TextView.class);
    adressView = view;
    // DebouncingOnClickListener drops extra clicks that come too quickly after an accepted one,
    // then calls doClick, which passes the clicked view to onViewClicked to be dispatched by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ti_details, "field 'mTiDetails' and method 'onViewClicked'");
    target.mTiDetails = Utils.castView(view, R.id.ti_details, "field 'mTiDetails'", LinearLayout.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mTitleTiAdress = Utils.findRequiredViewAsType(source, R.id.title_ti_adress, "field 'mTitleTiAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_giving, "field 'mBtnGiving' and method 'onViewClicked'");
    target.mBtnGiving = Utils.castView(view, R.id.btn_giving, "field 'mBtnGiving'", Button.class);
    givingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TiElementDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTiTotal = null;
    target.mTiAdress = null;
    target.mTiDetails = null;
    target.mContainer = null;
    target.mTitleTiAdress = null;
    target.mBtnGiving = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields have
    // been nulled.
    adressView.setOnClickListener(null);
    adressView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    givingView.setOnClickListener(null);
    givingView = null;
  }
}
