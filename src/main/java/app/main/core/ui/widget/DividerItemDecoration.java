/*
 * getItemOffsets reserves the gap under each row and onDraw paints the drawable into that gap.
 * Both compare the row's adapter position with state.getItemCount() - 1 so that the last row stays
 * bare.
 */
package app.main.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap of dividerHeight pixels below every row of a vertical list except the last, filled with
 * the drawable (a light grey line when none is given). A height of 0 draws nothing.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Stretched to the list's inner width and dividerHeight tall. A null drawable skips drawing,
     * but the gap is still reserved.
     */
    public Drawable divider;
    public int dividerHeight;

    public DividerItemDecoration(Context context, int dividerHeight) {
        this(context, new ColorDrawable(0xFFEEEEEE), dividerHeight);
    }

    public DividerItemDecoration(Context context, Drawable divider, int dividerHeight) {
        this.divider = divider;
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows without an adapter position, such as one being removed, still get the gap. With 5
        // items, positions 0 to 3 get dividerHeight below them and position 4 gets none.
        if (position == RecyclerView.NO_POSITION || position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || dividerHeight <= 0) {
            return;
        }
        // Inset by the list's horizontal padding so the line does not run under it.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows with no adapter position are skipped here even though they keep their offset,
            // so their gap stays empty while they animate.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the bottom margin and follows translationY, so the divider moves with
            // its row during item animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + dividerHeight);
            divider.draw(canvas);
        }
    }
}
