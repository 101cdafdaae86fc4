/*
 * Hosts two post lists under a scrollable tab strip, 全部 with id 0 and 本小区 with id 1. On load it
 * reads its own id and title from the arguments that newInstance writes, stores the id as class_id
 * in shared preferences asynchronously, builds the tab list and then the pager. ChildPagerAdapter
 * copies the tabs and creates one NeighbourHoodChildFragment per position, carrying the tab id,
 * this fragment's id and its title. It also keeps a position-indexed cache of the pages currently
 * instantiated.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.device.SharedPrefsHelper;
import app.ui.fragment.VisibilityFragment;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CheckItemBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class NeighbourHoodFragment extends VisibilityFragment {
    public final int defaultTab = 0;
    public List<CheckItemBean> tabs = new ArrayList<>();
    public ChildPagerAdapter pagerAdapter;
    public int tabId;
    public String title;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_neighbour_hood;
    }

    private void initTabs() {
        // Cleared first, so a second load does not duplicate the two tabs.
        tabs.clear();
        tabs.add(new CheckItemBean(0, "全部"));
        tabs.add(new CheckItemBean(1, "本小区"));
    }

    private void updateTabSelection(boolean selected) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_neighbour_hood_view, null);
        TextView tabText = (TextView) view.findViewById(R.id.tab_text);
        tabText.setSelected(selected);
    }

    /**
     * Reads titles from tabs, so initTabs must run before this.
     */
    private View createTabView(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_neighbour_hood_view, null);
        TextView tabText = (TextView) view.findViewById(R.id.tab_text);
        tabText.setText(tabs.get(position).getTitle());
        return view;
    }

    private void setupViewPager() {
        pagerAdapter = new ChildPagerAdapter(getChildFragmentManager());
        // setTabs copies the list, so later edits to tabs do not reach the pager until setTabs is
        // called again.
        pagerAdapter.setTabs(tabs);
        mViewpager.setCurrentItem(defaultTab);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewpager.setAdapter(pagerAdapter);
        // Linking fills the tab strip from the adapter's count and page titles, which is why the
        // custom-view loop runs after it.
        mTabLayout.setupWithViewPager(mViewpager);
        // With two tabs, a limit of 1 lets both pages stay alive once created.
        mViewpager.setOffscreenPageLimit(1);
        // Give every tab the custom tab layout
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(createTabView(i));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabSelection(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTabSelection(true);
            }
        });

    }

    @Override
    public void initEvents() {
        super.initEvents();
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        this.tabId = getArguments().getInt("id");
        Logger.d("current Tab id:%d", tabId);
        this.title = getArguments().getString("title");
        SharedPrefsHelper.getInstance(getActivity()).putIntAsync("class_id",tabId);
        initTabs();
        // initTabs must come before setupViewPager, because the adapter and the tab views both
        // read the tabs list.
        setupViewPager();
    }

    public static NeighbourHoodFragment newInstance(int tabId, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", tabId);
        bundle.putString("title", title);
        NeighbourHoodFragment neighbourHoodFragment = new NeighbourHoodFragment();
        neighbourHoodFragment.setArguments(bundle);
        return neighbourHoodFragment;
    }

    /**
     * A non-static inner class, so getItem reads the outer tabId and title at the moment each page
     * is created.
     */
    public class ChildPagerAdapter extends FragmentStatePagerAdapter {
        public List<CheckItemBean> tabs = new ArrayList<>();
        /**
         * Holds the fragment for each position between instantiateItem and destroyItem;
         * getCachedFragment returns null for a position that is not currently held.
         */
        public SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public ChildPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setTabs(List<CheckItemBean> data) {
            tabs.clear();
            tabs.addAll(data);
            notifyDataSetChanged();
        }

        public Fragment getCachedFragment(int position) {
            return fragmentCache.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the entry before the superclass destroys the page keeps the cache from
            // handing out a removed fragment.
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass may give back an existing fragment instead of calling getItem, so the cache
            // is filled here and not in a.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        public NeighbourHoodChildFragment currentFragment;

        // Creates the child page for the tab at the given position
        @Override
        public Fragment getItem(int i) {
            // currentFragment is the last page this method created, not necessarily the one on
            // screen. For tab 1 the child gets childId 1 and a classId equal to this fragment's
            // id.
            currentFragment = NeighbourHoodChildFragment.newInstance(tabs.get(i).getId(), tabId, title);
            return currentFragment;
        }
    }
}
