/*
 * Hosts the four-page first-run guide. initData gives the guide fragments to a ViewPager through a
 * FragmentPagerAdapter and ties the page indicator to the pager so it follows the current page.
 * Leaving the guide is handled by the button on the last page. This activity keeps no state beyond
 * the two bound views.
 */
package com.bj.smartbuilding.ui.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class GuideUIActivity extends BaseActivity {

    @Bind(R.id.guide)
    ViewPager guide;
    @Bind(R.id.pageIndicator)
    PageIndicatorView pageIndicator;

    /**
     * The order of this list is the page order, with the fragment holding the start button last.
     */
    private List<Fragment> showView() {
        List<Fragment> ViewList = new ArrayList<>();
        ViewList.add(new GuideOneFragment());
        ViewList.add(new GuideTwoFragment());
        ViewList.add(new GuideThreeFragment());
        ViewList.add(new GuideFourFragment());
        return ViewList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_guide;
    }

    @Override
    public void initData() {
        guide.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), showView()));
        guide.addOnPageChangeListener(new MyPageChangeListener());
        // With four pages, a limit of 4 covers every neighbour of any page, so all pages stay
        // loaded while swiping.
        guide.setOffscreenPageLimit(4);
        pageIndicator.setViewPager(guide);


    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }


    /**
     * Serves a fixed fragment list. FragmentPagerAdapter keeps each fragment once it is created,
     * so getItem is asked for a position only when that fragment does not exist yet.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

    }

    /**
     * Registered on the pager, but every callback is empty, so page changes have no effect here
     * beyond the indicator.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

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
