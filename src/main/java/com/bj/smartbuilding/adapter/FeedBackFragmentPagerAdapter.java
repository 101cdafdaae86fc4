/*
 * Backs a tabbed pager with a fixed list of fragments and their titles. Both are read by the same
 * position index.
 */
package com.bj.smartbuilding.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FeedBackFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private String[] tabTitles;

    public FeedBackFragmentPagerAdapter(FragmentManager fm,String[] tabtitles,List<Fragment> fragmentList) {
        super(fm);
        this.tabTitles=tabtitles;
        this.fragmentList=fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from tabTitles, so fragmentList must hold at least that many
        // fragments or getItem throws.
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
