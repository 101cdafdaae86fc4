/*
 * Shows a two-page pager with rent and sell fragments, under a title read from the launching
 * intent. initData measures the screen and makes the indicator bar one tab wide. It then sets the
 * adapter and a page listener. onPageScrolled slides the bar by changing its left margin in step
 * with the scroll offset, starting from the page that onPageSelected last saved in currentIndex.
 * Tapping a tab label only changes the pager's page, and the listener moves the bar.
 */
package com.bj.smartbuilding.ui.houseservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.FeedBackFragmentPagerAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.fragment.MyHouseRentFragment;
import com.bj.smartbuilding.fragment.MyHouseSellFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的房产出租出售
 */

public class MyHouseManagerRentSellActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tvRent)
    TextView tvRent;
    @Bind(R.id.tvSell)
    TextView tvSell;
    @Bind(R.id.rl_tab_line)
    RelativeLayout rlTabLine;
    @Bind(R.id.vp)
    ViewPager viewPager;
    /**
     * Passed to the adapter as page titles, in the same order as fragmentList.
     */
    private String[] tabTitles = new String[]{"出租信息", "出售信息"};
    /**
     * Number of tabs, and the divisor for the bar's width and travel; it must equal the number of
     * fragments added to the pager.
     */
    private int mNumber = 2;
    /**
     * Holds 0 until initTabLineWidth runs, and onPageScrolled needs it to be set.
     */
    private int screenWidth;
    /**
     * Starts at 0 to match setCurrentItem(0), and only onPageSelected changes it.
     */
    private int currentIndex;
    List<Fragment> fragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.act_myhouse_rent_sell;
    }

    @Override
    public void initData() {
        // Must run before the pager is set up, because the listener's margin math reads
        // screenWidth.
        initTabLineWidth(mNumber);
        fragmentList = new ArrayList<>();
        MyHouseRentFragment myHouseRentFragment = new MyHouseRentFragment();
        MyHouseSellFragment myHouseSellFragment = new MyHouseSellFragment();
        fragmentList.add(myHouseRentFragment);
        fragmentList.add(myHouseSellFragment);

        FeedBackFragmentPagerAdapter adapter = new FeedBackFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragmentList);
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
                // When swiping from page 0 toward page 1 with screenWidth 1080, each tab is 540
                // px, so positionOffset 0.5 gives leftMargin 0.5*540 + 0 = 270.
                if (currentIndex == 0 && position == 0) {// 0->
                    // 1移动
                    ll.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 1 && position == 0) {// 1->0
                    // When dragging back from page 1 to page 0, position is 0, so offset 0.25
                    // gives -(0.75)*540 + 1*540 = 135, and the bar moves left as the offset
                    // shrinks.
                    ll.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));

                } else if (currentIndex == 1 && position == 1) { // 1->2
                    ll.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 2 && position == 1) { // 2->1
                    ll.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                }
                // The bar's params are changed in place, and setting them back makes the new
                // margin take effect.
                rlTabLine.setLayoutParams(ll);
            }

            @Override
            public void onPageSelected(int position) {
                resetTextViewColor();
                switch (position) {
                    case 0:

                        break;
                    case 1:

                        break;
                    default:
                        break;
                }
                // Saved only after the selection settles, so later scrolls take the new page as
                // their base.
                currentIndex = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        tvCenter.setText(title);
    }


    /**
     * 设置滑动条的宽度为屏幕宽度除以Tab的个数
     */
    private void initTabLineWidth(int number) {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        // The cast needs the bar's parent to be a LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
        // Integer division: a width of 1081 with two tabs gives a 540 px bar.
        lp.width = screenWidth / number;
        rlTabLine.setLayoutParams(lp);
    }

    private void resetTextViewColor() {

    }

    @Override
    @OnClick({R.id.tv_back, R.id.tvRent, R.id.tvSell})
    public void onClick(View v) {
        // Only the three ids named in @OnClick arrive here. The tab ids change the page, and that
        // fires the listener which moves the bar.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvRent:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tvSell:
                viewPager.setCurrentItem(1);
                break;

        }
    }
}
