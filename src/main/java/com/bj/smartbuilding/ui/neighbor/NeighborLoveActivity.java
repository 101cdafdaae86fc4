/*
 * Hosts three fragment tabs in a ViewPager linked to a TabLayout. initView wires the back button,
 * fills matching fragment and title lists, wraps them in a PublishPhotoPagerAdapter and attaches
 * it to the pager. setupWithViewPager then builds the tabs from that pager's adapter. The lists
 * are created on first use and then appended to.
 */
package com.bj.smartbuilding.ui.neighbor;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.neighbor.fragment.AskHelpFragment;
import com.bj.smartbuilding.ui.neighbor.fragment.LoveDonateFragment;
import com.bj.smartbuilding.ui.neighbor.fragment.ResourceShareFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

import app.neighbor.photo.PublishPhotoPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NeighborLoveActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    public Fragment askHelpFragment, loveDonateFragment, resourceShareFragment;
    /**
     * Matches titles by position: index i of titles labels index i of fragments, so both lists
     * must be filled in the same order and with the same count.
     */
    public List<Fragment> fragments;
    public List<String> titles;
    public PublishPhotoPagerAdapter pagerAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_neighbor_love;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        mNavigationBar.setOnBackClickListener(new LoveBackClickListener(this));
        initFragments();
        // The adapter is created only when none exists, and it is given the same list objects that
        // initFragments has just filled.
        if (pagerAdapter == null) {
            pagerAdapter = new PublishPhotoPagerAdapter(getSupportFragmentManager(), fragments, titles);
        }
        viewpager.setAdapter(pagerAdapter);
        // Must follow setAdapter, because the tabs are taken from the pager's adapter when this
        // call runs.
        tablayout.setupWithViewPager(viewpager);
    }

    private void initFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // The order of these adds sets the tab order, and it must match the title order below.
        askHelpFragment = new AskHelpFragment();
        fragments.add(askHelpFragment);
        loveDonateFragment = new LoveDonateFragment();
        fragments.add(loveDonateFragment);
        resourceShareFragment = new ResourceShareFragment();
        fragments.add(resourceShareFragment);
        if (titles == null) {
            titles = new ArrayList<>();
        }
        titles.add("发布信息");
        titles.add("我的信息");
        titles.add("参与记录");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
