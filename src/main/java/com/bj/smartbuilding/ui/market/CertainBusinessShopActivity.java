/*
 * Shows one shop as three swipeable pages for goods, reviews and shop details, each a fragment
 * handed the same Bundle of shopId, brokerage, sendMoney and parentTypeId. initView reads those
 * values and the title from the launching intent. initData sizes the tab indicator, builds the
 * fragments and the adapter, and moves the indicator as the pager scrolls. Tapping a tab label
 * jumps the pager to its page, and the back view closes the activity.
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
import com.bj.smartbuilding.fragment.MarketBlockSelfFragment;
import com.bj.smartbuilding.fragment.NearByShopMarksFragment;
import com.bj.smartbuilding.fragment.NearBySingleShopDetailFragment;
import com.bj.smartbuilding.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 具体某个商家的页面
 */

public class CertainBusinessShopActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_good)
    TextView tvGood;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_shop_detail)
    TextView tvShopDetail;
    @Bind(R.id.rl_tab_line)
    RelativeLayout rlTabLine;
    @Bind(R.id.vp)
    ViewPager viewPager;

    /**
     * Display width in pixels, set by initTabLineWidth and read when placing the indicator during
     * scrolling.
     */
    private int screenWidth;
    private int shopId;
    private int parentTypeId;
    private double brokerage;   //佣金
    private String sendMoney;   //起送费
    private String[] tabTitles = {"商家", "评价", "商家详情"};
    List<Fragment> fragmentList;
    /**
     * Last page reported as selected; onPageScrolled combines it with the scroll position to tell
     * which way the indicator is moving.
     */
    private int currentIndex;
    private int mNumber = 3;

    /**
     * Makes the indicator one tab wide: a 1080-pixel screen with 3 tabs gives 360. The cast
     * requires rlTabLine to sit inside a LinearLayout.
     */
    private void initTabLineWidth(int num) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
        lp.width = screenWidth / num;
        rlTabLine.setLayoutParams(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_certain_business_shop;
    }

    @Override
    public void initData() {
        // Runs first so that screenWidth is set before any scroll callback reads it.
        initTabLineWidth(mNumber);
        fragmentList = new ArrayList<>();
        MarketBlockSelfFragment fragment1 = new MarketBlockSelfFragment();  //商铺
        NearByShopMarksFragment fragment2 = new NearByShopMarksFragment();  //评价
        NearBySingleShopDetailFragment fragment3 = new NearBySingleShopDetailFragment();    //商铺详情
        // The values come from fields that initView fills, so the intent extras must be read
        // before this runs, and one Bundle is given to all three fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        bundle.putDouble("brokerage", brokerage);
        bundle.putString("sendMoney", sendMoney);
        bundle.putInt("parentTypeId", parentTypeId);
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        fragment3.setArguments(bundle);
        // The order of these calls fixes page indices 0, 1 and 2, and tabTitles and onClick depend
        // on those indices.
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        FeedBackFragmentPagerAdapter adapter = new FeedBackFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(4);
        //viewpager的切换事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The left margin is the current tab's start plus or minus the dragged fraction of
                // one tab width. With screenWidth 1080, currentIndex 0, position 0 and offset 0.5
                // give 0.5*360 + 0 = 180. Dragging back with currentIndex 1, position 0 and offset
                // 0.25 gives -0.75*360 + 360 = 90.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
                if (currentIndex == 0 && position == 0) {
                    // The fraction term divides the width as a double, but the base term uses
                    // integer division, so a 1000-pixel screen steps by 333 rather than 333.33.
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber)
                            + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 1 && position == 0) {
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / mNumber)
                            + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 1 && position == 1) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber)
                            + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 2 && position == 1) {
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / mNumber)
                            + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 2 && position == 2) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber)
                            + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 3 && position == 2) {
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / mNumber)
                            + currentIndex * (screenWidth / mNumber));
                }
                rlTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                }
                // Changes only on selection, so during a drag currentIndex still names the page
                // the drag began on.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A missing id defaults to -1, and a missing brokerage defaults to 0.
        shopId = getIntent().getIntExtra("shopId", -1);
        parentTypeId = getIntent().getIntExtra("parentTypeId", -1);
        brokerage = getIntent().getDoubleExtra("brokerage", 0d);  //佣金
        sendMoney = getIntent().getStringExtra("sendMoney");  //起送费
        // When StringUtil.isEmpty reports the minimum order fee as empty, it falls back to "0.00"
        // before being passed to the fragments.
        if (StringUtil.isEmpty(sendMoney)) sendMoney = "0.00";
        tvCenter.setText(title);
    }

    @OnClick({R.id.tv_back, R.id.tv_good, R.id.tv_rank, R.id.tv_shop_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_good://商铺
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_rank://评价
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_shop_detail://商铺详情
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
