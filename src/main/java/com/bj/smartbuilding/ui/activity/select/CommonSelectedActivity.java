/*
 * Shows a single-choice list whose kind is picked by the FROM_TYPE extra, and reports the chosen
 * item through BusUtils before closing. initView reads the extras and sets the title. For
 * server-backed kinds it starts the matching load call and then builds the adapter over one of the
 * shared list fields; the answer arrives later, and a fill method replaces that list's contents
 * and notifies the adapter. The four type lists (fromType 1, 9, 10, 11) are built locally from
 * fixed entries instead. Each click handler marks one item selected, posts the kind-specific event
 * carrying that item and finishes the activity. Callers open the screen through startForUpdate,
 * which carries a house info bean, or startWithSelection, which carries a parent name, id and
 * project type.
 */
package com.bj.smartbuilding.ui.activity.select;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.AreasBean;
import com.bj.smartbuilding.bean.CitiesBean;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.CommunitiesBean;
import com.bj.smartbuilding.bean.ProvincesBean;
import com.bj.smartbuilding.ui.account.bean.BuildFloorinfo;
import com.bj.smartbuilding.ui.account.bean.HouseBuildInfo;
import com.bj.smartbuilding.ui.account.bean.UnitInfo;
import com.bj.smartbuilding.ui.account.bean.UpdateHouseBean;
import com.bj.smartbuilding.ui.account.bean.UserTypeBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshHouseUseEvent;
import com.bj.smartbuilding.ui.event.RefreshRentTypeEvent;
import com.bj.smartbuilding.ui.event.RefreshSexTypeEvent;
import com.bj.smartbuilding.ui.event.RefreshUserTypeEvent;
import com.bj.smartbuilding.ui.event.UpdateAreaEvent;
import com.bj.smartbuilding.ui.event.UpdateBuildNameEvent;
import com.bj.smartbuilding.ui.event.UpdateCityEvent;
import com.bj.smartbuilding.ui.event.UpdateCommunityEvent;
import com.bj.smartbuilding.ui.event.UpdateProvinceEvent;
import com.bj.smartbuilding.ui.event.UpdateRoomNameEvent;
import com.bj.smartbuilding.ui.event.UpdateUnitNameEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * State lives in the fields below, one list and one adapter per kind. During a launch, initView
 * runs exactly one setup method, so only the pair matching fromType is attached to the
 * RecyclerView.
 */
public class CommonSelectedActivity extends BaseActivity {  

    /**
     * Intent extra keys shared by the two start helpers and initView. A caller that builds its own
     * Intent must use these same constants, or initView reads the defaults.
     */
    public static final String SELECTED_ID = "selected_id";
    public static final String SELECTED_NAME = "selected_name";
    public static final String PROJECT_TYPE = "project_type";
    /**
     * Holds an UpdateHouseBean.InfoBean, put by startForUpdate and read back with
     * getSerializableExtra in cases 2 to 4 of initView.
     */
    public static final String UPDATE_HOUSE = "update_house";
    /**
     * The int that selects the screen kind. Values 1 to 11 each have a case in initView.
     */
    public static final String FROM_TYPE = "from_type";
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.rv_common_selected_view)
    public RecyclerView mRvCommonSelectedView;

    /**
     * Copied from FROM_TYPE. It chooses the title, the list kind and which load runs. Any value
     * outside 1 to 11, including the -1 default, matches no case, so initView sets neither a title
     * nor an adapter.
     */
    public int fromType;
    /**
     * Compared against 0 in loadProvinces, loadCities and loadAreas to pick both endpoint and
     * parameter.
     */
    public int projectType;
    /**
     * Backing lists for the server-loaded kinds. Each is created once here and later filled in
     * place by its fill method, so the field stays the same object that its setup method handed to
     * the adapter.
     */
    public  List<BuildFloorinfo.Floor> floors = new ArrayList<>();
    public  List<UnitInfo.UnitBean> units = new ArrayList<>();
    public  List<HouseBuildInfo.HouseBean> houses = new ArrayList<>();
    public  List<ProvincesBean.MyCommunityInfo> provinces = new ArrayList<>();
    public  List<CitiesBean.CityInfo> cities = new ArrayList<>();
    public  List<AreasBean.AreaInfo> areas = new ArrayList<>();
    public  List<CommunitiesBean.CommunityInfo> communities = new ArrayList<>();

    /**
     * One adapter per kind. Each stays null unless its setup method ran. Every fill method calls
     * notifyDataSetChanged on its own adapter, so a fill must not run before the matching setup.
     */
    public CommonAdapter<BuildFloorinfo.Floor> floorAdapter;
    public CommonAdapter<UnitInfo.UnitBean> unitAdapter;
    public CommonAdapter<HouseBuildInfo.HouseBean> houseAdapter;
    public CommonAdapter<ProvincesBean.MyCommunityInfo> provinceAdapter;
    public CommonAdapter<CitiesBean.CityInfo> cityAdapter;
    public CommonAdapter<AreasBean.AreaInfo> areaAdapter;
    public CommonAdapter<CommunitiesBean.CommunityInfo> communityAdapter;
    /**
     * Built by buildUserTypes only for fromType 1, 9, 10 and 11, and null for every other screen.
     */
    public List<UserTypeBean> userTypes;
    public CommonAdapter<UserTypeBean> userTypeAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_common_selected;
    }

    @Override
    public void initView() {
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        mNavigationBar.setBackClickListener(new BackClickListener());
        // Read before the switch below. getIntExtra returns -1 when the extra is absent, and no
        // case handles -1.
        fromType = getIntent().getIntExtra(FROM_TYPE, -1);
        // PROJECT_TYPE decides the endpoint and request parameters for provinces, cities and
        // areas. 0 picks the name-based endpoints, and any other value, including the -1 default,
        // picks the list endpoints. startForUpdate never puts this extra, so screens opened that
        // way read -1.
        projectType = getIntent().getIntExtra(PROJECT_TYPE, -1);
        // Each server-backed case calls its load method before its setup method. This order works
        // because the OkHttpUtils callback is delivered later, after initView returns. By then the
        // setup has created the adapter that the fill method notifies.
        switch (fromType) {
            // Cases 1, 9, 10 and 11 pass 1, 2, 3 and 4 to setupUserTypes, which choose both the
            // entries and the posted event class. No request is made for these four.
            case 1:
                mNavigationBar.setMianTitle("选择身份");
                setupUserTypes(1);
                break;
            case 2:
                // Cases 2 to 4 need the UPDATE_HOUSE extra that startForUpdate puts. The info bean
                // is read at once, without a null check.
                UpdateHouseBean.InfoBean infoBean = (UpdateHouseBean.InfoBean) getIntent().getSerializableExtra(UPDATE_HOUSE);
                mNavigationBar.setMianTitle("选择楼号");
                Logger.d("EstateId%s", infoBean.getEstateId());
                // Buildings are requested by estate id alone.
                loadFloors(infoBean.getEstateId());
                setupFloorList();
                break;
            case 3:
                UpdateHouseBean.InfoBean infoBean2 = (UpdateHouseBean.InfoBean) getIntent().getSerializableExtra(UPDATE_HOUSE);
                mNavigationBar.setMianTitle("选择单元号");
                Logger.d("buildId%s", infoBean2.getBuildingId());
                // Units are scoped by estate and building id, both read from the same bean.
                loadUnits(infoBean2.getEstateId(), infoBean2.getBuildingId());
                setupUnitList();
                break;
            case 4:
                UpdateHouseBean.InfoBean infoBean3 = (UpdateHouseBean.InfoBean) getIntent().getSerializableExtra(UPDATE_HOUSE);
                mNavigationBar.setMianTitle("选择房间号");
                Logger.d("roomId%s", infoBean3.getUnitNum());
                // Rooms need the estate, building, unit number and the int unit id, all read from
                // the bean.
                loadRooms(infoBean3.getEstateId(), infoBean3.getBuildingId(), infoBean3.getUnitNum(), infoBean3.getUnitid());
                setupHouseList();
                break;
            // Case 5 reads no SELECTED_* extras. The province request carries only the token
            // header, and projectType picks its endpoint.
            case 5:
                mNavigationBar.setMianTitle("选择省份");
                loadProvinces();
                setupProvinceList();
                break;
            case 6:
                mNavigationBar.setMianTitle("选择城市");
                // Both the name and the id are read here, but loadCities sends only one of them,
                // chosen by projectType. A missing SELECTED_ID arrives as -1.
                loadCities(getIntent().getStringExtra(SELECTED_NAME), getIntent().getIntExtra(SELECTED_ID, -1));
                setupCityList();
                break;
            case 7:
                mNavigationBar.setMianTitle("选择区域");
                loadAreas(getIntent().getStringExtra(SELECTED_NAME), getIntent().getIntExtra(SELECTED_ID, -1));
                setupAreaList();
                break;
            case 8:
                mNavigationBar.setMianTitle("选择小区");
                // Communities are looked up by name alone. SELECTED_ID and projectType play no
                // part on this path.
                loadCommunities(getIntent().getStringExtra(SELECTED_NAME));
                setupCommunityList();
                break;
            case 9:
                mNavigationBar.setMianTitle("房屋用途");
                setupUserTypes(2);
                break;
            case 10:
                mNavigationBar.setMianTitle("出租方式");
                setupUserTypes(3);
                break;
            case 11:
                mNavigationBar.setMianTitle("性别");
                setupUserTypes(4);
                break;
        }
    }

    /**
     * 小区列表
     */
    private void setupCommunityList() {
        // Binds the estate name into the shared row layout and shows the check view only for the
        // item whose selected flag is set.
        communityAdapter = new CommonAdapter<CommunitiesBean.CommunityInfo>(this, R.layout.item_common_selected, communities) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, CommunitiesBean.CommunityInfo item) {
                viewHolder.setText(R.id.tv_common_name, item.getEstateName());
                viewHolder.setVisible(R.id.tv_common_selected, item.isSelected());
            }
        };
        communityAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // Clearing every flag before setting the tapped one keeps at most one community
                // marked.
                for (CommunitiesBean.CommunityInfo communityInfo : communities) {
                    communityInfo.setSelected(false);
                }
                communities.get(position).setSelected(true);
                communityAdapter.notifyItemRangeChanged(position, communities.size());
                communityAdapter.notifyDataSetChanged();
                // The event carries the chosen CommunityInfo object itself. The activity closes on
                // the next line and sets no activity result, so a subscriber reads the selection
                // from this event.
                BusUtils.post(new UpdateCommunityEvent(communities.get(position), true));
                finishCurrentActivity();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        // Adapter, fixed size, layout manager and divider are applied once per launch, since
        // initView calls only one setup method. The same four steps end every setup method below.
        mRvCommonSelectedView.setAdapter(communityAdapter);
        mRvCommonSelectedView.setHasFixedSize(true);
        mRvCommonSelectedView.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonSelectedView.addItemDecoration(new DividerItemDecoration(this, 1));
    }


    /**
     * 省份列表
     */
    private void setupProvinceList() {
        // Same single-choice pattern as the community list, bound to the province name. A tap
        // posts UpdateProvinceEvent with the chosen item and closes.
        provinceAdapter = new CommonAdapter<ProvincesBean.MyCommunityInfo>(this, R.layout.item_common_selected, provinces) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, ProvincesBean.MyCommunityInfo item) {
                viewHolder.setText(R.id.tv_common_name, item.getName());
                viewHolder.setVisible(R.id.tv_common_selected, item.isSelected());
            }
        };
        provinceAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                for (ProvincesBean.MyCommunityInfo provincesBean : provinces) {
                    provincesBean.setSelected(false);
                }
                provinces.get(position).setSelected(true);
                provinceAdapter.notifyItemRangeChanged(position, provinces.size());
                provinceAdapter.notifyDataSetChanged();
                BusUtils.post(new UpdateProvinceEvent(provinces.get(position), true));
                finishCurrentActivity();
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        mRvCommonSelectedView.setAdapter(provinceAdapter);
        mRvCommonSelectedView.setHasFixedSize(true);
        mRvCommonSelectedView.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonSelectedView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    /**
     * 房间列表
     */
    private void setupHouseList() {
        // Room list, bound to the house name, filled by loadRooms through fillHouses.
        houseAdapter = new CommonAdapter<HouseBuildInfo.HouseBean>(this, R.layout.item_common_selected, houses) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, HouseBuildInfo.HouseBean item) {
                viewHolder.setText(R.id.tv_common_name, item.getHouseName());
                viewHolder.setVisible(R.id.tv_common_selected, item.isSelected());
            }
        };
        houseAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                for (HouseBuildInfo.HouseBean houseBean : houses) {
                    houseBean.setSelected(false);
                }
                houses.get(position).setSelected(true);
                houseAdapter.notifyItemRangeChanged(position, houses.size());
                houseAdapter.notifyDataSetChanged();
                // UpdateRoomNameEvent carries the chosen HouseBean, and the screen then closes.
                BusUtils.post(new UpdateRoomNameEvent(houses.get(position), true));
                finishCurrentActivity();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        mRvCommonSelectedView.setAdapter(houseAdapter);
        mRvCommonSelectedView.setHasFixedSize(true);
        mRvCommonSelectedView.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonSelectedView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    /**
     * 单元列表
     */
    private void setupUnitList() {
        // Unit list. Each row's label is the unit number string from getUnitNum.
        unitAdapter = new CommonAdapter<UnitInfo.UnitBean>(this, R.layout.item_common_selected, units) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, UnitInfo.UnitBean item) {
                viewHolder.setText(R.id.tv_common_name, item.getUnitNum());
                viewHolder.setVisible(R.id.tv_common_selected, item.isSelected());
            }
        };
        unitAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                for (UnitInfo.UnitBean unit : units) {
                    unit.setSelected(false);
                }
                units.get(position).setSelected(true);
                unitAdapter.notifyItemRangeChanged(position, units.size());
                unitAdapter.notifyDataSetChanged();
                // UpdateUnitNameEvent carries the chosen UnitBean.
                BusUtils.post(new UpdateUnitNameEvent(units.get(position), true));
                finishCurrentActivity();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        mRvCommonSelectedView.setAdapter(unitAdapter);
        mRvCommonSelectedView.setHasFixedSize(true);
        mRvCommonSelectedView.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonSelectedView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    /**
     * 城市列表
     */
    private void setupCityList() {
        // City list, filled by loadCities. The posted UpdateCityEvent carries the chosen CityInfo.
        cityAdapter = new CommonAdapter<CitiesBean.CityInfo>(this, R.layout.item_common_selected, cities) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, CitiesBean.CityInfo item) {
                viewHolder.setText(R.id.tv_common_name, item.getName());
                viewHolder.setVisible(R.id.tv_common_selected, item.isSelected());
            }
        };
        cityAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                for (CitiesBean.CityInfo cityInfo : cities) {
                    cityInfo.setSelected(false);
                }
                cities.get(position).setSelected(true);
                cityAdapter.notifyItemRangeChanged(position, cities.size());
                cityAdapter.notifyDataSetChanged();
                BusUtils.post(new UpdateCityEvent(cities.get(position), true));
                finishCurrentActivity();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        mRvCommonSelectedView.setAdapter(cityAdapter);
        mRvCommonSelectedView.setHasFixedSize(true);
        mRvCommonSelectedView.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonSelectedView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    /**
     * 区县列表
     */
    private void setupAreaList() {
        // Area list, filled by loadAreas. A tap marks the tapped AreaInfo selected and posts it in
        // UpdateAreaEvent.
        areaAdapter = new CommonAdapter<AreasBean.AreaInfo>(this, R.layout.item_common_selected, areas) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, AreasBean.AreaInfo item) {
                viewHolder.setText(R.id.tv_common_name, item.getName());
                viewHolder.setVisible(R.id.tv_common_selected, item.isSelected());
            }
        };
        areaAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                for (CitiesBean.CityInfo cityInfo : cities) {
                    cityInfo.setSelected(false);
                }
                areas.get(position).setSelected(true);
                areaAdapter.notifyItemRangeChanged(position, areas.size());
                areaAdapter.notifyDataSetChanged();
                BusUtils.post(new UpdateAreaEvent(areas.get(position), true));
                finishCurrentActivity();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        mRvCommonSelectedView.setAdapter(areaAdapter);
        mRvCommonSelectedView.setHasFixedSize(true);
        mRvCommonSelectedView.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonSelectedView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    /**
     * 类型选择
     */
    private void setupUserTypes(int fromType) {
        // The entries must exist before the adapter is built on them, so buildUserTypes runs
        // first. The same argument drives both the entries and the event posted on a tap.
        buildUserTypes(fromType);
        setupUserTypeList(fromType);
    }

    /**
     * 楼栋列表
     */
    private void setupFloorList() {
        // Building list. Each row shows getBuildingName of a BuildFloorinfo.Floor.
        floorAdapter = new CommonAdapter<BuildFloorinfo.Floor>(this, R.layout.item_common_selected, floors) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, BuildFloorinfo.Floor item) {
                viewHolder.setText(R.id.tv_common_name, item.getBuildingName());
                viewHolder.setVisible(R.id.tv_common_selected, item.isSelected());
            }
        };
        floorAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                for (BuildFloorinfo.Floor floor : floors) {
                    floor.setSelected(false);
                }
                floors.get(position).setSelected(true);
                floorAdapter.notifyItemRangeChanged(position, floors.size());
                floorAdapter.notifyDataSetChanged();
                // UpdateBuildNameEvent carries the chosen Floor, then the screen closes.
                BusUtils.post(new UpdateBuildNameEvent(floors.get(position), true));
                finishCurrentActivity();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        mRvCommonSelectedView.setAdapter(floorAdapter);
        mRvCommonSelectedView.setHasFixedSize(true);
        mRvCommonSelectedView.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonSelectedView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    /**
     * 导航栏点击返回
     */
    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressedSupport();
        }
    }

    /**
     * Opens the building, unit or room choice. Only FROM_TYPE and UPDATE_HOUSE are put, so
     * SELECTED_NAME and SELECTED_ID are absent. fromType 2, 3 and 4 are the cases that read the
     * bean; other values ignore it.
     */
    public static void startForUpdate(Context context, int fromType, UpdateHouseBean.InfoBean infoBean) {
        Intent intent = new Intent(context, CommonSelectedActivity.class);
        intent.putExtra(CommonSelectedActivity.FROM_TYPE, fromType);
        intent.putExtra(CommonSelectedActivity.UPDATE_HOUSE, infoBean);
        context.startActivity(intent);
    }

    /**
     * Opens a list that may depend on a parent choice. For example, startWithSelection(ctx, 7,
     * name, 42, 1) loads areas and sends city_id "42", while projectType 0 would send the name
     * instead.
     */
    public static void startWithSelection(Context context, int fromType, String selectedName, int selectedId, int projectType) {
        Intent intent = new Intent(context, CommonSelectedActivity.class);
        intent.putExtra(CommonSelectedActivity.FROM_TYPE, fromType);
        intent.putExtra(CommonSelectedActivity.SELECTED_NAME, selectedName);
        intent.putExtra(CommonSelectedActivity.SELECTED_ID, selectedId);
        intent.putExtra(CommonSelectedActivity.PROJECT_TYPE, projectType);
        context.startActivity(intent);
    }

    /**
     * 初始化全部楼栋列表
     */
    private void fillFloors(List<BuildFloorinfo.Floor> floors) {
        // Replaces rather than appends. When the list already holds items it is cleared first, and
        // in both branches the new items are then added, so the field ends with only the server
        // rows.
        if (!EmptyUtils.isEmpty(this.floors)) {
            this.floors.clear();
            this.floors.addAll(floors);
        } else {
            this.floors.addAll(floors);
        }
        // Redraws every row. floorAdapter was created by setupFloorList during initView, before
        // this response could arrive.
        floorAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化全部单元列表
     */
    private void fillUnits(List<UnitInfo.UnitBean> list) {
        // Same replace-in-place rule as fillFloors, for units. unitAdapter comes from
        // setupUnitList.
        if (!EmptyUtils.isEmpty(this.units)) {
            this.units.clear();
            this.units.addAll(list);
        } else {
            this.units.addAll(list);
        }
        unitAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化全部房间列表
     */
    private void fillHouses(List<HouseBuildInfo.HouseBean> list) {
        // Same replace-in-place rule for rooms. houseAdapter comes from setupHouseList.
        if (!EmptyUtils.isEmpty(this.houses)) {
            this.houses.clear();
            this.houses.addAll(list);
        } else {
            this.houses.addAll(list);
        }
        houseAdapter.notifyDataSetChanged();
    }

    /**
     * Provinces replace the list contents. The load callback calls this only after an empty-result
     * check.
     */
    private void fillProvinces(List<ProvincesBean.MyCommunityInfo> provinces) {
        if (!EmptyUtils.isEmpty(this.provinces)) {
            this.provinces.clear();
            this.provinces.addAll(provinces);
        } else {
            this.provinces.addAll(provinces);
        }
        provinceAdapter.notifyDataSetChanged();
    }

    /**
     * Cities replace the list contents. cityAdapter from setupCityList is then notified.
     */
    private void fillCities(List<CitiesBean.CityInfo> cities) {
        if (!EmptyUtils.isEmpty(this.cities)) {
            this.cities.clear();
            this.cities.addAll(cities);
        } else {
            this.cities.addAll(cities);
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Areas replace the list contents. areaAdapter from setupAreaList is then notified.
     */
    private void fillAreas(List<AreasBean.AreaInfo> areas) {
        if (!EmptyUtils.isEmpty(this.areas)) {
            this.areas.clear();
            this.areas.addAll(areas);
        } else {
            this.areas.addAll(areas);
        }
        areaAdapter.notifyDataSetChanged();
    }

    /**
     * Communities replace the list contents. communityAdapter from setupCommunityList is then
     * notified.
     */
    private void fillCommunities(List<CommunitiesBean.CommunityInfo> communities) {
        if (!EmptyUtils.isEmpty(this.communities)) {
            this.communities.clear();
            this.communities.addAll(communities);
        } else {
            this.communities.addAll(communities);
        }
        communityAdapter.notifyDataSetChanged();
    }

    /**
     * 加载楼栋列表
     */
    private void loadFloors(String estateId) {
        // Every load method in this activity reads the token from UserCache and sends it as the
        // "token" header.
        String token = UserCache.getInstance().getToken(this);
        // tag(this) labels the request with this activity, which lets OkHttpUtils cancel it by
        // tag. The form's only parameter is the estate id.
        OkHttpUtils.post().url(ApiEndpoints.BUILDING_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("estateId", estateId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds info
                // as a BuildFloorinfo rather than a generic map.
                CommonResponse<BuildFloorinfo> commonResponse = new Gson().fromJson(response, new TypeToken<CommonResponse<BuildFloorinfo>>() {}.getType());
                // Code 1 with a non-empty building array fills the list. Code 1 with an empty
                // array shows a toast and leaves the list as it was. Code 11 opens LoginActivity,
                // and any other code shows the server message.
                if (commonResponse.getCode() == 1) {
                    if (EmptyUtils.isEmpty(commonResponse.getInfo().getBuildingArray())) {
                        ToastUtil.show(CommonSelectedActivity.this, "未获取到楼号");
                        return;
                    }
                    fillFloors(commonResponse.getInfo().getBuildingArray());
                } else if (commonResponse.getCode() == 11) {
                    // Code 11 leads to LoginActivity through the inherited startActivity helper.
                    // Network failures go to genericException in onError instead.
                    startActivity(CommonSelectedActivity.this, LoginActivity.class);
                } else {
                    ToastUtil.show(CommonSelectedActivity.this, commonResponse.getMsg());
                }
            }
        });
    }


    /**
     * 加载单元列表
     */
    private void loadUnits(String id, String buildingId) {
        // Units need both estate and building ids, which case 3 takes from the same InfoBean.
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post().url(ApiEndpoints.UNIT_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("estateId", id)
                .addParams("buildingId", buildingId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                CommonResponse<UnitInfo> commonResponse = new Gson().fromJson(response, new TypeToken<CommonResponse<UnitInfo>>() {}.getType());
                if (commonResponse.getCode() == 1) {
                    if (EmptyUtils.isEmpty(commonResponse.getInfo().getUnitArray())) {
                        ToastUtil.show(CommonSelectedActivity.this, "未获取到单元楼号");
                        return;
                    }
                    fillUnits(commonResponse.getInfo().getUnitArray());
                } else if (commonResponse.getCode() == 11) {
                    startActivity(CommonSelectedActivity.this, LoginActivity.class);
                } else {
                    ToastUtil.show(CommonSelectedActivity.this, commonResponse.getMsg());
                }
            }
        });
    }

    /**
     * 加载房间列表
     */
    private void loadRooms(String id, String buildingId, String unitNum, int unitId) {
        String token = UserCache.getInstance().getToken(this);
        // Four form fields identify the unit. unitId is an int and is sent as its decimal string,
        // so 12 becomes "12"; the other three are passed unchanged.
        OkHttpUtils.post().url(ApiEndpoints.HOUSE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("estateId", id)
                .addParams("buildingId", buildingId)
                .addParams("unitNum", unitNum)
                .addParams("unitid", unitId + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // Result handling matches loadFloors but reads getHouseArray, with its own
                // empty-list toast.
                CommonResponse<HouseBuildInfo> commonResponse = new Gson().fromJson(response, new TypeToken<CommonResponse<HouseBuildInfo>>() {}.getType());
                if (commonResponse.getCode() == 1) {
                    if (EmptyUtils.isEmpty(commonResponse.getInfo().getHouseArray())) {
                        ToastUtil.show(CommonSelectedActivity.this, "未获取到房间号");
                        return;
                    }
                    fillHouses(commonResponse.getInfo().getHouseArray());
                } else if (commonResponse.getCode() == 11) {
                    startActivity(CommonSelectedActivity.this, LoginActivity.class);
                } else {
                    ToastUtil.show(CommonSelectedActivity.this, commonResponse.getMsg());
                }
            }
        });
    }

    /**
     * 加载省份列表
     */
    private void loadProvinces() {
        String token = UserCache.getInstance().getToken(this);
        String uri = ApiEndpoints.PROVINCES_URL;
        // projectType 0 keeps PROVINCES_URL. Any other value, including -1 from startForUpdate or
        // a missing extra, switches to PROVINCE_LIST_URL. One branch always overwrites the initial
        // assignment.
        if (projectType == 0) {
            uri = ApiEndpoints.PROVINCES_URL;
        } else {
            uri = ApiEndpoints.PROVINCE_LIST_URL;
        }
        // This request carries no form parameters, only the token header.
        OkHttpUtils.post().url(uri)
                .tag(this)
                .addHeader("token", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // Provinces, cities, areas and communities all read their rows from
                // getInfo().getLists() of their own bean type.
                CommonResponse<ProvincesBean> commonResponse = new Gson().fromJson(response, new TypeToken<CommonResponse<ProvincesBean>>() {}.getType());
                if (commonResponse.getCode() == 1) {
                    if (EmptyUtils.isEmpty(commonResponse.getInfo().getLists())) {
                        ToastUtil.show(CommonSelectedActivity.this, "未获取到省份");
                        return;
                    }
                    fillProvinces(commonResponse.getInfo().getLists());
                } else if (commonResponse.getCode() == 11) {
                    startActivity(CommonSelectedActivity.this, LoginActivity.class);
                } else {
                    ToastUtil.show(CommonSelectedActivity.this, commonResponse.getMsg());
                }
            }
        });
    }

    /**
     * 初始化城市列表
     */
    private void loadCities(String name, int id) {
        String token = UserCache.getInstance().getToken(this);
        String uri = ApiEndpoints.CITIES_BY_NAME_URL;
        // Endpoint and parameter both follow projectType, so they always match. 0 pairs
        // CITIES_BY_NAME_URL with "name", and other values pair CITY_LIST_URL with "province_id".
        if (projectType == 0) {
            uri = ApiEndpoints.CITIES_BY_NAME_URL;
        } else {
            uri = ApiEndpoints.CITY_LIST_URL;
        }
        PostFormBuilder builder = OkHttpUtils.post().url(uri)
                .tag(this)
                .addHeader("token", token);
        if (projectType == 0) {
            builder.addParams("name", name);
        } else{
            // The id becomes a string by concatenation, so a missing SELECTED_ID is sent as "-1".
            builder.addParams("province_id", id + "");
        }
        // build() runs only after the conditional parameter is added, so the one chosen field is
        // part of the posted form.
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                CommonResponse<CitiesBean> commonResponse = new Gson().fromJson(response, new TypeToken<CommonResponse<CitiesBean>>() {}.getType());
                if (commonResponse.getCode() == 1) {
                    if (EmptyUtils.isEmpty(commonResponse.getInfo().getLists())) {
                        ToastUtil.show(CommonSelectedActivity.this, "未获取到城市");
                        return;
                    }
                    fillCities(commonResponse.getInfo().getLists());
                } else if (commonResponse.getCode() == 11) {
                    startActivity(CommonSelectedActivity.this, LoginActivity.class);
                } else {
                    ToastUtil.show(CommonSelectedActivity.this, commonResponse.getMsg());
                }
            }
        });
    }

    /**
     * 初始化区县列表
     */
    private void loadAreas(String name, int id) {
        String token = UserCache.getInstance().getToken(this);
        String uri = ApiEndpoints.COUNTIES_BY_NAME_URL;
        // Same pairing as loadCities. 0 sends the name to COUNTIES_BY_NAME_URL, and other values
        // send city_id to COUNTY_LIST_URL; an id of 310 goes out as "310".
        if (projectType == 0) {
            uri = ApiEndpoints.COUNTIES_BY_NAME_URL;
        } else {
            uri = ApiEndpoints.COUNTY_LIST_URL;
        }
        PostFormBuilder builder = OkHttpUtils.post().url(uri)
                .tag(this)
                .addHeader("token", token);
        if (projectType == 0) {
            builder.addParams("name", name);
        } else{
            builder.addParams("city_id", id + "");
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                CommonResponse<AreasBean> commonResponse = new Gson().fromJson(response, new TypeToken<CommonResponse<AreasBean>>() {}.getType());
                if (commonResponse.getCode() == 1) {
                    if (EmptyUtils.isEmpty(commonResponse.getInfo().getLists())) {
                        ToastUtil.show(CommonSelectedActivity.this, "未获取到区/县");
                        return;
                    }
                    fillAreas(commonResponse.getInfo().getLists());
                } else if (commonResponse.getCode() == 11) {
                    startActivity(CommonSelectedActivity.this, LoginActivity.class);
                } else {
                    ToastUtil.show(CommonSelectedActivity.this, commonResponse.getMsg());
                }
            }
        });

    }

    /**
     * 加载小区列表
     */
    private void loadCommunities(String name) {
        // Community search uses a single endpoint whatever projectType is, and the passed name is
        // its only parameter.
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post().url(ApiEndpoints.ESTATE_BY_NAME_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("name", name)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // Parsed the same way as the other list loads. Only code 1 with a non-empty list
                // reaches fillCommunities.
                CommonResponse<CommunitiesBean> commonResponse = new Gson().fromJson(response, new TypeToken<CommonResponse<CommunitiesBean>>() {}.getType());
                if (commonResponse.getCode() == 1) {
                    if (EmptyUtils.isEmpty(commonResponse.getInfo().getLists())) {
                        ToastUtil.show(CommonSelectedActivity.this, "未获取到小区");
                        return;
                    }
                    fillCommunities(commonResponse.getInfo().getLists());
                } else if (commonResponse.getCode() == 11) {
                    startActivity(CommonSelectedActivity.this, LoginActivity.class);
                } else {
                    ToastUtil.show(CommonSelectedActivity.this, commonResponse.getMsg());
                }
            }
        });
    }

    /**
     * 初始化可选类型
     */
    private void buildUserTypes(int fromType) {
        // A fresh list is made on each call, so no entry carries over a selected flag from an
        // earlier build.
        userTypes = new ArrayList<>();
        userTypes.clear();
        // Argument 1 gives three entries, 2 gives four and 3 gives two. Any other value falls to
        // the final two-entry branch. In each branch the code strings run "1", "2" and upward in
        // list order.
        if (fromType == 1) {
            userTypes.add(new UserTypeBean("我是家人", "1", false));
            userTypes.add(new UserTypeBean("我是业主", "2", false));
            userTypes.add(new UserTypeBean("我是租客", "3", false));
        } else if (fromType == 2) {
            userTypes.add(new UserTypeBean("普通住宅", "1", false));
            userTypes.add(new UserTypeBean("商住两用", "2", false));
            userTypes.add(new UserTypeBean("写字楼", "3", false));
            userTypes.add(new UserTypeBean("商铺", "4", false));
        } else if (fromType == 3) {
            userTypes.add(new UserTypeBean("整租", "1", false));
            userTypes.add(new UserTypeBean("合租", "2", false));
        } else {
            userTypes.add(new UserTypeBean("男", "1", false));
            userTypes.add(new UserTypeBean("女", "2", false));
        }
    }

    /**
     * 初始化类型选择列表
     */
    private void setupUserTypeList(int fromType) {
        // Rows show getUserType of each UserTypeBean. userTypes must already be built, which
        // setupUserTypes ensures by calling buildUserTypes first.
        userTypeAdapter = new CommonAdapter<UserTypeBean>(this, R.layout.item_common_selected, userTypes) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, UserTypeBean item) {
                viewHolder.setText(R.id.tv_common_name, item.getUserType());
                viewHolder.setVisible(R.id.tv_common_selected, item.isSelected());
            }
        };
        userTypeAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // Clearing all flags before marking the tapped entry keeps the choice single.
                for (UserTypeBean userTypeBean : userTypes) {
                    userTypeBean.setSelected(false);
                }
                userTypes.get(position).setSelected(true);
                userTypeAdapter.notifyItemRangeChanged(position, userTypes.size());
                userTypeAdapter.notifyDataSetChanged();
                // This fromType is the method parameter (1 to 4), not the activity field of the
                // same name, which holds 1, 9, 10 or 11. For example, field value 10 calls
                // setupUserTypes(3), so a tap posts RefreshRentTypeEvent.
                if (fromType == 1) {
                    BusUtils.post(new RefreshUserTypeEvent(userTypes.get(position), true));
                } else if (fromType == 2) {
                    BusUtils.post(new RefreshHouseUseEvent(userTypes.get(position), true));
                } else if (fromType == 3) {
                    BusUtils.post(new RefreshRentTypeEvent(userTypes.get(position), true));
                } else {
                    // Every value other than 1 to 3 reaches this branch, matching the final branch
                    // of buildUserTypes.
                    BusUtils.post(new RefreshSexTypeEvent(userTypes.get(position), true));
                }
                // The screen closes after the post, so the choice leaves this activity only
                // through the posted event.
                finishCurrentActivity();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        mRvCommonSelectedView.setAdapter(userTypeAdapter);
        mRvCommonSelectedView.setHasFixedSize(true);
        mRvCommonSelectedView.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonSelectedView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

}
