/*
 * Supplies a ViewPager with no pages: the count is zero and no view ever matches a page object.
 */
package app.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;

import android.view.View;

/**
 * 空的ViewPager的Adapter类
 */

public class EmptyPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return false;
    }
}
