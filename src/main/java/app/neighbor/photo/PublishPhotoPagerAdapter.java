package app.neighbor.photo;

import a.b.m.b.o;
import a.b.m.b.s;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * fragments and titles are read by the same index, so titles needs an entry for every fragment.
 */
public class PublishPhotoPagerAdapter extends s {

    public List<Fragment> fragments;
    public List<String> titles;
    public PublishPhotoPagerAdapter(o fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    // Returns the fragment shown on the given page.
    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count follows fragments only; titles does not limit it.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
