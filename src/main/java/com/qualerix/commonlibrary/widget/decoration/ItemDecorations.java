/*
 * Fluent wrapper that builds a list divider by passing color and thickness to
 * ListDividerDecoration.Builder; it offers no margin setter.
 */
package com.qualerix.commonlibrary.widget.decoration;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.commonlibrary.widget.divider.ListDividerDecoration;

/**
 * 列表分割线构建
 */
public class ItemDecorations {

    public static class DividerBuilder {
        private final ListDividerDecoration.Builder builder;

        public DividerBuilder(Context context) {
            builder = new ListDividerDecoration.Builder(context);
        }

        public DividerBuilder setColor(int color) {
            builder.color(color);
            return this;
        }

        /**
         * space goes to the builder's size, which sets the style's top field, the height of the
         * gap.
         */
        public DividerBuilder setSpace(int space) {
            builder.size(space);
            return this;
        }

        /**
         * Each call returns a new decoration that reads the builder's shared style.
         */
        public RecyclerView.ItemDecoration build() {
            return builder.build();
        }
    }
}
