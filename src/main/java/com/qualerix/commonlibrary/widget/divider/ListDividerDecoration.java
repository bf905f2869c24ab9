/*
 * A builder that fills one DividerStyle and builds a DividerDecoration. The decoration's callback
 * returns that same style for every pair of adjacent rows, so every gap looks alike.
 */
package com.qualerix.commonlibrary.widget.divider;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.divider.DividerDecoration;

/**
 * 列表分割线：颜色、高度与左右边距，画在相邻两行之间
 */
public class ListDividerDecoration {

    public static class Builder {
        private final Context context;
        /**
         * One mutable style shared by every decoration this builder makes, so setter calls after
         * build still change decorations already built.
         */
        private final DividerDecoration.DividerStyle style = new DividerDecoration.DividerStyle();

        public Builder(Context context) {
            this.context = context;
            // The base color starts transparent; color() writes only endColor and leaves this
            // field as it is.
            style.color = Color.TRANSPARENT;
        }

        public Builder color(int color) {
            style.endColor = color;
            return this;
        }

        public Builder size(int size) {
            // size sets only the style's top field; the other size fields keep their defaults.
            style.top = size;
            return this;
        }

        public Builder margin(int left, int right) {
            style.left = left;
            style.right = right;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            return new DividerDecoration(context, (topPosition, bottomPosition) -> style);
        }
    }
}
