/*
 * Screen with two tabs, rent and buy, each shown by a fragment in a ViewPager, with a highlight
 * bar under the titles that follows the pager as it scrolls. initView builds the fragment list,
 * sizes the bar to screenWidth / tabCount and wires the pager. onPageScrolled moves the bar's left
 * margin using currentTab and the scroll offset, and onPageSelected recolors the titles and then
 * updates currentTab. setTabLineWidth runs before the pager is wired because it sets screenWidth,
 * which the margin formula uses.
 */
package com.bj.smartbuilding.ui.fragment.home.appointment;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import ui.payment.adapter.TitledFragmentAdapter;

public class MyAppointActivity extends BaseActivity {

  @BindView(R.id.no_pay) public TextView noPay;
  @BindView(R.id.had_pay) public TextView hadPay;
  @BindView(R.id.tab_line) public ImageView tabLine;
  @BindView(R.id.rl_tab_line) public RelativeLayout rlTabLine;
  @BindView(R.id.vp) public ViewPager viewPager;
  @BindView(R.id.navigation_bar) public NavigationBar mNavigationBar;

  /**
   * 显示屏宽度
   */
  public int screenWidth;
  public String[] titles = new String[]{"我要租房", "我要买房"};
  /**
   * Taken from titles when the object is built, so it is 2 here; it sets both the bar width and
   * the margin steps.
   */
  public int tabCount = titles.length;

  public List<Fragment> fragments;
  /**
   * Index of the last selected page; it starts at 0 and changes only in onPageSelected, so during
   * a swipe it still names the page the swipe began on.
   */
  public int currentTab;

  @Override
  public void initView() {
    super.initView();
    setSwipeBackEnable(false);
    setTabLineWidth(tabCount);
    mNavigationBar.setBackClickListener(new BackClickListener(this));
    fragments = new ArrayList<>();
    RentHouseFragment paytab = new RentHouseFragment();
    BuyHouseFragment nonpaytab = new BuyHouseFragment();
    // Order matters: index 0 is the rent page and index 1 the buy page, matching titles and the
    // setCurrentItem calls in onViewClicked.
    fragments.add(paytab);
    fragments.add(nonpaytab);

    initViewPager();
  }

  private void initViewPager() {
    TitledFragmentAdapter adapter =
        new TitledFragmentAdapter(getSupportFragmentManager(), titles, fragments);
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(0);
    // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not rebuild
    // either one.
    viewPager.setOffscreenPageLimit(2);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      /**
       * @param position 当前页下标
       * @param positionOffset 位移的比例
       * @param positionOffsetPixels 位移的像素
       */
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
        // Example with screenWidth 1080 and tabCount 2, so each tab is 540 px: swiping from tab 0
        // toward tab 1 gives position 0, and an offset of 0.4 gives a margin of 540*0.4 + 0 = 216.
        // Swiping back from tab 1 also gives position 0, now with the offset falling toward 0, and
        // an offset of 0.75 gives -540*0.25 + 540 = 405.
        if (currentTab == 0 && position == 0) {
          /*
           * 滑动条左边距 = 当前标签的左边位置 + 滑动比例 * 标签宽度
           */
          lp.leftMargin = (int) (1.0 * (screenWidth * 1.0 / tabCount) * positionOffset +
              currentTab * (screenWidth / tabCount));
        } else if (currentTab == 1 && position == 0) {
          lp.leftMargin = (int) (-1.0 * (screenWidth * 1.0 / tabCount) * (1 - positionOffset) +
              currentTab * (screenWidth / tabCount));
        } else if (currentTab == 1 && position == 1) {
          lp.leftMargin = (int) (1.0 * (screenWidth * 1.0 / tabCount) * positionOffset +
              currentTab * (screenWidth / tabCount));
        } else if (currentTab == 2 && position == 1) {
          lp.leftMargin = (int) (-1.0 * (screenWidth * 1.0 / tabCount) * (1 - positionOffset) +
              currentTab * (screenWidth / tabCount));
        } else if (currentTab == 2 && position == 2) {
          lp.leftMargin = (int) (1.0 * (screenWidth * 1.0 / tabCount) * positionOffset +
              currentTab * (screenWidth / tabCount));
        } else if (currentTab == 3 && position == 2) {
          lp.leftMargin = (int) (-1.0 * (screenWidth * 1.0 / tabCount) * (1 - positionOffset) +
              currentTab * (screenWidth / tabCount));
        }
        rlTabLine.setLayoutParams(lp);
      }

      @Override
      public void onPageScrollStateChanged(int arg0) {
      }

      @Override
      public void onPageSelected(int position) {
        // Both titles are reset first and then the selected one is set; a position other than 0 or
        // 1 recolors nothing.
        resetTabColors();
        switch (position) {
          case 0:
            noPay.setTextColor(ContextCompat.getColor(MyAppointActivity.this, R.color.white));
            break;
          case 1:
            hadPay.setTextColor(ContextCompat.getColor(MyAppointActivity.this, R.color.white));
            break;
          default:
            break;
        }
        currentTab = position;
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind fills the @BindView fields and attaches the title click handler, so any
    // code that uses those fields needs this bind to have run first.
    ButterKnife.bind(this);
  }

  @Override
  public int getLayoutResID() {
    return R.layout.activity_appoint;
  }

  /**
   * 设置滑动条宽度为屏幕的1/tabCount
   *
   * @param tabCount 标签个数
   */
  private void setTabLineWidth(int tabCount) {
    DisplayMetrics dm = new DisplayMetrics();
    // Reads the display width in pixels; the bar width and every margin are computed from it.
    getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
    //显示屏宽度
    screenWidth = dm.widthPixels;
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
    // Integer division: 1080 / 2 gives 540, and an odd width drops the leftover pixel.
    lp.width = screenWidth / tabCount;
    rlTabLine.setLayoutParams(lp);
  }

  /**
   * Tapping a title only changes the page; when the page differs, the pager's onPageSelected then
   * runs and updates the colors and currentTab.
   */
  @OnClick({ R.id.no_pay, R.id.had_pay }) public void onViewClicked(View view) {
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
    }
  }

  /**
   * 重置 标签文字颜色
   */
  private void resetTabColors() {
    noPay.setTextColor(ContextCompat.getColor(this, R.color.white));
    hadPay.setTextColor(ContextCompat.getColor(this, R.color.white));
  }

  //------------------------activity自带常用方法----------------------------------------------
  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

}
