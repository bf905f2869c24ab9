/*
 * Links EnergyProgressBar's four view fields to views in source, looked up by id, and unbind sets
 * them back to null.
 */
package com.raltatro.tielement.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class EnergyProgressBar_ViewBinding implements Unbinder {
    private EnergyProgressBar target;

    @UiThread
    public EnergyProgressBar_ViewBinding(EnergyProgressBar target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class; the
        // quoted field name goes into that error message.
        target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnergyProgressBar target = this.target;
        // Unbinding works once; a second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutProgress = null;
        target.mProgressBar = null;
        target.mLayoutRoot = null;
        target.mTvProgress = null;
    }
}
