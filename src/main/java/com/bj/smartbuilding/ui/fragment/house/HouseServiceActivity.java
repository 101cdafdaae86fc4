/*
 * Shows a house-listing screen with four tabs. initData fills checkItems, and initViewPager builds
 * a TabPagerAdapter from that list, so initView must run initData first. Each page fragment gets
 * its item id and the cityName current at the time it is created. The city comes from shared
 * preferences, with "北京市" as the fallback, and changes when a ChangeCityEvent arrives; that
 * handler posts a RefreshHouseResourceEvent with the new name. The activity registers with the
 * event bus in initView and unregisters in onDestroy. While a registered CountryPopup is showing,
 * dispatchTouchEvent swallows every touch.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CheckItemBean;
import com.bj.smartbuilding.ui.event.ChangeCityEvent;
import com.bj.smartbuilding.ui.event.RefreshHouseResourceEvent;
import com.bj.smartbuilding.ui.fragment.house.fragment.HouseResourceFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;

import app.dialog.CountryPopup;
import app.device.SharedPrefsHelper;
import app.util.BusUtils;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 房屋服务
 */
public class HouseServiceActivity extends BaseActivity {
    @BindView(R.id.appbar)
    public AppBarLayout mAppbar;
    @BindView(R.id.image_left_back)
    public ImageView mImageLeftBack;
    @BindView(R.id.tv_toolbar_title)
    public TextView mTvToolbarTitle;
    @BindView(R.id.tv_change_city)
    public TextView mTvChangeCity;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    @BindView(R.id.tv_tab_1)
    public TextView mTvTab1;
    @BindView(R.id.tv_tab_2)
    public TextView mTvTab2;
    @BindView(R.id.tv_tab_3)
    public TextView mTvTab3;
    @BindView(R.id.tv_tab_4)
    public TextView mTvTab4;


    /**
     * Order here sets the tab order, and the adapter copies this list, so later changes are not
     * seen by the pager until setItems is called again.
     */
    public List<CheckItemBean> checkItems = new ArrayList<>();
    public final int startIndex = 0;
    public TabPagerAdapter pagerAdapter;
    public CountryPopup popupWindow;
    /**
     * Overwritten in initView from preferences and in onChangeCityEvent.
     */
    public String cityName = "北京市";//选择的城市

    /**
     * 传递给房源列表的城市
     */
    public static String getCityName(HouseServiceActivity houseServiceActivity) {
        // getItem reads the city through this accessor, so each fragment receives whatever city is
        // set at the moment it is created.
        return houseServiceActivity.cityName;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_house_service;
    }

    /**
     * TabLayout自定义View的展示
     */
    private View createTabView(int pos) {
        // Inflated with a null parent, so the tab view gets no layout params from a container; pos
        // must be below checkItems.size().
        View view = LayoutInflater.from(this).inflate(R.layout.house_tab_coustom_view, null);
        TextView tab_text = (TextView) view.findViewById(R.id.tab_text);
        tab_text.setText(checkItems.get(pos).getTitle());

        // Only position 0 starts in the selected style (black, 18sp, fully opaque); the other tabs
        // keep the layout's default look until the listener restyles them.
        if (pos == 0) {
            tab_text.setTextColor(view.getResources().getColor(R.color.logger_black));
            tab_text.setTextSize(18);
            tab_text.setAlpha(1.0f);
        }
        return view;
    }

    private void initData() {
        checkItems.add(new CheckItemBean(1, "租房"));
        checkItems.add(new CheckItemBean(2, "二手房"));
        checkItems.add(new CheckItemBean(3, "新房"));
        checkItems.add(new CheckItemBean(4, "商业"));
    }

    private void initViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setItems(checkItems);
        mViewpager.setCurrentItem(startIndex);
        mViewpager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, titled by getPageTitle, so the loop below sees four
        // tabs, one for each checkItems entry.
        mTabLayout.setupWithViewPager(mViewpager);
        // Keeps one page on each side of the current one alive; pages further away are released by
        // the state pager adapter and rebuilt through getItem.
        mViewpager.setOffscreenPageLimit(1);

        //自定义TabLayout中tab的样式
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // Replacing the tab view means the selection listener below must style tab_text itself
            // instead of relying on default tab colors.
            tab.setCustomView(createTabView(i));
        }

        //监听 选中 和 未选中 的文字控制
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tab_text.setTextColor(getResources().getColor(R.color.logger_black));
                tab_text.setAlpha(1.0f);
                tab_text.setTextSize(18);
            }

            //未选中样式
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tab_text.setTextColor(getResources().getColor(R.color.logger_hint));
                tab_text.setTextSize(14);

            }

            //选中样式
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tab_text.setTextColor(getResources().getColor(R.color.logger_black));
                tab_text.setAlpha(1.0f);
                tab_text.setTextSize(18);
            }
        });
    }

    /**
     * PopupWindow 显示时不分发触摸事件。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means no view in the activity receives the event
        // while the popup is showing.
        if (popupWindow != null && popupWindow.isShowing())
            return false;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView() {
        super.initView();
        //注册EventBus
        BusUtils.register(this);
        initData();
        initViewPager();

        //初始化当前城市
        String sharedCity = SharedPrefsHelper.getInstance(this).getStringOrBlank("city");
        if (EmptyUtils.isBlank(sharedCity)) {
            cityName = "北京市";
        } else {
            cityName = sharedCity;
        }
        // The back arrow goes through ClickHookListener, which calls onBackPressed.
        mImageLeftBack.setOnClickListener(new ClickHookListener(HouseServiceActivity.this));
    }

    /**
     * 切换城市后更新当前城市
     */
    @Subscribe
    public void onChangeCityEvent(ChangeCityEvent event) {
        // Updates both the stored city used by later fragments and the label shown at the top.
        cityName = event.getCityData().getName();
        mTvChangeCity.setText(cityName);
        //通知刷新房源列表
        BusUtils.post(new RefreshHouseResourceEvent(event.getCityData().getName()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册EventBus
        BusUtils.unregister(this);
    }

    @OnClick({R.id.tv_change_city, R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4})
    public void onViewClicked(View view) {
        // tv_tab_1 and tv_tab_2 open the focus and entrust lists; tv_tab_3 and tv_tab_4 open the
        // same rent-or-sale screen with 0 and 1.
        switch (view.getId()) {
            case R.id.tv_change_city:
                //启动切换的城市列表
                startActivity(this, SelectCitiesActivity.class);
                break;
            case R.id.tv_tab_1:
                startActivity(this, MyFocusHouseActivity.class);
                break;
            case R.id.tv_tab_2:
                startActivity(this, MyEntrustHouseActivity.class);
                break;
            case R.id.tv_tab_3:
                HouseRentOrSaleActivity.start(this, 0);
                break;
            case R.id.tv_tab_4:
                HouseRentOrSaleActivity.start(this, 1);
                break;
            default:
                break;
        }
    }

    /**
     * 记录当前显示的 PopupWindow
     */
    public void setPopupWindow(CountryPopup popupWindow) {
        // dispatchTouchEvent blocks touches only for a popup passed in here, and only while that
        // popup is showing.
        this.popupWindow = popupWindow;
    }

    /**
     * Pages are built on demand from items; getCount and the position lookups all index this one
     * list, so a position must stay below items.size().
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public List<CheckItemBean> items = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setItems(List<CheckItemBean> list) {
            // Clears and refills the list, so passing checkItems copies its current contents, and
            // notifyDataSetChanged makes the pager reread the count.
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // For example, position 1 creates a fragment with id 2 ("二手房") and the current city
            // name.
            return HouseResourceFragment.newInstance(items.get(position).getId(), getCityName(HouseServiceActivity.this));
        }
    }
}
