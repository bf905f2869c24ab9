/*
 * Shows a dialog with an optional title, a message or custom content, and cancel and sure buttons,
 * all configured through the nested Builder. Builder.show() creates the fragment, hands it the
 * builder and adds it to the activity. onCreateView then inflates the layout, binds the views and
 * applies the builder, and onStart sizes the window and sets the cancel rules. The builder, with
 * its listeners, lives only in memory, so a fragment recreated by the system has none and closes
 * itself.
 */
package com.qualerix.commonlibrary.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.Strings;
import com.qualerix.commonlibrary.ViewIds;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.StringUtils;

/**
 * desc  : 通用点击取消和明确按钮的Dialog
 */
public class CancelSureDialog extends DialogFragment {

    /**
     * Root of the inflated layout, passed to every listener so callers can find their own views in
     * it.
     */
    private View rootView;
    /**
     * Set only through Builder.show(); it is null after recreation, which onCreate, onCreateView
     * and onStart each check.
     */
    private Builder builder;

    private TextView titleView;
    private TextView contentView;
    private FrameLayout contentLayout;
    private TextView cancelView;
    private TextView sureView;
    private View dividerView;

    /**
     * Content priority is a custom layout resource, then a custom view, then the message; with
     * neither custom option and an empty message, the whole content area is hidden.
     */
    private void applyBuilder(Builder builder) {
        CharSequence title = builder.title;
        if (StringUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (this.builder.customLayoutRes != 0) {
            contentLayout.removeAllViews();
            View.inflate(getContext(), this.builder.customLayoutRes, contentLayout);
        } else if (this.builder.customView != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(this.builder.customView);
        } else {
            if (StringUtils.isEmpty(builder.message)) {
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                contentView.setText(builder.message);
            }
        }
        // Empty text leaves whatever label the layout already has.
        if (!StringUtils.isEmpty(this.builder.cancelText)) {
            cancelView.setText(this.builder.cancelText);
        }
        if (!StringUtils.isEmpty(this.builder.sureText)) {
            sureView.setText(this.builder.sureText);
        }
        // Hiding buttons removes only cancel and its divider; the sure button stays visible.
        if (!this.builder.showButtons) {
            cancelView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        // With the default dismissOnCancel, the dialog is dismissed before the listener runs, and
        // the listener still receives this fragment and rootView.
        cancelView.setOnClickListener(view -> {
            if (this.builder.dismissOnCancel) {
                dismissAllowingStateLoss();
            }
            if (this.builder.cancelListener != null) {
                this.builder.cancelListener.onClick(CancelSureDialog.this, rootView);
            }
        });
        sureView.setOnClickListener(view -> {
            if (this.builder.dismissOnSure) {
                dismissAllowingStateLoss();
            }
            if (this.builder.sureListener != null) {
                this.builder.sureListener.onClick(CancelSureDialog.this, rootView);
            }

        });
        // Runs last, after content and buttons are set, so callers can adjust the finished views.
        if (this.builder.viewListener != null) {
            this.builder.viewListener.onClick(rootView);
        }
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * 从Xml加载ui
     *
     * @param rootView 视图
     */
    private void bindViews(View rootView) {
        titleView = rootView.findViewById(ViewIds.tv_title);
        contentView = rootView.findViewById(ViewIds.tv_content);
        contentLayout = rootView.findViewById(ViewIds.layout_content);
        cancelView = rootView.findViewById(ViewIds.tv_cancel);
        sureView = rootView.findViewById(ViewIds.tv_sure);
        dividerView = rootView.findViewById(ViewIds.divider);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
        if (builder == null) {
            // 重建后Builder(含回调)无法恢复，直接关闭
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_cancel_sure, container, false);
        bindViews(rootView);
        // Views are still inflated without a builder, so the fragment returns a view while it
        // closes.
        if (builder != null) {
            applyBuilder(builder);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a builder there are no cancel settings to apply, and the dialog is already being
        // dismissed.
        if (builder == null) {
            return;
        }
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width minus 48dp on each side; for example, a 1080-pixel screen
        // where 48dp is 144 pixels gives 1080 - 288 = 792.
        lp.width = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dp2px(48.0F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(builder.cancelOnTouchOutside);
        dialog.setCancelable(builder.cancelable);
    }

    /**
     * Button callback that receives the dialog, so it can dismiss it, and the root view.
     */
    public interface DialogButtonListener {
        void onClick(DialogFragment dialog, View rootView);
    }

    /**
     * Called once with the root view after the builder has been applied.
     */
    public interface ViewClickListener {
        void onClick(View rootView);
    }

    /**
     * Collects the settings for one dialog; the defaults allow cancelling by back press and by
     * outside tap, show both buttons and dismiss on either press.
     */
    public static class Builder {
        private FragmentActivity activity;
        private CharSequence title;
        private CharSequence message;
        private int customLayoutRes;
        private View customView;
        private DialogButtonListener cancelListener;
        private DialogButtonListener sureListener;
        /**
         * Default labels come from the application context when the builder is created; the
         * setters replace them from the activity's resources.
         */
        private CharSequence cancelText = AppContext.getContext().getString(Strings.cancel);
        private CharSequence sureText = AppContext.getContext().getString(Strings.sure);
        private ViewClickListener viewListener;
        private boolean cancelOnTouchOutside = true;
        private boolean cancelable = true;
        private boolean showButtons = true;
        private boolean dismissOnSure = true;
        private boolean dismissOnCancel = true;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitleRes(@StringRes int titleRes) {
            this.title = activity.getString(titleRes);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageRes(@StringRes int messageRes) {
            this.message = activity.getString(messageRes);
            return this;
        }

        public Builder setCancelText(@StringRes int cancelTextRes) {
            this.cancelText = activity.getString(cancelTextRes);
            return this;
        }

        public Builder setCancelListener(DialogButtonListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setSureText(@StringRes int sureTextRes) {
            this.sureText = activity.getString(sureTextRes);
            return this;
        }

        public Builder setSureListener(DialogButtonListener sureListener) {
            this.sureListener = sureListener;
            return this;
        }

        public Builder setViewListener(ViewClickListener viewListener) {
            this.viewListener = viewListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setShowButtons(boolean showButtons) {
            this.showButtons = showButtons;
            return this;
        }

        /**
         * Each call creates and adds a new fragment that shares this builder;
         * commitAllowingStateLoss lets it run after state is saved, and the returned dialog has
         * not created its views yet.
         */
        public CancelSureDialog show() {
            CancelSureDialog dialog = new CancelSureDialog();
            dialog.setBuilder(Builder.this);
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "CancelSure").commitAllowingStateLoss();
            return dialog;
        }
    }

}
