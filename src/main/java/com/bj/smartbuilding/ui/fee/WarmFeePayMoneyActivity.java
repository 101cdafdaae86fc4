/*
 * Lists heating-fee payment records on two swipeable pages, unpaid and paid, reusing the property
 * fee layout and reading the title from the launching intent. initData loads the stored user with
 * id 1 and gives only its id to both fragments through one shared Bundle, then fills the ViewPager
 * through the pager adapter. A page-change listener moves the underline rlTabLine while swiping
 * and saves the settled page in currentIndex for the next swipe's calculation. The tab labels
 * select pages, and the back button finishes the screen.
 */
package com.bj.smartbuilding.ui.fee;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.FeedBackFragmentPagerAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.fragment.WarmFeeHadPayFragment;
import com.bj.smartbuilding.fragment.WarmFeeNoPayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:物业取暖费缴费记录
 */
public class WarmFeePayMoneyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.no_pay)
    TextView no_pay;
    @Bind(R.id.had_pay)
    TextView had_pay;
    @Bind(R.id.rl_tab_line)
    RelativeLayout rlTabLine;
    @Bind(R.id.vp)
    ViewPager viewPager;

    /**
     * Title order must follow fragmentList: unpaid first at index 0, paid second at index 1.
     */
    private String[] tabTitles = {"未缴费","已缴费"};
    private List<Fragment> fragmentList;

    private int screenWidth;//屏幕的宽度
    /**
     * The count of equal slots the screen width is split into, one per page; it is used for both
     * the underline width and its offset.
     */
    private int mNumber = 2;//分成多少份
    /**
     * The last settled page, set by onPageSelected and used by onPageScrolled to decide swipe
     * direction; its initial 0 matches setCurrentItem(0).
     */
    private int currentIndex;//当前是第几个TAB

    @Override
    public int getLayoutId() {
        return R.layout.act_property_pay_money;
    }

    @Override
    public void initData() {
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo userInfo = dbUserManager.queryUserById(1);
        // The database is closed immediately after the lookup; later lines read only the returned
        // UserInfo.
        dbUserManager.closeDB();
        int userId = userInfo.getId();

        // This fills screenWidth before the pager is attached, so scroll callbacks never divide an
        // unset width.
        initTabLineWidth(mNumber);
        fragmentList = new ArrayList<>();
        WarmFeeNoPayFragment warmFeeNoPayFragment = new WarmFeeNoPayFragment();
        WarmFeeHadPayFragment warmFeeHadPayFragment = new WarmFeeHadPayFragment();
        // The same Bundle goes to both fragments, so each receives only the "userId" key.
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        warmFeeNoPayFragment.setArguments(bundle);
        warmFeeHadPayFragment.setArguments(bundle);
        fragmentList.add(warmFeeNoPayFragment);
        fragmentList.add(warmFeeHadPayFragment);

        FeedBackFragmentPagerAdapter mAdapter = new FeedBackFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragmentList);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // Two pages within a limit of 2 means neither fragment is torn down while swiping.
        viewPager.setOffscreenPageLimit(2);//设置缓存页面的数量
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {//page切换监听
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The margin equals the current slot's start plus or minus the swiped part of one
                // slot. With width 720 the slot is 360. Swiping forward from page 0 at offset 0.25
                // gives 90. Swiping back from page 1 with offset 0.5 gives -(0.5)*360 + 360 = 180.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTabLine.getLayoutParams();
                // Equal position and currentIndex mean a forward swipe; position one less means
                // the previous page is being revealed.
                if (currentIndex == 0 && position == 0) {//0->1
                    params.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber) + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 1 && position == 0) {//1->0
                    params.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / mNumber) + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 1 && position == 1) { //1->2
                    params.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber) + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 2 && position == 1) { // 2->1
                    params.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / mNumber) + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 2 && position == 2) { //2->3
                    params.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / mNumber) + currentIndex * (screenWidth / mNumber));
                } else if (currentIndex == 3 && position == 2) { // 3->2
                    params.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / mNumber) + currentIndex * (screenWidth / mNumber));
                }
                rlTabLine.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Labels are recolored before currentIndex changes, so the next onPageScrolled
                // call measures from the newly selected page.
                resetTextViewColor();
                switch (position) {
                    case 0:
                        no_pay.setTextColor(ContextCompat.getColor(WarmFeePayMoneyActivity.this, R.color.white));
                        break;
                    case 1:
                        had_pay.setTextColor(ContextCompat.getColor(WarmFeePayMoneyActivity.this, R.color.white));
                        break;
                }
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The header shows the intent's "title" extra, or nothing when the extra is absent.
        String title = getIntent().getStringExtra("title");
        tvCenter.setText(title);
    }

    /**
     * Called via the binder's debounced listeners; a tab tap just moves the pager, and
     * onPageSelected follows when the page changes.
     */
    @OnClick({R.id.tv_back,R.id.no_pay,R.id.had_pay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.no_pay:
                no_pay.setTextColor(ContextCompat.getColor(this,R.color.white));
                had_pay.setTextColor(ContextCompat.getColor(this,R.color.white));
                viewPager.setCurrentItem(0);
                break;
            case R.id.had_pay:
                no_pay.setTextColor(ContextCompat.getColor(this,R.color.white));
                had_pay.setTextColor(ContextCompat.getColor(this,R.color.white));
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 设置TabLine的宽度
     *
     * @param number 等分的数量
     */
    private void initTabLineWidth(int number) {
        DisplayMetrics dm = new DisplayMetrics();
        // Pixel width of the default display; with two slots the underline becomes half of it,
        // e.g. 360 px on a 720 px display.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        ViewGroup.LayoutParams lp = rlTabLine.getLayoutParams();
        // This cast only holds when rlTabLine sits inside a LinearLayout, which onPageScrolled
        // also assumes when setting leftMargin.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) lp;
        llp.width = screenWidth / number;
        rlTabLine.setLayoutParams(llp);
    }

    /**
     * 重置TextView的颜色
     */
    private void resetTextViewColor() {
        no_pay.setTextColor(ContextCompat.getColor(this, R.color.white));
        had_pay.setTextColor(ContextCompat.getColor(this, R.color.white));
    }
}
