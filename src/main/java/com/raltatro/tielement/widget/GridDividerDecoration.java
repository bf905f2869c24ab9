/*
 * Draws solid-colour dividers between the cells of a RecyclerView laid out by GridLayoutManager or
 * StaggeredGridLayoutManager, and reserves room for them. getItemOffsets splits horizontalSpacing
 * across the columns of each row and adds verticalSpacing below each cell. That bottom gap is left
 * off the last row, or the last span of a horizontal staggered grid, unless drawEdges is set.
 * onDrawOver then paints one ColorDrawable into those gaps, first below the children and then to
 * their right. Instances come only from GridDividerBuilder, which supplies the spacings in pixels
 * and the colour.
 */
package com.raltatro.tielement.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * @description 可设置分割线的网格
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * One ColorDrawable is reused for every divider, and its bounds are reset before each draw.
     */
    private Drawable divider;
    /**
     * When true, the edge row also gets a bottom gap and a divider; the builder leaves it true.
     */
    private boolean  drawEdges;
    private int      horizontalSpacing;
    private int      verticalSpacing;



    private GridDividerDecoration(int verticalSpacing, int horizontalSpacing, int color, boolean drawEdges) {
        this.verticalSpacing = verticalSpacing;
        this.drawEdges = drawEdges;
        this.horizontalSpacing = horizontalSpacing;
        divider = new ColorDrawable(color);
    }



    /**
     * Returns the span count of a grid or staggered grid manager, or -1 for any other layout
     * manager.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }



    /**
     * Paints a strip verticalSpacing tall under each attached child, as wide as the child plus its
     * side margins, matching the bottom offset from getItemOffsets. Children in the edge row are
     * skipped unless drawEdges is set.
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            int spanCount = getSpanCount(parent);

            // Here i is the index among attached children, not the adapter position, so the edge
            // test looks only at the visible set.
            boolean isEdgeItem = isEdgeItem(parent, i, spanCount, childCount);
            if ((!isEdgeItem) || drawEdges) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int left = view.getLeft() - params.leftMargin;
                int right = view.getRight() + params.rightMargin;
                int top = view.getBottom() + params.bottomMargin;
                int bottom = top + verticalSpacing;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }



    /**
     * Tells whether childIndex falls in the final, possibly partial, row of childCount items. With
     * spanCount 3 and childCount 7 the remainder is 1, so only index 6 is in the last row; with
     * childCount 6 the remainder is 0, so indices 3 to 5 are.
     */
    private boolean isLastRow(int childIndex, int spanCount, int childCount) {
        int i = childCount % spanCount;
        if (i == 0) {
            if (childIndex >= childCount - spanCount) {
                return true;
            }
        } else if (childIndex >= childCount - i) {
            return true;
        }

        return false;
    }



    /**
     * For a grid or a vertical staggered grid the edge is the last row. For a horizontal staggered
     * grid it is every index that ends a span group, e.g. indices 2 and 5 with spanCount 3. Other
     * managers have no edge items.
     */
    private boolean isEdgeItem(RecyclerView recyclerView, int childIndex, int spanCount, int childCount) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        if (lm instanceof GridLayoutManager) {
            return isLastRow(childIndex, spanCount, childCount);
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager mgr = (StaggeredGridLayoutManager) lm;
            if (mgr.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                return isLastRow(childIndex, spanCount, childCount);
            } else {
                return (childIndex + 1) % spanCount == 0;
            }
        }

        return false;
    }



    /**
     * Paints a strip horizontalSpacing wide to the right of each child, running from its top
     * margin down past the bottom gap so that it meets the horizontal divider below.
     */
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);

            int spanCount = getSpanCount(parent);
            // Skips the last column by adapter position. A NO_POSITION value of -1 also gives 0
            // here, so such a child is skipped too.
            if ((holder.getAdapterPosition() + 1) % spanCount == 0) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int top = view.getTop() - params.topMargin;
            int bottom = view.getBottom() + params.bottomMargin + verticalSpacing;
            int left = view.getRight() + params.rightMargin;
            int right = left + horizontalSpacing;
            // For the last attached child the strip shrinks to zero width, so nothing is drawn to
            // its right.
            if (i == childCount - 1) {
                right -= horizontalSpacing;
            }

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }



    /**
     * Computes left = spacing*column/spanCount and right = spacing - spacing*(column+1)/spanCount,
     * so each cell gives up the same total width and two neighbours together leave exactly
     * horizontalSpacing. With spacing 30 and spanCount 3, column 0 gets left 0 and right 20,
     * column 1 gets 10 and 10, and column 2 gets 20 and 0. Each gap is therefore 20+10 or 10+20.
     */
    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter.getItemCount();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int childIndex = layoutParams.getViewLayoutPosition();
        // A negative layout position, as for a view being removed, leaves outRect as it was passed
        // in.
        if (childIndex < 0) {
            return;
        }

        int column = childIndex % spanCount;

        int left = horizontalSpacing * column / spanCount;
        int right = horizontalSpacing - horizontalSpacing * (column + 1) / spanCount;
        int top = 0;
        // itemCount here is the adapter total, whereas the draw methods pass the attached child
        // count.
        int bottom = (isEdgeItem(parent, childIndex, spanCount, itemCount) && !drawEdges) ? 0 : verticalSpacing;

        outRect.set(left, top, right, bottom);
    }



    /**
     * Runs after the children are drawn, so the dividers are painted on top, inside the gaps that
     * getItemOffsets reserved.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawHorizontalDividers(canvas, parent);
        drawVerticalDividers(canvas, parent);
    }



    /**
     * Collects divider settings: the spacings start at 0 and the colour at white.
     */
    public static class GridDividerBuilder {
        private Context    context;
        private boolean    drawEdges;
        private int        color;
        private int        horizontalSpacing;
        private int        verticalSpacing;
        private Resources resources;



        public GridDividerBuilder(Context context) {
            this.context = context;
            this.resources = context.getResources();
            drawEdges = true;
            horizontalSpacing = 0;
            verticalSpacing = 0;
            color = Color.WHITE;
        }



        /**
         * With COMPLEX_UNIT_PX, applyDimension returns px unchanged, so the value is only
         * truncated to an int; 2.7 becomes 2.
         */
        public GridDividerBuilder setVerticalSpacing(float px) {
            verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                                              px,
                                                              resources.getDisplayMetrics());
            return this;
        }



        public GridDividerBuilder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }



        /**
         * drawEdges is passed as the constructor set it, because no setter changes it.
         */
        public GridDividerDecoration build() {
            return new GridDividerDecoration(verticalSpacing,
                                             horizontalSpacing,
                                             color,
                                             drawEdges);
        }



        public GridDividerBuilder setHorizontalSpacing(float px) {
            horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                                                px,
                                                                resources.getDisplayMetrics());
            return this;
        }



        /**
         * Resolves the colour resource through the stored context and then stores it the same way
         * setColor does.
         */
        public GridDividerBuilder setColorRes(@ColorRes int res) {
            setColor(ContextCompat.getColor(context, res));
            return this;
        }
    }
}
