/*
 * Builds a bottom-anchored dialog from plain views: a vertical root holding an item column, and a
 * cancel row below a gap. builder must be called first because it creates dialog and itemLayout,
 * which the other methods use. addSheetItem then appends rows in call order, numbering them with
 * itemCount, and show displays the dialog. createRow and dp give every row the same size, padding
 * and colour handling.
 */
package com.bj.smartbuilding.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet of choices with a cancel row, built in code:
 * new ActionSheetDialog(ctx).builder(color).addSheetItem(text, color, listener)...show().
 * Tapping an item closes the sheet and calls its listener with the item's index (from 0).
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Hex strings that Color.parseColor reads when a row is styled.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        public final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public Context context;
    public Dialog dialog;
    public LinearLayout itemLayout;
    /**
     * Next index for addSheetItem: the first item gets 0, the second 1, and so on.
     */
    public int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /** Creates the sheet; color is used for the cancel row. */
    public ActionSheetDialog builder(SheetItemColor color) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The grey root shows through the 1 px gaps between items and the 8 dp gap above cancel,
        // and these gaps draw as separators.
        root.setBackgroundColor(Color.parseColor("#EEEEEE"));
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = createRow("取消", color);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the sheet; no item listener runs.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        // The title feature is removed before setContentView, which is the order Dialog requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means only the rows show, docked to the bottom at
            // full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is fixed when the item is added and captured by its click listener; for
        // example, three calls give 0, 1 and 2.
        final int which = itemCount++;
        TextView row = createRow(text, color);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // From the second item on there is a 1 pixel (not dp) top margin.
        if (which > 0) {
            params.topMargin = 1;
        }
        itemLayout.addView(row, params);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs; a null listener just closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView createRow(String text, SheetItemColor color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // A null colour falls back to Blue.
        row.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).color));
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(0, dp(14), 0, dp(14));
        return row;
    }

    private int dp(float value) {
        // Converts dp to pixels with the display density and truncates; for example, at density 3,
        // dp(14) gives 42.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
