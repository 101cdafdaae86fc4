/*
 * Shows the payment record screen as two fixed tabs, 待缴费 (id 1) and 已结清 (id 2), each page being a
 * PayCostFragment built from its tab's id. initView fills checkItems, hands a copy to the pager
 * adapter, then links the TabLayout to the ViewPager so tab titles come from getPageTitle. The
 * navigation bar's back arrow closes the screen through PayCostBackListener.
 */
package com.bj.smartbuilding.ui.paycost;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CheckItemBean;
import com.bj.smartbuilding.ui.paycost.fragment.PayCostFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录
 */
public class PayCostActivity extends BaseActivity {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tablayout)
    public TabLayout mTablayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;

    /**
     * Tab definitions; their order here is the tab order, so index 0 is the pending tab.
     */
    public List<CheckItemBean> checkItems = new ArrayList<>();
    public PayCostPagerAdapter pagerAdapter;

    private void initData() {

        checkItems.add(new CheckItemBean(1, "待缴费"));
        checkItems.add(new CheckItemBean(2, "已结清"));
    }

    private void initViewPager() {

        pagerAdapter = new PayCostPagerAdapter(getSupportFragmentManager());

        // setItems copies the list, so checkItems must already be filled; entries added afterwards
        // would not reach the adapter.
        pagerAdapter.setItems(checkItems);
        mViewpager.setCurrentItem(0);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        mViewpager.setAdapter(pagerAdapter);
        mTablayout.setupWithViewPager(mViewpager);
        // With two tabs, a limit of one keeps the other page's fragment alive while either tab is
        // shown.
        mViewpager.setOffscreenPageLimit(1);
    }

    @Override
    public void initView() {
        super.initView();

        initData();

        initViewPager();

        mNavigationBar.setOnBackClickListener(new PayCostBackListener(this));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pay_cost;
    }

    public class PayCostPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The adapter's own copy of the tab list; getCount, getPageTitle and getItem all index
         * into it by pager position.
         */
        public List<CheckItemBean> items = new ArrayList<CheckItemBean>();


        public void setItems(List<CheckItemBean> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public PayCostPagerAdapter(FragmentManager fm) {
            super(fm);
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
            // Called when the pager needs a new fragment for a position; the tab's id (1 or 2
            // here) is what the fragment receives.
            return PayCostFragment.newInstance(items.get(position).getId());
        }
    }
}
