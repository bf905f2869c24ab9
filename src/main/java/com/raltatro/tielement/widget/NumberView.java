/*
 * Shows an amount string split over three TextViews from layout_number: everything except the last
 * two characters, then the second-to-last character, then the last character.
 */
package com.raltatro.tielement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.util.StringUtils;

public class NumberView extends FrameLayout {

    TextView mTvFirst;
    TextView mTvSecond;
    TextView mTvLast;

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_number, this);
        ButterKnife.bind(this);
    }

    public void setText(String money) {
        // Strings of 3 characters or fewer are ignored and leave the earlier text in place. For
        // example, "12345" is shown as "123", "4" and "5".
        if (StringUtils.isEmpty(money) || money.length() <= 3) {
            return;
        }
        String first = money.substring(0, money.length() - 2);
        String second = money.substring(money.length() - 2, money.length() - 1);
        String last = money.substring(money.length() - 1);

        mTvFirst.setText(first);
        mTvSecond.setText(second);
        mTvLast.setText(last);

    }
}
