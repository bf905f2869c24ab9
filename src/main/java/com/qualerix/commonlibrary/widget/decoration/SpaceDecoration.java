/*
 * Builder for list spacing. It passes color, height and left/right margins one to one to
 * ListDividerDecoration.Builder and returns the decoration that builder makes.
 */
package com.qualerix.commonlibrary.widget.decoration;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.commonlibrary.widget.divider.ListDividerDecoration;

/**
 * 列表间隔：颜色、高度与左右边距
 */
public class SpaceDecoration {

    public static class Builder {
        private final ListDividerDecoration.Builder builder;

        public Builder(Context context) {
            builder = new ListDividerDecoration.Builder(context);
        }

        public Builder color(int color) {
            builder.color(color);
            return this;
        }

        public Builder size(int size) {
            builder.size(size);
            return this;
        }

        /**
         * The left and right insets go unchanged to margin, narrowing the gap's drawn area at both
         * ends.
         */
        public Builder horizontal(int left, int right) {
            builder.margin(left, right);
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            return builder.build();
        }
    }
}
