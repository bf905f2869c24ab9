/*
 * Draws dividers between neighbouring RecyclerView rows. For each pair of adapter positions it
 * asks a DividerProvider for a style. getItemOffsets reserves style.top pixels above every item
 * whose pair with the item before it has a style, and onDraw paints into that gap. It first fills
 * the full width with color, then overdraws the span inset by left and right with endColor. A null
 * style reserves no gap and draws nothing.
 */
package app.ui.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private DividerProvider provider;

    public DividerDecoration(Context context, DividerProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawDividers(c, parent);
    }

    private void drawDividers(Canvas canvas, RecyclerView parent) {
        final int count = parent.getChildCount();
        // Starting at 1 visits each pair of adjacent visible children (i-1, i). With fewer than
        // two children, nothing is drawn.
        for (int i = 1; i < count; i++) {
            final View child = parent.getChildAt(i - 1);
            final View nextChild = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The next child is taken to be at position+1. For example, a child at position 5 asks
            // for getDivider(5, 6), the same pair that getItemOffsets used for item 6.
            DividerStyle style = provider.getDivider(position, position + 1);
            if (style != null) {
                Paint paint = new Paint();
                paint.setColor(style.color);
                // The rectangle runs from the upper child's bottom to the lower child's top, which
                // is the space getItemOffsets reserved.
                canvas.drawRect(0, child.getBottom(), canvas.getWidth(), nextChild.getTop(), paint);
                Paint paint2 = new Paint();
                paint2.setColor(style.endColor);
                // This is painted over the first rectangle, so color stays visible only in the
                // left and right strips.
                canvas.drawRect(style.left, child.getBottom(), canvas.getWidth() - style.right, nextChild.getTop(), paint2);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != 0) {
            // Item 3 asks for (2, 3), matching the pair onDraw uses when it draws below item 2, so
            // the gap and the paint line up.
            DividerStyle style = provider.getDivider(position - 1, position);
            if (style != null) {
                outRect.set(0, style.top, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class DividerStyle {
        @ColorInt public int color;
        @ColorInt public int endColor;
        public int top;
        public int left;
        public int right;
    }

    public interface DividerProvider {
        DividerStyle getDivider(int topPosition, int bottomPosition);
    }
}
