/*
 * Shows the houses the user follows in four swipeable tabs: rentals, second-hand homes, new homes,
 * and commercial office space. initView fills checkItems, builds the pager adapter from them,
 * links the TabLayout to the ViewPager, and attaches the back handler. Each tab's page is a
 * MyFocusHouseFragment, created with the tab's integer id as it stands.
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
import com.bj.smartbuilding.ui.fragment.house.fragment.MyFocusHouseFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyFocusHouseActivity extends BaseActivity {



    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tablayout)
    public TabLayout mTablayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    /**
     * Tab definitions with ids 1 to 4. The adapter copies this list in setItems, so later changes
     * here need another setItems call.
     */
    public List<CheckItemBean> checkItems = new ArrayList<>();
    public MyFocusPagerAdapter pagerAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_focus_house;
    }

    /**
     * Appends without clearing, so running it twice would give eight tabs. It must run before
     * initViewPager.
     */
    private void initData() {
        checkItems.add(new CheckItemBean(1, "租房"));
        checkItems.add(new CheckItemBean(2, "二手房"));
        checkItems.add(new CheckItemBean(3, "新房"));
        checkItems.add(new CheckItemBean(4, "商业办公"));

    }

    private void initViewPager() {
        // Built on the support fragment manager, which keeps each page fragment once it has been
        // created.
        pagerAdapter = new MyFocusPagerAdapter(getSupportFragmentManager());
        // The adapter now reports 4 pages.
        pagerAdapter.setItems(checkItems);
        mViewpager.setCurrentItem(0);
        // Fixed mode divides the bar width into four equal tabs.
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

        // A back press is passed to the activity's onBackPressedSupport.
        mNavigationBar.setOnBackClickListener(new BackClickListener(this));
    }

    /**
     * Static, so the listener reaches the activity only through its field.
     */
    public static class BackClickListener implements View.OnClickListener{

        public final MyFocusHouseActivity activity;

         public BackClickListener(MyFocusHouseActivity activity){
             this.activity = activity;
         }

        // fast clicks are filtered around this method by the HookClickFilter aspect
        @Override
        public void onClick(View view) {
            goBack(this, view);
        }

        private static final void goBack(BackClickListener proxy,View view) {
            // Delegates entirely to the activity's back handling.
            proxy.activity.onBackPressedSupport();
        }

    }






    public class MyFocusPagerAdapter extends FragmentPagerAdapter {

        /**
         * The adapter's private copy of the tab items. Count, titles and page ids all come from
         * it.
         */
        public List<CheckItemBean> items = new ArrayList<>();

        public MyFocusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Replaces the contents and notifies, so the ViewPager and the linked tabs refresh their
         * count and titles.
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
            // For example, position 3 returns the fourth title, the commercial office tab.
            return items.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {


            // Unlike the entrust screen, the id is passed as an int. For example, position 0
            // creates the fragment with id 1.
            return MyFocusHouseFragment.newInstance(items.get(position).getId());
        }
    }
}
