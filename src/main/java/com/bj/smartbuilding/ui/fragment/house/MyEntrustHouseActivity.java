/*
 * Shows the user's entrusted listings in two swipeable tabs, one for renting out and one for
 * selling. initView first fills checkItems, then builds the pager adapter from that list, links
 * the TabLayout to the ViewPager, and attaches the back handler. Each tab's page is a
 * MyEntrustFragment, created with the tab's numeric id converted to a string.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CheckItemBean;
import com.bj.smartbuilding.ui.fragment.house.fragment.MyEntrustFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的委托
 */
public class MyEntrustHouseActivity extends BaseActivity {


    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tablayout)
    public TabLayout mTablayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    /**
     * Tab definitions (id and title). The adapter copies this list when setItems is called, so
     * later edits here do not reach the pager on their own.
     */
    public List<CheckItemBean> checkItems = new ArrayList<>();
    public MyEntrustPagerAdapter pagerAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_entrust_house;
    }

    /**
     * Appends without clearing, so it must run once before initViewPager. A second run would
     * duplicate both tabs.
     */
    private void initData() {

        checkItems.add(new CheckItemBean(1, "出租"));
        checkItems.add(new CheckItemBean(2, "出售"));
  

    }

    private void initViewPager() {
        // The adapter uses the activity's support fragment manager, which keeps the page fragments
        // it has created and reuses them.
        pagerAdapter = new MyEntrustPagerAdapter(getSupportFragmentManager());
        // Copies the two items into the adapter, giving a page count of 2.
        pagerAdapter.setItems(checkItems);
        mViewpager.setCurrentItem(0);
        // Fixed mode splits the bar width evenly between the tabs instead of letting them scroll.
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        mViewpager.setAdapter(pagerAdapter);
        //给TabLayout绑定上ViewPager
        mTablayout.setupWithViewPager(mViewpager);
        //设置ViewPager缓存界面的数量（这个数量是你自定义的需要缓存的Fragment数量）
        mViewpager.setOffscreenPageLimit(1);


        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    public void initView() {
        super.initView();


        initData();
        initViewPager();

        // The back listener holds this activity and forwards the press to onBackPressedSupport.
        mNavigationBar.setOnBackClickListener(new BackClickListener(this));
    }

    /**
     * Static, so the listener refers to the activity only through its explicit field.
     */
    public static class BackClickListener implements View.OnClickListener{

        public final MyEntrustHouseActivity activity;

        public BackClickListener(MyEntrustHouseActivity activity){
            this.activity = activity;
        }

        // fast clicks are filtered around this method by the HookClickFilter aspect
        @Override
        public void onClick(View view) {
            goBack(this,view);
        }

        private static final void goBack(BackClickListener proxy, View view) {
            // The listener does no closing of its own; it hands the back press to the activity.
            proxy.activity.onBackPressedSupport();
        }
    }

    /**
     * 动态的 ViewPager 适配器
     */
    public class MyEntrustPagerAdapter extends FragmentPagerAdapter {

        /**
         * The adapter's own copy of the tab items. It is the only source for page count, titles
         * and page fragments.
         */
        public List<CheckItemBean> items = new ArrayList<>();

        public MyEntrustPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Clears, refills and notifies, so the ViewPager re-reads the count and titles after a
         * change.
         */
        public void setItems(List<CheckItemBean> items) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            return items.size();
        }

        @NonNull
        @Override
        public CharSequence getPageTitle(int position) {
            // Position runs from 0 to getCount()-1. For example, position 1 gives the second
            // item's title.
            return items.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {

            // Called only when no fragment exists yet for the position. For example, position 1
            // has id 2, so the page is created with the argument "2".
            return MyEntrustFragment.newInstance(String.valueOf(items.get(position).getId()));
        }
    }
}
