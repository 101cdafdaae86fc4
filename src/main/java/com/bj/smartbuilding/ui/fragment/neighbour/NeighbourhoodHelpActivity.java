/*
 * Fetches the neighbourhood categories from the server and shows them as scrollable tabs, one
 * pager page per category. The request is posted with the cached user token. A response with code
 * 1 passes its class list to showTabTitles, and any other code shows the server's message as a
 * toast. An empty list hides the tabs and the publish bar and shows the empty view instead.
 * tabTitles is the state shared between showTabTitles and the pager adapter, so it has to be
 * filled before the adapter is attached. Clicks open the user's own page or the publish screen, or
 * scroll the visible child list back to the top.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.NeighbourHoodTabTitleBean;
import com.bj.smartbuilding.ui.fragment.neighbour.fragment.NeighbourHoodChildFragment;
import com.bj.smartbuilding.ui.fragment.neighbour.fragment.NeighbourHoodFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class NeighbourhoodHelpActivity extends BaseActivity {
    @BindView(R.id.image_left_back)
    public ImageView mImageLeftBack;
    @BindView(R.id.tv_toolbar_title)
    public TextView mTvToolbarTitle;
    @BindView(R.id.iv_mine)
    public ImageView mIvMine;
    @BindView(R.id.rl_toolbar)
    public RelativeLayout mRlToolbar;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public NoScrollViewPager mViewpager;
    @BindView(R.id.tv_release)
    public TextView mTvRelease;
    @BindView(R.id.tv_to_top)
    public ImageView mTvToTop;
    @BindView(R.id.ll_publish)
    public LinearLayout mLlPublish;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;
    /**
     * Built anew each time initViewPager runs.
     */
    public NeighbourhoodPagerAdapter pagerAdapter;
    /**
     * Backs the adapter's count, titles and pages, so any change to it alters what the pager
     * shows.
     */
    public List<NeighbourHoodTabTitleBean.TabTitleBean> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_neighbourhood_help;
    }

    @Override
    public void initView() {
        super.initView();
        mImageLeftBack.setOnClickListener(new NeighbourhoodHelpBackClickListener(this));
        // The request runs asynchronously, so the tabs and the empty view stay as laid out until a
        // response arrives.
        getNeighbourhoodTabTitle();
    }


    private void getNeighbourhoodTabTitle() {
        TypeToken<CommonResponse<NeighbourHoodTabTitleBean>> typeToken = new TypeToken<CommonResponse<NeighbourHoodTabTitleBean>>() {
        };
        String tokenValue = UserCache.getInstance().getTokenValue(this);
        // The activity is the request's tag, which OkHttpUtils can use to cancel the request by
        // tag.
        OkHttpUtils.post().url(ApiEndpoints.NEIGHBOR_CLASS_LIST_URL).tag(this)
                .addHeader("token", tokenValue).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the error goes to the base activity's handler, and
                // showTabTitles is never called.
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                CommonResponse<NeighbourHoodTabTitleBean> neighbourHoodTabTitleBeanCommonResponse = new Gson().fromJson(response, typeToken.getType());
                // Only code 1 counts as success; with any other code the server's msg is shown and
                // the tabs stay unset.
                if (neighbourHoodTabTitleBeanCommonResponse.getCode() == 1) {
                    showTabTitles(neighbourHoodTabTitleBeanCommonResponse.getInfo().getClass_list());
                } else {
                    ToastUtil.show(NeighbourhoodHelpActivity.this, neighbourHoodTabTitleBeanCommonResponse.getMsg());
                }

            }
        });


    }

    private void showTabTitles(List<NeighbourHoodTabTitleBean.TabTitleBean> class_list) {
        // Cleared first so that a repeated response replaces the titles instead of appending
        // duplicates.
        tabTitles.clear();
        if (!EmptyUtils.isEmpty(class_list)) {
            mEmptyView.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mLlPublish.setVisibility(View.VISIBLE);
            tabTitles.addAll(class_list);
            initViewPager();
        } else {
            // With no categories the tabs and the publish bar are removed from the layout and the
            // empty view takes their place.
            mTabLayout.setVisibility(View.GONE);
            mLlPublish.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /* VIEWPAGER TABLAYOUT 初始化 */
    private void initViewPager() {
        // Created only after tabTitles has been filled, because getCount and getItem read from it.
        pagerAdapter = new NeighbourhoodPagerAdapter(getSupportFragmentManager());
        mViewpager.setCurrentItem(0);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewpager.setAdapter(pagerAdapter);
        // Called after setAdapter so that the tabs take their labels from getPageTitle.
        mTabLayout.setupWithViewPager(mViewpager);
        // Keeps one page on each side of the current page alive.
        mViewpager.setOffscreenPageLimit(1);
    }



    @OnClick({R.id.iv_mine, R.id.tv_release, R.id.tv_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine:
                startActivity(this, MyNeighbourHoodActivity.class);
                break;
            case R.id.tv_release:
                PublishActivity.launch(this);
                break;
            case R.id.tv_to_top:
                // Each NeighbourHoodFragment's inner pager index selects the child fragment at
                // that same position in its child manager's list. For example, an inner page index
                // of 2 scrolls the third child's recycler to position 0. The child at that
                // position must be a NeighbourHoodChildFragment for the cast to succeed.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof NeighbourHoodFragment) {
                        int currentItem = ((NeighbourHoodFragment) fragment).mViewpager.getCurrentItem();
                        List<Fragment> fragments1 = fragment.getChildFragmentManager().getFragments();
                        for (int i = 0; i < fragments1.size(); i++) {
                            if (i == currentItem) {
                                Logger.d("获取到它的子类fragment 了");
                                ((NeighbourHoodChildFragment) fragments1.get(i)).mHoodRecycler.scrollToPosition(0);
                                // INVISIBLE hides the button but keeps its space in the layout.
                                mTvToTop.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * An inner class, so it reads the enclosing activity's tabTitles directly.
     */
    public class NeighbourhoodPagerAdapter extends FragmentStatePagerAdapter {

        public NeighbourhoodPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The tab's id goes through Integer.valueOf and is passed to the new fragment together
            // with the tab's name.
            return NeighbourHoodFragment.newInstance(Integer.valueOf(tabTitles.get(position).getId()), tabTitles.get(position).getName());
        }

        @Override
        public int getCount() {
            // An empty tabTitles list gives a pager with no pages.
            return tabTitles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position).getName();
        }
    }
}
