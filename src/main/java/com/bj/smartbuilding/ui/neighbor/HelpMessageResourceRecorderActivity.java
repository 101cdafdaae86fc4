/*
 * Hosts three fragments in a swipeable ViewPager beneath three tappable labels, with a sliding bar
 * one third of the screen wide that tracks the drag. initView sets the title and calls initData,
 * which must run after the views are bound because it sizes rlTabLine and attaches the adapter and
 * page listener. onPageScrolled moves the bar using currentPage, which onPageSelected updates
 * after recoloring the labels. onClick routes label taps to setCurrentItem and the back view to
 * finish.
 */
package com.bj.smartbuilding.ui.neighbor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.neighbor.fragment.AskHelpFragment;
import com.bj.smartbuilding.ui.neighbor.fragment.LoveDonateFragment;
import com.bj.smartbuilding.ui.neighbor.fragment.ResourceShareFragment;
import ui.payment.adapter.TitledFragmentAdapter;
import com.bj.smartbuilding.ui.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HelpMessageResourceRecorderActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_ask_help)
    public TextView askHelp;
    @BindView(R.id.tv_love_donate)
    public TextView loveDonate;
    @BindView(R.id.tv_resource_share)
    public TextView resourceShare;
    @BindView(R.id.rl_tab_line)
    public RelativeLayout rlTabLine;
    @BindView(R.id.vp)
    public ViewPager viewPager;
    @BindView(R.id.tv_center)
    public TextView tvCenter;

    private List<Fragment> fragments;
    /**
     * Last selected page index; onPageScrolled reads it to tell a rightward drag from a leftward
     * one, and only onPageSelected changes it.
     */
    private int currentPage;// 当前页卡索引
    /**
     * Handed to the adapter together with fragments, one title per page in the same order.
     */
    private String[] titles = {"发布信息","我的信息","参与记录"};

    /**
     * Display width in pixels, set by setTabLineWidth; it stays 0 until initData runs, so the
     * scroll math depends on that call coming first.
     */
    private int screenWidth;
    private int tabCount = 3;

    @Override
    public int getLayoutResID() {
        return R.layout.act_help_resource_recorder;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        tvCenter.setText("爱心邻里");
        initData();
    }

    public void initData() {
        //tab的宽度
        setTabLineWidth(tabCount);
        fragments = new ArrayList<>();
        AskHelpFragment askHelpFragment = new AskHelpFragment();
        LoveDonateFragment loveDonateFragment = new LoveDonateFragment();
        ResourceShareFragment resourceShareFragment = new ResourceShareFragment();
        // One Bundle instance carrying type "0" is given to all three fragments.
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        askHelpFragment.setArguments(bundle);
        loveDonateFragment.setArguments(bundle);
        resourceShareFragment.setArguments(bundle);
        fragments.add(askHelpFragment);
        fragments.add(loveDonateFragment);
        fragments.add(resourceShareFragment);
        TitledFragmentAdapter titledFragmentAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(titledFragmentAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 3 is more than the neighbours any of the three pages has, so every fragment
        // stays attached once created instead of being rebuilt on swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTabLine
                        .getLayoutParams();
                // Forward cases place the bar at currentPage tab widths plus the dragged fraction
                // of one tab; with screenWidth 1080 (tab 360), currentPage 0, position 0 and
                // offset 0.5 give leftMargin 0.5*360 + 0 = 180.
                if (currentPage == 0 && position == 0) {// 0->1
                    params.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / tabCount) + currentPage
                            * (screenWidth / tabCount));
                } else if (currentPage == 1 && position == 0) {// 1->0
                    // Backward cases start from currentPage and subtract the part not yet covered:
                    // currentPage 1, position 0, offset 0.25 give -0.75*360 + 1*360 = 90. The base
                    // term uses integer division, so at 1000 px it is 333 while the fraction uses
                    // 333.33.
                    params.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / tabCount) + currentPage
                            * (screenWidth / tabCount));
                } else if (currentPage == 1 && position == 1) {// 1->2
                    params.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / tabCount) + currentPage
                            * (screenWidth / tabCount));
                } else if (currentPage == 2 && position == 1) {// 2->1
                    params.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / tabCount) + currentPage
                            * (screenWidth / tabCount));
                } else if (currentPage == 2 && position == 2) {// 2->3
                    params.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / tabCount) + currentPage
                            * (screenWidth / tabCount));
                }else if (currentPage == 3 && position == 2) {// 3->2
                    params.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / tabCount) + currentPage
                            * (screenWidth / tabCount));
                }
                // Reassigning the params is what makes the bar relayout at the new margin.
                rlTabLine.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Labels are reset before the selected one is colored, and currentPage is updated
                // last so the next drag is measured from the new page.
                resetTabs();
                switch (position) {
                    case 0:
                        askHelp.setTextColor(ContextCompat.getColor(HelpMessageResourceRecorderActivity.this,R.color.white));
                        break;
                    case 1:
                        loveDonate.setTextColor(ContextCompat.getColor(HelpMessageResourceRecorderActivity.this,R.color.white));
                        break;
                    case 2:
                        resourceShare.setTextColor(ContextCompat.getColor(HelpMessageResourceRecorderActivity.this,R.color.white));
                        break;
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /***
     * 重置颜色
     */
    private void resetTabs() {
        askHelp.setTextColor(ContextCompat.getColor(this,R.color.white));
        loveDonate.setTextColor(ContextCompat.getColor(this,R.color.white));
        resourceShare.setTextColor(ContextCompat.getColor(this,R.color.white));
    }

    @OnClick({R.id.tv_back,R.id.tv_ask_help,R.id.tv_love_donate,R.id.tv_resource_share})
    @Override
     public void onClick(View v){
        // When the page actually changes, setCurrentItem also fires onPageSelected, which recolors
        // the labels again and updates currentPage.
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_ask_help:
                askHelp.setTextColor(ContextCompat.getColor(this,R.color.white));
                loveDonate.setTextColor(ContextCompat.getColor(this,R.color.white));
                resourceShare.setTextColor(ContextCompat.getColor(this,R.color.white));
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_love_donate:
                askHelp.setTextColor(ContextCompat.getColor(this,R.color.white));
                loveDonate.setTextColor(ContextCompat.getColor(this,R.color.white));
                resourceShare.setTextColor(ContextCompat.getColor(this,R.color.white));
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_resource_share:
                askHelp.setTextColor(ContextCompat.getColor(this,R.color.white));
                loveDonate.setTextColor(ContextCompat.getColor(this,R.color.white));
                resourceShare.setTextColor(ContextCompat.getColor(this,R.color.white));
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * 设置tab的宽度
     * @param count tab的数量
     */
    private void setTabLineWidth(int count) {
        // Width is the full display width divided by count with integer division, e.g. 1080/3 =
        // 360 px. The cast requires rlTabLine's parent to be a LinearLayout.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
        params.width = screenWidth / count;
        rlTabLine.setLayoutParams(params);
    }
}
