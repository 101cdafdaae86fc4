/*
 * Hosts three fragment pages in a ViewPager, under a row of three tab labels and an underline bar.
 * initData sizes the underline to one tab's share of the screen width and builds the three
 * fragments with the same "type" argument. It hands them to a pager adapter and adds a page-change
 * listener. While the user swipes, onPageScrolled slides the underline's left margin from
 * screenWidth and currentIndex. onPageSelected recolors the labels and then stores the settled
 * page in currentIndex. A tapped label only moves the pager, and the same listener then updates
 * the underline and colors.
 */
package com.bj.smartbuilding.ui.market;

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
import com.bj.smartbuilding.fragment.AskHelpFragment;
import com.bj.smartbuilding.fragment.LoveDonateFragment;
import com.bj.smartbuilding.fragment.ResourceShareFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务超市-求助信息/爱心捐助/资源共享 界面
 */
public class HelpMessageResourceRecorderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 当前所在位置
     */
    private int currentIndex;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_ask_help)
    TextView askHelp;
    @Bind(R.id.tv_love_donate)
    TextView loveDonate;
    @Bind(R.id.tv_resource_share)
    TextView resourceShare;
    @Bind(R.id.rl_tab_line)
    RelativeLayout rlTabLine;
    @Bind(R.id.vp)
    ViewPager viewPager;
    /**
     * The order here matches fragmentList and the label positions 0, 1 and 2.
     */
    private String[] tabTitles = {"求助信息","爱心捐助","资源共享"};
    /**
     * The tab count. It divides the screen width both for the underline width and for each page's
     * margin step.
     */
    private int mNumber = 3;
    List<Fragment> fragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.act_help_resource_recorder;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText(getResources().getString(R.string.love_neighbor));

    }

    @Override
    public void initData() {

        // Must run before any scrolling, because screenWidth stays 0 until it does and every
        // margin would then come out 0.
        initTabLineWidth(mNumber);
        fragmentList = new ArrayList<>();
        AskHelpFragment askHelpFragment = new AskHelpFragment();
        LoveDonateFragment loveDonateFragment = new LoveDonateFragment();
        ResourceShareFragment resourceShareFragment = new ResourceShareFragment();
        // All three fragments get arguments holding type "0".
        Bundle bundle = new Bundle();
        bundle.putString("type","0");
        askHelpFragment.setArguments(bundle);
        loveDonateFragment.setArguments(bundle);
        resourceShareFragment.setArguments(bundle);
        fragmentList.add(askHelpFragment);
        fragmentList.add(loveDonateFragment);
        fragmentList.add(resourceShareFragment);
        FeedBackFragmentPagerAdapter pagerAdapter = new FeedBackFragmentPagerAdapter(getSupportFragmentManager(),tabTitles,fragmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 3 covers the two other pages, so all three fragments stay alive while the
        // user swipes.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // The cast needs rlTabLine's parent to be a LinearLayout, or it throws
                // ClassCastException.
                LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
                // Example with screenWidth 1080 and mNumber 3, so one tab is 360 px: moving right
                // from page 0, an offset of 0.5 gives a leftMargin of 180. The double division
                // gives the fraction and the int division gives the whole-tab step.
                if (currentIndex == 0 && position == 0) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 1 && position == 0) {
                    lp.leftMargin = (int) (-(1-positionOffset) * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 1 && position == 1) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 2 && position == 1) {
                    lp.leftMargin = (int) (-(1-positionOffset)* (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 2 && position == 2) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 3 && position == 2) {
                    lp.leftMargin = (int) (-(1-positionOffset)* (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                }
                rlTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Sets all three labels, then recolors only the selected one, so no earlier page
                // keeps its color.
                resetTextViewColor();
                switch (position) {
                    case 0:
                        askHelp.setTextColor(android.support.v4.content.ContextCompat.getColor(HelpMessageResourceRecorderActivity.this, R.color.white));
                        break;
                    case 1:
                        loveDonate.setTextColor(android.support.v4.content.ContextCompat.getColor(HelpMessageResourceRecorderActivity.this, R.color.white));
                        break;
                    case 2:
                        resourceShare.setTextColor(android.support.v4.content.ContextCompat.getColor(HelpMessageResourceRecorderActivity.this, R.color.white));
                        break;
                }
                // Stored last, so later onPageScrolled calls measure from the page that has just
                // settled.
                currentIndex = position;
            }
        });
    }

    /**
     * The binder sends clicks for these four ids here.
     */
    @OnClick({R.id.tv_back,R.id.tv_ask_help, R.id.tv_love_donate, R.id.tv_resource_share})
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_ask_help:
                askHelp.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
                loveDonate.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
                resourceShare.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
                // Changing the page fires onPageScrolled and onPageSelected, which move the
                // underline and set currentIndex.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_love_donate:
                askHelp.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
                loveDonate.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
                resourceShare.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_resource_share:
                askHelp.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
                loveDonate.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
                resourceShare.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
                viewPager.setCurrentItem(2);
                break;
        }
    }
    private void resetTextViewColor() {
        askHelp.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
        loveDonate.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
        resourceShare.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
    }
    /**
     * 计算屏幕宽度并设置下面横线的宽度，页卡滑动时横线随之滚动
     */
    private void initTabLineWidth(int number) {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        // Reads the size of the default display, so widthPixels is the width in the current
        // orientation.
        getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) rlTabLine
                .getLayoutParams();
        // Integer division drops the remainder, for example 1081 / 3 = 360. The bar can fall a few
        // pixels short of the full width.
        layoutParams.width = screenWidth / number;
        rlTabLine.setLayoutParams(layoutParams);
    }
}
