/*
 * Shows a list of cities, fetched from the city-index endpoint, in a RecyclerView with an inflated
 * header row and an alphabet side bar. initView builds the adapter, layout manager, header and
 * side-bar listener first, then starts the request with the user's token as a "token" header. A
 * response with code 1 refills the shared cities list in place and rebuilds the letter index
 * handed to the side bar. Touching a letter shows it in an overlay and jumps the list to the first
 * matching city.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.SelectCityBean;
import com.bj.smartbuilding.bean.SelectCityBean.CityBean;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.bj.smartbuilding.ui.weight.SideBarView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.house.adapter.SelectCityAdapter;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class SelectCitiesActivity extends BaseActivity {

    @BindView(R.id.navigation)
    public NavigationBar mNavigation;
    @BindView(R.id.rv_city)
    public RecyclerView mRvCity;
    @BindView(R.id.sideBar)
    public SideBarView mSideBar;

    @BindView(R.id.tv_index_show)
    public TextView mTvIndexShow;


    public SelectCityAdapter adapter;


    /**
     * Passed to the adapter in initList; updateCities clears and refills this same instance rather
     * than assigning a new list.
     */
    public List<CityBean> cities = new ArrayList<>();
    /**
     * Letters for the side bar, taken from each city's getChart value, with no duplicates.
     */
    public List<String> cityLetters = new ArrayList<>();

    /**
     * 顶部view
     */
    public View headerView;

    //布局管理器
    public LinearLayoutManager layoutManager;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_citys;
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before loadCities so the adapter, layout manager and side-bar listener exist
        // before any response calls updateCities.
        initList();

        loadCities();
        mNavigation.setBackClickListener(new SelectCitiesBackClickListener(this));

    }


    private void loadCities() {
        String token = UserCache.getInstance().getTokenValue(this);
        OkHttpUtils.get()
                .url(ApiEndpoints.CITY_INDEX_URL)
                .tag(this)
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure goes to BaseActivity's genericException and leaves the
                        // current list as it is.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // The TypeToken keeps the generic parameter, so info is parsed as a
                        // SelectCityBean instead of Gson's default map type.
                        CommonResponse<SelectCityBean> resp = new Gson().fromJson(response, new TypeToken<CommonResponse<SelectCityBean>>() {
                        }.getType());
                        // Only code 1 updates the list; any other code shows the server's msg as a
                        // toast and keeps the old cities.
                        if ( resp.getCode() == 1) {
                            updateCities(resp.getInfo().getChar_list());
                        } else {
                            ToastUtil.showToast(SelectCitiesActivity.this, resp.getMsg());
                        }
                    }
                });
    }

    private void initList() {
        adapter = new SelectCityAdapter(this, cities);
        mRvCity.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        mRvCity.setLayoutManager(layoutManager);
        // Called after the adapter is created, because addHeaderView hands the header straight to
        // it.
        addHeaderView(mRvCity);
        mRvCity.setHasFixedSize(true);
        mSideBar.setOnLetterTouchListener(new SideBarView.OnLetterTouchListener() {
            @Override
            public void onLetterTouched(CharSequence letter, boolean show) {
                // The letter text is set on both touch and release; only visibility depends on
                // show.
                mTvIndexShow.setText(letter);
                if (show) {
                    mTvIndexShow.setVisibility(View.VISIBLE);
                    // The first city with that letter decides where the list lands.
                    for (int i=0; i<cities.size(); i++) {
                        // If no city has this letter, the loop ends without scrolling.
                        if (letter.equals(cities.get(i).getChart())) {
                            // Offset 0 puts the matched city at the top edge of the list.
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                } else {
                    mTvIndexShow.setVisibility(View.GONE);
                }
            }
        });
    }
    private void addHeaderView(RecyclerView rv) {
        // Inflated with the RecyclerView as parent but not attached, so it gets that parent's
        // layout params while the adapter decides where it is shown.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_select_city_header, rv, false);
        adapter.setHeaderView(headerView);
    }
    /**
     * Clears the cities and cityLetters, then holds each letter once, in the order first met.
     */
    private void updateCities(List<CityBean> cities) {
        this.cities.clear();
        cityLetters.clear();
        // When EmptyUtils reports the new list empty, both lists stay cleared, yet the side bar
        // and adapter are still refreshed, so the old cities disappear.
        if (!EmptyUtils.isEmpty(cities)) {
            this.cities.addAll(cities);
            // For charts A, A, B, C, B this yields cityLetters A, B, C.
            for (CityBean item: cities) {
                if (!cityLetters.contains(item.getChart())) {
                    cityLetters.add(item.getChart());
                }
            }
        }
        mSideBar.setIndex(cityLetters);
        adapter.notifyDataSetChanged();
    }
}
