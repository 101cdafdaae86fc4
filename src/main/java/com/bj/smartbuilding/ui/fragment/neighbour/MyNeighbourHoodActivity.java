/*
 * Shows the signed-in user's neighbourhood profile and a five-tab pager of the user's own
 * activity. initView fills the fixed tab list, registers on the event bus and posts the cached
 * token to the own-list endpoint. A success reply stores the profile, writes the name, estate and
 * received counters, then builds the pager, whose tab views show per-tab counts taken from that
 * profile. A refresh event runs the same request again. The tab list must be filled before the
 * first reply arrives, because building the pager reads it, and the bus registration made in
 * initView is undone in onDestroy.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CheckItemBean;
import com.bj.smartbuilding.bean.NeighbourHoodOwnBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.OnRefreshMyNeighbourHoodInfoEvent;
import com.bj.smartbuilding.ui.fragment.neighbour.fragment.MyNeighbourHoodTabFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.util.BusUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MyNeighbourHoodActivity extends BaseActivity {


    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.iv_head)
    public RoundCircleImageView mIvHead;
    @BindView(R.id.tv_estate_name)
    public TextView mTvEstateName;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_info)
    public TextView mTvInfo;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    public List<CheckItemBean> tabItems;  //tab栏目
    public NeighbourPagerAdapter pagerAdapter; //ViewPager 适配器
    /**
     * Profile from the last successful reply; it stays null until then, and while it is null
     * createTabView leaves each tab's number view as inflated.
     */
    public NeighbourHoodOwnBean.Own ownInfo;
    /**
     * Tab id copied from the most recent refresh event; it starts at 0 before any event.
     */
    public int currentTabId;

    public MyNeighbourHoodActivity() {
        tabItems = new ArrayList<>();
        currentTabId = 0;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_neighbour_hood;
    }


    /**
     * Delivered on the main thread, as the subscription mode asks; it records the event's tab id
     * and requests the profile again, and a success reply rebuilds the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRefreshHoodInfoEvent(OnRefreshMyNeighbourHoodInfoEvent event) {
        currentTabId = event.getTabId();
        Logger.d("当前tab id%d",event.getTabId());
        requestOwnInfo();
    }


    @Override
    public void initView() {
        super.initView();
        //注册
        BusUtils.register(this);
        // Must run before requestOwnInfo, since the success path builds the pager and
        // createTabView reads tabItems by position.
        initData();
        requestOwnInfo();
        mNavigationBar.setOnBackClickListener(new BackClickListener(this));
    }


    /**
     * 请求
     */
    private void requestOwnInfo() {

        // Read on each request and sent as the "token" header.
        String token = UserCache.getInstance().getToken(MyNeighbourHoodActivity.this);

        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or transport failures go to genericException from the base activity; no
                // views are changed.
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                NeighbourHoodOwnBean ownBean = GsonUtil.json2Bean(response, NeighbourHoodOwnBean.class);
                // Code "1" passes title_list to showOwnInfo; "11" shows the server message and
                // opens the login screen; any other code only shows the message.
                if (ownBean.getCode().equals("1")) {
                    MyNeighbourHoodActivity.this.showOwnInfo(ownBean.getInfo().getTitle_list());
                } else if (ownBean.getCode().equals("11")) {
                    //判断Toke 失效，重新登录
                    ToastUtil.show(MyNeighbourHoodActivity.this, ownBean.getMsg());
                    startActivity(MyNeighbourHoodActivity.this, LoginActivity.class);
                } else {
                    ToastUtil.show(MyNeighbourHoodActivity.this, ownBean.getMsg());
                }
            }
        };

        // POST with no form fields, identified only by the token header; the request is tagged
        // with this activity.
        OkHttpUtils
                .post()
                .url(ApiEndpoints.OWN_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .build()
                .execute(callback);

    }

    /**
     * 显示个人信息并初始化 ViewPager
     *
     * @param own Own
     */
    private void showOwnInfo(NeighbourHoodOwnBean.Own own) {
        this.ownInfo = own;
        mTvName.setText(own.getUser_name());
        mTvEstateName.setText(own.getEstate_name());
        // Built from the received counters; for example 3 likes, 2 replies and 10 views give
        // "已获得3个赞,  被评论过2条,  被浏览过10次".
        mTvInfo.setText("已获得" + own.getReceived_thumbup() + "个赞,"
                + "  被评论过" + own.getReceived_reply() + "条,"
                + "  被浏览过" + own.getReceived_browse() + "次");
        // Runs on every successful reply, so the tab counts follow the latest profile.
        initViewPager();
    }

    private void initData() {
        tabItems.clear();
        // Ids 1 to 5 are the keys createTabView switches on and the values handed to each tab
        // fragment.
        tabItems.add(new CheckItemBean(1, "发表"));
        tabItems.add(new CheckItemBean(2, "评论"));
        tabItems.add(new CheckItemBean(3, "收藏"));
        tabItems.add(new CheckItemBean(4, "点赞"));
        tabItems.add(new CheckItemBean(5, "浏览"));
    }

    private void initViewPager() {
        // A new adapter is made on each rebuild; setItems copies tabItems into the adapter's own
        // list.
        pagerAdapter = new NeighbourPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setItems(tabItems);
        mViewpager.setCurrentItem(0);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewpager.setAdapter(pagerAdapter);
        // Creates one tab per page from getPageTitle, so the tab count equals tabItems.size(),
        // which is 5 here.
        mTabLayout.setupWithViewPager(mViewpager);
        // Keeps one page on each side of the current page alive.
        mViewpager.setOffscreenPageLimit(1);
        //初始化Tab 布局
        for (int i = 0; i != mTabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(createTabView(i));
        }
        // Unselecting a tab passes false and reselecting passes true to setTabViewSelected;
        // selecting a different tab does nothing here.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabViewSelected(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabViewSelected(tab, true);
            }
        });

    }

    private View createTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_my_neighbour_hood_view, null);
        TextView tabText = (TextView) v.findViewById(R.id.tab_text);
        TextView tvNumber = (TextView) v.findViewById(R.id.tv_number);
        if (ownInfo != null) {
            // Chooses by the item's id, not its position: id 3 shows own_collect, for example. An
            // id outside 1 to 5 leaves the number as inflated.
            switch (tabItems.get(position).getId()) {
                case 1:
                    tvNumber.setText(ownInfo.getOwn_posts());
                    break;
                case 2:
                    tvNumber.setText(ownInfo.getOwn_reply());
                    break;
                case 3:
                    tvNumber.setText(ownInfo.getOwn_collect());
                    break;
                case 4:
                    tvNumber.setText(ownInfo.getOwn_thumbup());
                    break;
                case 5:
                    tvNumber.setText(ownInfo.getOwn_browse());
                    break;
            }

        }
        tabText.setText(tabItems.get(position).getTitle());
        return v;
    }

    /**
     * Inflates a fresh copy of the tab layout and sets the selected state on its title and number
     * views.
     */
    private void setTabViewSelected(TabLayout.Tab tab, boolean isSelected) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_my_neighbour_hood_view, null);
        TextView tabText = (TextView) v.findViewById(R.id.tab_text);
        TextView tvNumber = (TextView) v.findViewById(R.id.tv_number);
        tabText.setSelected(isSelected);
        tvNumber.setSelected(isSelected);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus no longer delivers events to this
        // activity after it is destroyed.
        BusUtils.unregister(this);
    }





    /**
     * Builds one tab fragment per CheckItemBean and uses each bean's title as its page title.
     */
    public class NeighbourPagerAdapter extends FragmentPagerAdapter {

        public List<CheckItemBean> items;

        public NeighbourPagerAdapter(FragmentManager fm) {
            super(fm);
            this.items = new ArrayList<>();
        }

        /**
         * Replaces the contents instead of keeping the caller's list, then notifies so the pager
         * reads the new count.
         */
        public void setItems(List<CheckItemBean> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {

            // Each page is a MyNeighbourHoodTabFragment created with the tab's id;
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position
            // yet.
            return MyNeighbourHoodTabFragment.newInstance(items.get(position).getId());
        }
    }
}
