/*
 * Assigns NumberView's three TextView fields from source by id and clears them in unbind; each id
 * must exist as a TextView, or binding throws.
 */
package com.raltatro.tielement.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class NumberView_ViewBinding implements Unbinder {
    private NumberView target;

    @UiThread
    public NumberView_ViewBinding(NumberView target, View source) {
        this.target = target;

        target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
        target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
        target.mTvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'mTvLast'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberView target = this.target;
        // Unbinding works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFirst = null;
        target.mTvSecond = null;
        target.mTvLast = null;
    }
}
