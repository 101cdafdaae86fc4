/*
 * Shows the user's service orders in four fixed tabs, one MyServiceOrderFragment per order type.
 * initView fills items with four CheckItemBean entries and hands them to TabPagerAdapter. It then
 * attaches the adapter to the ViewPager, links the TabLayout to it, and routes the navigation
 * bar's back button through BackClickListener. The bound view fields must already be set when
 * initView runs, since the pager setup and the back wiring use them.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment.service_order;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CheckItemBean;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MyServiceOrderActivity extends BaseActivity {
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;

    @BindView(R.id.tab)
    public TabLayout mTab;

    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    public TabPagerAdapter adapter;

    /**
     * Maps each CheckItemBean to a page: its title becomes the tab text and its id becomes the
     * fragment's order type.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public List<CheckItemBean> items = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setItems(List<CheckItemBean> items) {
            // Copies into the adapter's own list, so later changes to the passed list reach the
            // pager only through another setItems call.
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for this only when a page has no fragment yet; for
            // example, position 1 builds a fragment for id 1.
            return MyServiceOrderFragment.newInstance(items.get(position).getId());
        }
    }

    public List<CheckItemBean> items = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        // Must come before initViewPager, because that method hands items to the adapter; an empty
        // list there would give zero tabs.
        initData();
        initViewPager();
        mNavigationBar.setOnBackClickListener(new BackClickListener(this));
    }

    private void initData() {
        // The ids 0 to 3 become the type value the fragment sends with its order list request.
        items.add(new CheckItemBean(0, "全部"));
        items.add(new CheckItemBean(1, "待付款"));
        items.add(new CheckItemBean(2, "待评价"));
        items.add(new CheckItemBean(3, "已完成"));
    }

    private void initViewPager() {
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.setItems(items);
        mViewpager.setCurrentItem(0);
        mTab.setTabMode(TabLayout.MODE_FIXED);
        mViewpager.setAdapter(adapter);
        // Follows setAdapter so the tabs are built from the adapter's page titles.
        mTab.setupWithViewPager(mViewpager);
        // ViewPager raises any value below 1 to its default of 1, so one page on each side is
        // still kept.
        mViewpager.setOffscreenPageLimit(0);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_service_order;
    }
}
