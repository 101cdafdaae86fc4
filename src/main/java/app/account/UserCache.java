/*
 * Keeps the signed-in user's state in shared preferences through SharedPrefsHelper, one key per
 * item. Objects such as login, home and gate-lock data are stored as Gson JSON strings and parsed
 * again on each read. Getters turn a missing or empty entry into null, and the clear methods
 * remove an entry by writing null under its key. One shared instance comes from getInstance, and
 * every method takes a Context only to reach SharedPrefsHelper.
 */
package app.account;

import android.content.Context;
import android.text.TextUtils;

import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.bj.smartbuilding.ui.fragment.gate.bean.GateLockBean;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import app.device.SharedPrefsHelper;

import java.io.File;

public class UserCache {

    public static final String KEY_IS_LOGIN = "is_login";//是否登录
    public static final String KEY_LOGIN_INFO = "login_info";//登录信息
    public static final String KEY_HOME_INFO = "HomeInfo";//首界面信息
    public static final String KEY_GATE_LOCK_INFO = "gate_lock_info";//门禁锁开锁信息
    public static final String KEY_TOKEN = "token";//token信息
    public static final String KEY_VIDEO_TOKEN = "video_token";//视频token信息
    public static final String KEY_ALIAS = "alias";//别名设置
    public static final String KEY_IS_FIRST_ENTER = "isFirstEnter";//是否第一次启动app

    public static final String KEY_MOBILE = "MOBILE";

    /**
     * Ends with the platform separator, so a file name can be appended directly.
     */
    public static final String USER_DATA_DIR = "userdata" + File.separator;

    public UserCache() {

    }

    public static class Holder{
        /**
         * Built when Holder is first initialised, which happens on the first getInstance call;
         * class initialisation makes that creation happen once per class loader.
         */
        public static UserCache INSTANCE = new UserCache();
        public static UserCache getInstance() {
            return INSTANCE;
        }
    }

    public static UserCache getInstance() {
        return Holder.getInstance();
    }


    /**
     * 预热用户相关缓存
     */
    public void warmUpCache(Context context) {
        // 预热sp缓存
        isLogin(context);
        // Each getter's result is discarded; only the read counts. A malformed stored JSON entry
        // would make the Gson parse in these getters throw here.
        getLoginInfo(context);
        getGateLockInfo(context);
        getToken(context);
        getHomeInfo(context);
    }

    /**
     * 清空所有涉及该用户的缓存
     */
    public void clearUserCache(Context context) {
        Logger.e("清空所有涉及该用户的缓存");
        // The login flag, video token, gate-lock entry, mobile number and first-enter flag are
        // left as they are.
        clearToken(context);
        clearLoginInfo(context);
        clearHomeInfo(context);
        clearAlias(context);
    }

    public boolean isFirstEnter(Context context) {
        // Defaults to true when the key has never been written, so a fresh install counts as a
        // first start.
        return SharedPrefsHelper.getInstance(context).getBoolean(KEY_IS_FIRST_ENTER, true);
    }

    public void setFirstEnter(Context context, boolean isFirstEnter) {
        SharedPrefsHelper.getInstance(context).putBooleanAsync(KEY_IS_FIRST_ENTER, isFirstEnter);
    }

    public void saveMobile(Context context, String userMobile) {
        // Null is ignored, but an empty string is stored.
        if (userMobile != null) {
            SharedPrefsHelper.getInstance(context).putString(KEY_MOBILE, userMobile);
        }
    }

    public void saveHomeInfo(Context context, HomeDataBean appHomeInfo) {
        // A null bean returns early, so the entry already stored stays.
        if (appHomeInfo == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(appHomeInfo);
        // 写入sp
        SharedPrefsHelper.getInstance(context).putString(KEY_HOME_INFO, json);
    }

    /**
     * A null token is passed through unchanged, which is the same value clearToken writes.
     */
    public void saveToken(Context context, String token) {
        // sp缓存
        SharedPrefsHelper.getInstance(context).putString(KEY_TOKEN, token);
    }

    public void saveVideoToken(Context context, String token) {
        //视频token sp缓存
        SharedPrefsHelper.getInstance(context).putString(KEY_VIDEO_TOKEN, token);
    }

    /**
     * The user's login_token (the video login token), stored where saveVideoToken puts it.
     */
    public void saveLoginToken(Context context, String token) {
        saveVideoToken(context, token);
    }

    /**
     * Synchronized on this instance, like getLoginInfo, so these two methods never run at the same
     * time.
     */
    public synchronized void saveLoginInfo(Context context,LoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(loginInfo);
        SharedPrefsHelper.getInstance(context).putString(KEY_LOGIN_INFO, json);
    }

    public void setLogin(Context context, boolean isLogin) {
        SharedPrefsHelper.getInstance(context).putBooleanAsync(KEY_IS_LOGIN, isLogin);
    }

    public void setAlias(Context context, String alias) {
        // Null is ignored here, so removing the alias needs clearAlias.
        if(alias == null){
            return;
        }
        SharedPrefsHelper.getInstance(context).putString(KEY_ALIAS, alias);
    }

    public void saveGateLockInfo(Context context, GateLockBean.ValueInfo gateLockInfo) {
        if (gateLockInfo == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(gateLockInfo);
        SharedPrefsHelper.getInstance(context).putString(KEY_GATE_LOCK_INFO, json);
        // Also updates the static copy on BaseApplication; clearGateLockInfo and getGateLockInfo
        // do not touch that copy.
        BaseApplication.gateLockInfo = gateLockInfo;
    }

    public void clearAlias(Context context) {
        SharedPrefsHelper.getInstance(context).putString(KEY_ALIAS, null);
    }

    public void clearLoginInfo(Context context) {
        SharedPrefsHelper.getInstance(context).putString(KEY_LOGIN_INFO, null);
    }

    public void clearHomeInfo(Context context) {
        SharedPrefsHelper.getInstance(context).putString(KEY_HOME_INFO, null);
    }

    public void clearToken(Context context) {
        SharedPrefsHelper.getInstance(context).putString(KEY_TOKEN, null);
    }

    public void clearGateLockInfo(Context context) {
        SharedPrefsHelper.getInstance(context).putString(KEY_GATE_LOCK_INFO, null);
    }

    public HomeDataBean getHomeInfo(Context context){
        String json = SharedPrefsHelper.getInstance(context).getStringOrEmpty(KEY_HOME_INFO);
        // TextUtils.isEmpty treats null and "" the same, so both a cleared and a never-written
        // entry give null.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, HomeDataBean.class);
        }
    }

    public String getMobile(Context context) {
        return SharedPrefsHelper.getInstance(context).getStringOrEmpty(KEY_MOBILE);
    }

    /**
     * Reads the same key with the same "" default as getToken, so the two always return the same
     * value.
     */
    public String getTokenValue(Context context){
        return SharedPrefsHelper.getInstance(context).getString(KEY_TOKEN, "");
    }

    public String getToken(Context context) {
        return SharedPrefsHelper.getInstance(context).getString(KEY_TOKEN, "");
    }

    /**
     * The token the login gave this session, the one every call sends in its "token" header.
     */
    public String getLoginToken(Context context) {
        // Reads KEY_TOKEN, the entry saveToken writes, and not KEY_VIDEO_TOKEN, which
        // saveLoginToken writes.
        return getTokenValue(context);
    }

    public String getVideoToken(Context context){
        return SharedPrefsHelper.getInstance(context).getString(KEY_VIDEO_TOKEN, "");
    }

    public String getAlias(Context context){
        String alias = SharedPrefsHelper.getInstance(context).getStringOrEmpty(KEY_ALIAS);
        // An empty alias is reported as null, unlike getMobile, which returns the helper's value
        // unchanged.
        if (TextUtils.isEmpty(alias)) {
            return null;
        } else {
            return alias;
        }
    }

    public synchronized LoginInfo getLoginInfo(Context context){
        String json = SharedPrefsHelper.getInstance(context).getStringOrEmpty(KEY_LOGIN_INFO);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, LoginInfo.class);
        }
    }

    public boolean isLogin(Context context){
        // Defaults to false, so a user counts as logged out until setLogin(true) has been stored.
        return SharedPrefsHelper.getInstance(context).getBoolean(KEY_IS_LOGIN, false);
    }

    public GateLockBean.ValueInfo getGateLockInfo(Context context) {
        String json = SharedPrefsHelper.getInstance(context).getStringOrEmpty(KEY_GATE_LOCK_INFO);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, GateLockBean.ValueInfo.class);
        }
    }
}
