/*
 * Builder for dividers in linear lists. It passes color, size and left/right margins straight to
 * ListDividerDecoration.Builder, so its output matches SpaceDecoration for the same values.
 */
package com.qualerix.commonlibrary.widget.divider;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表分割线
 */
public class LinearDivider {

    public static class LinearBuilder {
        private final ListDividerDecoration.Builder builder;

        public LinearBuilder(Context context) {
            builder = new ListDividerDecoration.Builder(context);
        }

        public LinearBuilder setColor(int color) {
            builder.color(color);
            return this;
        }

        public LinearBuilder setSize(int size) {
            builder.size(size);
            return this;
        }

        /**
         * Both insets are stored on the shared style unchanged; no check is made against the
         * list's width.
         */
        public LinearBuilder setMargin(int left, int right) {
            builder.margin(left, right);
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            return builder.build();
        }
    }
}
