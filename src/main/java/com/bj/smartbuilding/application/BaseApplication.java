/*
 * Sets up process-wide state when the app starts: multidex support, screen-size adaptation, Umeng
 * pre-initialisation and a location service on the main thread, then the user cache, utilities,
 * disk logging, the shared HTTP client and the grid image loader on a background thread. A static
 * instance, set in the constructor, gives other code access to this object and its helpers for
 * logout, permission checks, version lookup and the WeChat API. Crash reporting starts only if the
 * phone-state permission is already granted. An inner lifecycle tracker counts started activities
 * to detect moves between foreground and background. A nested loader supplies NineGridView images
 * through Glide.
 */
package com.bj.smartbuilding.application;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.service.LocationService;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;
import com.bj.smartbuilding.ui.fragment.gate.bean.GateLockBean;
import com.bj.smartbuilding.ui.util.Utils;
import com.bytedance.boost_multidex.BoostMultiDex;
import com.lzy.ninegrid.NineGridView;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;

import app.device.SharedPrefsHelper;
import app.account.UserCache;
import app.push.PushInitializer;
import app.vendor.stats.sdk.setup.StatisticsInitializer;

import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class BaseApplication  extends Application {
    /**
     * Assigned in the constructor, so it is available before onCreate runs, and it stays null only
     * until the Application object is created.
     */
    public static BaseApplication instance;

    public static String tag = BaseApplication.class.getSimpleName();

    public static GateLockBean.ValueInfo gateLockInfo;


    public static final String buglyAppId = "YOUR_BUGLY_APP_ID";

    public static String appVersion;

    /**
     * Created on the main thread in onCreate, before the background thread starts, so it is null
     * before onCreate.
     */
    public LocationService locationService;

    public BaseApplication() {
        instance = this;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate, so classes in
        // secondary dex files can load during the startup work.
        BoostMultiDex.install(base);
    }

    @Override
    public String getPackageName() {
        return super.getPackageName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before initCrashReport, so crash reporting is not yet active while the synchronous
        // part of startup runs.
        initStartup();
        initCrashReport();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    private void initStartup() {
        // auto size 屏幕适配
        configureAutoSize();
        initUmeng();
        // initialize location service
        initLocationService();
        // remaining sdk setup runs off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runInitSdk(BaseApplication.this);
                    runInitUtils(BaseApplication.this);
                    runInitLogger(BaseApplication.this);
                    runInitHttpClient(BaseApplication.this);
                    initImageLoader();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    private static void runInitSdk(BaseApplication app) {
        app.initSdk();
    }

    private static void runInitUtils(BaseApplication app) {
        app.initUtils();
    }

    private static void runInitLogger(BaseApplication app) {
        app.initLogger();
    }

    private static void runInitHttpClient(BaseApplication app) {
        app.initHttpClient();
    }

    /**
     * Updated only by ActivityLifecycleTracker: it goes up on each start and down on each stop,
     * and inForeground starts as true.
     */
    public int activeActivityCount = 0;
    public boolean inForeground = true;

    public void initStatistics() {
        StatisticsInitializer.init(this);
    }
    /*
     * 初始化Umeng
     * */
    public void initUmeng() {
        // Reads the app key from a string resource and passes "umeng" as the channel; this is only
        // the pre-initialisation step of that SDK.
        UMConfigure.preInit(getApplicationContext(), getString(R.string.APP_Key), "umeng");
    }

    /*
     * 初始化网络库
     * */
    private void initHttpClient() {
        // init okhttp
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .build();
        // From here on, OkHttpUtils requests use this client, with 20000 ms (20 s) connect and
        // read timeouts.
        OkHttpUtils.initClient(okHttpClient);
    }

    /*
     * 初始化工具类
     * */
    private void initUtils() {
        Utils.init(this);
    }

    /*
    * 初始化日志输出
    * */
    private void initLogger() {
        // 格式化 定制
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)   // 是否显示线程信息
                .methodOffset(0)        // 方法偏移
                .tag("newApp")   // 全局标签
                .methodCount(3)         // 显示方法行数
                .build();

        // 磁盘文件控制打印
        DiskLogAdapter diskLogAdapter = new DiskLogAdapter(formatStrategy){
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Returning true for every priority and tag makes the disk adapter write every log
                // call, debug and verbose included.
                return true;
            }
        };
        Logger.addLogAdapter(diskLogAdapter);
    }

    /*
   * 初始化SDK
   * */
    private void initSdk() {
        // Runs on the background startup thread, so the user cache is loaded without blocking
        // onCreate.
        UserCache.getInstance().warmUpCache(this);
    }

    /**
     * Keeps activeActivityCount and inForeground in step with activity start and stop callbacks;
     * the other callbacks only log.
     */
    public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            Log.d("Application","===onActivityCreated===="+activity);
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            Log.d("Application","===onActivityDestroyed====");
            // Logs that the app was killed only when no activity is started and the app is already
            // marked as background.
            if (getActiveActivityCount() <= 0 && !isInForeground()) {
                Log.e("AppLifecycle", "app 被杀死了 " );
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            Log.d("Application","===onActivityPaused===="+activity);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            Log.d("Application","===onActivityResumed===="+activity);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            Log.d("Application","===onActivitySaveInstanceState===="+activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            Log.d("Application","===onActivityStarted===="+activity);
            // The count is raised before the check, so the first activity started while in the
            // background moves the app to the foreground: for example, a count of 0 becomes 1 and
            // inForeground becomes true.
            incrementActiveActivityCount();
            if (!isInForeground()) {
                setInForeground(true);
                Log.e("AppLifecycle", "app into forground " );
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            Log.d("Application","===onActivityStopped===="+activity);
            decrementActiveActivityCount();
            // With two started activities, stopping one leaves a count of 1 and the app stays in
            // the foreground; stopping the second brings it to 0 and marks the app as background.
            if (!hasActiveActivities()) {
                setInForeground(false);
                Log.e("AppLifecycle", "app into background " );
            }
        }
    }

    private int getActiveActivityCount() {
        return activeActivityCount;
    }

    private void incrementActiveActivityCount() {
        activeActivityCount++;
    }

    private void decrementActiveActivityCount() {
        activeActivityCount--;
    }

    private boolean isInForeground() {
        return inForeground;
    }
    private void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    private boolean hasActiveActivities() {
        return this.getActiveActivityCount() > 0;
    }

    /**
     * configure AutoSize instance
     */
    private void configureAutoSize() {
        // Turns off dp and sp scaling and uses millimetres as the subunit, so only sizes given in
        // mm are adapted to the screen.
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);
    }

    public void initAnalytics() {
        PushInitializer.initPush(this);
    }

    /**
     * 图片加载
     */
    public void initImageLoader() {
        // Sets a global loader for every NineGridView; it runs on the background startup thread.
        NineGridView.setImageLoader(new NineGridImageLoader());
    }

    /**
     * 图片加载
     */
    public class NineGridImageLoader implements NineGridView.ImageLoader {
        public NineGridImageLoader() {
        }
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            // The same default_image serves as the placeholder while loading and as the fallback
            // if the URL fails.
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(imageView);
        }
        @Override
        public Bitmap getCacheImage(String url) {
            // Returns null, so NineGridView gets no cached bitmap from this loader for any URL.
            return null;
        }
    }

    private void initLocationService() {
        // 初始化定位sdk
        locationService = new LocationService(getApplicationContext());
    }

    /**
     * logout and go to login page
     */
    public void logoutAndGoToLogin() {
        // clear user cache
        UserCache.getInstance().clearUserCache(this);
        UserCache.getInstance().setLogin(this,false);
        // clear default name
        SharedPrefsHelper.getInstance(this).putStringAsync("default_name", "");
        SharedPrefsHelper.clearAlias();
        // go to login
        Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void initCrashReport() {
        // If the permission has not been granted by the time onCreate runs, crash reporting stays
        // off for the rest of the process.
        if(hasPermissions(Manifest.permission.READ_PHONE_STATE)){
            CrashReport.initCrashReport(getApplicationContext(), buglyAppId, false);
        }
    }

    /**
     * 检查app运行需要的权限是否满足
     */
    public boolean hasPermissions(String... permissions) {
        // Returns false at the first permission not granted; an empty argument list returns true.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the installed versionName, or null if the package lookup throws.
     */
    public static String getAppVersionName(Context mContext) {
        try {
            String pkName = mContext.getPackageName();
                String versionName = mContext.getPackageManager().getPackageInfo(
                        pkName, 0).versionName;
                int versionCode = mContext.getPackageManager()
                        .getPackageInfo(pkName, 0).versionCode;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取微信的api
     */
    public IWXAPI createWxApi() {
        // Creates a new API object on each call and registers it with the fixed app id before
        // returning it.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api;
    }
}
