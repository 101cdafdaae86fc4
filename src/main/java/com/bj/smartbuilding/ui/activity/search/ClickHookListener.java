/*
 * Click listener that holds one SearchActivity; any tap on the view it is set on calls that
 * activity's onBackPressedSupport, acting as a back press.
 */
package com.bj.smartbuilding.ui.activity.search;

import android.view.View;

public class ClickHookListener implements View.OnClickListener {

    private final SearchActivity activity;

    public ClickHookListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        goBack(activity);
    }

    private void goBack(SearchActivity activity) {
        activity.onBackPressedSupport();
    }
}
