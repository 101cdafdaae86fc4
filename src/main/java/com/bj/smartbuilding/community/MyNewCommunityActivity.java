/*
 * Hosts three fragments in a swipeable pager with a tab strip whose tab titles are set in code.
 * initView creates the fragments, serves them through a pager adapter backed by the fragments
 * list, links the tabs to the pager and then names each tab.
 */
package com.bj.smartbuilding.community;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;

import java.util.ArrayList;

import ui.fragment.TestFragmentOne;
import ui.fragment.TestFragmentTwo;
import ui.fragment.TestFragmentThree;

public class MyNewCommunityActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;


    /**
     * Page order here sets the tab order, so indexes 0 to 2 must line up with the titles set in
     * initView.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    //三个fragment
    public TestFragmentOne performanceFragment;

    public TestFragmentTwo abilityFragment;

    public TestFragmentThree assetsFragment;

    @Override
    public void initView() {
        super.initView();
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tab_l);
        fragments = new ArrayList<>();
        performanceFragment = new TestFragmentOne();
        abilityFragment = new TestFragmentTwo();
        assetsFragment = new TestFragmentThree();
        fragments.add(performanceFragment);
        fragments.add(abilityFragment);
        fragments.add(assetsFragment);
        // FragmentPagerAdapter requests pages by index and keeps the created fragments in the
        // fragment manager; a getCount of 3 produces exactly three tabs.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        });
        // setupWithViewPager rebuilds the tabs from the adapter, which supplies no page titles, so
        // the titles can only be set after this call; getTabAt(0) to getTabAt(2) are non-null
        // because the adapter reports three pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("战绩");
        tabLayout.getTabAt(1).setText("能力");
        tabLayout.getTabAt(2).setText("资产");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_new_community;
    }
}
