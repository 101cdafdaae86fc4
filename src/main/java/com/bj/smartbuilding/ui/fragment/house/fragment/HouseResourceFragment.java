/*
 * Shows a paged list of house listings for one listing type, fetched by POST and narrowed by city,
 * region, search text and a tab bar of filters. onFragmentLoad reads the type and city arguments,
 * builds the adapter over houseList and calls initData, which resets paging and filters, starts
 * the filter-definition chain (fetchFilters, buildTypeFilters, buildSecondaryFilters,
 * fetchMoreFilters, buildMoreFilters) and requests the first page. Filter picks, searches, region
 * choices, city events and pull gestures each write the filter or paging fields and then call
 * requestHouses. Its response goes through handleHouseResult, which replaces or appends to
 * houseList. The adapter is built over houseList itself, so every change to that list is followed
 * by notifyDataSetChanged. Static helpers take an instance and read or write the same fields from
 * outside.
 */
package com.bj.smartbuilding.ui.fragment.house.fragment;

import android.support.annotation.NonNull;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.FilterAreaOneEntity;
import com.bj.smartbuilding.bean.FilterMulSelectEntity;
import com.bj.smartbuilding.bean.FilterSelectedEntity;
import com.bj.smartbuilding.bean.HouseResourceBean;
import com.bj.smartbuilding.bean.SelectHouseResourceBean;
import com.bj.smartbuilding.ui.event.RefreshHouseResourceEvent;
import com.bj.smartbuilding.ui.fragment.house.HouseDetailActivity;
import com.bj.smartbuilding.ui.fragment.house.HouseServiceActivity;
import com.bj.smartbuilding.ui.weight.AutoLoadRecyclerView;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yangbin.base.BaseFilterBean;
import com.yangbin.view.FilterTabView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.VisibilityFragment;
import app.main.core.ui.widget.DividerItemDecoration;
import app.ui.house.adapter.HouseResourceAdapter;
import app.dialog.CountryPopup;
import app.listener.ItemClickCallback;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.filter.listener.OnPopupDismissListener;
import app.filter.listener.OnSelectResultListener;
import app.filter.model.FilterData;
import app.filter.model.FilterResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import okhttp3.Call;

/**
 * Acts as its own refresh and load-more listener, wired in initRefresh. It subscribes to the event
 * bus in initEvents and unsubscribes in onDestroyView, so those two calls must stay paired.
 */
public class HouseResourceFragment extends VisibilityFragment  implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Filter tab bar. Its tab entries are added by the buildXxxFilters methods, and its picks
     * arrive in the OnSelectResultListener set in initEvents, switched on type 0 to 4.
     */
    @BindView(R.id.ftb_filter)
    public FilterTabView mFtbFilter;

    @BindView(R.id.rl_search)
    public RelativeLayout mRlSearch;
    @BindView(R.id.ll_search)
    public LinearLayout mLlSearch;
    @BindView(R.id.tv_select_sort)
    public TextView mTvSelectSort;
    @BindView(R.id.ll_sort)
    public LinearLayout mLlSort;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    /**
     * List view for houseList; initAdapter sets its adapter, layout manager and divider.
     */
    @BindView(R.id.house_recycler)
    public AutoLoadRecyclerView mHouseRecycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Rebuilt by initAdapter on every onFragmentLoad, always over the same houseList object, so
     * clearing or filling houseList and then notifying this adapter is what changes the rows on
     * screen.
     */
    public HouseResourceAdapter adapter;
    public static final String TAG = HouseResourceFragment.class.getSimpleName();
    /**
     * Read from the "id" argument in onFragmentLoad and sent as the "state" parameter. When it is
     * 1, filter types 1 and 3 and more-filter key "4" write rentType, priceType and inTime;
     * otherwise they write purpose, sellType and heatingModes. buildTypeFilters also branches on
     * the values 3 and 4.
     */
    public int houseType = 1;//房源类型
    /**
     * Sent as "city_name". onFragmentLoad takes the argument only while this is blank, so a city
     * set by RefreshHouseResourceEvent survives a later reload.
     */
    public String cityName = "";
    /**
     * Sent as "country_id". "0" matches the id of the all-regions entry that handleHouseResult
     * puts first in countryList, and it is restored to "0" on each load and each city change.
     */
    public String countryId = "0";
    /**
     * Rows shown by the adapter, with 1-based pages of results appended in order. resetPaging and
     * the focus listener empty it, and handleHouseResult refills it.
     */
    public List<HouseResourceBean.HouseResource> houseList = new ArrayList<>();
    /**
     * 1-based page number sent as "page". onLoadMore increments it before requesting, and the list
     * request's onError steps it back on failure.
     */
    public int page = 1;
    /**
     * Sent as "num"; resetPaging sets it back to 10.
     */
    public int pageSize = 10;
    /**
     * Passed as the isRefresh argument by every request path except onLoadMore, which passes
     * false. While it is true, handleHouseResult clears houseList before adding the response rows.
     */
    public boolean isRefresh = true;
    /**
     * Region choices for the popup. It is rebuilt only from a refresh response that has rows: the
     * all-regions entry comes first, then the server's regions. It is left empty when the response
     * carries no regions.
     */
    public List<HouseResourceBean.Country> countryList = new ArrayList<>();
    /**
     * Created anew each time showCountryPopup runs; the selection and dismiss code refers to the
     * latest one.
     */
    public CountryPopup countryPopup;
    @BindView(R.id.et_search)
    public ClearWriteEditText mEtSearch;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;
    /**
     * Divider for the list, added in initAdapter only when the recycler has none yet.
     */
    public DividerItemDecoration itemDecoration;

    /**
     * Tab definitions for the five filter columns. Each is built with its options list and added
     * to mFtbFilter before that list is cleared and refilled from the server response.
     */
    public FilterData areaFilter;
    public FilterData districtFilter;
    public FilterData subwayFilter;
    public FilterData priceFilter;
    public FilterData moreFilter;
    public List<BaseFilterBean> areaOptions = new ArrayList<>();
    public List<BaseFilterBean> districtOptions = new ArrayList<>();
    public List<BaseFilterBean> subwayOptions = new ArrayList<>();
    public List<BaseFilterBean> priceOptions = new ArrayList<>();
    public List<BaseFilterBean> moreOptions = new ArrayList<>();
    /**
     * ROOM_DEFAULT and the other *_DEFAULT constants are the values resetFilters restores, so all
     * filter fields start and reset to 0.
     */
    private static final int ROOM_DEFAULT = 0;
    public int roomNum = ROOM_DEFAULT;

    /**
     * 面积字段
     */
    public int areaType = 0;
    private static final int AREA_DEFAULT = 0;

    /**
     *出租方式
     */
    public int rentType = 0;
    /**
     * 房屋用途
     */
    public int purpose = 0;

    private static final int PURPOSE_DEFAULT = 0;

    /**
     * 租金字段
     */
    public int priceType = 0;

    private static final int RENT_DEFAULT = 0;

    /**
     * 售价字段
     */
    public int sellType = 0;

    private static final int SALE_DEFAULT = 0;
    /**
     * Scratch buffer reused by joinList. Each call clears it first, so its contents are valid only
     * until the next joinList call.
     */
    public StringBuilder joinBuilder = new StringBuilder();
    /**
     * Sent as "search". It starts as a single space, not an empty string, and is replaced by the
     * field's text only when a search is submitted by button or the Done key.
     */
    public String searchText = " ";


    /**
     * More-filter picks, stored as id strings. Filter type 4 clears and refills them from item
     * keys "0" to "5", and requestHouses sends each one comma-joined through joinList.
     */
    public List<String> floorList = new ArrayList<>();
    public List<String> isLiftList = new ArrayList<>();
    public List<String> towardList = new ArrayList<>();

    public List<String> finishList = new ArrayList<>();
    /**
     * Single more-filter value taken from key "4" when houseType is 1, sent as "in_time"; 0 is its
     * reset value.
     */
    public int inTime = 0;
    public List<String> heatingModes = new ArrayList<>();
    public List<String> traitList = new ArrayList<>();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the regions means the region tab shows its no-regions toast until a new
        // first-page response refills them.
        countryList.clear();
        if (countryPopup != null) {
            countryPopup = null;
        }
        // Selections are returned to their defaults, so a recreated view does not send stale
        // filter values.
        resetFilters();
        //解注册
        BusUtils.unregister(this);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer animation is stopped at once, not when the response arrives. The page is
        // advanced before the request, and a failed request steps it back.
        mRefreshLayout.finishLoadMore();
        // Example: with page at 2, this request asks for page 3. If it fails while page is still
        // 3, onError sets it back to 2.
        page +=1;
        requestHouses(houseType, countryId, page, false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The header animation ends at once. resetPaging sets page 1 and clears houseList, and
        // passing true makes the response replace the list rather than append to it.
        mRefreshLayout.finishRefresh();
        resetPaging();
        requestHouses(houseType, countryId, page, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 城市切换事件
     */
    @Subscribe
    public void onRefreshHouseResourceEvent(RefreshHouseResourceEvent refreshHouseResourceEvent) {
        // Handles a city change from the event bus. The city, region, paging and filters all go
        // back to their starting values before the new request.
        Logger.d("城市切换了:%s", refreshHouseResourceEvent.getCityName());
        cityName = refreshHouseResourceEvent.getCityName();
        countryId = "0";
        //重置为全部区域
        mTvSelectSort.setText(countryList.isEmpty() ? "全部区域" : countryList.get(0).getName());
        resetPaging();
        resetFilters();
        //加载房源信息
        requestHouses(houseType, countryId, page, isRefresh);

    }

    /**
     * Handles the region tab and the search button.
     */
    @OnClick({R.id.ll_sort, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                Logger.e("区域集合:%d", countryList.size());
                // No regions yet (none loaded, or the last refresh had no rows), so the popup is
                // not shown.
                if (EmptyUtils.isEmpty(countryList)) {
                    ToastUtil.show(getActivity(), "暂无可选区域");
                    return;
                }
                // Paging is reset when a region is chosen in the popup, so it loads from page
                // 1.
                showCountryPopup(view);
                break;
            case R.id.tv_search:
                // The text is captured only here and in the Done-key handler. Typing alone does
                // not change what requestHouses sends.
                searchText = mEtSearch.getText().toString();
                hideKeyboard(mEtSearch);
                // A new search starts from page 1. Focusing the field has already cleared
                // houseList.
                page = 1;
                requestHouses(houseType, countryId, page, isRefresh);
                mEtSearch.clearFocus();
                break;
        }
    }


    /**
     * 静态方法返回一个实例
     *
     * @param id       房源类型
     * @param cityName 城市名称
     */
    public static HouseResourceFragment newInstance(int id, String cityName) {
        // The keys "id" and "cityName" are the ones onFragmentLoad reads back, so they must stay
        // in step with it.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("cityName", cityName);
        HouseResourceFragment houseResourceFragment = new HouseResourceFragment();
        houseResourceFragment.setArguments(bundle);
        return houseResourceFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.house_resource_fragment;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        //注册
        BusUtils.register(this);
        initRefresh();
        // Only the Done action triggers a search, but true is returned for every action, so all
        // editor actions are consumed here.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE://监听输入完成键
                        searchText = mEtSearch.getText().toString();
                        hideKeyboard(mEtSearch);
                        page = 1;
                        requestHouses(houseType, countryId, page, isRefresh);
                        mEtSearch.clearFocus();
                        break;
                }
                return true;
            }
        });

        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus empties houseList and the adapter is notified, so the rows
                    // disappear at once.
                    houseList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });


        // Each pick stores its value in a filter field, sets page to 1 and reloads. houseList is
        // not cleared here; the refresh response clears it when it arrives.
        mFtbFilter.setOnSelectResultListener(new OnSelectResultListener() {
            @Override
            public void onItemSelected(FilterResult select, int parentPosition) {
                //页码
                page = 1;
                switch (select.getType()) {
                    // Type 0 stores the room-count choice as roomNum, sent as "room_num".
                    case 0:
                        roomNum = select.getId();
                        Logger.d("户型==选择了:%s", select.getName() + ",id==" + roomNum);
                        //加载数据
                        reloadHouses();
                        break;
                    // The same tab column means rent type for houseType 1 and purpose for every
                    // other type, so only one of the two fields changes per pick.
                    case 1:
                        //出租方式
                        if (houseType == 1) {
                            rentType = select.getId();
                            Logger.d("出租方式==选择了:%s", select.getName() + ",id==" + rentType);
                        } else {
                            purpose = select.getId();
                            Logger.d("房屋用途==选择了:%s", select.getName() + ",id==" + purpose);
                        }
                        //加载数据
                        reloadHouses();
                        break;
                    // Stores the area choice as areaType, sent as "area_type".
                    case 2:
                        //面积
                        areaType = select.getId();
                        Logger.d("面积==选择了:%s", select.getName() + ",id==" + areaType);
                        //加载数据
                        reloadHouses();
                        break;
                    // For houseType 1 the price pick goes to priceType ("price_type"); for other
                    // types it goes to sellType ("sell_type").
                    case 3:
                        if (houseType == 1) {
                            priceType = select.getId();
                            Logger.d("租金==选择了:%s", select.getName() + ",id==" + priceType);
                        } else {
                            sellType = select.getId();
                            Logger.d("售价==选择了:%s", select.getName() + ",id==" + sellType);
                        }
                        //加载数据
                        reloadHouses();
                        break;
                    case 4:
                        //更多筛选
                        //全部清空后选择
                        floorList.clear();
                        isLiftList.clear();
                        towardList.clear();
                        finishList.clear();
                        inTime = 0;
                        heatingModes.clear();
                        traitList.clear();
                        List<FilterResult.Item> items = select.getItems();
                        for (FilterResult.Item item : items) {
                            switch (item.getKey()) {
                                case "0":
                                    floorList.add(String.valueOf(item.getId()));
                                    break;
                                case "1":
                                    isLiftList.add(String.valueOf(item.getId()));
                                    break;
                                case "2":
                                    towardList.add(String.valueOf(item.getId()));
                                    break;
                                case "3":
                                    finishList.add(String.valueOf(item.getId()));
                                    break;
                                // Key "4" is a single value for houseType 1, where each item
                                // overwrites inTime so the last one wins. For other types it is a
                                // multi-value list added to heatingModes.
                                case "4":
                                    if (houseType == 1) {
                                        inTime = item.getId();
                                    } else {
                                        heatingModes.add(String.valueOf(item.getId()));
                                    }
                                    break;
                                case "5":
                                    traitList.add(String.valueOf(item.getId()));
                                    break;
                            }
                            Logger.d("选择了:%s", item.getKey());
                            Logger.d("选择了:%s", item.getName() + ",id==" + item.getId());
                        }
                        //加载数据
                        reloadHouses();
                        break;

                }
            }

            // A multi-select result is only reported by toast and log; no filter field or request
            // changes.
            @Override
            public void onItemsSelected(List<FilterResult> selects, int parentPosition) {
                ToastUtil.show(activity, "选择了" + selects.get(parentPosition).getName());
                Logger.d("选择了%s", selects.get(parentPosition).getName());
            }
        });
        mFtbFilter.setOnPopupDismissListener(new OnPopupDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 按当前条件重新加载房源
     */
    private void reloadHouses() {
        // Sends the current values of every filter, paging and search field; callers set the
        // fields before calling this.
        requestHouses(houseType, countryId, page, isRefresh);
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        // Requires arguments set as in newInstance. A missing "id" reads as 0 and falls into the
        // default branch of buildTypeFilters.
        houseType = getArguments().getInt("id");
        Logger.d("房源类型:%d", houseType);
        // Must come before initData, because the response from the request started there notifies
        // this adapter.
        initAdapter();
        if (EmptyUtils.isBlank(cityName)) {
            cityName = getArguments().getString("cityName");
        }
        Logger.d("现在的城市:%s", cityName);
        countryId = "0";
        initData();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Order matters: paging and filters are reset before the list request so it goes out with
        // page 1 and default filters. The filter definitions are requested alongside and added to
        // the tab bar when their response arrives.
        Logger.e("初始化房源信息");
        //页码
        resetPaging();
        //加载顶部tab过滤
        fetchFilters(houseType);
        //清空区域数据
        countryList.clear();
        mTvSelectSort.setText("全部区域");
        //全部条件为初始值
        resetFilters();
        requestHouses(houseType, countryId, page, isRefresh);
        mFtbFilter.setColorMain(getResources().getColor(R.color.logger_house_tab_color));
        // Removes the tab entries from an earlier load; the buildXxxFilters methods add the tab
        // entries again from the filter response.
        mFtbFilter.removeViews();
    }

    /**
     * 重置分页数据
     */
    private void resetPaging() {
        // Used for every restart from the top: refresh, city change, region pick and initial load.
        // Callers that need an empty screen at once notify the adapter themselves.
        page = 1;
        pageSize = 10;
        houseList.clear();
    }


    private void initAdapter() {
        // The adapter is created over houseList itself, not a copy, which is why the fragment
        // mutates houseList and then calls notifyDataSetChanged.
        adapter = new HouseResourceAdapter(this, R.layout.item_house_resource, houseList, 1);
        adapter.setState(houseType);
        mHouseRecycler.setAdapter(adapter);
        mHouseRecycler.setHasFixedSize(true);
        mHouseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemDecoration = new DividerItemDecoration(getActivity(), getActivity().getResources().getDrawable(R.drawable.shape_logger_item_bg),
                24);
        // initAdapter runs on every onFragmentLoad with the same recycler; this check keeps
        // dividers from stacking up on each reload.
        if (mHouseRecycler.getItemDecorationCount() == 0) {
            mHouseRecycler.addItemDecoration(itemDecoration);
        }
        // A tap opens the detail screen with the tapped row's id from houseList and the house type
        // as a string; a long press is consumed and does nothing.
        adapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object object, int position) {
                //跳转到房源详情，并带上房源类型
                HouseDetailActivity.startDetail(getActivity(), houseList.get(position).getId(), String.valueOf(houseType));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object object, int position) {
                return true;
            }
        });
    }

    private void initRefresh() {
        // Attaches the pull header and footer and routes both gestures to onRefresh and
        // onLoadMore.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 重置所有筛选条件
     */
    private void resetFilters() {
        // Sets every filter field and more-filter list to its starting value. It leaves page,
        // searchText, countryId and cityName alone; callers reset those separately.
        Logger.e("所有选项全部为默认");
        roomNum = ROOM_DEFAULT;
        areaType = AREA_DEFAULT;
        rentType = RENT_DEFAULT;
        purpose = PURPOSE_DEFAULT;
        priceType = 0;
        sellType = SALE_DEFAULT;
        floorList.clear();
        isLiftList.clear();
        towardList.clear();
        traitList.clear();
        heatingModes.clear();
        finishList.clear();
        inTime = 0;
    }

    /**
     * Static wrappers over the instance's fields: the getters return the field, and the setters
     * assign it and return the new value. They read and write the same state as the filter
     * listener and requestHouses.
     */
    public static int getRoomNum(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.roomNum;
    }

    public static int getAreaType(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.areaType;
    }

    public static int getRentType(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.rentType;
    }

    public static int getPurpose(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.purpose;
    }

    public static int getPriceType(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.priceType;
    }


    public static List getTraitList(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.traitList;
    }

    public static List getHeatingModes(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.heatingModes;
    }

    public static List getIsLiftList(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.isLiftList;
    }

    public static List getFloorList(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.floorList;
    }

    public static List getFinishList(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.finishList;
    }

    public static List getTowardList(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.towardList;
    }

    public static int setPurpose(HouseResourceFragment houseResourceFragment, int purpose) {
        return houseResourceFragment.purpose = purpose;
    }

    public static int setPriceType(HouseResourceFragment houseResourceFragment, int priceType) {
        return houseResourceFragment.priceType = priceType;
    }

    /**
     * Same as calling reloadHouses on the given instance, so it reloads with whatever filter
     * values that instance holds.
     */
    public static void reloadHouses(HouseResourceFragment houseResourceFragment) {
        houseResourceFragment.reloadHouses();
    }

    public static int setRoomNum(HouseResourceFragment houseResourceFragment, int roomNum) {
        return houseResourceFragment.roomNum = roomNum;
    }

    public static int setSellType(HouseResourceFragment houseResourceFragment, int sellType) {
        return houseResourceFragment.sellType = sellType;
    }

    public static int setPage(HouseResourceFragment houseResourceFragment, int page) {
        return houseResourceFragment.page = page;
    }

    public static int setAreaType(HouseResourceFragment houseResourceFragment, int areaType) {
        return houseResourceFragment.areaType = areaType;
    }

    public static int setRentType(HouseResourceFragment houseResourceFragment, int rentType) {
        return houseResourceFragment.rentType = rentType;
    }

    public static int setInTime(HouseResourceFragment houseResourceFragment, int inTime) {
        return houseResourceFragment.inTime = inTime;
    }


    public static int getHouseType(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.houseType;
    }

    /**
     * 查询更多数据
     */
    private void fetchMoreFilters(int state) {
        Logger.d("获取筛选更多");
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils.post().url(ApiEndpoints.SEARCH_MORE_URL).tag(this).addHeader("token", token)
                .addParams("state", "" + state)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handleException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                CommonResponse<SelectHouseResourceBean> commonResponse = new Gson().fromJson(response,
                        new TypeToken<CommonResponse<SelectHouseResourceBean>>() {
                        }.getType());
                if (commonResponse.getCode() == 1) {
                    //填充条件
                    applyMoreFilters(HouseResourceFragment.this, commonResponse.getInfo().getSearch_list());
                } else {
                    ToastUtil.show(getActivity(), commonResponse.getMsg());
                }
            }
        });

    }

    /**
     * The raw List is passed on unchecked; its elements must be
     * SelectHouseResourceBean.SelectResource objects.
     */
    public static void applyMoreFilters(HouseResourceFragment houseResourceFragment, List searchList) {
        houseResourceFragment.buildMoreFilters(searchList);
    }

    /**
     * 填充“更多”筛选条件
     */
    private void buildMoreFilters(List<SelectHouseResourceBean.SelectResource> searchList) {
        // Adds the more tab at position 4 first, then fills moreOptions with one group per server
        // entry in server order.
        moreFilter = new FilterData("更多", 3, moreOptions);
        mFtbFilter.addFilterItem(getActivity(), moreFilter.getTitle(), moreFilter.getItems(),
                moreFilter.getSelectedItems(), 4, false);
        moreOptions.clear();
        //动态获取多条件筛选
        for (int i = 0; i < searchList.size(); i++) {
            FilterMulSelectEntity filterMulSelectEntity = new FilterMulSelectEntity();
            // An isRadio of "1" sets isCan to 0, and any other value sets it to 1.
            filterMulSelectEntity.setIsCan(searchList.get(i).getIsRadio().equals("1") ? 0 : 1);
            filterMulSelectEntity.setSelecteStatus(0);
            // The sortkey is the group's index as a string, so the third group gets "2"; the
            // selection handler files more-filter items by keys "0" to "5".
            filterMulSelectEntity.setSortkey(String.valueOf(i));
            filterMulSelectEntity.setSortname(searchList.get(i).getTitle());
            List<SelectHouseResourceBean.SelectResource.SelectCommon> searchLists = searchList.get(i).getList();
            List<FilterSelectedEntity> dataList = new ArrayList<>();
            for (SelectHouseResourceBean.SelectResource.SelectCommon common : searchLists) {
                FilterSelectedEntity filterSelectedEntity = new FilterSelectedEntity();
                filterSelectedEntity.setName(common.getName());
                // Option ids arrive as strings and are parsed to int; an id that is not a number
                // throws NumberFormatException here.
                filterSelectedEntity.setId(Integer.valueOf(common.getId()));
                filterSelectedEntity.setSelecteStatus(0);
                dataList.add(filterSelectedEntity);
            }
            filterMulSelectEntity.setSortdata(dataList);
            moreOptions.add(filterMulSelectEntity);
        }
    }


    /**
     * 获取顶部筛选条件
     *
     * @param houseType 房源类型
     */
    private void fetchFilters(int houseType) {
        // Starts the tab-definition chain for the given type. On success the search_list goes to
        // buildTypeFilters, and on a non-1 code the server message is shown.
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils.post().url(ApiEndpoints.SEARCH_LIST_URL).tag(this).addHeader("token", token)
                .addParams("state", "" + houseType)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handleException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                CommonResponse<SelectHouseResourceBean> commonResponse = new Gson().fromJson(response,
                        new TypeToken<CommonResponse<SelectHouseResourceBean>>() {
                        }.getType());
                if (commonResponse.getCode() == 1) {
                    //填充条件
                    applyTypeFilters(HouseResourceFragment.this, commonResponse.getInfo().getSearch_list());
                } else {
                    ToastUtil.show(getActivity(), commonResponse.getMsg());
                }
            }
        });
    }

    /**
     * Same unchecked hand-off as applyMoreFilters, here to buildTypeFilters.
     */
    public static void applyTypeFilters(HouseResourceFragment houseResourceFragment, List search_list) {
        houseResourceFragment.buildTypeFilters(search_list);
    }

    /**
     * 填充搜索条件
     */
    private void buildTypeFilters(List<SelectHouseResourceBean.SelectResource> searchList) {
        // houseType 3 builds only tabs 0 and 1 from entries 0 and 1, and needs at least two
        // entries. houseType 4 skips tab 0 and entry 0 and builds tabs 1 to 3 plus more. Every
        // other type builds tab 0 and then the same set as 4, and needs at least four entries.
        // Fewer entries throw IndexOutOfBoundsException.
        if (houseType == 3) {
            //第1个筛选项
            areaFilter = new FilterData(searchList.get(0).getTitle(), 2, areaOptions);
            mFtbFilter.addFilterItem(getActivity(), areaFilter.getTitle(), areaFilter.getItems(),
                    areaFilter.getSelectedItems(), 0, false);

            //第2个筛选项
            districtFilter = new FilterData(searchList.get(1).getTitle(), 2, districtOptions);
            mFtbFilter.addFilterItem(getActivity(), districtFilter.getTitle(), districtFilter.getItems(),
                    districtFilter.getSelectedItems(), 1, false);

            List<SelectHouseResourceBean.SelectResource.SelectCommon> searchLists = searchList.get(0).getList();
            areaOptions.clear();
            for (SelectHouseResourceBean.SelectResource.SelectCommon common : searchLists) {
                FilterAreaOneEntity filterAreaOneEntity = new FilterAreaOneEntity();
                filterAreaOneEntity.setItemName(common.getName());
                filterAreaOneEntity.setTypeId(Integer.valueOf(common.getId()));
                filterAreaOneEntity.setSelected(0);
                areaOptions.add(filterAreaOneEntity);
            }
            List<SelectHouseResourceBean.SelectResource.SelectCommon> districLists = searchList.get(1).getList();
            districtOptions.clear();
            for (SelectHouseResourceBean.SelectResource.SelectCommon common : districLists) {
                FilterAreaOneEntity filterAreaOneEntity = new FilterAreaOneEntity();
                filterAreaOneEntity.setItemName(common.getName());
                filterAreaOneEntity.setTypeId(Integer.valueOf(common.getId()));
                filterAreaOneEntity.setSelected(0);
                districtOptions.add(filterAreaOneEntity);
            }
        } else if (houseType == 4) {
            //无第1个筛选项
            buildSecondaryFilters(searchList);
        } else {
            //第1个筛选项
            areaFilter = new FilterData(searchList.get(0).getTitle(), 2, areaOptions);
            mFtbFilter.addFilterItem(getActivity(), areaFilter.getTitle(), areaFilter.getItems(),
                    areaFilter.getSelectedItems(), 0, false);

            List<SelectHouseResourceBean.SelectResource.SelectCommon> searchLists = searchList.get(0).getList();
            areaOptions.clear();
            for (SelectHouseResourceBean.SelectResource.SelectCommon common : searchLists) {
                FilterAreaOneEntity filterAreaOneEntity = new FilterAreaOneEntity();
                filterAreaOneEntity.setItemName(common.getName());
                filterAreaOneEntity.setTypeId(Integer.valueOf(common.getId()));
                filterAreaOneEntity.setSelected(0);
                areaOptions.add(filterAreaOneEntity);
            }
            //加载其余筛选条件
            buildSecondaryFilters(searchList);
        }
    }

    /**
     * 加载其余筛选条件
     */
    private void buildSecondaryFilters(List<SelectHouseResourceBean.SelectResource> searchList) {
        //第2个筛选项
        districtFilter = new FilterData(searchList.get(1).getTitle(), 2, districtOptions);
        mFtbFilter.addFilterItem(getActivity(), districtFilter.getTitle(), districtFilter.getItems(),
                districtFilter.getSelectedItems(), 1, false);
        //第3个筛选项
        subwayFilter = new FilterData(searchList.get(2).getTitle(), 2, subwayOptions);
        mFtbFilter.addFilterItem(getActivity(), subwayFilter.getTitle(), subwayFilter.getItems(),
                subwayFilter.getSelectedItems(), 2, false);
        //价格
        priceFilter = new FilterData(searchList.get(3).getTitle(), 2, priceOptions);
        mFtbFilter.addFilterItem(getActivity(), priceFilter.getTitle(), priceFilter.getItems(),
                priceFilter.getSelectedItems(), 3, false);
        List<SelectHouseResourceBean.SelectResource.SelectCommon> districLists = searchList.get(1).getList();
        districtOptions.clear();
        for (SelectHouseResourceBean.SelectResource.SelectCommon common : districLists) {
            FilterAreaOneEntity filterAreaOneEntity = new FilterAreaOneEntity();
            filterAreaOneEntity.setItemName(common.getName());
            filterAreaOneEntity.setTypeId(Integer.valueOf(common.getId()));
            filterAreaOneEntity.setSelected(0);
            districtOptions.add(filterAreaOneEntity);
        }
        List<SelectHouseResourceBean.SelectResource.SelectCommon> subwayLists = searchList.get(2).getList();
        subwayOptions.clear();
        for (SelectHouseResourceBean.SelectResource.SelectCommon common : subwayLists) {
            FilterAreaOneEntity filterAreaOneEntity = new FilterAreaOneEntity();
            filterAreaOneEntity.setItemName(common.getName());
            filterAreaOneEntity.setTypeId(Integer.valueOf(common.getId()));
            filterAreaOneEntity.setSelected(0);
            subwayOptions.add(filterAreaOneEntity);
        }

        //价格
        List<SelectHouseResourceBean.SelectResource.SelectCommon> priceLists = searchList.get(3).getList();
        priceOptions.clear();
        for (SelectHouseResourceBean.SelectResource.SelectCommon common : priceLists) {
            FilterAreaOneEntity filterAreaOneEntity = new FilterAreaOneEntity();
            filterAreaOneEntity.setItemName(common.getName());
            filterAreaOneEntity.setTypeId(Integer.valueOf(common.getId()));
            filterAreaOneEntity.setSelected(0);
            priceOptions.add(filterAreaOneEntity);
        }
        //加载更多筛选条件
        fetchMoreFilters(houseType);
    }

    /**
     * Joins the items with commas and no trailing comma. Example: ["2","5"] builds "2,5," and
     * returns "2,5". An empty list returns "".
     */
    public String joinList(List<String> stringList) {
        joinBuilder.delete(0, joinBuilder.length());
        for (String string : stringList) {
            joinBuilder.append(string + ",");
        }
        if (joinBuilder.length() > 0) {
            return joinBuilder.substring(0, joinBuilder.length() - 1);
        }
        return "";
    }

    /**
     * 请求房源列表
     *
     * @param houseType 房源类型
     * @param countryId 区域id
     */
    private void requestHouses(int houseType, String countryId, final int page, final boolean isRefresh) {
        //获取token
        String token = UserCache.getInstance().getTokenValue(getActivity());
        Logger.e("current page:%d", page);
        Logger.e("countryId:%s", countryId);
        Logger.e("search:%s", searchText);
        //价格类型
        Logger.e("mRentPriceType:%d", priceType);
        //出租方式
        Logger.e("mRentTypeId:%d", rentType);
        //售价类型
        Logger.e("mSalePriceType:%d", sellType);
        //面积
        Logger.e("mAreaTypeId:%d", areaType);
        //用途
        Logger.e("mPurposeId:%d", purpose);
        //户型
        Logger.e("mRoomNum:%d", roomNum);
        //几年后入住
        Logger.e("in_time:%d", inTime);
        // These joined strings are only logged; the request below joins each list again when it
        // adds the parameters.
        String floor = joinList(floorList);
        String is_lift = joinList(isLiftList);
        String toward_list = joinList(towardList);
        String finish_list = joinList(finishList);
        String heating_modes = joinList(heatingModes);
        String trait_list = joinList(traitList);
        Log.d(TAG, "floor:==" + floor);
        Log.d(TAG, "is_lift:==>" + is_lift);
        Log.d(TAG, "toward_list:==>" + toward_list);
        Log.d(TAG, "finish_list:==>" + finish_list);
        Log.d(TAG, "heating_modes:==>" + heating_modes);
        Log.d(TAG, "trait_list:==>" + trait_list);
        //发送请求
        OkHttpUtils.post().url(ApiEndpoints.HOUSE_LIST_URL).tag(this).addHeader("token", token)
                .addParams("page", "" + page)
                .addParams("num", "" + pageSize)
                .addParams("state", "" + houseType)
                //搜索
                .addParams("search", searchText)
                //城市名称
                .addParams("city_name", cityName)
                //区域id
                .addParams("country_id", countryId)
                //租金查询类型
                .addParams("price_type", "" + priceType)

                //出租方式类型
                .addParams("rent_type", "" + rentType)
                //售价查询类型
                .addParams("sell_type", "" + sellType)
                //面积查询类型

                .addParams("area_type", "" + areaType)
                //房屋用途
                .addParams("purpose", "" + purpose)
                //户型
                .addParams("room_num", "" + roomNum)

                //楼层
                .addParams("floor_list", joinList(floorList))
                //电梯
                .addParams("is_lift", joinList(isLiftList))
                //朝向
                .addParams("toward_list", joinList(towardList))
                //装修
                .addParams("finish_list", joinList(finishList))
                //几年入住
                .addParams("in_time", "" + inTime)
                //供暖
                .addParams("heating_mode", joinList(heatingModes))
                //特色
                .addParams("trait_list", joinList(traitList))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A list request failure is logged. The list and the empty view keep their
                // previous state, and a failed load-more steps the page back.
                Logger.e(e.getMessage());
                // The page is stepped back only when this was a load-more and no newer change has
                // moved the page. Example: load-more set page to 3 and failed, so page becomes 2;
                // if a refresh has reset it to 1 in between, it stays 1.
                if (!isRefresh && HouseResourceFragment.this.page == page) {
                    HouseResourceFragment.this.page = page - 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                CommonResponse<HouseResourceBean> commonResponse = new Gson().fromJson(response,
                        new TypeToken<CommonResponse<HouseResourceBean>>() {
                        }.getType());
                // A code of 1 means success; any other code shows the server message and leaves
                // the list as it is.
                if (commonResponse.getCode() == 1) {
                    applyHouseResult(HouseResourceFragment.this, commonResponse.getInfo(), isRefresh);
                } else {
                    ToastUtil.show(getActivity(), commonResponse.getMsg());
                }
            }
        });
    }


    public static List getHouseList(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.houseList;
    }


    public static String getCountryId(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.countryId;
    }


    public static boolean isRefresh(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.isRefresh;
    }

    public static int getPage(HouseResourceFragment houseResourceFragment) {
        return houseResourceFragment.page;
    }

    public static String setSearchText(HouseResourceFragment houseResourceFragment, String searchText) {
        return houseResourceFragment.searchText = searchText;
    }


    /**
     * Lets outside code start a request with explicit type, region, page and mode instead of the
     * instance's own fields.
     */
    public static void loadHousesPage(HouseResourceFragment houseResourceFragment, int houseType, String countryId, int page, boolean isRefresh) {
        houseResourceFragment.requestHouses(houseType, countryId, page, isRefresh);
    }

    private void showCountryPopup(View view) {
        // The hosting activity is cast to HouseServiceActivity, so this fragment must live in that
        // activity or the cast throws ClassCastException.
        countryPopup = new CountryPopup(getActivity(), countryList);
        ((HouseServiceActivity) getActivity()).setPopupWindow(countryPopup);
        // A fully transparent background, with focus and outside touch enabled, lets a touch
        // outside dismiss the popup. The screen behind is dimmed to 0.8 while the popup is up.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        countryPopup.setBackgroundDrawable(dw);
        countryPopup.setFocusable(true);
        countryPopup.setOutsideTouchable(true);
        countryPopup.showAsDropDown(view, 5, 40);
        setWindowAlpha(0.8f);
        //点击
        countryPopup.setListener(new CountryPopup.ItemSelectListener<HouseResourceBean.Country>() {
            @Override
            public void onItemSelected(HouseResourceBean.Country type, int position) {
                // Marks only the chosen region as selected, takes its id as countryId and clears
                // paging and the list before requesting page 1 for that region.
                dismissCountryPopup();
                for (HouseResourceBean.Country country : countryList) {
                    country.setSelected(false);
                }
                countryList.get(position).setSelected(true);
                countryId = countryList.get(position).getId();
                Logger.d("区域id:%s,区域 name:%s", countryId, countryList.get(position).getName());
                countryPopup.adapter.notifyItemRangeChanged(position, countryList.size());
                countryPopup.adapter.notifyDataSetChanged();
                mTvSelectSort.setText(countryList.get(position).getName());
                mEtSearch.clearFocus();
                resetPaging();
                adapter.notifyDataSetChanged();
                //加载房源信息
                requestHouses(houseType, countryId, page, isRefresh);
            }
        });
        // A touch at or below the popup's top edge restores full window alpha and returns false so
        // the popup handles it normally. A touch above it is consumed.
        countryPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() >= 0) {
                    Logger.d("点击了外部区域");
                    setWindowAlpha(1f);
                    return false;
                }
                return true;
            }
        });
    }

    private void dismissCountryPopup() {
        // Dismisses the popup and undims the window only when one is showing, so repeat calls do
        // nothing.
        if (countryPopup != null && countryPopup.isShowing()) {
            countryPopup.dismiss();
            setWindowAlpha(1f);
        }
    }

    /**
     * Entry point used by the list response to hand its info to handleHouseResult.
     */
    public static void applyHouseResult(HouseResourceFragment houseResourceFragment, HouseResourceBean info, boolean isRefresh) {
        houseResourceFragment.handleHouseResult(info, isRefresh);
    }

    private void handleHouseResult(HouseResourceBean houseResourceBean, boolean isRefresh) {
        //放数据
        if (isRefresh) {
            houseList.clear();
            if (EmptyUtils.isEmpty(houseResourceBean.getRent_list())) {
                //空数据
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无房源信息");
            } else {
                mEmptyView.setVisibility(View.GONE);
                houseList.addAll(houseResourceBean.getRent_list());

                //初始化顶部区域数据
                if (!EmptyUtils.isEmpty(houseResourceBean.getCountry_list())) {
                    countryList.clear();
                    // The id "0" equals the default countryId, so choosing this entry requests all
                    // regions.
                    countryList.add(new HouseResourceBean.Country("0", "全部区域"));
                    countryList.addAll(houseResourceBean.getCountry_list());
                } else {
                    countryList.clear();
                }
            }
        } else {
            // Load-more mode appends. An empty page tells the refresh layout there is no more data
            // and leaves the rows and the empty view as they were.
            if (EmptyUtils.isEmpty(houseResourceBean.getRent_list())) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                houseList.addAll(houseResourceBean.getRent_list());
            }
        }
        adapter.notifyDataSetChanged();

    }


    private void doNothing() {
    }

    /**
     * 设置透明度
     */

    public void setWindowAlpha(float alpha) {
        // An alpha of 1 clears FLAG_DIM_BEHIND and any other value sets it; for example, 0.8 dims
        // the screen while the region popup is open. The changed attributes take effect only once
        // they are written back with setAttributes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }
}
