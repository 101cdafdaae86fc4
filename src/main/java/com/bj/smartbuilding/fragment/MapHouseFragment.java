/*
 * Shows estates on a Baidu map for a rent or sale listing and lets the user open one estate's
 * houses. Once the map reports it has loaded, a location client takes a fix, centres the camera on
 * it and stops. Every finished map move then posts the visible bounds plus the current filters to
 * the server, and a successful reply replaces all markers. Filter events rebuild the shared
 * transMap that each query merges in, and a search event swaps the markers for a single estate.
 * Tapping a marker opens that estate's house list with the same sale type and filters.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.MapEstatesBean;
import com.bj.smartbuilding.bean.ReGetMapDataEventBus;
import com.bj.smartbuilding.bean.RefreshMapAndList;
import com.bj.smartbuilding.ui.houseservice.MapViewSetting;
import com.bj.smartbuilding.ui.houseservice.PerCommunityHouseNumberActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 地图看房
 */
public class MapHouseFragment extends BaseFragment implements View.OnClickListener, BaiduMap.OnMapLoadedCallback {
    @Bind(R.id.ivMyLocation)
    ImageView myLocation;
    @Bind(R.id.mapView)
    MapView mapView;
    /**
     * Stays true until the first fix arrives; only that fix moves the camera, and later fixes
     * leave it where the user put it.
     */
    boolean isFirstLoc = true;
    /**
     * Created once, on the first fix, and recycled in onDestroy.
     */
    private BitmapDescriptor bdIcon;
    /**
     * Holds the descriptor of the most recently drawn estate marker; each new marker replaces it,
     * so onDestroy recycles only the last one.
     */
    private BitmapDescriptor bdMarker;
    //精度圈填充色
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    //精度圈边框色
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    /**
     * Northeast latitude and longitude from the last finished map move, kept with leftX/leftY so a
     * filter event can rerun the query; all four stay 0.0 until a move has finished.
     */
    private double rightX;
    private double rightY;

    /**
     * Estate list from the last successful reply, replaced whole each time.
     */
    private List<MapEstatesBean.EstateListBean> estates = new ArrayList<>();

    /**
     * Extra request parameters derived from the latest filter event, cleared and rebuilt on every
     * event and merged into each bounds query.
     */
    private Map<String, Object> transMap = new HashMap<>();
    /**
     * Raw filter list from the latest event: entry 0 holds the price range under "min"/"max",
     * later entries a "key" and a "list" of chosen labels; it is passed on as is when a marker is
     * tapped.
     */
    private List<Map<String, Object>> filterMap = new ArrayList<>();

    private double leftX;
    private double leftY;
    private LatLng llMyPosition;
    private LocationClient locationClient;
    private TextView tvMarker;

    /**
     * A value of 1 queries rental estates; any other value, including the -1 default when the
     * argument is missing, queries sale estates.
     */
    private int sellType;
    /**
     * 获取BaiduMap对象
     */
    private BaiduMap map;
    /**
     * 获取当前地图定位
     */
    private boolean mapStatus;
    /**
     * 位置改变后的回调
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null || mapView == null) {
                return;
            }
            // Feeds each fix into the map's location layer, using the fix radius as the accuracy
            // value.
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            map.setMyLocationData(data);
            if (null == bdIcon) {
                bdIcon = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_geo);
            }
            // FOLLOWING mode with a null custom icon, and the two colour constants above for the
            // accuracy circle.
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING, true, null,
                    accuracyCircleFillColor, accuracyCircleStrokeColor);
            map.setMyLocationConfiguration(config);
            // First fix only: saves the position for the locate button and animates there at zoom
            // 12, the farthest level setMaxAndMinZoomLevel allows.
            if (isFirstLoc) {
                isFirstLoc = false;
                llMyPosition = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(llMyPosition).zoom(12.0f);
                map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // A server-error fix returns here without logging and without reaching the stop call
            // below.
            if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            // Builds a debug report of the fix for the log; 256 is only the initial capacity.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(bdLocation.getTime());
            sb.append("\nlocType : ");// 定位类型
            sb.append(bdLocation.getLocType());
            sb.append("\nlocType description : ");// *****对应的定位类型说明*****
            sb.append(bdLocation.getLocTypeDescription());
            sb.append("\nlatitude : ");// 纬度
            sb.append(bdLocation.getLatitude());
            sb.append("\nlontitude : ");// 经度
            sb.append(bdLocation.getLongitude());
            sb.append("\nradius : ");// 半径
            sb.append(bdLocation.getRadius());
            sb.append("\ncitycode : ");// 城市编码
            sb.append(bdLocation.getCityCode());
            sb.append("\ncity : ");// 城市
            sb.append(bdLocation.getCity());
            sb.append("\nDistrict : ");// 区
            sb.append(bdLocation.getDistrict());
            sb.append("\nStreet : ");// 街道
            sb.append(bdLocation.getStreet());
            sb.append("\naddr : ");// 地址信息
            sb.append(bdLocation.getAddrStr());
            sb.append(bdLocation.getDirection());// 方向
            sb.append("\nlocationdescribe: ");// 位置语义化信息
            sb.append(bdLocation.getLocationDescribe());
            sb.append("\nPoi: ");// POI信息
            if (bdLocation.getPoiList() != null && !bdLocation.getPoiList().isEmpty()) {
                for (int i = 0; i < bdLocation.getPoiList().size(); i++) {
                    Poi poi = (Poi) bdLocation.getPoiList().get(i);
                    sb.append(poi.getName() + ";");
                }
            }
            // Adds a describe line for the listed location types; any other type adds nothing.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append(bdLocation.getGpsAccuracyStatus());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定为结果
                sb.append("\noperationers : ");// 运营商信息
                sb.append(bdLocation.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            Logger.e(sb.toString());
            // Stops positioning once a fix has been reported, so each start of the client ends
            // after one usable result.
            locationClient.stop();
        }

        public void onConnectHotSpotMessage(String s, int i) {
        }
    };

    public MapHouseFragment() {
        // Required empty public constructor
    }

    /**
     * Posts a bounds query whose reply goes to parseData. All parameters travel as one JSON string
     * in a single form field. The x values are latitudes and the y values longitudes, as
     * onMapStatusChangeFinish passes them. The wait dialog shown here is dismissed by parseData on
     * a reply or by onError on failure.
     */
    private void getMapDatas(double rightUpX, double rightUpY, double leftDownX, double leftDownY) {
        showWaitDialog();
        String p_url = "freedom.frm";
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("_requestUrl", p_url);
        if (sellType == 1){
            paramsMap.put("ServiceName", "RantHouseAppService");
            paramsMap.put("TransName", "queryRantEstateInfoList");
        }else {
            paramsMap.put("ServiceName", "SellHouseAppService");
            paramsMap.put("TransName", "querySellEstateInfoList");
        }
        paramsMap.put("left_down_x", leftDownX);
        paramsMap.put("left_down_y", leftDownY);
        paramsMap.put("right_up_x", rightUpX);
        paramsMap.put("right_up_y", rightUpY);
        // Filter parameters are copied in after the bounds; the keys refreshEventBus writes never
        // match a bounds key, so nothing is overwritten.
        Iterator<Map.Entry<String, Object>> iterator = transMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, Object> next = iterator.next();
            paramsMap.put(next.getKey(), next.getValue());
        }
        OkHttpUtils.post()
                .url("http://house.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramsMap))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }


    /**
     * 初始化数据
     *
     * @param bundle
     */
    @Override
    protected void initArgumentData(Bundle bundle) {
        sellType = bundle.getInt("type", -1);
    }

    /**
     * 初始化控件
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for filter and search events; the matching unregister is in onDestroy, so
        // events still arrive while the fragment is stopped.
        EventBus.getDefault().register(this);
    }

    /**
     * 设置页面视图
     *
     * @return
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_map;
    }

    /**
     * 加载数据
     */
    @Override
    protected void initData() {
        // Only prepares the map; positioning starts later, from onMapLoaded.
        initMap();
    }

    /**
     * 设置控件监听事件
     *
     * @param view
     */
    @OnClick({R.id.ivMyLocation})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMyLocation:
                reloadToMyLocation();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (bdIcon != null) {
            bdIcon.recycle();
        }
        if (bdMarker != null) {
            bdMarker.recycle();
        }
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMapLoaded() {
        // The map is shown and positioning started only after the SDK reports the map loaded, so
        // the first fix animates a ready map.
        mapView.setVisibility(View.VISIBLE);
        locationMyPosition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView must have the host's lifecycle forwarded to it; pause and resume mirror the
        // fragment's own.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    public void onStop() {
        // Detaches the listener and stops positioning whenever the fragment stops; only
        // locationMyPosition creates and starts a client again.
        if (locationClient != null && mListener != null) {
            locationClient.unRegisterLocationListener(mListener);
            locationClient.stop();
        }
        super.onStop();
    }


    private void initMap() {
        mapStatus = true;
        map = mapView.getMap();
        // MapViewSetting is constructed only for its effect on mapView; the instance is not kept.
        new MapViewSetting(mapView);
        map.setOnMapLoadedCallback(this);
    }

    //重新定位我的位置
    private void locationMyPosition() {
        //定位初始化
        locationClient = new LocationClient(getActivity());
        // A new client is created on each call and replaces the one held in the field.
        locationClient.registerLocationListener(mListener);
        //设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // bd09ll asks for coordinates in Baidu's latitude/longitude system, the one the map draws
        // in.
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true); //返回的定位结果包含地址信息
        //开启地图的定位图层
        map.setMyLocationEnabled(true);
        locationClient.setLocOption(option);
        locationClient.start();
        // Limits zoom to levels 12 through 19.
        map.setMaxAndMinZoomLevel(19, 12);//地图缩放级别12-19

        //地图我的给位置点击事件
        map.setOnMyLocationClickListener(new BaiduMap.OnMyLocationClickListener() {
            @Override
            public boolean onMyLocationClick() {
                // Returning false leaves a tap on the location icon unhandled.
                return false;
            }
        });

        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Each completed move reads the visible bounds: northeast latitude/longitude
                // become rightX/rightY and southwest ones leftX/leftY, then estates inside that
                // box are queried.
                rightX = map.getMapStatus().bound.northeast.latitude;
                rightY = map.getMapStatus().bound.northeast.longitude;
                leftX = map.getMapStatus().bound.southwest.latitude;
                leftY = map.getMapStatus().bound.southwest.longitude;
                getMapDatas(rightX, rightY, leftX, leftY);
            }
        });

        map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Reads the id and name that setShowAddress or refreshSearchEventBus stored on the
                // marker; -1 and "" are the fallbacks for a missing key.
                Bundle extraInfo = marker.getExtraInfo();
                int id = extraInfo.getInt("id", -1);
                String name = extraInfo.getString("name", "");
                Intent intent = new Intent(getActivity(), PerCommunityHouseNumberActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("sellType", sellType);
                Bundle listBundle = new Bundle();
                // The current filter list goes along under "filter" so the house list can apply
                // the same filters.
                listBundle.putSerializable("filter", (Serializable) filterMap);
                intent.putExtras(listBundle);
                startActivity(intent);
                return false;
            }
        });
    }

    private void parseData(String data) {
        // The dialog is dismissed before parsing. A return code of 0 means success; any other code
        // shows the server's return text as a toast and leaves the current markers in place.
        Logger.e(data);
        dismissDialog();
        CommonResBean bean = GsonUtil.json2Bean(data, CommonResBean.class);
        String message = bean.getReturn().getText();
        if (bean.getReturn().getCode() == 0){
            // On success the same JSON is parsed again, this time for the estate list.
            MapEstatesBean mapEstatesBean = GsonUtil.json2ResponseBean(data, MapEstatesBean.class);
            estates = mapEstatesBean.getEstateList();
            setShowAddress(estates);
            mapStatus = true;
        }else {
            ToastUtil.makeShortText(getActivity(), message);
        }
    }

    //重新定位我的位置
    private void reloadToMyLocation() {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Centres on the position saved at the first fix, at zoom 17, without asking for a new
        // fix.
        builder.target(llMyPosition).zoom(17.0f);
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    //设置地图标注点
    private void setShowAddress(List<MapEstatesBean.EstateListBean> list) {
        // Removes all overlays first, so markers from the previous area or from a search don't
        // pile up.
        map.clear();
        for (MapEstatesBean.EstateListBean bean : list) {
            String estateName = bean.getEstate_name();
            int houseNum = bean.getHouse_sum();
            // Coordinates arrive as strings: coordinate_x is used as latitude and coordinate_y as
            // longitude, matching how the bounds are sent; a non-numeric string throws
            // NumberFormatException here.
            double x = Double.valueOf(bean.getCoordinate_x());
            double y = Double.valueOf(bean.getCoordinate_y());
            LatLng latLng = new LatLng(x, y);

            // Each marker icon is a TextView inflated from tv_lbs and turned into a bitmap,
            // showing the estate name and house count through the map_house_num format.
            tvMarker = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_lbs, mapView, false);
            tvMarker.setText(getResources().getString(R.string.map_house_num, estateName, houseNum));
            bdMarker = BitmapDescriptorFactory.fromView(tvMarker);

            //在地图上标注图标
            MarkerOptions options = new MarkerOptions()
                    .position(latLng) //设置marker的位置
                    .icon(bdMarker) //设置marker图标
                    .zIndex(9)  //设置marker所在层级
                    .draggable(true);  //设置手势拖拽

            // Name and id ride on the marker so the click listener can open the right estate.
            Bundle bundle = new Bundle();
            bundle.putString("name", bean.getEstate_name());
            bundle.putInt("id", bean.getId());
            options.extraInfo(bundle);
            //设置marker生长动画
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            //在地图上加载marker
            map.addOverlay(options);
        }
    }

    /**
     * 接收事件
     *
     * @param eventBus
     */
    @Subscribe
    public void refreshEventBus(ReGetMapDataEventBus eventBus) {
        // refresh 0 reruns the query with the last stored bounds; any other value only records the
        // filters for the next map move.
        int refresh = eventBus.getRefresh();
        // Clearing first makes each event replace the previous filters rather than add to them.
        transMap.clear();
        if (filterMap.size() != 0){
            filterMap.clear();
        }
        // The field now refers to the event's own list.
        filterMap = eventBus.getList();
        for (int i = 0; i < filterMap.size(); i++) {
            // Entry 0 is the price range; an empty min or max adds no startMoney or endMoney.
            if (i == 0){
                if (!StringUtil.isEmpty(filterMap.get(0).get("min").toString())){
                    transMap.put("startMoney", filterMap.get(0).get("min"));
                }
                if (!StringUtil.isEmpty(filterMap.get(0).get("max").toString())){
                    transMap.put("endMoney", filterMap.get(0).get("max"));
                }
            }else {
                StringBuffer stringBuffer = new StringBuffer();
                Map<String, Object> stringObjectMap = filterMap.get(i);
                String key = (String) stringObjectMap.get("key");
                List<String> filterList = (List<String>) stringObjectMap.get("list");
                // Several chosen labels are joined with commas, so the choices A and B become
                // "A,B"; a single label is used as is, and an empty list throws at get(0).
                if (filterList.size()>1){
                    for (int j = 0; j < filterList.size(); j++) {
                        stringBuffer.append(filterList.get(j));
                        if (j != filterList.size() - 1){
                            stringBuffer.append(",");
                        }
                    }
                }else {
                    stringBuffer.append(filterList.get(0));
                }
                // Each known key maps onto one request field; a key not listed here adds nothing.
                if ("房型".equals(key)) {
                    transMap.put("hourse_type", stringBuffer.toString());
                } else if ("建筑面积（平）".equals(key)) {
                    // Area labels come in three shapes: "50-90" sets start 50 and end 90; "50以下"
                    // splits on 以 into ["50","下"] and, since it ends in 下, sets only
                    // end_floor_area 50; anything else, such as "150以上", sets only
                    // start_floor_area 150.
                    if (stringBuffer.toString().contains("-")){
                        String[] split1 = stringBuffer.toString().split("-");
                        transMap.put("start_floor_area", Integer.valueOf(split1[0]));
                        transMap.put("end_floor_area", Integer.valueOf(split1[1]));
                    }else {
                        String[] split1 = stringBuffer.toString().split("以");
                        if (stringBuffer.toString().endsWith("下")){
                            transMap.put("end_floor_area", Integer.valueOf(split1[0]));
                        }else {
                            transMap.put("start_floor_area", Integer.valueOf(split1[0]));
                        }
                    }
                } else if ("楼层".equals(key)) {
                    transMap.put("floor_type", stringBuffer.toString());
                } else if ("供暖".equals(key)) {
                    transMap.put("heating_mode", stringBuffer.toString());
                } else if ("朝向".equals(key)) {
                    transMap.put("orientation", stringBuffer.toString());
                } else if ("标签".equals(key)) {
                    transMap.put("labelname", stringBuffer.toString());
                } else if ("装修".equals(key)) {
                    transMap.put("remodel_condition", stringBuffer.toString());
                } else if ("电梯".equals(key)) {
                    transMap.put("is_lift", stringBuffer.toString());
                }
            }
        }
        if (refresh == 0){
            getMapDatas(rightX, rightY, leftX, leftY);
        }
    }

    /**
     * 接收事件  根据小区搜索房屋成功
     * @param eventBus
     */
    @Subscribe
    public void refreshSearchEventBus(RefreshMapAndList eventBus) {
        eventBus.getRefresh();
        // Shows exactly one estate from a search: clears every marker and adds one, built the same
        // way as in setShowAddress.
        MapEstatesBean.EstateListBean content = eventBus.getContent();
        map.clear();
        String estateName = content.getEstate_name();
        int houseNum = content.getHouse_sum();
        double x = Double.valueOf(content.getCoordinate_x());
        double y = Double.valueOf(content.getCoordinate_y());
        LatLng latLng = new LatLng(x, y);
        tvMarker = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_lbs, mapView, false);
        tvMarker.setText(getResources().getString(R.string.map_house_num, estateName, houseNum));
        bdMarker = BitmapDescriptorFactory.fromView(tvMarker);

        //在地图上标注图标
        MarkerOptions options = new MarkerOptions()
                .position(latLng) //设置marker的位置
                .icon(bdMarker) //设置marker图标
                .zIndex(9)  //设置marker所在层级
                .draggable(true);  //设置手势拖拽
        Bundle bundle = new Bundle();
        bundle.putString("name", content.getEstate_name());
        bundle.putInt("id", content.getId());
        options.extraInfo(bundle);
        //设置marker生长动画
        options.animateType(MarkerOptions.MarkerAnimateType.grow);
        //在地图上加载marker
        map.addOverlay(options);
        // Zooms in on the found estate at zoom 17, the same level the locate button uses.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(17.0f);
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
