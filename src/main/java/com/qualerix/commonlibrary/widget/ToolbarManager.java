/*
 * Configures a Toolbar that holds three containers, found by id, for a left view, a centred title
 * and a right view. Creating a ToolbarBuilder sets the toolbar up at once. It becomes the
 * activity's support action bar with the default title hidden, and a back button that finishes the
 * activity goes on the left. Each setter then changes the containers directly and returns the
 * builder for chaining, while the left and right views are found again by tag so repeated calls
 * reuse them. build wraps the builder in a ToolbarManager that hands the same builder back.
 */
package com.qualerix.commonlibrary.widget;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.ViewIds;

public class ToolbarManager {
    /**
     * The builder that built this manager; it holds all of the toolbar state.
     */
    private ToolbarBuilder builder;

    public ToolbarManager(Context context, ToolbarBuilder builder) {
        // The context is not kept, only the builder.
        this.builder = builder;
    }

    public ToolbarBuilder getBuilder() {
        return builder;
    }

    public static class ToolbarBuilder {

        private Context context;
        /**
         * Created once by build and returned on every later call.
         */
        private ToolbarManager toolbarManager;
        private String title;
        private int titleColor = Color.BLACK;
        private float titleSize = 18;

        private Toolbar toolbar;
        private ViewGroup leftContainer;
        private ViewGroup midContainer;
        private ViewGroup rightContainer;

        /**
         * When set, it is called with the mid container and the title view after the default style
         * is applied.
         */
        private TitleViewBinder titleBinder;

        public interface TitleViewBinder {
            void bind(ViewGroup midContainer, TextView titleView);
        }

        public interface LeftViewBinder {
            void bind(ViewGroup leftContainer, ImageView navigateBack);
        }

        public interface RightViewBinder {
            void bind(ViewGroup rightContainer, TextView titleRight, ImageView iconRight);
        }

        public ToolbarBuilder(Context context, Toolbar toolbar) {
            this.context = context;
            this.toolbar = toolbar;
            // This runs in the constructor, so the toolbar must already contain the three
            // container ids when the builder is created.
            this.setupToolbar();
        }

        private View inflateLeft(LeftViewBinder binder) {
            // The tag marks a view inflated here. If it is missing, as on first use or after
            // setLeftView put in another view, a fresh one is inflated and replaces the
            // container's contents.
            View leftView = leftContainer.findViewWithTag("left_tag");
            if (leftView == null) {
                // With a null parent, the layout_ attributes of the layout's root are not applied,
                // so the container's default layout params are used.
                leftView = LayoutInflater.from(context).inflate(R.layout.toolbar_left, null);
                leftView.setTag("left_tag");
                this.setLeftView(leftView);
            }
            ImageView iconNavigateBack = leftView.findViewById(ViewIds.navigate_back);
            if (binder != null) binder.bind(leftContainer, iconNavigateBack);

            return leftView;
        }

        private View inflateRight(RightViewBinder binder) {
            // right
            View rightView = rightContainer.findViewWithTag("right_tag");
            // Because of the tag lookup, setRightIcon, setRightText and setRightTextColor all fill
            // the same right view and their effects add up; after setRightView, a later call
            // inflates again and drops the custom view.
            if (rightView == null) {
                rightView = LayoutInflater.from(context).inflate(R.layout.toolbar_right, null);
                rightView.setTag("right_tag");
                this.setRightView(rightView);
            }
            ImageView iconRight = rightView.findViewById(ViewIds.icon_right);
            TextView titleRight = rightView.findViewById(ViewIds.title_right);

            if (binder != null) binder.bind(rightContainer, titleRight, iconRight);
            return rightView;
        }

        private void setupToolbar() {
            leftContainer = toolbar.findViewById(ViewIds.toolbar_left);
            midContainer = toolbar.findViewById(ViewIds.toolbar_mid);
            rightContainer = toolbar.findViewById(ViewIds.toolbar_right);

            // The support action bar is used only for an AppCompatActivity; its own title is
            // turned off because the title is drawn in the mid container.
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).setSupportActionBar(toolbar);
                ((AppCompatActivity) context).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            inflateLeft((viewGroup, navigateBack) -> {
                // This cast runs on click, so the back button needs the context to be an
                // AppCompatActivity.
                navigateBack.setOnClickListener(view -> ((AppCompatActivity) context).finish());
            });
        }

        private TextView buildTitleView() {
            // setTitle clears the mid container just before calling this, so the lookup finds
            // nothing there and a new TextView is made each time.
            TextView textView = (TextView) midContainer.findViewWithTag("title_tag");
            if (textView == null) {
                textView = new TextView(context);
                textView.setTag("title_tag");
            }

            textView.setText(title);
            textView.setTextColor(titleColor);
            // The float overload takes sp, so the default is 18sp; bold is faked on the paint.
            textView.setTextSize(titleSize);
            textView.setGravity(Gravity.CENTER);
            textView.getPaint().setFakeBoldText(true);

            if (titleBinder != null)
                titleBinder.bind(midContainer, textView);

            return textView;
        }

        /**
         * 设置右侧图标
         */
        public ToolbarBuilder setRightIcon(@DrawableRes int iconRes) {

            inflateRight((rightContainer, titleRight, iconRight) -> {
                iconRight.setImageResource(iconRes);
                iconRight.setVisibility(View.VISIBLE);
            });
            return this;
        }

        /**
         * 右侧容器点击事件
         */
        public ToolbarBuilder setRightClickListener(View.OnClickListener clickListener) {
            // The listener is set on the container rather than on the inflated right view, so it
            // stays in place when the right view is replaced.
            rightContainer.setOnClickListener(clickListener);

            return this;
        }

        /**
         * 设置右侧文字
         */
        public ToolbarBuilder setRightText(String text) {
            inflateRight((viewGroup, titleRight, iconRight) -> {
                titleRight.setText(text);
                titleRight.setVisibility(View.VISIBLE);
            });
            return this;

        }

        /**
         * 展示或隐藏阴影
         */
        public ToolbarBuilder setShadowVisible(boolean show) {
            if (context instanceof Activity) {
                // The view is looked up in the activity's whole layout, not the toolbar; nothing
                // happens if the context is not an Activity or the view is absent.
                View shadowView = ((Activity) context).findViewById(ViewIds.iv_shadow);
                if (shadowView != null)
                    shadowView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
            return this;
        }

        /**
         * 创建
         */
        public ToolbarManager build() {
            if (toolbarManager == null) {
                toolbarManager = new ToolbarManager(context, this);
            }
            return toolbarManager;
        }

        /**
         * 设置右侧文字
         */
        public ToolbarBuilder setRightTextRes(@StringRes int textRes) {
            this.inflateRight((viewGroup, titleRight, iconRight) -> {
                titleRight.setText(textRes);
                titleRight.setVisibility(View.VISIBLE);
            });

            return this;
        }

        /**
         * 设置左侧容器
         */
        public ToolbarBuilder setLeftView(View view) {
            // This removes the back button too, and later left lookups miss unless the new view
            // carries the left_tag tag.
            leftContainer.removeAllViews();
            leftContainer.addView(view);
            return this;
        }

        /**
         * 设置标题
         */
        public ToolbarBuilder setTitle(String title) {
            this.title = title;
            midContainer.removeAllViews();
            // Wrap-content width and full height in the mid container, with the text centred in
            // the view.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
            midContainer.addView(buildTitleView(), params);
            return this;
        }

        /**
         * 设置工具条可见
         */
        public ToolbarBuilder setToolbarVisible(boolean visible) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The shadow follows the toolbar, so hiding the toolbar hides it too.
            this.setShadowVisible(visible);
            return this;
        }

        /**
         * 设置右侧文字颜色
         */
        public ToolbarBuilder setRightTextColor(@ColorRes int color) {
            inflateRight((viewGroup, titleRight, iconRight) -> {
                // color is a colour resource id resolved through ContextCompat, not a colour
                // value.
                titleRight.setTextColor(ContextCompat.getColor(context, color));
                titleRight.setVisibility(View.VISIBLE);
            });
            return this;
        }

        /**
         * 设置右侧容器
         */
        public ToolbarBuilder setRightView(View view) {
            rightContainer.removeAllViews();
            rightContainer.addView(view);
            return this;
        }

        /**
         * 设置标题的资源 id
         */
        public ToolbarBuilder setTitleRes(@StringRes int id) {
            // The string is resolved once here and stored as plain text.
            return setTitle(context.getString(id));
        }
    }
}
