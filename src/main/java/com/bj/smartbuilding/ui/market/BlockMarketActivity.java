/*
 * Shows a two-page market screen: a ViewPager holding a goods fragment and a nearby-merchants
 * fragment, two tab labels above it, and an underline bar that slides beneath the active tab.
 * initData sizes the bar to one tab's width, fills the pager, and registers a page-change listener
 * that moves the bar while swiping and recolours the labels when a page is selected. currentIndex
 * records the selected page and is read by the scroll handler to pick its formula. Tab taps in
 * onClick recolour the labels and switch pages, and a new intent whose refresh extra is Y reruns
 * initData.
 */
package com.bj.smartbuilding.ui.market;

import android.content.Intent;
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
import com.bj.smartbuilding.fragment.MarketBlockSelfFragment;
import com.bj.smartbuilding.fragment.MarketBusinessShopFragment;

import java.util.ArrayList;
import java.util.List;

public class BlockMarketActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_wy_self)
    TextView wySelf;
    @Bind(R.id.tv_nearBy)
    TextView nearBy;
    @Bind(R.id.rl_tab_line)
    RelativeLayout rlTabLine;
    @Bind(R.id.ll_wy_self)
    LinearLayout llWySelf;
    @Bind(R.id.ll_nearBy)
    LinearLayout llNearBy;
    @Bind(R.id.vp)
    ViewPager viewPager;
    List<Fragment> fragmentList;
    /**
     * Titles handed to the pager adapter in page order: index 0 goes with the first fragment
     * added, index 1 with the second.
     */
    private String tabTitles[] = new String[]{"优选商品", "周边商户"};
    private int currentIndex;
    private int screenWidth;
    /**
     * Number of tabs; divides the screen width both for the bar's width and for its offset per
     * page.
     */
    private int mNumber = 2;


    /**
     * Makes the underline one tab wide, e.g. a 1080 px screen with 2 tabs gives 540 px; it also
     * caches screenWidth for the scroll math, which would otherwise see 0.
     */
    private void initTabLineWidth(int screenItemNum) {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
        layoutParams.width = screenWidth / screenItemNum;
        rlTabLine.setLayoutParams(layoutParams);
    }
    /**
     * Sets both labels to the unselected colour; callers then highlight the single active label.
     */
    private void resetTextViewColor() {
        wySelf.setTextColor(ContextCompat.getColor(this, R.color.gray_68));
        nearBy.setTextColor(ContextCompat.getColor(this, R.color.gray_68));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_block_market;
    }

    @Override
    public void initData() {
        initTabLineWidth(mNumber);
        fragmentList = new ArrayList<Fragment>();
        MarketBlockSelfFragment blockSelfFragment = new MarketBlockSelfFragment();
        MarketBusinessShopFragment businessShopFragment = new MarketBusinessShopFragment();

        // 初始化Fragment
        fragmentList.add(blockSelfFragment);
        fragmentList.add(businessShopFragment);

        FeedBackFragmentPagerAdapter fragmentAdapter = new FeedBackFragmentPagerAdapter(getSupportFragmentManager(),
                tabTitles, fragmentList);

        // 设置ViewPager的数据Adapter
        viewPager.setAdapter(fragmentAdapter);
        // Starts on the first page with the bar at the left edge and the first label highlighted,
        // so the view matches currentIndex before any swipe.
        viewPager.setCurrentItem(0);
        currentIndex = 0;
        resetTextViewColor();
        wySelf.setTextColor(ContextCompat.getColor(this, R.color.gray6));
        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
        lineParams.leftMargin = 0;
        rlTabLine.setLayoutParams(lineParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
                //设置滚动条的位移
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
                // position is the left page of the pair on screen and arg1 the fraction (0 to 1)
                // towards the next one. On a 1080 px screen, swiping away from page 0 at arg1 0.5
                // gives 0.5*540 + 0 = 270; swiping back from page 1 (currentIndex 1, position 0)
                // at 0.5 gives -0.5*540 + 540 = 270, so both directions put the bar at the same
                // spot.
                if (currentIndex == 0 && position == 0) {
                    // The moving part uses floating division but the base offset uses integer
                    // division; with an odd width such as 1081 the base per tab is 540.
                    lp.leftMargin = (int) (arg1 * (screenWidth * 1.0 / mNumber) + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 1 && position == 0) {
                    lp.leftMargin = (int) (-(1 - arg1) * (screenWidth * 1.0 / mNumber) + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 1 && position == 1) {
                    // At rest on page 1 arg1 is 0, so the bar sits one tab width from the left.
                    lp.leftMargin = (int) (arg1 * (screenWidth * 1.0 / mNumber) + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 2 && position == 1) {
                    lp.leftMargin = (int) (-(1 - arg1) * (screenWidth * 1.0 / mNumber) + currentIndex * (screenWidth / mNumber));
                }

                // Reapplying the params on every scroll callback is what animates the bar; if no
                // branch matched, lp is applied unchanged.
                rlTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Runs whenever the selected page changes, whether by swipe or by setCurrentItem,
                // so the label colours follow both paths.
                resetTextViewColor();
                switch (position) {
                    case 0:
                        wySelf.setTextColor(ContextCompat.getColor(BlockMarketActivity.this, R.color.gray6));
                        break;
                    case 1:
                        nearBy.setTextColor(ContextCompat.getColor(BlockMarketActivity.this, R.color.gray6));
                        break;
                }
                // Set last so the next onPageScrolled measures from the newly selected page.
                currentIndex = position;
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText(getResources().getString(R.string.block_market));
    }

    @OnClick({R.id.tv_back, R.id.ll_wy_self, R.id.ll_nearBy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_wy_self:
                // The labels are recoloured here directly, so the highlight is set even if no page
                // change follows the tap.
                wySelf.setTextColor(ContextCompat.getColor(BlockMarketActivity.this, R.color.gray6));
                nearBy.setTextColor(ContextCompat.getColor(BlockMarketActivity.this, R.color.gray_68));
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_nearBy:
                nearBy.setTextColor(ContextCompat.getColor(BlockMarketActivity.this, R.color.gray6));
                wySelf.setTextColor(ContextCompat.getColor(BlockMarketActivity.this, R.color.gray_68));
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only an intent carrying refresh equal to Y rebuilds the pages; calling equals on the
        // literal returns false rather than throwing when the extra is missing.
        if ("Y".equals(intent.getStringExtra("refresh"))) {
            initData();
        }
    }

}
