/*
 * Shows the user's orders as five swipeable pages under a row of five tab containers, and keeps
 * the pager and the tab bar pointing at the same position. A tab tap goes through onViewClicked,
 * and a swipe goes through the pager's onPageSelected. Both lead to setTabStateChange, which posts
 * one runnable that moves the pager and marks exactly one tab as selected. The tab child views are
 * found once in findViews, and tabTitles is shared by the labels and the adapter, so index 0..4
 * means the same page everywhere. ButterKnife must bind the @BindView fields before initView or
 * any tab method touches them.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.fragment.mine.fragment.order.AllOrderFragment;
import com.bj.smartbuilding.ui.fragment.mine.fragment.order.WaitCommentFragment;
import com.bj.smartbuilding.ui.fragment.mine.fragment.order.WaitReceiveFragment;
import com.bj.smartbuilding.ui.fragment.mine.fragment.order.WaitSendFragment;
import com.bj.smartbuilding.ui.fragment.mine.fragment.order.WaitpayFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

import app.ui.fragment.BaseFragment;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseActivity {
    /**
     * These fields are set by ButterKnife.bind through MineOrderActivity_ViewBinding and are null
     * before binding and after unbind.
     */
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.tab1)
    public LinearLayout mTab1;
    @BindView(R.id.tab2)
    public LinearLayout mTab2;
    @BindView(R.id.tab3)
    public LinearLayout mTab3;
    @BindView(R.id.tab4)
    public LinearLayout mTab4;
    @BindView(R.id.tab5)
    public LinearLayout mTab5;

    /**
     * Child views of each tab container. They stay null until findViews runs, and every
     * setTabNIndicator and updateTabNLabel method dereferences them.
     */
    public View tabNameView1;
    public View viewLine1;
    public TextView tabNameText1;
    public View tabNameView2;
    public View viewLine2;
    public TextView tabNameText2;
    public View tabNameView3;
    public View viewLine3;
    public TextView tabNameText3;
    public View tabNameView4;
    public View viewLine4;
    public TextView tabNameText4;
    public View tabNameView5;
    public View viewLine5;
    public TextView tabNameText5;

    /**
     * Created on the thread that builds the activity, the main thread, and used to defer tab state
     * changes to a later message.
     */
    public Handler handler = new Handler();

    /**
     * Titles indexed by page position 0..4, read by both updateTabNLabel and getPageTitle. Their
     * order must match the order in which OrderPagerAdapter adds its fragments.
     */
    public String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "已完成"};

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the tab click listeners for this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        // initViewPager runs before findViews. findViews ends by posting a switch to tab 0, so by
        // the time that runnable calls setCurrentItem the adapter is already attached.
        initViewPager();
        findViews();
        mNavigationBar.setOnBackClickListener(new MineOrderBackClickListener(this));
    }




    /**
     * Maps each tab container id to its zero-based page, so a tap on tab3 selects page 2. Any
     * other id falls through with no effect.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                setTabStateChange(0);
                break;
            case R.id.tab2:
                setTabStateChange(1);
                break;
            case R.id.tab3:
                setTabStateChange(2);
                break;
            case R.id.tab4:
                setTabStateChange(3);
                break;
            case R.id.tab5:
                setTabStateChange(4);
                break;
        }
    }

    //对界面tab栏标题做点击事件处理
    private void setTabStateChange(int state) {
        switch (state) {
            case 0:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When this was reached from onPageSelected, the pager is already on this
                        // page, so this call only re-asserts the position.
                        mViewPager.setCurrentItem(0);
                        setTab1Indicator(true);
                        updateTab1Label(true);
                        setTab2Indicator(false);
                        updateTab2Label(false);
                        setTab3Indicator(false);
                        updateTab3Label(false);
                        setTab4Indicator(false);
                        updateTab4Label(false);
                        setTab5Indicator(false);
                        updateTab5Label(false);
                    }
                });
                break;
            case 1:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(1);
                        setTab1Indicator(false);
                        updateTab1Label(false);
                        setTab2Indicator(true);
                        updateTab2Label(true);
                        setTab3Indicator(false);
                        updateTab3Label(false);
                        setTab4Indicator(false);
                        updateTab4Label(false);
                        setTab5Indicator(false);
                        updateTab5Label(false);
                    }
                });
                break;
            case 2:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(2);
                        setTab1Indicator(false);
                        updateTab1Label(false);
                        setTab2Indicator(false);
                        updateTab2Label(false);
                        setTab3Indicator(true);
                        updateTab3Label(true);
                        setTab4Indicator(false);
                        updateTab4Label(false);
                        setTab5Indicator(false);
                        updateTab5Label(false);
                    }
                });
                break;
            case 3:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(3);
                        setTab1Indicator(false);
                        updateTab1Label(false);
                        setTab2Indicator(false);
                        updateTab2Label(false);
                        setTab3Indicator(false);
                        updateTab3Label(false);
                        setTab4Indicator(true);
                        updateTab4Label(true);
                        setTab5Indicator(false);
                        updateTab5Label(false);
                    }
                });
                break;
            case 4:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(4);
                        setTab1Indicator(false);
                        updateTab1Label(false);
                        setTab2Indicator(false);
                        updateTab2Label(false);
                        setTab3Indicator(false);
                        updateTab3Label(false);
                        setTab4Indicator(false);
                        updateTab4Label(false);
                        setTab5Indicator(true);
                        updateTab5Label(true);
                    }
                });
                break;
        }
    }

    /**
     * Searches inside mTab1..mTab5, so it must run after binding. All five label TextViews share
     * the id tab_name, but each lookup is scoped to its own tab_view_name container, so each
     * lookup returns a different view.
     */
    private void findViews() {
        viewLine1 = mTab1.findViewById(R.id.view_line1);
        viewLine2 = mTab2.findViewById(R.id.view_line2);
        viewLine3 = mTab3.findViewById(R.id.view_line3);
        viewLine4 = mTab4.findViewById(R.id.view_line4);
        viewLine5 = mTab5.findViewById(R.id.view_line5);

        tabNameView1 = mTab1.findViewById(R.id.tab_view_name1);
        tabNameView2 = mTab2.findViewById(R.id.tab_view_name2);
        tabNameView3 = mTab3.findViewById(R.id.tab_view_name3);
        tabNameView4 = mTab4.findViewById(R.id.tab_view_name4);
        tabNameView5 = mTab5.findViewById(R.id.tab_view_name5);

        tabNameText1 = (TextView) tabNameView1.findViewById(R.id.tab_name);
        tabNameText2 = (TextView) tabNameView2.findViewById(R.id.tab_name);
        tabNameText3 = (TextView) tabNameView3.findViewById(R.id.tab_name);
        tabNameText4 = (TextView) tabNameView4.findViewById(R.id.tab_name);
        tabNameText5 = (TextView) tabNameView5.findViewById(R.id.tab_name);

        // Sets the starting state to the first tab. Its posted runnable relies on every field
        // assigned above.
        setTabStateChange(0);
    }

    /**
     * Sets the container's selected state, which drives any selector styling, and shows its
     * underline. An unfocused tab uses INVISIBLE rather than GONE, so the line keeps its space in
     * the layout.
     */
    private void setTab1Indicator(boolean hasFocus) {
        if (hasFocus) {
            mTab1.setSelected(true);
            viewLine1.setVisibility(View.VISIBLE);
        } else {
            mTab1.setSelected(false);
            viewLine1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rewrites the label text from tabTitles[0] on every call, then toggles the label's selected
     * state to match the focus.
     */
    private void updateTab1Label(boolean hasFocus) {
        tabNameText1.setText(tabTitles[0]);
        if (hasFocus) {
            tabNameText1.setSelected(true);
        } else {
            tabNameText1.setSelected(false);
        }
    }

    /**
     * Tabs 2 to 5 repeat the tab 1 indicator and label pair, each using its own views and
     * tabTitles index 1 to 4.
     */
    private void setTab2Indicator(boolean hasFocus) {
        if (hasFocus) {
            mTab2.setSelected(true);
            viewLine2.setVisibility(View.VISIBLE);
        } else {
            mTab2.setSelected(false);
            viewLine2.setVisibility(View.INVISIBLE);
        }
    }

    private void updateTab2Label(boolean hasFocus) {
        tabNameText2.setText(tabTitles[1]);
        if (hasFocus) {
            tabNameText2.setSelected(true);
        } else {
            tabNameText2.setSelected(false);
        }
    }

    private void setTab3Indicator(boolean hasFocus) {
        if (hasFocus) {
            mTab3.setSelected(true);
            viewLine3.setVisibility(View.VISIBLE);
        } else {
            mTab3.setSelected(false);
            viewLine3.setVisibility(View.INVISIBLE);
        }
    }

    private void updateTab3Label(boolean hasFocus) {
        tabNameText3.setText(tabTitles[2]);
        if (hasFocus) {
            tabNameText3.setSelected(true);
        } else {
            tabNameText3.setSelected(false);
        }
    }

    private void setTab4Indicator(boolean hasFocus) {
        if (hasFocus) {
            mTab4.setSelected(true);
            viewLine4.setVisibility(View.VISIBLE);
        } else {
            mTab4.setSelected(false);
            viewLine4.setVisibility(View.INVISIBLE);
        }
    }

    private void updateTab4Label(boolean hasFocus) {
        tabNameText4.setText(tabTitles[3]);
        if (hasFocus) {
            tabNameText4.setSelected(true);
        } else {
            tabNameText4.setSelected(false);
        }
    }

    private void setTab5Indicator(boolean hasFocus) {
        if (hasFocus) {
            mTab5.setSelected(true);
            viewLine5.setVisibility(View.VISIBLE);
        } else {
            mTab5.setSelected(false);
            viewLine5.setVisibility(View.INVISIBLE);
        }
    }

    private void updateTab5Label(boolean hasFocus) {
        tabNameText5.setText(tabTitles[4]);
        if (hasFocus) {
            tabNameText5.setSelected(true);
        } else {
            tabNameText5.setSelected(false);
        }
    }

    /**
     * Attaches the adapter and a page listener so that swiping keeps the tab bar in step with the
     * visible page.
     */
    private void initViewPager() {
        mViewPager.setCurrentItem(0);
        // The adapter's fragments are managed by this activity's support FragmentManager.
        mViewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {

                    case 0:
                        setTabStateChange(0);
                        break;
                    case 1:
                        setTabStateChange(1);
                        break;
                    case 2:
                        setTabStateChange(2);
                        break;
                    case 3:
                        setTabStateChange(3);
                        break;
                    case 4:
                        setTabStateChange(4);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Builds one instance of each order fragment up front. A fragment's place in the list is its
     * page position, and tabTitles names the page at that same index.
     */
    public class OrderPagerAdapter extends FragmentStatePagerAdapter {
        public List<BaseFragment> fragments = new ArrayList<>();

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
            // The add order fixes page order: position 0 is AllOrderFragment through position 4 is
            // WaitCommentFragment, matching tabTitles and the tab containers.
            fragments.add(AllOrderFragment.newInstance());
            fragments.add(WaitpayFragment.newInstance());
            fragments.add(WaitSendFragment.newInstance());
            fragments.add(WaitReceiveFragment.newInstance());
            fragments.add(WaitCommentFragment.newInstance());

        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of creating one. A position outside 0..4 makes
            // ArrayList throw IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count is 5, one per fragment added in the constructor.
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as getItem, so the title at position 1 is tabTitles[1].
            return tabTitles[position];
        }
    }

}
