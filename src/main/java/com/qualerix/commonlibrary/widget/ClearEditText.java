/*
 * An edit text that shows a clear icon in its right compound drawable slot while it holds text,
 * and empties itself when that icon is tapped. The icon comes from a right drawable set in XML or,
 * failing that, a default. It is shown or hidden by swapping the right slot, and both focus
 * changes and text changes drive that toggle. onTouchEvent treats a filled right slot as the sign
 * that a tap may clear, and a listener set by the caller hears each clear.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.qualerix.commonlibrary.DrawableIds;
import com.qualerix.commonlibrary.util.DimenUtils;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    //删除图标
    private Drawable clearIcon;

    private OnTextClearListener textClearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        setCompoundDrawablePadding(DimenUtils.dpToPx(5.0F));
    }

    private void initView() {
        // Index 2 of getCompoundDrawables is the right drawable.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(DrawableIds.ic_clear);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here or
        // the icon has no size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // The view registers itself; an outside setOnFocusChangeListener call replaces this, and
        // the icon stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        setClearIconVisible(hasFocus && getText().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon shows for any non-empty text, even without focus, such as after setText from
        // code.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final Drawable drawableRight = getCompoundDrawables()[2];
        if (drawableRight != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area runs from the icon's left edge to the view's right edge; for width
                // 300, right padding 10 and icon width 24, a tap with x above 266 clears.
                if (event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth() && event.getX() < getWidth()) {
                    // Clearing fires onTextChanged with empty text, which hides the icon before
                    // the listener runs.
                    setText("");
                    if (textClearListener != null) {
                        textClearListener.onClear();
                    }
                }
            }
        }

        // The event still reaches the superclass, so normal edit-text touch handling happens as
        // well.
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 设置监听
     */
    public void setOnTextClearListener(OnTextClearListener textClearListener) {
        this.textClearListener = textClearListener;
    }

    public interface OnTextClearListener {
        void onClear();
    }

}
