/*
 * A settings row that inflates a fixed layout into itself. It shows a left icon and text, plus a
 * right area holding text, an icon or any view the caller sets. The constructor first binds the
 * child views, then applyAttributes walks only the XML attributes actually given and pushes each
 * one into the matching child. A missing attribute therefore leaves the layout's own value in
 * place. The setters change the same children later, while the stored fields only record what the
 * attributes supplied.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.ViewIds;

public class SettingView extends RelativeLayout {

    private View rootView;
    private RelativeLayout rootLayout;

    private ImageView leftIconView;
    private TextView leftTextView;
    private TextView rightTextView;
    private ImageView rightIconView;
    private LinearLayout rightLayout;

    private String leftText;
    private Drawable leftIcon;
    private Drawable rightIcon;
    private int leftTextColor;
    private int rightTextColor;
    private float rightTextSize;
    private int leftIconSize;


    public SettingView(Context context) {
        this(context, null);
    }


    public SettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: applyAttributes writes into the child views, so they must be found first.
        initViews(context);
        applyAttributes(context, attrs);
    }


    private void initViews(Context context) {
        // With this view as root the layout is attached, and the returned view is this layout
        // itself, so the lookups below search its children.
        rootView = View.inflate(context, R.layout.view_item, this);

        rootLayout = rootView.findViewById(ViewIds.rootLayout);
        leftTextView = rootView.findViewById(ViewIds.tv_lefttext);
        rightTextView = rootView.findViewById(ViewIds.tv_righttext);
        leftIconView = rootView.findViewById(ViewIds.iv_lefticon);
        rightIconView = rootView.findViewById(ViewIds.iv_righticon);
        rightLayout = rootView.findViewById(ViewIds.rightlayout);

    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingView);
        // getIndexCount counts only the attributes present in the XML or style, so each branch
        // below runs once for each attribute given and never for absent ones.
        int attrCount = typedArray.getIndexCount();

        for (int i = 0; i < attrCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.SettingView_leftText) {
                leftText = typedArray.getString(attr);
                leftTextView.setText(leftText);

            } else if (attr == R.styleable.SettingView_leftIcon) {
                leftIcon = typedArray.getDrawable(attr);
                // A null drawable leaves the icon view with the visibility the layout gave it.
                if (leftIcon != null) {
                    leftIconView.setImageDrawable(leftIcon);
                    leftIconView.setVisibility(VISIBLE);
                }

            } else if (attr == R.styleable.SettingView_leftIconSize) {
                // getDimension returns pixels already converted from dp or sp; the fallback of 16
                // is raw pixels and is used only if the value cannot be read.
                float size = typedArray.getDimension(attr, 16f);
                leftIconSize = (int) size;
                // The cast needs leftIconView's parent in the layout to be a RelativeLayout,
                // otherwise it throws ClassCastException.
                RelativeLayout.LayoutParams params = (LayoutParams) leftIconView.getLayoutParams();
                params.width = params.height = leftIconSize;//需先获取params，再设置
                leftIconView.setLayoutParams(params);

            } else if (attr == R.styleable.SettingView_leftTextMarginLeft) {
                float size = typedArray.getDimension(attr, 15f);
                RelativeLayout.LayoutParams params = (LayoutParams) leftTextView.getLayoutParams();
                params.leftMargin = (int) size;//需先获取params，再设置
                leftTextView.setLayoutParams(params);

            } else if (attr == R.styleable.SettingView_rightIcon) {
                // The drawable is set even when null, which clears the right image.
                rightIcon = typedArray.getDrawable(attr);
                rightIconView.setImageDrawable(rightIcon);

            } else if (attr == R.styleable.SettingView_LtextSize) {
                // The value is read as a plain number and passed to setTextSize(float), so 15
                // means 15sp.
                float size = typedArray.getFloat(attr, 15);
                leftTextView.setTextSize(size);

            } else if (attr == R.styleable.SettingView_LtextColor) {
                leftTextColor = typedArray.getColor(attr, 0xff000000);
                leftTextView.setTextColor(leftTextColor);

            } else if (attr == R.styleable.SettingView_isShowRight) {//是否显示右侧

                // Without this attribute the right area keeps the layout's visibility; the true
                // default applies only if the value cannot be read.
                if (typedArray.getBoolean(attr, true)) {
                    rightLayout.setVisibility(VISIBLE);
                } else {
                    rightLayout.setVisibility(GONE);
                }

            } else if (attr == R.styleable.SettingView_isShowRightText) {
                if (typedArray.getBoolean(attr, false)) {
                    rightTextView.setVisibility(VISIBLE);
                } else {
                    rightTextView.setVisibility(GONE);
                }

            } else if (attr == R.styleable.SettingView_rightText) {
                rightTextView.setText(typedArray.getString(attr));

            } else if (attr == R.styleable.SettingView_rightTextSize) {
                rightTextSize = typedArray.getFloat(attr, 15);
                rightTextView.setTextSize(rightTextSize);

            } else if (attr == R.styleable.SettingView_rightTextColor) {
                rightTextColor = typedArray.getColor(attr, 0xff000000);
                rightTextView.setTextColor(rightTextColor);

            }
        }

        // The TypedArray must be recycled after the last read.
        typedArray.recycle();
    }

    public ImageView getRightIcon() {
        return rightIconView;
    }

    public String getRightText() {
        // The text is trimmed, so leading and trailing spaces are not returned.
        return rightTextView.getText().toString().trim();
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The icon is always made visible, even for null.
     */
    public void setLeftIcon(Drawable drawable) {
        leftIconView.setImageDrawable(drawable);
        leftIconView.setVisibility(VISIBLE);
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setRightIcon(int resId) {
        rightIconView.setImageResource(resId);
    }

    public void setRightIcon(Drawable drawable) {
        rightIconView.setImageDrawable(drawable);
    }

    public void setRightLayout(View view) {
        // Every child is removed, including the inflated right text and icon. Later setRightText
        // and setRightIcon calls then change views that are no longer shown.
        rightLayout.removeAllViews();
        rightLayout.addView(view, 0);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setShowRight(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden area takes no space.
        if (isShow)
            rightLayout.setVisibility(View.VISIBLE);
        else
            rightLayout.setVisibility(View.GONE);
    }

}
