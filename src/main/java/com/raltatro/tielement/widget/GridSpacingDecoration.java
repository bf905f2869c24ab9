/*
 * Sets equal gaps between the cells of a grid whose column count is given up front, taking each
 * child's column from its adapter position. With includeEdge the outer edges also get the full
 * spacing. Without it only the inner gaps are set, and skipTopEdge also drops the top gaps.
 */
package com.raltatro.tielement.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @description 创建可设置间距的网格
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;

    private int spacing;
    // 是否包含边缘
    private boolean includeEdge;
    // 不包含边缘时，跳过非首行的顶部间距
    private boolean skipTopEdge;



    /**
     * With this constructor, skipTopEdge stays false.
     */
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }



    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, boolean skipTopEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.skipTopEdge = skipTopEdge;
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // 列号，即当前child是第几列（从0开始数），例如第1列，第2列
        int column = position % spanCount;

        if (includeEdge) {
            // 此时 column + 1 <= spanCount
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // 如果当前child属于第一行，则top = spacing
            if (position < spanCount) {
                outRect.top = spacing;
            }
            // ---------------------- 以上仅包括左、右及top ------------------------------

            // 此时bottom = spacing
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // 如果当前child属于第一行以下的其他行，则top = spacing
            if (skipTopEdge) {
                // Returns before top is set, so no row gets a vertical gap from this decoration.
                return;
            }

            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
