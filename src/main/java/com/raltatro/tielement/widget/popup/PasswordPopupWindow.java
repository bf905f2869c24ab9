/*
 * Bottom popup for the six-digit exchange password. It shows itself over the anchor when built;
 * the sixth digit hands the password to the listener, the forgot link hands over the popup.
 */
package com.raltatro.tielement.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.util.StringUtils;

/**
 * 输入安全密码
 */
public class PasswordPopupWindow extends PopupWindow {

    /**
     * Length at which the typed text goes to the listener.
     */
    private static final int PASSWORD_LENGTH = 6;

    /**
     * @param showKeyboard 弹出时是否打开键盘
     * @param title        标题，为null时用默认标题
     */
    public PasswordPopupWindow(Context context, View anchor, boolean showKeyboard, String title, PasswordPopupListener listener) {
        // The last argument makes the popup focusable, so the EditText inside can take input;
        // width is full, height wraps the layout.
        super(LayoutInflater.from(context).inflate(R.layout.popup_password, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View root = getContentView();
        // An empty or null title keeps the layout's own title text.
        if (!StringUtils.isEmpty(title)) {
            ((TextView) root.findViewById(R.id.tv_title)).setText(title);
        }
        EditText etPassword = root.findViewById(R.id.et_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // == fires each time the length becomes exactly six, so deleting and retyping the
                // sixth digit calls the listener again; the popup stays open here and is passed
                // along.
                if (s.length() == PASSWORD_LENGTH) {
                    listener.onPasswordEntered(PasswordPopupWindow.this, s.toString());
                }
            }
        });
        root.findViewById(R.id.tv_forgot_password).setOnClickListener(v -> listener.onForgotPassword(this));
        if (showKeyboard) {
            // The keyboard is forced visible and the field focused only when showKeyboard is true.
            setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            etPassword.requestFocus();
        }
        // Shown from inside the constructor at the bottom of the anchor's window, so creating the
        // popup is what displays it.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public interface PasswordPopupListener {
        void onForgotPassword(PopupWindow popup);

        void onPasswordEntered(PopupWindow popup, String password);
    }
}
