/*
 * Shows a two-tab screen for one service entry: a services tab and a merchants tab, each a
 * fragment built from the pid and fromtype extras that start puts into the Intent. initView
 * creates both fragments first, then the tab titles in initData, then the pager. TabPagerAdapter
 * pairs each fragment with its title by index.
 */
package com.bj.smartbuilding.ui.legal.surround;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CheckItemBean;
import com.bj.smartbuilding.ui.legal.surround.fragment.ServicePartnerFragment;
import com.bj.smartbuilding.ui.legal.surround.fragment.ServiceTabFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class LegalTabServiceActivity extends BaseActivity {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tablayout)
    public TabLayout mTablayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    public TabPagerAdapter pagerAdapter;
    /**
     * Position i here must match position i in tabItems, because getPageTitle reads titles from
     * tabItems while getItem reads fragments from this list.
     */
    public List<Fragment> fragments;
    public List<CheckItemBean> tabItems = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_legal_tab_service;
    }

    public static void start(Context context, String pid, String title, String fromtype) {
        Intent intent = new Intent(context, LegalTabServiceActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("title", title);
        intent.putExtra("fromtype", fromtype);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        mNavigationBar.setBackListener(new LegalTabBackListener(this));
        Intent intent = getIntent();
        String pid = intent.getStringExtra("pid");
        String title = intent.getStringExtra("title");
        String fromtype = intent.getStringExtra("fromtype");
        mNavigationBar.setMianTitle(title);

        fragments = new ArrayList<>();
        fragments.add(ServiceTabFragment.newInstance(pid, fromtype));
        fragments.add(ServicePartnerFragment.newInstance(pid, fromtype));

        // The titles must exist before setupWithViewPager runs, since it asks the adapter for page
        // titles.
        initData();
        initViewPager();
    }

    private void initData() {
        tabItems.add(new CheckItemBean(1, "服务"));
        tabItems.add(new CheckItemBean(2, "商家"));
    }

    private void initViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewpager.setCurrentItem(0);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        mViewpager.setAdapter(pagerAdapter);
        mTablayout.setupWithViewPager(mViewpager);
        // With two pages, a limit of 1 keeps the other page alive next to the shown one, so
        // switching tabs does not rebuild it.
        mViewpager.setOffscreenPageLimit(1);
    }

    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public List<Fragment> fragmentList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Copies the given fragments into the adapter's own list, so later changes to the caller's
         * list do not reach the pager until this method is called again.
         */
        public void setFragments(List<Fragment> fragments) {
            this.fragmentList.clear();
            this.fragmentList.addAll(fragments);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // tabItems must hold at least getCount entries. Here both lists have two, giving the
            // titles 服务 and 商家.
            return tabItems.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating a new fragment on each call.
            return fragmentList.get(position);
        }
    }

}
