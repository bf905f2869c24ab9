/*
 * Shows a confirmation dialog built from SureDialogBuilder settings: an optional icon, title, text
 * and confirm button, or a caller-supplied layout in place of the text block, plus a close button
 * and a banner ad slot. show() hands the builder to a new fragment and adds it. onCreateView
 * inflates dialog_sure and applies the builder, and onStart sizes the window, applies the cancel
 * flags and loads a banner. Each dismiss path destroys the banner. The builder lives only in
 * memory, so a fragment the system recreates finds it null and closes itself.
 */
package com.raltatro.tielement.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import adsdk.core.AdSdk;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.StringUtils;

/**
 * @description 确认对话框
 */
public class SureDialogFragment extends DialogFragment {
    private static final String TAG = SureDialogFragment.class.getSimpleName();

    private ImageView iconView;

    private TextView titleView;

    private TextView contentView;

    private Button confirmButton;

    private ImageView closeButton;

    private LinearLayout contentLayout;

    private LinearLayout baseLayout;

    private ViewGroup bannerContainer;

    /**
     * Set only by SureDialogBuilder.show before the fragment is added; it is null after
     * recreation.
     */
    private SureDialogBuilder builder;

    /**
     * The inflated root, passed to the confirm listener as its content view.
     */
    private View rootView;

    private int dialogWidth;

    /**
     * The banner currently shown. It is stored only after a successful load and destroyed by
     * releaseBannerAd.
     */
    private AdSdk.BannerAd bannerAd;


    /**
     * Each part is hidden when its builder value is unset: an icon res of 0, an empty title or
     * content, or showConfirm false.
     */
    private void bindBuilder(SureDialogBuilder builder) {
        if (this.builder.iconRes != 0) {
            iconView.setImageResource(this.builder.iconRes);
        } else {
            iconView.setVisibility(View.GONE);
        }

        CharSequence title = builder.title;
        if (StringUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        if (!StringUtils.isEmpty(this.builder.content)) {
            contentView.setText(builder.content);
        } else {
            contentView.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(v -> dismissAllowingStateLoss());

        if (this.builder.showConfirm) {
            if (!StringUtils.isEmpty(this.builder.confirmText)) {
                confirmButton.setText(this.builder.confirmText);
            }
            // A confirm listener takes over closing, so the dialog stays open unless the listener
            // dismisses it. Without a listener, confirm just closes the dialog.
            confirmButton.setOnClickListener(v -> {
                if (this.builder.confirmListener != null) {
                    this.builder.confirmListener.onClick(this, rootView);
                } else {
                    dismissAllowingStateLoss();
                }
            });
        } else {
            confirmButton.setVisibility(View.GONE);
        }

        // A custom layout hides the built-in text block and is inserted first in contentLayout.
        // The callback then lets the caller fill it.
        if (this.builder.contentLayoutRes != 0) {
            baseLayout.setVisibility(View.GONE);
            View contentView = View.inflate(getContext(), this.builder.contentLayoutRes, null);
            contentLayout.addView(contentView, 0);
            if (this.builder.contentInflatedListener != null) {
                this.builder.contentInflatedListener.onInflated(contentView);
            }
        } else {
            baseLayout.setVisibility(View.VISIBLE);
        }
    }



    private void setBuilder(SureDialogBuilder builder) {
        this.builder = builder;
    }



    /**
     * Can be called repeatedly; it does nothing when no banner is held.
     */
    private void releaseBannerAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }



    /**
     * Sizes the banner from the window width in dp: the height is width/6.4, and 1.5 times that is
     * requested. A 320dp window gives 50dp, so 75dp is requested. The width read here is the one
     * onStart has just set, so this must run after it.
     */
    private void loadBannerAd() {
        // onStart can run more than once for one fragment, so any earlier banner is destroyed
        // before another is requested.
        releaseBannerAd();
        float dp = DimenUtils.pxToDp(getDialog().getWindow().getAttributes().width);
        // banner高度
        float adHeight = (float) (dp / 6.4);
        AdSdk.getInstance().loadBanner(getActivity(), "b1", bannerContainer, dp, adHeight + adHeight / 2, new AdSdk.BannerCallback() {
            @Override
            public void onAdLoad(String s, AdSdk.BannerAd bannerAd) {
                // The field is stored only after load; a banner that arrives after the dialog has
                // closed is not kept and is destroyed at once.
                if (!isAdded()) {
                    bannerAd.destroy();
                    return;
                }
                // The container is made visible only once an ad has arrived.
                bannerContainer.setVisibility(View.VISIBLE);
                Log.d(TAG, "BannerAd onAdLoad");
                bannerAd.setRefreshInterval(30);
                SureDialogFragment.this.bannerAd = bannerAd;
            }



            @Override
            public void onAdClick(String s) {
                Log.d(TAG, "BannerAd onAdClick");
            }



            @Override
            public void onAdClose(String s) {
                Log.d(TAG, "BannerAd onAdClose");
            }



            @Override
            public void onAdShow(String s) {
                Log.d(TAG, "BannerAd onAdShow");
            }



            @Override
            public void onError(String requestId, int errorCode, String errorMessage) {
                // Failures are only logged, and the container is left as it was.
                Log.d(TAG, "BannerAd onError: code=" + errorCode + ", message=" + errorMessage);
            }
        });
    }



    private void bindViews(View view) {
        iconView = view.findViewById(R.id.iv_icon);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        confirmButton = view.findViewById(R.id.btn);
        closeButton = view.findViewById(R.id.iv_close);
        contentLayout = view.findViewById(R.id.content_layout);
        baseLayout = view.findViewById(R.id.base_layout);
        bannerContainer = view.findViewById(R.id.banner_container);
    }



    @Override
    public void dismiss() {
        // Releases the banner after the normal dismiss.
        super.dismiss();
        releaseBannerAd();
    }



    @Override
    public void dismissAllowingStateLoss() {
        // The close button and the default confirm close the dialog this way.
        super.dismissAllowingStateLoss();
        releaseBannerAd();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to take effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
        // A restored fragment has no builder (its listeners cannot be saved), so it closes itself.
        if (builder == null) {
            dismissAllowingStateLoss();
        }
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_sure, container, false);
        bindViews(rootView);
        // With no builder, the layout is returned as inflated, with no content bound.
        if (builder != null) {
            bindBuilder(builder);
        }
        return rootView;
    }



    @Override
    public void onStart() {
        super.onStart();
        if (builder == null) {
            return;
        }
        // The dialog is the screen width less 48dp on each side. If 48dp is 144px, a 1080px screen
        // gives 792px. The height wraps its content.
        int margin = ScreenUtils.dp2px(48.0F);
        dialogWidth = ScreenUtils.getScreenWidth() - margin * 2;
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = dialogWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // The cancel flags come from the builder, and both are true by default.
        dialog.setCanceledOnTouchOutside(builder.cancelableOnTouchOutside);
        dialog.setCancelable(builder.cancelable);

        // The banner loads after the width is set, because loadBannerAd reads it.
        loadBannerAd();
    }



    public interface OnConfirmListener {
        void onClick(DialogFragment dialogFragment, View contentView);
    }



    public interface OnContentInflatedListener {
        void onInflated(View contentView);
    }



    /**
     * Holds the dialog settings. The fragment keeps a reference to this same object rather than a
     * copy.
     */
    public static class SureDialogBuilder {
        private FragmentActivity activity;
        private OnConfirmListener confirmListener;
        /**
         * The default button text is read from the app-wide context when the builder is created.
         */
        private CharSequence confirmText = AppContext.getContext().getString(R.string.sure);
        private int iconRes;
        private CharSequence title;
        private CharSequence content;
        private boolean cancelableOnTouchOutside = true;
        private boolean cancelable = true;
        private boolean showConfirm = true;

        /**
         * A value of 0 means the built-in title and content views are used.
         */
        private int contentLayoutRes;

        private OnContentInflatedListener contentInflatedListener;



        public SureDialogBuilder(FragmentActivity activity) {
            this.activity = activity;
        }



        public SureDialogBuilder setContentLayout(int layoutRes, OnContentInflatedListener inflatedListener) {
            this.contentLayoutRes = layoutRes;
            this.contentInflatedListener = inflatedListener;
            return this;
        }



        public SureDialogBuilder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }



        /**
         * String resources are resolved through the activity at call time.
         */
        public SureDialogBuilder setConfirmText(@StringRes int confirmTextId) {
            this.confirmText = activity.getString(confirmTextId);
            return this;
        }



        public SureDialogBuilder setConfirmListener(OnConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }



        /**
         * commit() runs asynchronously, so the returned fragment has no views or dialog yet. It is
         * added under the tag "Sure" with no back stack entry.
         */
        public SureDialogFragment show() {
            SureDialogFragment sureDialogFragment = new SureDialogFragment();
            sureDialogFragment.setBuilder(this);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(sureDialogFragment, "Sure")
                    .commit();
            return sureDialogFragment;
        }



        public SureDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }



        public SureDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }



        public SureDialogBuilder setContent(@StringRes int contentId) {
            this.content = activity.getString(contentId);
            return this;
        }



        public SureDialogBuilder setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }



        /**
         * A value of 0 hides the icon.
         */
        public SureDialogBuilder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }



        public SureDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }



        public SureDialogBuilder setTitle(@StringRes int titleId) {
            this.title = activity.getString(titleId);
            return this;
        }

    }
}
