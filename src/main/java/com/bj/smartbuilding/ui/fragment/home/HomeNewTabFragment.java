/*
 * Home tab fragment that builds a multi-type RecyclerView home screen from a cached or freshly
 * fetched home payload, appends paged articles on load-more, and routes menu taps by access state
 * and tag. Location permission and the location service write province, city and area into shared
 * preferences, which the navigation bar and the home request then read. A phone-state permission
 * grant starts the video intercom service, and onResume and onLogin keep the video connection
 * logged in through the needLogin flag. The notice, payment, feature and popup dialogs are owned
 * here, and the separate click listener classes call back into its public dismiss and request
 * methods.
 */
package com.bj.smartbuilding.ui.fragment.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.bean.LifeEverythingBean;
import com.bj.smartbuilding.bean.MessageContent;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.service.LocationService;
import com.bj.smartbuilding.ui.account.bean.ItemTitleBean;
import com.bj.smartbuilding.ui.account.bean.ListDataBean;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.activity.audit.ResidentAuditActivity;
import com.bj.smartbuilding.ui.activity.yuyue.AddAppointmentActivity;
import com.bj.smartbuilding.ui.broadband.BroadbandActivity;
import com.bj.smartbuilding.ui.event.MessageEvent;
import com.bj.smartbuilding.ui.event.RefreshDefaultEstateEvent;
import com.bj.smartbuilding.ui.event.RefreshHomeAuditEvent;
import com.bj.smartbuilding.ui.fix.RepairServerActivity;
import com.bj.smartbuilding.ui.fragment.gate.GateDoorTabActivity;
import com.bj.smartbuilding.ui.fragment.gate.bean.GateLockBean;
import com.bj.smartbuilding.ui.fragment.house.HouseServiceActivity;
import com.bj.smartbuilding.ui.fragment.neighbour.NeighbourhoodHelpActivity;
import com.bj.smartbuilding.ui.infomation.InfomationActivity;
import com.bj.smartbuilding.ui.legal.CompanyListActivity;
import com.bj.smartbuilding.ui.legal.LegalServiceActivity;
import com.bj.smartbuilding.ui.legal.surround.LegalPersonServiceActivity;
import com.bj.smartbuilding.ui.life.LifeEverythingActivity;
import com.bj.smartbuilding.ui.mall.ResidentialMallActivity;
import com.bj.smartbuilding.ui.more.MoreActivity;
import com.bj.smartbuilding.ui.payment.PaymentActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.web.GoodsWebActivity;
import com.bj.smartbuilding.ui.weight.AutoLoadRecyclerView;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.bj.smartbuilding.yunfacevideo.service.ConnectionVideoService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.lanlevio.api.UCSCall;
import com.lanlevio.api.UCSService;
import com.lanlevio.listenerInterface.ConnectionListener;
import com.welrato.UCSManager;
import com.welrato.data.UcsReason;
import com.welrato.listener.ILoginListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.location.listener.LocationListener;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.VisibilityFragment;
import app.helper.PermissionGroups;
import app.dialog.ImageDialog;
import app.dialog.OrderDialog;
import app.dialog.RemindDialog;
import app.dialog.SmartDialog;
import app.dialog.TripToastPopup;
import app.home.adapter2.HomeAdapter;
import app.device.SharedPrefsHelper;
import app.update.AppUpdateManager;

import okhttp3.Call;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页标签页
 */
public class HomeNewTabFragment extends VisibilityFragment
        implements OnRefreshListener,
        ILoginListener,
        ConnectionListener {

    public static final String TAG = HomeNewTabFragment.class.getSimpleName();

    /**
     * Rebuilt on every bindHomeData call and set to null in onDestroy, so code outside binding
     * must null-check it, as onRefresh and appendArticles do.
     */
    HomeAdapter adapter;

    /**
     * Left text shows the current city and its tap retries location; it is also the ImmersionBar
     * title bar and the anchor for the estate popup.
     */
    @BindView(R.id.navigation_bar)
    NavigationBar mNavigationBar;
    /**
     * Pull-to-refresh goes to onRefresh, and load-more requests the next article page.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Home list; its layout manager and adapter are replaced on each bind.
     */
    @BindView(R.id.home_rv)
    AutoLoadRecyclerView mHomeRv;
    /**
     * Defaults only until requestHomeData, which overwrites all three from shared preferences
     * before each home request.
     */
    private String province = "北京市";
    private String city = "北京市";
    private String area = "朝阳区";
    /**
     * Flat row list shared with HomeAdapter. Each ListDataBean carries a type 0–9 chosen in
     * bindHomeData, and load-more appends type 9 rows to the same list.
     */
    private List<ListDataBean> items = new ArrayList<>();
    /**
     * Starts false, so connectVideoLogin reconnects only after onLogin has reported a failed video
     * login and set it to true.
     */
    private boolean needLogin = false;
    /**
     * Shared by the text notice dialog and the feature dialog; each show creates a new instance
     * and overwrites this reference, which the dismiss methods then close.
     */
    private RemindDialog alertDialog;
    /**
     * Created lazily and kept until dismissNoticeDialog clears it, so a later notice shown while
     * it exists reuses its first image and link.
     */
    private ImageDialog noticeDialog;
    private LocationService locationService;
    /**
     * Location tip popup, reused across shows and released in dismissPopup only when it was
     * showing.
     */
    private TripToastPopup popupWindow;
    /**
     * Same key that SettingClickListener writes as a literal when the popup is closed, and that
     * the location denial path rereads.
     */
    public static final String KEY_SHOW_TOAST = "is_show_toast";
    private boolean showToast;
    /**
     * Builder kept for reuse; each showLocationPermissionDialog reapplies all settings and creates
     * a fresh dialog from it.
     */
    private SmartDialog.Builder permissionDialog;
    /**
     * Replaced wholesale on each bind; only its first entry becomes list rows, while the whole
     * list goes to the adapter through setBuyLists.
     */
    private List<HomeDataBean.BuyList> buyList = new ArrayList<>();
    /**
     * Holds the hotspot articles after a bind, then only the latest page after appendArticles
     * clears and refills it.
     */
    private List<HomeDataBean.ArticleBean> articles = new ArrayList<>();
    /**
     * Handed to the HomeAdapter constructor; keeps its previous value when a response has no goods
     * banners.
     */
    private List<HomeDataBean.GoodsBanner> goodsBanners;
    /**
     * Page size and 1-based page index sent to the article request as pageSize and startIndex. The
     * index resets to 1 on refresh, estate change and resume, and each load-more increments it
     * before requesting.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    /**
     * Last pushed message received through onReceiveMessageEvent.
     */
    private MessageContent.MessageMain messageMain;
    /**
     * Created once by showPaymentReminder and reused afterwards.
     */
    private OrderDialog paymentDialog;
    private AppUpdateManager updateChecker;
    /**
     * Rebuilt in bindHomeData; the scroll listener reads its first child to record position and
     * offset.
     */
    private GridLayoutManager layoutManager;
    /**
     * Saved by the scroll listener on every scroll-state change and replayed through
     * scrollToPositionWithOffset after each rebind, so a refresh keeps the list near where the
     * user left it. scrollOffset is the top edge of the first visible child.
     */
    private int firstVisiblePosition = 0;
    private int scrollOffset = 0;


    /**
     * Uses an empty arguments bundle; the fragment takes no parameters.
     */
    public static HomeNewTabFragment newInstance() {
        Bundle args = new Bundle();
        HomeNewTabFragment fragment = new HomeNewTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new_tab;
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // Must run after bindHomeData, because it attaches to the adapter created there;
        // loadHomeData and parseHomeResponse both call it right after binding. Notice taps open
        // the notice url in the web page screen.
        adapter.setNoticeClickListener(new ItemClickCallback<HomeDataBean.NoticeBean>() {
            @Override
            public void onItemClick(ViewGroup container, View view, HomeDataBean.NoticeBean item, int position) {
                openWebUrl(item.getUrl());
            }

            // Long clicks return true, so they are consumed without action; the article listener
            // below returns false instead.
            @Override
            public boolean onItemLongClick(ViewGroup container, View view, HomeDataBean.NoticeBean item, int position) {
                return true;
            }
        });
        adapter.setMenuClickListener(new ItemClickCallback<HomeDataBean.MenuBean>() {
            @Override
            public void onItemClick(ViewGroup container, View view, HomeDataBean.MenuBean item, int position) {
                // The access_auth string picks the branch in handleMenuClick: "1" opens the
                // feature, while "2" to "4" show a feature dialog.
                handleMenuClick(item, item.getAccess_auth());
            }

            @Override
            public boolean onItemLongClick(ViewGroup container, View view, HomeDataBean.MenuBean item, int position) {
                return true;
            }
        });
        adapter.setGoodsBannerClickListener(new ItemClickCallback<HomeDataBean.GoodsBanner>() {
            @Override
            public void onItemClick(ViewGroup container, View view, HomeDataBean.GoodsBanner item, int position) {
                // Only banners with ish5 "1" and a non-blank toUrl open a goods web page; other
                // taps do nothing.
                if (item.getIsh5().equals("1") && !EmptyUtils.isBlank(item.getToUrl())) {
                    GoodsWebActivity.launch(activity, item.getToUrl(), "", item.getTitle(), 2, 1, false);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup container, View view, HomeDataBean.GoodsBanner item, int position) {
                return true;
            }
        });
        adapter.setArticleClickListener(new ItemClickCallback<HomeDataBean.ArticleBean>() {
            @Override
            public void onItemClick(ViewGroup container, View view, HomeDataBean.ArticleBean item, int position) {
                openWebUrl(item.getLink());
            }

            @Override
            public boolean onItemLongClick(ViewGroup container, View view, HomeDataBean.ArticleBean item, int position) {
                // Returning false leaves the long click unconsumed, unlike the other three
                // listeners.
                return false;
            }
        });

    }

    /**
     * Shows the stored province for the four municipalities (北京市, 上海市, 天津市, 重庆市), otherwise the
     * stored city, falling back to 北京市 when it is blank. Example: province 上海市 shows 上海市; a
     * province of 广东省 with city 深圳市 shows 深圳市.
     */
    private void updateNavigationCity() {
        String province = SharedPrefsHelper.getInstance(activity).getStringOrBlank("province");
        if (province.equals("北京市") || province.equals("上海市") || province.equals("天津市") || province.equals("重庆市")) {
            mNavigationBar.setLeftText(province);
            mNavigationBar.setLeftTextColor(R.color.white);
        } else {
            String city = SharedPrefsHelper.getInstance(activity).getStringOrBlank("city");
            mNavigationBar.setLeftText(EmptyUtils.isBlank(city) ? "北京市" : city);
            mNavigationBar.setLeftTextColor(R.color.white);
        }
    }

    /**
     * 加载助手开关门权限
     */
    private void loadGateAuthority() {
        // Posts the token to the gate authority list and keeps UserCache in step with the
        // response. Called when the default estate changes.
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils
                .post()
                .url(ApiEndpoints.AUTHORITY_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                        Log.d(TAG, "网络连接出错");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // A blank body is ignored, leaving the cached gate info as it was.
                        if (!EmptyUtils.isBlank(response)) {
                            GateLockBean jsonData = GsonUtil.json2Bean(response, GateLockBean.class);
                            // On code "1", an empty authority list clears the cached gate info and
                            // a non-empty one replaces it; any other code only shows the server
                            // message.
                            if (jsonData.getCode().equals("1")) {
                                if (EmptyUtils.isEmpty(jsonData.getInfo().getAuthorityList())) {
                                    UserCache.getInstance().clearGateLockInfo(getActivity());
                                } else {
                                    Log.d(TAG, "网络数据获取成功, 刷新门禁信息");
                                    UserCache.getInstance().saveGateLockInfo(getActivity(), jsonData.getInfo());
                                }
                            } else {
                                ToastUtil.show(getActivity(), jsonData.getMsg());
                            }
                        }

                    }
                });
    }



    /**
     * Header and footer are built on the fragment's activity, and refresh events go to onRefresh
     * on this fragment.
     */
    private void setupRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        //设置监听
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer is finished after 100 ms straight away rather than after the
                // response; appendArticles later sets no-more-data when a page comes back empty.
                mRefreshLayout.finishLoadMore(100);
                // Incremented before requesting, so the first load-more after a reset asks for
                // startIndex 2.
                pageIndex += 1;
                loadArticles(pageIndex);
            }
        });
    }

    /**
     * Registers for EventBus here and unregisters in onDestroy. Then it styles the status bar,
     * wires refresh and load-more, shows cached home data while requesting fresh data, checks for
     * updates and asks for phone-state permission.
     */
    @Override
    public void initEvents() {
        super.initEvents();
        Log.d(TAG, "initView()......");
        //1.注册EventBus
        EventBus.getDefault().register(this);

        //2.设置状态栏透明
        ImmersionBar.with(this)
                .titleBar(mNavigationBar)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .keyboardEnable(true)
                .init();
        setupRefresh();
        //3.初始化页面
        loadHomeData();
        //4. 版本更新监测
        checkAppVersion();

        // Tapping the city text re-runs the location permission check and, if access is already
        // granted, starts locating.
        mNavigationBar.setOnLeftClickListener(new LocationRetryClickListener(this));
        // Its result (request code 80) starts the video intercom service.
        requestPhoneStatePermission();
        //滑动监听
        mHomeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public  void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Records the adapter position and top offset of the first attached child on each
                // scroll-state change; layoutManager is set by bindHomeData before the list can
                // scroll.
                super.onScrollStateChanged(recyclerView, newState);
                //当前屏幕显示的首个条目
                View currentView = layoutManager.getChildAt(0);
                //当前条目偏移距离
                scrollOffset = currentView.getTop();
                //当前页面的具体位置
                firstVisiblePosition = layoutManager.getPosition(currentView);
            }
        });
    }

    /**
     * Refreshes stored login data with the current token. Code "1" saves token and user through
     * saveLoginInfo, code "11" shows the message and opens the verification-code login, and other
     * codes only show the message. Network errors are ignored.
     */
    private void loadLoginInfo() {
        String token = UserCache.getInstance().getToken(activity);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.UPDATE_USER_INFO_URL)
                .tag(this)
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        LoginInfo loginInfo = GsonUtil.json2Bean(response, LoginInfo.class);
                        if (loginInfo.getCode().equals("1")) {
                            saveLoginInfo(loginInfo);
                        } else if (loginInfo.getCode().equals("11")) {
                            ToastUtil.show(activity, loginInfo.getMsg());
                            openActivity(VerifyCodeLoginActivity.class);
                        } else {
                            ToastUtil.show(activity, loginInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载首页数据
     */
    private void loadHomeData() {
        // Cache-then-network: a cached HomeDataBean is bound at once with its listeners, and
        // requestHomeData then fetches fresh data, which parseHomeResponse binds again when it
        // arrives. Without a cache the list stays empty until the first successful response.
        HomeDataBean homeDataBean = UserCache.getInstance().getHomeInfo(activity);
        if (homeDataBean == null) {
            Log.d(TAG, "没有缓存请求网络");
            requestHomeData();
        } else {
            //直接加载缓存数据
            Log.d(TAG, "有缓存直接加载数据");
            bindHomeData(homeDataBean);
            bindListeners();
            //2. 请求网络更新数据
            requestHomeData();
        }
    }

    /**
     * 请求首页数据
     */
    private void requestHomeData() {
        // Copies province, city and area from shared preferences, where the location listener
        // stores them, into the fields. It posts them with the token, the app version name as v
        // and device_type "1". Success goes to parseHomeResponse and failure to handleException.
        String token = UserCache.getInstance().getToken(activity);
        String versionCode = BaseApplication.getAppVersionName(activity);
        province = SharedPrefsHelper.getInstance(activity).getString("province");
        Log.d(TAG, "province:" + province);
        city = SharedPrefsHelper.getInstance(activity).getString("city");
        Log.d(TAG, "city:" + city);
        area = SharedPrefsHelper.getInstance(activity).getString("area");
        Log.d(TAG, "area:" + area);
        Log.d(TAG, "versionCode:" + versionCode);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.INDEX_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("county", area)
                .addParams("v", versionCode)
                .addParams("device_type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        parseHomeResponse(response);
                    }
                });
    }

    /**
     * 定位获取的缓存(缺少一个是否拥有定位权限的监测)
     */
    private void resolveCityFromLocation() {
        // Alternative city resolver: it takes the last known network-provider fix,
        // reverse-geocodes at most one address and stores province, area and city as the
        // BDLocation listener does. Nothing is written when there is no fix, when geocoding throws
        // IOException, or when no address comes back.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
            List<Address> addresses = null;
            try {
                // An IOException leaves addresses null, which the next check treats like an empty
                // result.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && addresses.size() > 0) {
                String province = addresses.get(0).getAdminArea();
                String city = addresses.get(0).getLocality();
                String area = addresses.get(0).getSubLocality();
                SharedPrefsHelper.getInstance(getActivity()).putString("province", province);
                SharedPrefsHelper.getInstance(getActivity()).putString("area", area);
                Log.d(TAG, "定位拿到了province:" + province);
                Log.d(TAG, "定位拿到了city:" + city);
                Log.d(TAG, "定位拿到了area:" + area);
                // For municipalities the province name is stored as the city, so both read e.g.
                // 上海市; elsewhere the geocoder locality is stored.
                if ("北京市".equals(province) || "天津市".equals(province) || "上海市".equals(province) || "重庆市".equals(province)) {
                    SharedPrefsHelper.getInstance(activity).putString("city", province);
                } else {
                    SharedPrefsHelper.getInstance(activity).putString("city", city);
                }
            }
        }
    }

    /**
     * Refreshes the city text from preferences whenever onFragmentLoad fires, picking up any
     * location stored in the meantime.
     */
    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        updateNavigationCity();
    }

    /**
     * Dismisses the location popup before the base class handles the stop.
     */
    @Override
    public void onFragmentLoadStop() {
        Log.e(TAG, "onFragmentLoadStop");
        dismissPopup();
        super.onFragmentLoadStop();
    }

    /**
     * Connection failures are only logged; needLogin is not changed here.
     */
    @Override
    public void onConnectionFailed(UcsReason arg0) {
        Log.d(TAG, "Tcp连接失败");
    }

    /**
     * Enables 720p video once the connection is up.
     */
    @Override
    public void onConnectionSuccessful() {
        Log.d(TAG, "Tcp连接成功");
        UCSCall.set720pEnable(true);
    }

    /**
     * Disconnects the video manager, unregisters from EventBus and destroys the two WebViews held
     * by the adapter before dropping it. Callbacks that check adapter for null then skip their
     * list updates.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
        UCSManager.disconnect();
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            if (adapter.buyWebView != null) {
                destroyWebView(adapter.buyWebView);
            }
            if (adapter.moreWebView != null) {
                destroyWebView(adapter.moreWebView);
            }
            adapter = null;
        }
    }

    /**
     * Location updates stop with the view, while the EventBus registration lasts until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销定位服务
        stopLocation();
    }

    /**
     * Reason 300107 takes the success path, clearing needLogin and removing this login listener.
     * Any other reason sets needLogin and reconnects through UCSService with the stored video
     * token.
     */
    @Override
    public void onLogin(UcsReason arg0) {
        if (arg0.getReason() == 300107) {
            Log.d(TAG, "home login success");
            Log.d(TAG, "Tcp连接成功");
            needLogin = false;
            UCSManager.removeLoginListener(this);
        } else {
            needLogin = true;
            Log.d(TAG, "home login failure...:" + arg0.getReason());
            UCSService
                    .connect(UserCache.getInstance().getVideoToken(getActivity()));
        }
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread. Only push events that
     * carry message info are shown, using the same rules as handleAlertNotice.
     */
    @Subscribe
    public void onReceiveMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.isPush() && messageEvent.getMessageInfo() != null) {
            messageMain = messageEvent.getMessageInfo();
            Log.d(TAG, "接收到推送通知");
            handleMessage(messageMain);
        }
    }

    /**
     * Finishes the refresh animation immediately, then resets paging, reloads the home data (which
     * rebuilds the whole list) and refreshes the login info.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishRefresh();
        pageIndex = 1;
        requestHomeData();
        loadLoginInfo();
        if (adapter != null) {
            adapter.notifyItemChanged(items.size());
        }
    }

    /**
     * Default estate changed: refreshes login info and gate authority, resets paging and reloads
     * home data, with all three requests in flight together. It runs on the posting thread.
     */
    @Subscribe
    public void onRefreshEstateInfoEvent(RefreshDefaultEstateEvent refreshDefaultEstateEvent) {
        Log.d(TAG, "执行了小区切换数据更新");
        loadLoginInfo();
        loadGateAuthority();
        pageIndex = 1;
        requestHomeData();
        if (adapter != null) {
            adapter.notifyItemChanged(items.size());
        }
    }

    /**
     * Delivered on the main thread; an audit change only needs the home data reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeAuditEvent(RefreshHomeAuditEvent audit) {
        requestHomeData();
    }

    /**
     * Request code 6 is the location request, and a grant starts the location service directly;
     * other codes are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 6) {
            boolean result = verifyPermissions(grantResults);
            if (result) {
                //继续执行定位服务
                startLocation();
            }
        }
    }

    /**
     * Resets paging and retries the video login on every resume; the retry only acts after a
     * failed login, as needLogin records.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()......");
        pageIndex = 1;
        connectVideoLogin();
    }

    /**
     * Fetches one page of articles. The parameter shadows the field, so callers pass the index
     * they have already incremented, and the result goes to handleLifeEverythingResponse.
     */
    private void loadArticles(int pageIndex) {
        Log.d(TAG, "加载文章数据");
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils
                .post()
                .url(URLConfig.LIFE_EVERYTHING)
                .tag(this)
                .addParams("startIndex", "" + pageIndex)
                .addParams("pageSize", pageSize + "")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        handleLifeEverythingResponse(response);
                    }
                });
    }

    /**
     * 绑定首页各种模块布局
     */
    private void bindHomeData(HomeDataBean loginInfo) {
        // Rebuilds items in fixed order: banner (0), estate (1), notice (2), one row per menu (3),
        // buying title and first buy item (4, 5), mall title and first goods banner (6, 7),
        // hotspot title (8), then one row per hotspot article (9). Example: 8 menus, 5 articles, a
        // buying list and two goods banners give 3 + 8 + 2 + 2 + 1 + 5 = 21 rows.
        if (!EmptyUtils.isEmpty(items)) {
            clearItems();
        }
        //Banner 布局
        items.add(new ListDataBean(0, loginInfo.getBanner()));
        //小区信息 布局
        items.add(new ListDataBean(1, loginInfo.getRestriction()));
        Log.d(TAG, "拿到缓存的小区ID" + loginInfo.getRestriction().getId());
        //通知布局
        items.add(new ListDataBean(2, loginInfo.getNotice()));
        //菜单按钮
        List<HomeDataBean.MenuBean> menuDatas = loginInfo.getMenu();
        // Menu rows keep server order, one per MenuBean, each taking one grid cell.
        for (int i = 0; i < menuDatas.size(); i++) {
            items.add(new ListDataBean(3, menuDatas.get(i)));
        }
        //热销榜单布局
        //强制重写赋值buyList
        if (!EmptyUtils.isEmpty(this.buyList)) {
            this.buyList.clear();
        }
        // A response without a buying list leaves buyList empty, so no buying rows are added.
        if (!EmptyUtils.isEmpty(loginInfo.getBuying_list())) {
            this.buyList.addAll(loginInfo.getBuying_list());
        }
        if (this.buyList.size() >= 1) {
            items.add(new ListDataBean(4, new ItemTitleBean(this.buyList.get(0).getName())));
            items.add(new ListDataBean(5, this.buyList.get(0)));
        }

        // The title row appears for any non-empty banner list, but the banner row only when there
        // are at least two banners; with exactly one banner only the title shows.
        if (!EmptyUtils.isEmpty(loginInfo.getGoodBanners())) {
            items.add(new ListDataBean(6, new ItemTitleBean("精选商城")));
            goodsBanners = loginInfo.getGoodBanners();
            if (goodsBanners.size() > 1) {
                items.add(new ListDataBean(7, goodsBanners.get(0)));
            }
        }

        //热点布局
        items.add(new ListDataBean(8, new ItemTitleBean("热点")));

        //强制重写赋值
        if (!EmptyUtils.isEmpty(articles)) {
            articles.clear();
        }
        // Copied into the shared articles list before rows are added; load-more later reuses this
        // list as its page buffer.
        articles.addAll(loginInfo.getHotspot());
        for (int i = 0; i < articles.size(); i++) {
            items.add(new ListDataBean(9, articles.get(i)));
        }
        Logger.e("返回数据的集合:%d", items.size());

        // A new adapter and layout manager are made on every bind, replacing previous views and
        // scroll state; the saved position below restores the scroll.
        adapter = new HomeAdapter(activity, items, goodsBanners);
        adapter.setBuyLists(this.buyList);

        // 4-column grid: menu rows (type 3) take 1 span so four icons share a row, and every other
        // type spans all 4. Example: 6 menus fill one row of 4 and a second row holding 2.
        layoutManager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (items.get(position).getType() == 3) {
                    return 1;
                } else {
                    return 4;
                }
            }
        });
        //配置RecyclerView
        mHomeRv.setItemViewCacheSize(15);
        //开启绘图缓存
        mHomeRv.setDrawingCacheEnabled(true);
        //设置绘图缓存类型为高质量
        mHomeRv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Nested scrolling is off, and setHasFixedSize below tells RecyclerView that adapter
        // changes do not alter its own size.
        mHomeRv.setNestedScrollingEnabled(false);
        //设置动画时长
        configureItemAnimator(mHomeRv);
        //配置LayoutManager
        mHomeRv.setLayoutManager(layoutManager);

        // Replays the recorded position and offset; on the first bind both are 0, the top of the
        // list.
        layoutManager.scrollToPositionWithOffset(firstVisiblePosition, scrollOffset);
        //配置数据源
        mHomeRv.setHasFixedSize(true);
        mHomeRv.setAdapter(adapter);
    }

    /**
     * Zeroes every item animation duration and turns off change animations, so notifyItemChanged
     * and range inserts update rows without fades. The cast needs the current animator to be a
     * SimpleItemAnimator, which the default animator is.
     */
    private void configureItemAnimator(RecyclerView recyclerView) {
        if (recyclerView == null)
            return;
        //设置动画
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 解析请求网络的首页数据
     *
     * @param responseData 响应的数据
     */
    private void parseHomeResponse(String responseData) {
        // The TypeToken makes Gson deserialize info as HomeDataBean. Code 1 caches, rebinds,
        // handles the alert notice and reattaches listeners in that order; listeners must follow
        // binding because bindHomeData replaces the adapter. Code 11 opens the verification-code
        // login, and any other code shows the message.
        Gson gson = new Gson();
        CommonResponse commonResponse = gson.fromJson(responseData, new TypeToken<CommonResponse<HomeDataBean>>() {
        }.getType());
        if (commonResponse.getCode() == 1) {
            //保存缓存
            cacheHomeData((HomeDataBean) commonResponse.getInfo());
            //重新绑定数据
            bindHomeData((HomeDataBean) commonResponse.getInfo());
            //处理报警信息
            handleAlertNotice(((HomeDataBean) commonResponse.getInfo()).getAlert_notice());
            //给布局添加监听器
            bindListeners();
        } else if (commonResponse.getCode() == 11) {
            openActivity(VerifyCodeLoginActivity.class);
        } else {
            ToastUtil.show(activity, commonResponse.getMsg());
        }
    }

    /**
     * 处理报警信息
     */
    private void handleAlertNotice(HomeDataBean.AlertNotice alertNotice) {
        // An id of "0" means no notice to show; sign 1 picks the image dialog, any other sign the
        // text dialog. The payment check is separate, so both can appear together.
        if (!alertNotice.getId().equals("0")) {
            if (alertNotice.getSign() == 1) {
                showImageNoticeDialog(alertNotice.getContent(), alertNotice.getUrl(), alertNotice.getId());
            } else {
                showAlertDialog(alertNotice.getContent(), alertNotice.getUrl(), alertNotice.getId());
            }
        }
        if (alertNotice.getCall_status().equals("1")) {
            showPaymentReminder();
        }

    }

    /**
     * 加载更多文章
     */
    private void appendArticles(List<HomeDataBean.ArticleBean> responseData) {
        // Replaces the page buffer, then appends only the new rows and notifies that range.
        // Example: with 21 rows and a page of 10, positions 21–30 are inserted. An empty page
        // leaves items untouched and marks no more data, stopping further load-more.
        if (!EmptyUtils.isEmpty(articles)) {
            articles.clear();
        }
        if (EmptyUtils.isEmpty(responseData)) {
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        articles.addAll(responseData);
        int start = items.size();
        for (int i = 0; i < articles.size(); i++) {
            items.add(new ListDataBean(9, articles.get(i)));
        }
        if (adapter != null) {
            adapter.notifyItemRangeInserted(start, articles.size());
        }
    }

    /**
     * Applies the same id and sign rules as handleAlertNotice, without the payment check.
     */
    private void handleMessage(MessageContent.MessageMain messageInfo) {
        if (!messageInfo.getId().equals("0")) {
            if (messageInfo.getSign() == 1) {
                showImageNoticeDialog(messageInfo.getContent(), messageInfo.getUrl(), messageInfo.getId());
            } else {
                showAlertDialog(messageInfo.getContent(), messageInfo.getUrl(), messageInfo.getId());
            }
        }
    }

    /**
     * 显示所有类型的消息推送标题
     * 1.带跳转链接
     * 2.不带跳转面板
     */
    private void showAlertDialog(String content, final String url, final String noticeId) {
        // A new RemindDialog replaces alertDialog on each call; with a blank url the positive
        // button is hidden, leaving only "我知道了".
        alertDialog = new RemindDialog(activity);
        alertDialog.setTitle("注意");
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContent(content);
        if (EmptyUtils.isBlank(url)) {
            alertDialog.hidePositive();
        }
        alertDialog.setNegativeText("我知道了");
        alertDialog.setPositiveText("去查看");
        // Returning true consumes every key, back included, so together with the outside-touch
        // setting only a button can close the dialog.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true;
            }
        });
        // NoticeClickListener reports the notice id with sign 2 on the negative button and opens
        // the url on the positive one.
        alertDialog.setButtonsListener(new NoticeClickListener(this, url, noticeId));
        alertDialog.show();
    }

    private void showImageNoticeDialog(String content, final String url, final String noticeId) {
        // Configured only when created: image, key handling and link listener are bound once, so
        // later calls while the instance exists just show the same dialog again. content is given
        // to Glide as the image source.
        if (noticeDialog == null) {
            noticeDialog = new ImageDialog(activity);
            noticeDialog.setCanceledOnTouchOutside(false);
            GlideLoadImageUtils.display(activity, noticeDialog.imageView, content);
            noticeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });
            noticeDialog.setClickListeners(new UrlClickListener(this, url, noticeId));
        }
        noticeDialog.show();
    }

    /**
     * 关闭提示弹窗
     */
    public void dismissAlertDialog() {
        // Closes whichever dialog alertDialog points to now, text notice or feature dialog; the
        // reference itself is kept.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    //关闭图片详情的弹窗
    public void dismissNoticeDialog() {
        // cancel() closes it, and the reference is cleared even when it was not showing, so the
        // next image notice builds a fresh dialog with its own content and link.
        if (noticeDialog != null) {
            if (noticeDialog.isShowing()) {
                noticeDialog.cancel();
            }
            noticeDialog = null;
        }
    }

    /**
     * Same check and effect as dismissAlertDialog; NoticeClickListener uses this one and
     * FeatureDialogClickListener the other.
     */
    public void dismissTipDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 显示缴费提醒
     */
    private void showPaymentReminder() {
        // Built once with fixed text; later calls reuse the same dialog and listener.
        if (paymentDialog == null) {
            paymentDialog = new OrderDialog(activity);
            paymentDialog.setRootBackground(R.mipmap.order_dialog_bg);
            paymentDialog.setTitleText("物业缴费提醒");
            paymentDialog.setCanceledOnTouchOutside(false);
            paymentDialog.setContent("您目前有费用待缴，请及时缴费\n如有疑问，请及时联系物业!");
            paymentDialog.setCancelText("我知道了");
            paymentDialog.setOkText("立即查看");
            paymentDialog.setButtonsListener(new PayCostClickListener(this));
        }
        paymentDialog.show();
    }

    public void dismissPaymentDialog() {
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.cancel();
        }
    }

    /**
     * Shows the explanation dialog when any location permission is missing, otherwise starts
     * locating directly.
     */
    public void checkLocationPermission() {
        if (!hasPermissions(PermissionGroups.LOCATION)) {
            showLocationPermissionDialog();
        } else {
            startLocation();
        }
    }

    /**
     * 保存用户信息
     */
    private void saveLoginInfo(LoginInfo loginInfo) {
        // Saves the new token before the full login info, and stores the default estate name
        // asynchronously for later reads.
        Log.d("数据保存", "重新进行用户数据保存");
        Log.d("数据更新token", "token已更新");
        UserCache.getInstance().saveToken(activity, loginInfo.getInfo().getToken());
        UserCache.getInstance().saveLoginInfo(activity, loginInfo);
        SharedPrefsHelper.getInstance(getActivity()).putStringAsync("default_name", loginInfo.getInfo().getUser().getDefaultEstateName());
    }

    /**
     * Detaches the WebView from its parent before tearing it down, then stops loading, disables
     * JavaScript and clears history. destroy() is wrapped so any Throwable there is only logged
     * and onDestroy carries on.
     */
    private void destroyWebView(WebView mWebView) {
        ViewParent parent = mWebView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mWebView);
        }
        mWebView.stopLoading();
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearHistory();
        mWebView.removeAllViews();
        try {
            Logger.d("webview正常回收了");
            mWebView.destroy();
        } catch (Throwable ex) {
            Logger.d("webview退出异常");
        }
    }

    /**
     * State "1" means accessible: tags xwzx, sysm and shbst open fixed targets and return first,
     * then any menu with ish5 1 opens its linked url, otherwise the tag picks a native screen,
     * many receiving the menu id as the string extra menuid. Other states show a feature dialog or
     * do nothing.
     */
    private void handleMenuClick(final HomeDataBean.MenuBean menuBean, String state) {
        Logger.e("menu state:%s", state);
        switch (state) {
            case "1":
                switch (menuBean.getTag()) {
                    case "xwzx":
                        WebServiceActivity.openUrl(activity, "https://toutiao.eastday.com/?qid=YOUR_QID", "101");
                        //事件统计
                        MobclickAgent.onEvent(activity, "event_news");
                        return;
                    case "sysm"://使用说明
                        WebServiceActivity.openUrl(activity, "http://www.smartcommunity.example/guide.html", "108");
                        //事件统计
                        MobclickAgent.onEvent(activity, "event_use_show");
                        return;
                    case "shbst":
                        openActivity(LifeEverythingActivity.class);
                        return;
                    default:
                        break;
                }
                // Checked after the fixed tags, so ish5 cannot override xwzx, sysm or shbst, but
                // it takes precedence over every native tag below.
                if (menuBean.getIsh5() == 1) {
                    openWebUrl(menuBean.getLinked());
                    break;
                }
                switch (menuBean.getTag()) {
                    case "znmj":
                        Intent acess = new Intent(activity, GateDoorTabActivity.class);
                        acess.putExtra("menuid", menuBean.getId() + "");
                        startActivity(acess);
                        break;
                    case "bxfw":
                        Intent bxfw = new Intent(activity, RepairServerActivity.class);
                        // The repair screen serves two tags, told apart by the int extra type: 0
                        // here and 1 for yjjy.
                        bxfw.putExtra("menuid", menuBean.getId() + "").putExtra("type", 0);
                        startActivity(bxfw);
                        break;
                    case "jffw"://缴费服务
                        Intent jffw = new Intent(activity, PaymentActivity.class);
                        jffw.putExtra("menuid", menuBean.getId() + "");
                        startActivity(jffw);
                        break;
                    case "yjjy"://意见建议
                        Intent yjjy = new Intent(activity, RepairServerActivity.class);
                        yjjy.putExtra("menuid", menuBean.getId() + "").putExtra("type", 1);
                        startActivity(yjjy);
                        break;
                    case "ljyy"://邻里邀约
                        openActivity(AddAppointmentActivity.class);
                        break;
                    case "axll"://安心邻里
                        Intent axll = new Intent(activity, NeighbourhoodHelpActivity.class);
                        startActivity(axll);
                        break;
                    case "fcgl"://房产管理
                        Intent fcgl = new Intent(activity, HouseServiceActivity.class);
                        startActivity(fcgl);
                        break;
                    case "xxfw"://信息服务
                        Intent xxfw = new Intent(activity, InfomationActivity.class);
                        xxfw.putExtra("menuid", menuBean.getId() + "");
                        startActivity(xxfw);
                        break;
                    case "xqsc"://小区商城
                        Intent xqsc = new Intent(activity, ResidentialMallActivity.class);
                        xqsc.putExtra("menuid", menuBean.getId() + "");
                        startActivity(xqsc);
                        break;
                    case "yykd"://移营宽带
                        Intent yykd = new Intent(activity, BroadbandActivity.class);
                        yykd.putExtra("menuid", menuBean.getId() + "");
                        startActivity(yykd);
                        break;
                    case "bmfw":
                        CompanyListActivity.start(activity, menuBean.getId(), menuBean.getIconTitle());
                        break;
                    case "more"://更多
                        Intent more = new Intent(activity, MoreActivity.class);
                        more.putExtra("menuid", menuBean.getId() + "");
                        startActivity(more);
                        break;
                    case "zhsh":
                        openActivity(ResidentAuditActivity.class);
                        break;
                    case "smfw":
                        WebServiceActivity.openUrl(activity, menuBean.getLinked(), "1110");
                        break;
                    case "fwxs":
                        LegalServiceActivity.start(activity, menuBean.getLinked(), 1);
                        break;
                    case "jrfw":
                        ToastUtil.show(activity, "暂未开放，敬请期待");
                        break;
                    case "bmfw2":
                        LegalPersonServiceActivity.start(activity, menuBean.getIconTitle());
                        break;
                    default:
                        break;
                }
                break;
            // State "2" asks the user to pick an estate (dialog type 2), "3" asks for estate
            // authentication (type 1), "4" says the feature is unavailable (type 3); unknown
            // states fall through with no action.
            case "2":
                showFeatureDialog(2);
                break;
            case "3":
                showFeatureDialog(1);
                break;
            case "4":
                showFeatureDialog(3);
                break;
        }

    }

    /**
     * 请求设备信息权限
     */
    private void requestPhoneStatePermission() {
        // The rationale listener cancels instead of explaining, and a denial for code 80 is only
        // logged.
        AndPermission
                .with(this)
                .requestCode(80)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * 显示位置提权限设说明
     */
    private void showLocationPermissionDialog() {
        // The builder is created once, and every call reapplies title, texts and colours and
        // creates a new dialog. The positive button goes on to requestLocationPermission, and the
        // negative one only closes.
        if (permissionDialog == null) {
            permissionDialog = new SmartDialog
                    .Builder(getActivity());
        }
        permissionDialog
                .setTitle("定位权限使用说明")
                .setContent("用于提供上门报修和蓝牙门禁开门场景")
                .setContentTextSize(14)
                .setCanceledOnTouchOutside(true)
                .setNegativeText("取消")
                .setNegativeColor(getResources().getColor(R.color.logger_hint))
                .setPositiveText("去授权")
                .setPositiveColor(getResources().getColor(R.color.navigation_color1))
                .setListener(new SmartDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.cancel();
                        //继续申请权限
                        requestLocationPermission();

                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                    }
                })
                .create().show();
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // Request code 6 is what permissionListener and onRequestPermissionsResult use to
        // recognise the location request.
        AndPermission
                .with(this)
                .requestCode(6)
                .permission(PermissionGroups.LOCATION)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }


    /**
     * Adds this fragment as connection listener on each call, then reconnects only when a video
     * token exists, a failed onLogin has set needLogin, and the service reports no connection.
     * Only whether the token is blank is logged.
     */
    private void connectVideoLogin() {
        String loginCallToken = UserCache.getInstance().getVideoToken(getActivity());
        Log.d(TAG, "loginCllToken:" + (EmptyUtils.isBlank(loginCallToken) ? "empty" : "***"));
        //连接结果监听
        UCSService
                .addConnectionListener(this);
        if (!EmptyUtils.isBlank(loginCallToken)) {
            if (needLogin && !UCSService.isConnected()) {
                Log.d(TAG, "repeat login video");
                UCSManager.connect(loginCallToken, this);
            } else {
                Log.d(TAG, "face has login connected");
            }
        } else {
            Log.d(TAG, "login_call_token is null");
        }
    }

    private void startVideoService() {
        // Requires a logged-in user with a non-blank login_token. getLoginInfo is dereferenced
        // before the login check, so it must return non-null, which the code-80 grant branch
        // checks before calling.
        boolean loginModel = UserCache.getInstance().isLogin(activity);
        String videoCode = UserCache.getInstance().getLoginInfo(activity).getInfo().getUser().getLogin_token();
        if (loginModel && !EmptyUtils.isBlank(videoCode)) {
            Intent intent = new Intent(activity, ConnectionVideoService.class);
            // From Android 8.0 (API 26) the service is started with startForegroundService, and
            // below that with startService. Any Throwable from either start is only printed.
            try {
                // >=8.0判断版本号
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 8.0及以上
                    activity.getApplicationContext().startForegroundService(intent);
                } else {
                    activity.getApplicationContext().startService(intent);
                }
            } catch (Throwable e) {
                System.out.println(TAG + ":启动服务失败发生了异常");
            }
        }
    }


    /**
     * 权限申请之后回调
     */
    final PermissionListener permissionListener = new PermissionListener() {
        // Shared result handler for both AndPermission requests: code 6 for location and code 80
        // for phone state.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case 6:
                    startLocation();
                    // A grant resets the denial count that SettingClickListener uses to choose
                    // between asking again and opening app settings.
                    totalDy = 0;
                    break;
                case 80:
                    //启动视频登陆
                    if (UserCache.getInstance().getLoginInfo(activity) != null) {
                        Logger.d("登陆信息不为空");
                        startVideoService();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case 6:
                    Logger.d("未获取到通定位权限");
                    // Rereads the show-toast preference and counts the denial; after two in a row
                    // the popup's settings button opens the system app settings instead of
                    // requesting again.
                    showToast = SharedPrefsHelper.getInstance(activity).getBoolean("is_show_toast", true);
                    totalDy += 1;
                    break;
                case 80:
                    Logger.d("未获取到设备信息权限");
                    break;
            }

        }
    };
    /**
     * Consecutive location-permission denials; package-visible so SettingClickListener can read
     * it.
     */
    int totalDy = 0;

    /**
     * 权限说明回调接口
     */
    private final RationaleListener rationaleListener = new RationaleListener() {
        // Calls rationale.cancel() rather than resuming, so no explanation is shown and that
        // request stops there.
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            rationale.cancel();
        }
    };

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Drops null results, TypeServerError and location type 162; everything else is logged
            // and stored.
            if (location != null && (location.getLocType() != BDLocation.TypeServerError)
                    && (location.getLocType() != 162)) {
                // The StringBuffer only feeds the debug log below and does not affect what gets
                // stored.
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");
                sb.append(location.getCityCode());
                sb.append("\ncity : ");
                sb.append(location.getCity());
                sb.append("\nDistrict : ");
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");
                sb.append(location.getStreet());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());
                sb.append("\nPoi: ");// POI信息
                if (location.getPoiList() != null
                        && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        sb.append(((Poi) location.getPoiList().get(i)).getName() + ";");
                    }
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }
                    sb.append("\noperationers : ");
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                Logger.d("baidu latitude", location.getLatitude() + "");
                Logger.d("baidu longitude", location.getLongitude() + "");
                Log.d("定位的信息", sb.toString());

                // Stores province, area, city and city_code for requestHomeData and
                // updateNavigationCity to read later; the home list is not reloaded here. As in
                // resolveCityFromLocation, municipalities store the province as the city, e.g. 重庆市
                // for both.
                String province = location.getProvince();
                String cityCode = location.getCityCode();
                String city = location.getCity();
                String area = location.getDistrict();
                SharedPrefsHelper.getInstance(getActivity()).putString("province", province);
                SharedPrefsHelper.getInstance(getActivity()).putString("area", area);
                if ("北京市".equals(province) || "天津市".equals(province) || "上海市".equals(province) || "重庆市".equals(province)) {
                    SharedPrefsHelper.getInstance(activity).putString("city", province);
                    SharedPrefsHelper.getInstance(activity).putString("city_code", cityCode);
                } else {
                    SharedPrefsHelper.getInstance(activity).putString("city", city);
                    SharedPrefsHelper.getInstance(activity).putString("city_code", cityCode);
                }
            }
        }
    };

    /**
     * Only a popup that is showing is dismissed and released; a hidden one stays cached for
     * showEstatePopup.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Does nothing when locating was never started; otherwise removes this fragment's listener and
     * stops the shared service.
     */
    private void stopLocation() {
        if (locationService != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
    }

    /**
     * Opens this app's system details page through a package: URI built from the current package
     * name.
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getBaseContext().getPackageName(), null);
        intent.setData(uri);
        getActivity().startActivity(intent);
    }

    /**
     * Keeps the update manager in a field and runs checkUpdate with false on every initEvents.
     */
    private void checkAppVersion() {
        Logger.d("版本更新检测 ");
        updateChecker = new AppUpdateManager(activity);
        updateChecker.checkUpdate(false);
    }

    /**
     * Uses the application-wide LocationService, registering this fragment's listener and applying
     * the default client option before start; stopLocation reverses the registration.
     */
    private void startLocation() {
        locationService = BaseApplication.getInstance().locationService;
        locationService.registerListener(locationListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    /**
     * Reports a notice id with a sign to the server: 2 from the text dialog's negative button and
     * 1 from the image dialog's clear button. The response is only logged and errors are ignored.
     */
    public void postNoticeStatus(String id, int sing) {
        String token = UserCache.getInstance().getToken(activity);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.ADD_NOTICE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("noticeid", id)
                .addParams("sign", sing + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Type 1 offers authentication, type 2 offers choosing another estate, and any other type only
     * informs and hides the positive button. It reuses alertDialog, so dismissAlertDialog closes
     * it, and FeatureDialogClickListener maps the positive button for each type.
     */
    private void showFeatureDialog(final int num) {
        alertDialog = new RemindDialog(getActivity());
        alertDialog.setTitle("提示");
        if (num == 1) {
            alertDialog.setContent("您还未认证小区身份，此功能无法使用\n现在是否去认证？");
            alertDialog.setNegativeText("暂不认证");
            alertDialog.setPositiveText("去认证");
        } else if (num == 2) {
            alertDialog.setContent("该功能需要选在您所在的小区，\n现在是否去选择所在小区？");
            alertDialog.setNegativeText("暂不选择");
            alertDialog.setPositiveText("选择其他小区");
        } else {
            alertDialog.setContent("该功能未开通，暂时无法使用!");
            alertDialog.setNegativeText("知道了");
            alertDialog.hidePositive();
        }
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true;
            }
        });
        alertDialog.setButtonsListener(new FeatureDialogClickListener(this, num));
        alertDialog.show();
    }

    /**
     * 显示定位提示弹窗
     */
    private void showEstatePopup() {
        // Reuses the popup, rereads the show-toast flag, anchors the popup below the navigation
        // bar and attaches SettingClickListener after showing it.
        if (popupWindow == null) {
            popupWindow = new TripToastPopup(activity);
        }
        showToast = SharedPrefsHelper.getInstance(activity).getBoolean(KEY_SHOW_TOAST, true);
        popupWindow.showAsDropDown(mNavigationBar);
        popupWindow.setClickListeners(new SettingClickListener(this));
    }

    /**
     * 保存首页缓存
     */
    private void cacheHomeData(HomeDataBean infoBean) {
        // Stores the whole bean in UserCache, where loadHomeData looks first on the next start.
        Log.d(TAG, "数据缓存成功!");
        Log.d(TAG, "小区ID" + infoBean.getRestriction().getId());
        UserCache.getInstance().saveHomeInfo(activity, infoBean);
    }

    /**
     * 清空数据源
     */
    private void clearItems() {
        items.clear();
    }

    /**
     * 在网页中打开链接
     */
    private void openWebUrl(String url) {
        // Notice, article and ish5 menu links all open in the web page screen with code "104".
        WebServiceActivity.openUrl(activity, url, "104");
    }

    /**
     * Code 11 opens the password login screen, unlike the verification-code login used for the
     * home response; code 1 hands the page list to appendArticles; other codes show the message.
     */
    private void handleLifeEverythingResponse(String responseData) {
        Gson gson = new Gson();
        CommonResponse response = gson.fromJson(responseData, new TypeToken<CommonResponse<LifeEverythingBean>>() {
        }.getType());
        if (response.getCode() == 11) {
            openActivity(LoginActivity.class);
        } else if (response.getCode() == 1) {
            LifeEverythingBean lifeArticleLists = (LifeEverythingBean) response.getInfo();
            appendArticles(lifeArticleLists.getLists());
        } else {
            ToastUtil.show(activity, response.getMsg());
        }
    }


}
