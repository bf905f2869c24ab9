package com.raltatro.tielement.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.util.DimenUtils;

/**
 * 交易密码输入框：在anchor底部弹出，输满6位后回调
 */
public class PasswordPopupWindow extends PopupWindow {

    private static final int PASSWORD_LENGTH = 6;

    /**
     * @param showForgot 是否显示"忘记密码"
     * @param extra      未使用
     */
    public PasswordPopupWindow(Context context, View anchor, boolean showForgot, Object extra, PasswordPopupListener listener) {
        super(context);
        int padding = DimenUtils.dpToPx(15.0F);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundResource(android.R.color.white);

        TextView title = new TextView(context);
        title.setText(R.string.password_popup_title);
        content.addView(title);

        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH && listener != null) {
                    listener.onPasswordEntered(PasswordPopupWindow.this, s.toString());
                }
            }
        });
        content.addView(input);

        if (showForgot) {
            TextView forgot = new TextView(context);
            forgot.setText(R.string.password_popup_forgot);
            forgot.setGravity(Gravity.END);
            forgot.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onForgotPassword(PasswordPopupWindow.this);
                }
            });
            content.addView(forgot);
        }

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public interface PasswordPopupListener {
        void onForgotPassword(PopupWindow popup);

        void onPasswordEntered(PopupWindow popup, String pwd);
    }
}
