/*
 * Builds a footer row in code, a centred horizontal LinearLayout holding a small ProgressBar and a
 * grey TextView, and drives both from one status field. setStatus is the single place that writes
 * the status and updates the spinner, the text and the content's visibility. The constructor calls
 * it with STATUS_GONE, so the content starts hidden. A click on the whole footer reaches the
 * OnRetryListener only while the status is STATUS_ERROR. canLoadMore lets the list ask whether a
 * new load may start; it answers false while loading, at the end and with no data.
 */
package com.bj.smartbuilding.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Last row of a CommonRecyclerView. setStatus switches between hidden (STATUS_GONE), loading, error
 * (tap to retry), the end and no data. Its children are built in code.
 */
public class LoadMoreFooterView extends FrameLayout {
    public static final int STATUS_GONE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_THE_END = 3;
    public static final int STATUS_NO_DATA = 4;

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView view);
    }

    /**
     * Assigning this field without going through setStatus leaves the views showing the previous
     * state.
     */
    public int status = STATUS_GONE;
    public LinearLayout contentLayout;
    public ProgressBar progressBar;
    public TextView textView;
    public OnRetryListener onRetryListener;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp converted to pixels for the current density. At density 3.0 this gives 36px of
        // padding above and below, and half of it, 18px, between the spinner and the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        contentLayout.addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(padding / 2, 0, 0, 0);
        contentLayout.addView(textView);
        // Only this inner layout is hidden for STATUS_GONE, so the footer stays attached as the
        // list's last row but shows no content.
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks in any other state are ignored, so tapping while loading or at the end
                // never starts a second request.
                if (status == STATUS_ERROR && onRetryListener != null) {
                    onRetryListener.onRetry(LoadMoreFooterView.this);
                }
            }
        });
        // Runs only after the children exist, because setStatus dereferences contentLayout,
        // progressBar and textView.
        setStatus(STATUS_GONE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    /** Load-more may start only when the footer is idle or showing an error. */
    public boolean canLoadMore() {
        return status == STATUS_GONE || status == STATUS_ERROR;
    }

    public void setStatus(int status) {
        this.status = status;
        // A value outside the five constants falls to the default branch: the content is visible,
        // the spinner is hidden and the text is empty.
        contentLayout.setVisibility(status == STATUS_GONE ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        switch (status) {
            case STATUS_LOADING:
                textView.setText("正在加载...");
                break;
            case STATUS_ERROR:
                textView.setText("加载失败，点击重试");
                break;
            case STATUS_THE_END:
                textView.setText("没有更多了");
                break;
            case STATUS_NO_DATA:
                textView.setText("暂无数据");
                break;
            default:
                textView.setText("");
                break;
        }
    }
}
