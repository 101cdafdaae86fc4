/*
 * Shows five order lists as ViewPager pages under a row of five tab labels, with a sliding
 * underline one fifth of the screen wide. initView reads the "closetomain" extra and sets the
 * title. initData sizes the underline, builds the fragments and adapter, and installs a page
 * listener. Swipes move the underline in onPageScrolled, while onPageSelected marks the matching
 * label and records currentIndex. Tapping a label calls onClick, which selects it and switches the
 * page. The back view and the back key either open MainActivity with a refresh flag or finish,
 * depending on the extra.
 */
package com.bj.smartbuilding.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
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
import com.bj.smartbuilding.fragment.AllOrdersFragment;
import com.bj.smartbuilding.fragment.WaitGetOrdersFragment;
import com.bj.smartbuilding.fragment.WaitMarkOrdersFragment;
import com.bj.smartbuilding.fragment.WaitPayOrderFragment;
import com.bj.smartbuilding.fragment.WaitSendOrdersFragment;
import com.bj.smartbuilding.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class OrdersManagerActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tvAll)
    TextView tvAll;
    @Bind(R.id.tvWaitPay)
    TextView tvWaitPay;
    @Bind(R.id.tvWaitSend)
    TextView tvWaitSend;
    @Bind(R.id.tvWaitGet)
    TextView tvWaitGet;
    @Bind(R.id.tvWaitMark)
    TextView tvWaitMark;
    @Bind(R.id.rl_tab_line)
    RelativeLayout rlTabLine;
    @Bind(R.id.vp)
    ViewPager viewPager;


    /**
     * Set in pixels by initTabLineWidth; until then it is 0 and every underline margin computes to
     * 0.
     */
    private int screenWidth;  //屏幕宽度
    List<Fragment> fragmentList;
    /**
     * Passed to the adapter; the order must match fragmentList and the page indexes 0–4 used in
     * onClick and onPageSelected.
     */
    private String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    /**
     * Divides the screen width for both the underline width and the per-tab step; it must equal
     * the number of pages.
     */
    private int mNumber = 5;
    /**
     * Last page reported by onPageSelected, starting at 0; onPageScrolled compares it with
     * position to tell a forward drag from a backward one.
     */
    private int currentIndex;
    /**
     * Value of the "closetomain" extra, -1 when absent; only 1 makes back open MainActivity
     * instead of finishing.
     */
    private int mCloseToMain;

    @Override
    public int getLayoutId() {
        return R.layout.act_new_orders;
    }

    @Override
    public void initData() {
        // Runs first so screenWidth is known before any scroll callback computes margins.
        initTabLineWidth(mNumber);
        fragmentList = new ArrayList<>();
        AllOrdersFragment fragment1 = new AllOrdersFragment();
        WaitPayOrderFragment fragment2 = new WaitPayOrderFragment();
        WaitSendOrdersFragment fragment3 = new WaitSendOrdersFragment();
        WaitGetOrdersFragment fragment4 = new WaitGetOrdersFragment();
        WaitMarkOrdersFragment fragment5 = new WaitMarkOrdersFragment();

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);
        FeedBackFragmentPagerAdapter adapter = new FeedBackFragmentPagerAdapter(
                getSupportFragmentManager(), tabTitles, fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The page listener is added only below, so no onPageSelected call marks the first label;
        // it is selected here directly.
        tvAll.setSelected(true);
        // A limit of 5 keeps all the other pages alive, so switching tabs does not rebuild their
        // fragments.
        viewPager.setOffscreenPageLimit(5);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine
                        .getLayoutParams();
                // 两个tab时，第一个页面左边距为0，第二个页面左边距为屏幕的1/2
                // 3个tab时，第一，二，三个页面左边距依次为0，1/3，2/3
                // 第一个页面到第二个页面
                if (currentIndex == 0 && position == 0) {
                    // Forward drag: margin = offset × tab width + currentIndex × step; with a 1080
                    // px screen, tab width 216, currentIndex 1 and offset 0.5, it gives 108 + 216
                    // = 324. The step uses integer division and truncates, so 1082 px gives a step
                    // of 216 but a fraction width of 216.4.
                    lp.leftMargin = (int) (positionOffset
                            * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 1 && position == 0) {
                    // Backward drag, where position is one below currentIndex: margin = −(1 −
                    // offset) × tab width + currentIndex × step. With currentIndex 2, offset 0.5
                    // and width 216, it gives −108 + 432 = 324, matching the forward case at the
                    // same spot.
                    lp.leftMargin = (int) (-(1 - positionOffset)
                            * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                }
                // 第二个页面到第三个页面
                else if (currentIndex == 1 && position == 1) {
                    lp.leftMargin = (int) (positionOffset
                            * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 2 && position == 1) {
                    lp.leftMargin = (int) (-(1 - positionOffset)
                            * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                }
                // 第三个页面到第四个页面
                else if (currentIndex == 2 && position == 2) {
                    lp.leftMargin = (int) (positionOffset
                            * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 3 && position == 2) {
                    lp.leftMargin = (int) (-(1 - positionOffset)
                            * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                }
                // 第四个页面到第五个页面
                else if (currentIndex == 3 && position == 3) {
                    lp.leftMargin = (int) (positionOffset
                            * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 4 && position == 3) {
                    lp.leftMargin = (int) (-(1 - positionOffset)
                            * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                }
                // 第五个页面
                else if (currentIndex == 4 && position == 4) {
                    lp.leftMargin = (int) (positionOffset
                            * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                } else if (currentIndex == 5 && position == 4) {
                    lp.leftMargin = (int) (-(1 - positionOffset)
                            * (screenWidth * 1.0 / mNumber) + currentIndex
                            * (screenWidth / mNumber));
                }
                // When no branch matches, lp keeps its previous margin and is set back unchanged.
                rlTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Also fires when onClick calls setCurrentItem; each case clears all five labels
                // and then marks exactly one.
                switch (position) {
                    case 0:
                        cleanStatus();
                        tvAll.setSelected(true);
                        break;
                    case 1:
                        cleanStatus();
                        tvWaitPay.setSelected(true);
                        break;
                    case 2:
                        cleanStatus();
                        tvWaitSend.setSelected(true);
                        break;
                    case 3:
                        cleanStatus();
                        tvWaitGet.setSelected(true);
                        break;
                    case 4:
                        cleanStatus();
                        tvWaitMark.setSelected(true);
                        break;
                    default:
                        break;
                }
                // Updated after the labels change, so later scroll callbacks measure from the
                // newly settled page.
                currentIndex = position;
            }

        });
    }

    /**
     * Deselects only the five tab labels; the back and title views are untouched.
     */
    private void cleanStatus() {
        tvAll.setSelected(false);
        tvWaitPay.setSelected(false);
        tvWaitSend.setSelected(false);
        tvWaitGet.setSelected(false);
        tvWaitMark.setSelected(false);
    }

    /**
     * The parameter shadows the field of the same name. The underline's layout params are cast to
     * LinearLayout.LayoutParams, so its parent must be a LinearLayout or the cast throws. With
     * 1080 px and 5 tabs, the width is 216.
     */
    private void initTabLineWidth(int mNumber) {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTabLine
                .getLayoutParams();
        lp.width = screenWidth / mNumber;
        rlTabLine.setLayoutParams(lp);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to -1 when the caller sent no "closetomain" extra.
        mCloseToMain = getIntent().getIntExtra("closetomain", -1);
        tvCenter.setText("我的订单");
    }

    @OnClick({R.id.tv_back, R.id.tvAll, R.id.tvWaitPay, R.id.tvWaitSend, R.id.tvWaitGet, R.id.tvWaitMark})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                if (mCloseToMain == 1) {
                    Intent i = new Intent(OrdersManagerActivity.this, MainActivity.class);
                    i.putExtra("refresh", "Y");
                    startActivity(i);
                } else {
                    this.finish();
                }
                break;
            case R.id.tvAll:
                cleanStatus();
                viewPager.setCurrentItem(0);
                tvAll.setSelected(true);
                break;
            case R.id.tvWaitPay:
                cleanStatus();
                viewPager.setCurrentItem(1);
                tvWaitPay.setSelected(true);
                break;
            case R.id.tvWaitSend:
                cleanStatus();
                viewPager.setCurrentItem(2);
                tvWaitSend.setSelected(true);
                break;
            case R.id.tvWaitGet:
                cleanStatus();
                viewPager.setCurrentItem(3);
                tvWaitGet.setSelected(true);
                break;
            case R.id.tvWaitMark:
                cleanStatus();
                viewPager.setCurrentItem(4);
                tvWaitMark.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling mirrors the back view's branch in onClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCloseToMain == 1) {
                Intent i = new Intent(OrdersManagerActivity.this, MainActivity.class);
                i.putExtra("refresh", "Y");
                startActivity(i);
            } else {
                this.finish();
            }

        }
        // super.onKeyDown is still called for every key, including after the back handling above.
        return super.onKeyDown(keyCode, event);
    }
}
