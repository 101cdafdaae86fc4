/*
 * Shows a two-page pager of unpaid and paid heating fee fragments, with a sliding indicator bar
 * under two tab labels. initView first sizes the indicator to the screen width divided by the tab
 * count. It then builds the fragment list in the same order as titles and attaches a page
 * listener. While the pager scrolls, the listener moves the indicator's left margin in step with
 * the swipe; on each selected page it recolours the labels and stores the index in currentPage,
 * which the next scroll uses to pick its formula. Tapping a label moves the pager to that page.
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

import ui.payment.adapter.TitledFragmentAdapter;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.payment.fragment.WarmFeeHadPayFragment;
import com.bj.smartbuilding.ui.payment.fragment.WarmFeeNoPayFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class HeatingFeeActivity extends BaseActivity {
    @BindView(R.id.no_pay)
    public TextView no_pay;
    @BindView(R.id.had_pay)
    public TextView had_pay;
    @BindView(R.id.rl_tab_line)
    public RelativeLayout rlTabLine;
    @BindView(R.id.vp)
    public ViewPager viewPager;
    /**
     * Index of the last selected page, starting at 0. onPageScrolled reads it to tell a forward
     * swipe from a backward one, and onPageSelected updates it.
     */
    public int currentPage;
    /**
     * Screen width in pixels, set by initTabLineWidth. Until then it is 0, and every margin
     * computed from it is 0.
     */
    public int screenWidth;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.ll_no_data)
    public LinearLayout mLlNoData;
    @BindView(R.id.tab_line)
    public ImageView mTabLine;
    /**
     * Tab titles handed to the adapter. Index i labels fragments.get(i), so both must keep the
     * same order, and tabCount must match their length.
     */
    public String[] titles = {"未缴费", "已缴费"};
    public int tabCount = 2;
    public List<Fragment> fragments;

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        mNavigationBar.setOnBackClickListener(new HeatingFeeBackListener(this));
        // Must run before the page listener is attached, because the scroll math uses the
        // screenWidth that this call fills in.
        initTabLineWidth(tabCount);
        //初始化数据源
        fragments = new ArrayList<>();
        WarmFeeNoPayFragment warmFeeNoPayFragment = new WarmFeeNoPayFragment();
        WarmFeeHadPayFragment warmFeeHadPayFragment = new WarmFeeHadPayFragment();
        fragments.add(warmFeeNoPayFragment);
        fragments.add(warmFeeHadPayFragment);
        TitledFragmentAdapter pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 2 is more than the single neighbouring page, so both fragments stay created
        // while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast needs rlTabLine's parent to be a LinearLayout; any other parent makes
                // this throw ClassCastException.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
                // position is the leftmost visible page and positionOffset is its fraction
                // scrolled toward the next page. With screenWidth 1080 and tabCount 2 (slot 540),
                // moving forward from page 0 at offset 0.5 gives 0.5*540 + 0*540 = 270.
                if (currentPage == 0 && position == 0) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / tabCount) + currentPage * (screenWidth / tabCount));
                } else if (currentPage == 1 && position == 0) {
                    lp.leftMargin = (int) ((positionOffset - 1) * (screenWidth * 1.0 / tabCount) + currentPage * (screenWidth / tabCount));
                } else if (currentPage == 1 && position == 1) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / tabCount) + currentPage * (screenWidth / tabCount));
                } else if (currentPage == 2 && position == 1) {
                    lp.leftMargin = (int) ((positionOffset - 1) * (screenWidth * 1.0 / tabCount) + currentPage * (screenWidth / tabCount));
                } else if (currentPage == 2 && position == 2) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / tabCount) + currentPage * (screenWidth / tabCount));
                } else if (currentPage == 3 && position == 2) {
                    lp.leftMargin = (int) ((positionOffset - 1) * (screenWidth * 1.0 / tabCount) + currentPage * (screenWidth / tabCount));
                }
                // Setting the params again requests a layout, so the changed margin takes effect.
                rlTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Both labels are reset first, and then only the selected page's label is set; a
                // position other than 0 or 1 changes no label.
                resetTabColors();
                switch (position) {
                    case 0:
                        no_pay.setTextColor(ContextCompat.getColor(HeatingFeeActivity.this, R.color.white));
                        break;
                    case 1:
                        had_pay.setTextColor(ContextCompat.getColor(HeatingFeeActivity.this, R.color.white));
                        break;
                }
                // Recorded here so that later scroll callbacks choose their margin formula from
                // the newly selected page.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_heating_fee;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.no_pay, R.id.had_pay})
    public void onViewClicked(View view) {
        // setCurrentItem fires onPageSelected when the page actually changes, which also updates
        // the colours and currentPage. Ids other than the two labels fall to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.no_pay:
                no_pay.setTextColor(ContextCompat.getColor(HeatingFeeActivity.this, R.color.white));
                had_pay.setTextColor(ContextCompat.getColor(HeatingFeeActivity.this, R.color.white));
                viewPager.setCurrentItem(0);
                break;
            case R.id.had_pay:
                no_pay.setTextColor(ContextCompat.getColor(HeatingFeeActivity.this, R.color.white));
                had_pay.setTextColor(ContextCompat.getColor(HeatingFeeActivity.this, R.color.white));
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化指示器宽度
     */
    private void initTabLineWidth(int tabCount) {
        //获取屏幕像素
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
        // Integer division: a 1080-pixel screen with 2 tabs gives 540, and on an odd width the
        // remainder pixel is dropped.
        lp.width = screenWidth / tabCount;
        rlTabLine.setLayoutParams(lp);
    }

    /**
     * Called by onPageSelected before it sets the label of the newly selected page.
     */
    private void resetTabColors() {
        no_pay.setTextColor(ContextCompat.getColor(HeatingFeeActivity.this, R.color.white));
        had_pay.setTextColor(ContextCompat.getColor(HeatingFeeActivity.this, R.color.white));
    }
}
