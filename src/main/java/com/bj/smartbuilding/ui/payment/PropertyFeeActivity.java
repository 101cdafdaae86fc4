/*
 * Shows the property-fee screen with two pages, unpaid and paid, in a ViewPager under a tab row
 * with a sliding indicator line. initView sizes the indicator to one tab width, builds the two
 * fragments and their adapter, and installs a page listener that moves the indicator during swipes
 * and records currentPosition on each selection. Tab clicks arrive through onViewClicked and only
 * change the pager page; the listener does the rest. setTabLineWidth runs before the listener is
 * added because the indicator math reads screenWidth.
 */
package com.bj.smartbuilding.ui.payment;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import ui.payment.adapter.TitledFragmentAdapter;
import com.bj.smartbuilding.ui.payment.fragment.HadPayFragment;
import com.bj.smartbuilding.ui.payment.fragment.NoPayFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业缴费界面
 */
public class PropertyFeeActivity extends BaseActivity {
    @BindView(R.id.no_pay)
    public TextView noPay;
    @BindView(R.id.had_pay)
    public TextView hadPay;
    @BindView(R.id.tab_line)
    public ImageView tabLine;
    @BindView(R.id.rl_tab_line)
    public RelativeLayout rlTabLine;
    @BindView(R.id.vp)
    public ViewPager viewPager;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;



    /**
     * Page fragments in pager order: index 0 unpaid, index 1 paid.
     */
    public List<Fragment> fragments;
    /**
     * Display width in pixels, filled by setTabLineWidth; zero until then.
     */
    public int screenWidth;
    /**
     * Page last reported by onPageSelected; onPageScrolled compares it with the scroll position to
     * tell which way the user drags.
     */
    public int currentPosition;

    public String[] titles = {"未缴费", "已缴费"};
    /**
     * Taken from titles, so the indicator width and offsets follow the number of titles.
     */
    public int tabCount = titles.length;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_property_fee;
    }


    /**
     * Handles taps on either tab label by switching the pager page; onPageSelected then records
     * currentPosition.
     */
    @OnClick({R.id.no_pay, R.id.had_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_pay:
                noPay.setTextColor(ContextCompat.getColor(this, R.color.white));
                hadPay.setTextColor(ContextCompat.getColor(this, R.color.white));
                viewPager.setCurrentItem(0);
                break;
            case R.id.had_pay:
                noPay.setTextColor(ContextCompat.getColor(this, R.color.white));
                hadPay.setTextColor(ContextCompat.getColor(this, R.color.white));
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }

    }

    /**
     * Gives the indicator container an equal share of the screen width, e.g. 1080 px over 2 tabs
     * gives 540 px. The cast assumes its parent is a LinearLayout.
     */
    private void setTabLineWidth(int tabCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams rlTabLineLayoutParams = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
        rlTabLineLayoutParams.width = screenWidth / tabCount;
        rlTabLine.setLayoutParams(rlTabLineLayoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        mNavigationBar.setOnBackClickListener(new NavigationClickListener(this));

        //设置tabLine宽度
        setTabLineWidth(tabCount);
        //设置fragments
        fragments = new ArrayList<>();

        Fragment noPayFragment = new NoPayFragment();
        Fragment hadPayFragment = new HadPayFragment();

        fragments.add(noPayFragment);
        fragments.add(hadPayFragment);

        // Titles and fragments are passed in matching order, so title i labels fragment i.
        TitledFragmentAdapter titledFragmentAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(titledFragmentAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //根据滑动偏移移动指示线
                LinearLayout.LayoutParams tabLineLayoutParams = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();

                // Left margin is the drag fraction times the tab width plus currentPosition times
                // the tab width. With screenWidth 1080 and two tabs, dragging forward from page 0
                // at offset 0.5 gives 0.5*540 + 0 = 270; dragging back from page 1 (position 0,
                // offset 0.5) gives -0.5*540 + 540 = 270, so both directions meet at the same
                // spot. The second term uses integer division, so 1081 px yields 540.
                if (currentPosition == 0 && position == 0) {
                    tabLineLayoutParams.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / tabCount) + currentPosition * (screenWidth / tabCount));

                } else if (currentPosition == 1 && position == 0) {
                    tabLineLayoutParams.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / tabCount) + currentPosition * (screenWidth / tabCount));

                } else if (currentPosition == 1 && position == 1) {
                    tabLineLayoutParams.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / tabCount) + currentPosition * (screenWidth / tabCount));

                } else if (currentPosition == 2 && position == 1) {
                    tabLineLayoutParams.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / tabCount) + currentPosition * (screenWidth / tabCount));

                } else if (currentPosition == 2 && position == 2) {
                    tabLineLayoutParams.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / tabCount) + currentPosition * (screenWidth / tabCount));

                } else if (currentPosition == 3 && position == 2) {
                    tabLineLayoutParams.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / tabCount) + currentPosition * (screenWidth / tabCount));

                }
                // Setting the params again makes the layout move the indicator.
                rlTabLine.setLayoutParams(tabLineLayoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // Both labels are reset first, then only the selected tab's label is colored.
                resetTabColors();
                switch (position) {
                    case 0:
                        noPay.setTextColor(ContextCompat.getColor(PropertyFeeActivity.this, R.color.white));
                        break;
                    case 1:
                        hadPay.setTextColor(ContextCompat.getColor(PropertyFeeActivity.this, R.color.white));
                        break;
                    default:
                        break;
                }
                // Stored after the colors change so the next onPageScrolled measures from the
                // newly settled page.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 重新设置颜色
     */
    private void resetTabColors() {
        noPay.setTextColor(ContextCompat.getColor(this, R.color.white));
        hadPay.setTextColor(ContextCompat.getColor(this, R.color.white));
    }
}
