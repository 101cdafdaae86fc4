/*
 * Shows two tabbed pages, estate information and property information, in a ViewPager. The view
 * fields are injected through @BindView. initView wires the back button, sets InfoPagerAdapter on
 * the pager and hands the pager to the TabLayout, which builds one tab per page from getPageTitle.
 */
package com.bj.smartbuilding.ui.infomation;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.infomation.fragment.MessageServerCommunityFragment;
import com.bj.smartbuilding.ui.infomation.fragment.MessageServerPropertyFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

/**
 * 信息服务：小区信息 和 物业信息 两个标签页（首页菜单 "xxfw"）
 */
public class InfomationActivity extends BaseActivity {
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tab)
    public TabLayout mTab;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_infomation;
    }

    @Override
    public void initView() {
        super.initView();
        mNavigationBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewpager.setAdapter(new InfoPagerAdapter(getSupportFragmentManager()));
        // Runs after setAdapter, so the tabs are built from InfoPagerAdapter's two titles.
        mTab.setupWithViewPager(mViewpager);
    }

    /**
     * Page 0 the estate facts, page 1 the property company.
     */
    public static class InfoPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both pages are created with the adapter and the same instances are returned on every
         * getItem; pages and titles share indices, so their lengths must match.
         */
        private final Fragment[] pages = {new MessageServerCommunityFragment(), new MessageServerPropertyFragment()};
        private final String[] titles = {"小区信息", "物业信息"};

        public InfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
