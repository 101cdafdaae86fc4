package ui.payment.adapter;

import a.b.m.b.o;
import a.b.m.b.r;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Page count follows titles, but pages come from fragments, so both lists must have the same
 * length and order or a(int) will fail or show the wrong page.
 */
public class TitledFragmentAdapter extends r {

    public List<Fragment> fragments;
    public String[] titles;

    public TitledFragmentAdapter(o fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    // 返回指定页的 Fragment
    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
