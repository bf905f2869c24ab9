/*
 * Builds and shows a two-button message dialog. Builder collects text and a listener, create
 * copies them into a new dialog's fields, and onCreate later reads those fields to fill the layout
 * and decide which views are visible. Both buttons share one click listener, which dispatches on
 * the clicked view's id to ButtonClickListener and passes the dialog itself. Values are copied
 * only in create and read only in onCreate, so changing the Builder afterwards does not affect a
 * dialog that already exists.
 */
package com.lordara.allavel.widget.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.resource.ColorRes2;
import app.resource.LayoutResources;
import app.resource.ResourceIds;
import app.resource.StyleResources;

public class SimpleDialog extends Dialog {

    private CharSequence message;
    private CharSequence leftText;
    private CharSequence rightText;
    /**
     * These are color resource IDs, not color values: onCreate resolves them through
     * getResources().getColor.
     */
    private int leftTextColor;
    private int rightTextColor;
    private CharSequence title;
    /**
     * Gravity for the message text; Builder always supplies Gravity.CENTER.
     */
    private int gravity;
    /**
     * The 2 applies only to a dialog whose fields are never set by Builder.create, because create
     * always overwrites it with the builder's Integer.MAX_VALUE.
     */
    private int maxLines = 2;
    private ButtonClickListener listener;

    /**
     * The constructor is protected, so instances come from Builder.createDialog or from a
     * subclass; the style resource sets the dialog theme.
     */
    protected SimpleDialog(Context context) {
        super(context, StyleResources.news_SimpleDialog);
    }

    /**
     * Clicks are routed by view id, so only the two button ids trigger callbacks. The dialog is
     * not dismissed here, so closing it is left to the listener, and with no listener a click does
     * nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == ResourceIds.txv_left_btn) {
                if (listener != null) {
                    listener.onLeftClick(SimpleDialog.this);
                }
            } else if (v.getId() == ResourceIds.txv_right_btn) {
                if (listener != null) {
                    listener.onRightClick(SimpleDialog.this);
                }
            }
        }
    };

    /**
     * onCreate fetches the listener through this method, so a subclass can override it to change
     * how both buttons react.
     */
    protected View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.news_simple_dialog);
        TextView title2 = findViewById(ResourceIds.title);
        // A null or empty title hides the title view. Builder has no title setter, so dialogs made
        // by create show no title.
        if (TextUtils.isEmpty(title)) {
            title2.setVisibility(View.GONE);
        } else {
            title2.setVisibility(View.VISIBLE);
            title2.setText(title);
        }

        TextView txvMsg = findViewById(ResourceIds.txv_message);
        txvMsg.setText(message);
        txvMsg.setGravity(gravity);
        txvMsg.setMaxLines(maxLines);
        TextView txvLeftBtn = findViewById(ResourceIds.txv_left_btn);
        txvLeftBtn.setText(leftText);
        txvLeftBtn.setTextColor(getContext().getResources().getColor(leftTextColor));
        txvLeftBtn.setOnClickListener(getOnClickListener());
        // A button with empty text is hidden. For example, leftText "Cancel" with rightText null
        // shows only the left button.
        txvLeftBtn.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        TextView txvRightBtn = findViewById(ResourceIds.txv_right_btn);
        txvRightBtn.setText(rightText);
        txvRightBtn.setTextColor(getContext().getResources().getColor(rightTextColor));
        txvRightBtn.setOnClickListener(getOnClickListener());
        txvRightBtn.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        View middleDivider = findViewById(ResourceIds.middleDivider);
        // The divider shows only when both buttons have text, so the example above hides it.
        middleDivider.setVisibility(TextUtils.isEmpty(leftText) || TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
    }


    public static class Builder {
        private CharSequence message;
        private CharSequence leftText;
        private CharSequence rightText;
        /**
         * The defaults below are the only values create can pass, since Builder offers setters
         * just for message, button texts and listener.
         */
        private int leftTextColor = ColorRes2.news_content_other_text;
        private int rightTextColor = ColorRes2.news_content_text_hl_nt;
        private CharSequence title;
        private int gravity = Gravity.CENTER;
        private int maxLines = Integer.MAX_VALUE;
        private ButtonClickListener listener;

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }


        public Builder setLeftText(CharSequence leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(CharSequence rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setListener(ButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns null when no message was set, so callers must check the result. An empty string
         * is not null and still produces a dialog.
         */
        public SimpleDialog create(Context context) {
            if (message == null) {
                return null;
            }
            SimpleDialog d = createDialog(context);
            d.message = message;
            d.leftText = leftText;
            d.rightText = rightText;
            d.listener = listener;
            d.gravity = gravity;
            d.maxLines = maxLines;
            d.leftTextColor = leftTextColor;
            d.rightTextColor = rightTextColor;
            d.title = title;
            return d;
        }

        /**
         * A Builder subclass can override this to return a SimpleDialog subclass, which create
         * then fills the same way.
         */
        protected SimpleDialog createDialog(Context context) {
            return new SimpleDialog(context);
        }
    }

    /**
     * Callbacks for the two buttons; each receives the dialog whose button was clicked.
     */
    public interface ButtonClickListener {
        /**
         * 左边按钮事件
         *
         * @param d dialog
         */
        void onLeftClick(Dialog d);

        /**
         * 右边按钮事件
         *
         * @param d dialog
         */
        void onRightClick(Dialog d);
    }
}
