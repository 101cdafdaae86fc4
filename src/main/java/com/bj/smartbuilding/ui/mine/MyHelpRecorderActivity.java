/*
 * Shows a four-page ViewPager of help-related fragments, with a row of tab labels and a sliding
 * underline (rlTabLine) beneath them. initData sizes the underline to a quarter of the screen
 * width, builds the fragments with a shared 'type' argument, and installs the adapter plus a
 * page-change listener. While a swipe is in progress, onPageScrolled moves the underline by
 * changing its left margin based on currentIndex. onPageSelected updates currentIndex once a page
 * settles. Tapping a tab label calls setCurrentItem, which drives the same listener path, and the
 * back button finishes the activity.
 */
package com.bj.smartbuilding.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.bj.smartbuilding.fragment.HelpRecorderFragment;
import com.bj.smartbuilding.fragment.LoveDonateFragment;
import com.bj.smartbuilding.fragment.ResourceShareFragment;

import java.util.ArrayList;
import java.util.List;

public class MyHelpRecorderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_ask_help)
    TextView askHelp;
    @Bind(R.id.tv_love_donate)
    TextView loveDonate;
    @Bind(R.id.tv_resource)
    TextView resource;
    @Bind(R.id.tv_help_recorder)
    TextView helpRecorder;
    @Bind(R.id.rl_tab_line)
    RelativeLayout rlTabLine;
    @Bind(R.id.vp)
    ViewPager viewPager;

    /**
     * Screen width in pixels, cached by initTabLineWidth and reused for every underline offset in
     * onPageScrolled.
     */
    private int screenWidth;
    /**
     * Page titles handed to the adapter, in the same order as fragmentList.
     */
    private String[] tabTitles = new String[]{"求助信息","爱心捐助","资源共享","互助记录"};
    List<Fragment> fragmentList;
    //当前选中的页面
    private int currentIndex;

    //tab总数量
    private int mNumber = 4 ;

    /**
     * Makes the underline one tab wide: with a 1080-pixel screen and 4 tabs it becomes 270 pixels.
     * The cast assumes rlTabLine sits inside a LinearLayout, and rlTabLine must already be bound
     * when this runs.
     */
    private void initTabLineWidth(int mNumber) {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
        lp.width = screenWidth / mNumber;// 设置tabLine的长度为屏幕的1/mNumber
        rlTabLine.setLayoutParams(lp);
    }
    /**
     * Sets all four tab labels to the white color resource; onPageSelected calls it before
     * colouring the chosen label.
     */
    private void resetTextViewColor(){
        askHelp.setTextColor(ContextCompat.getColor(this,R.color.white));
        loveDonate.setTextColor(ContextCompat.getColor(this,R.color.white));
        resource.setTextColor(ContextCompat.getColor(this,R.color.white));
        helpRecorder.setTextColor(ContextCompat.getColor(this,R.color.white));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_help_recorder;
    }

    @Override
    public void initData() {
        // Runs first so screenWidth is set before any onPageScrolled call reads it.
        initTabLineWidth(mNumber);

        fragmentList = new ArrayList<>();

        AskHelpFragment askHelpFragment = new AskHelpFragment();
        LoveDonateFragment loveDonateFragment = new LoveDonateFragment();
        ResourceShareFragment resourceShareFragment = new ResourceShareFragment();
        HelpRecorderFragment helpRecorderFragment = new HelpRecorderFragment();
        // One Bundle object carrying type "1" is given to all four fragments.
        Bundle bundle = new Bundle();
        bundle.putString("type","1");
        askHelpFragment.setArguments(bundle);
        loveDonateFragment.setArguments(bundle);
        resourceShareFragment.setArguments(bundle);
        helpRecorderFragment.setArguments(bundle);
        // Add order fixes the page indexes (0 ask help, 1 love donate, 2 resource share, 3 help
        // record), which the tab clicks and the switch in onPageSelected rely on.
        fragmentList.add(askHelpFragment);
        fragmentList.add(loveDonateFragment);
        fragmentList.add(resourceShareFragment);
        fragmentList.add(helpRecorderFragment);


        FeedBackFragmentPagerAdapter adapter = new FeedBackFragmentPagerAdapter(getSupportFragmentManager(),tabTitles,fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // With a limit of 4, all four pages stay within the retained range, so no fragment is torn
        // down while switching tabs.
        viewPager.setOffscreenPageLimit(4);//设置预加载

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each branch below handles a move to a neighbouring page; the margin is the
                // current tab's start plus or minus a fraction of one tab width.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
                if (currentIndex == 0 && position == 0) {// 0->1
                    // Moving right from currentIndex gives leftMargin = offset * tabWidth +
                    // currentIndex * tabWidth. For example, on a 1080 px screen, offset 0.5 from
                    // tab 0 gives 0.5 * 270 + 0 = 135.
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));

                } else if (currentIndex == 1 && position == 0) {// 1->0
                    // Moving left, position is one less than currentIndex, so the line starts a
                    // full tab back. With currentIndex 1 and offset 0.25 it is -(0.75 * 270) + 270
                    // = 67.5, cast to 67.
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));

                } else if (currentIndex == 1 && position == 1) {// 1->2
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));

                } else if (currentIndex == 2 && position == 1) {// 2->1
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 2 && position == 2) {// 2->3
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));

                } else if (currentIndex == 3 && position == 2) { // 3->2
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                }
                // Pairs not matched above, such as position 3 with currentIndex 3 or a jump across
                // several tabs, keep the old leftMargin but still reapply the params.
                rlTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Colours are reset first, then the label for the new position is set to the white
                // resource again.
                resetTextViewColor();
                // currentIndex is updated only after this switch, and onPageScrolled reads it as
                // the page the swipe began from.
                switch (position) {
                    case 0:
                        askHelp.setTextColor(ContextCompat.getColor(MyHelpRecorderActivity.this, R.color.white));
                        break;
                    case 1:
                        loveDonate.setTextColor(ContextCompat.getColor(MyHelpRecorderActivity.this, R.color.white));
                        break;
                    case 2:
                        resource.setTextColor(ContextCompat.getColor(MyHelpRecorderActivity.this, R.color.white));
                        break;
                    case 3:
                        helpRecorder.setTextColor(ContextCompat.getColor(MyHelpRecorderActivity.this, R.color.white));
                        break;
                }
                //记录当前 Index
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("我的互助");
    }

    /**
     * The ids here match those given listeners by the binder. Each tab case recolours all four
     * labels and then calls setCurrentItem, which also fires onPageSelected when the page changes.
     */
    @OnClick({R.id.tv_back,R.id.tv_ask_help,R.id.tv_love_donate,R.id.tv_resource,R.id.tv_help_recorder})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_ask_help:
                askHelp.setTextColor(ContextCompat.getColor(this,R.color.white));
                loveDonate.setTextColor(ContextCompat.getColor(this,R.color.white));
                resource.setTextColor(ContextCompat.getColor(this,R.color.white));
                helpRecorder.setTextColor(ContextCompat.getColor(this,R.color.white));
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_love_donate:
                askHelp.setTextColor(ContextCompat.getColor(this,R.color.white));
                loveDonate.setTextColor(ContextCompat.getColor(this,R.color.white));
                resource.setTextColor(ContextCompat.getColor(this,R.color.white));
                helpRecorder.setTextColor(ContextCompat.getColor(this,R.color.white));
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_resource:
                askHelp.setTextColor(ContextCompat.getColor(this,R.color.white));
                loveDonate.setTextColor(ContextCompat.getColor(this,R.color.white));
                resource.setTextColor(ContextCompat.getColor(this,R.color.white));
                helpRecorder.setTextColor(ContextCompat.getColor(this,R.color.white));
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_help_recorder:
                askHelp.setTextColor(ContextCompat.getColor(this,R.color.white));
                loveDonate.setTextColor(ContextCompat.getColor(this,R.color.white));
                resource.setTextColor(ContextCompat.getColor(this,R.color.white));
                helpRecorder.setTextColor(ContextCompat.getColor(this,R.color.white));
                viewPager.setCurrentItem(3);
                break;
        }
    }
}
