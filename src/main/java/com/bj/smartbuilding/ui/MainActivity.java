/*
 * Runs the main screen: a container that switches between a home fragment and a personal fragment,
 * plus lock buttons that open a door-operation screen. On start it reads the login flag and user
 * id, shows tab 0, and posts an app-update query whose response decides between an update dialog
 * and a verification prompt. Tapping a lock button posts a second query and picks one of two door
 * activities from the returned company id. The UpdateListener callbacks let the update dialog
 * report skip or update back here, and onNewIntent with refresh set to Y reloads login state and
 * repeats the startup steps.
 */
package com.bj.smartbuilding.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.DoorCompanyBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.fragment.HomeFragment;
import com.bj.smartbuilding.fragment.MyPersonalFragment;
import com.bj.smartbuilding.ilistener.UpdateListener;
import com.bj.smartbuilding.ui.doorguard.DoorStarOperateActivity;
import com.bj.smartbuilding.ui.doorguard.HomeDoorOperateActivity;
import com.bj.smartbuilding.ui.login.LoginActivity;
import com.bj.smartbuilding.ui.mine.AddMyAreaBlockActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.SystemTool;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener, UpdateListener {
    @Bind(R.id.fl_container)
    FrameLayout container;
    @Bind(R.id.rlHome)
    RelativeLayout rlHome;
    @Bind(R.id.rl_lock)
    RelativeLayout rl_lock;
    @Bind(R.id.ll_lock)
    RelativeLayout ll_lock;
    @Bind(R.id.rlMine)
    RelativeLayout rlMine;
    @Bind(R.id.tabIvMain)
    ImageView tabIvMain;
    @Bind(R.id.tab_lock)
    ImageView tab_lock;
    @Bind(R.id.tab_home)
    TextView tabHome;
    @Bind(R.id.tab_door)
    TextView tabDoor;
    @Bind(R.id.home_bottom_lock)
    TextView tabLock;
    @Bind(R.id.tabIvMine)
    ImageView tabIvMine;
    @Bind(R.id.tab_mine)
    TextView tabMine;
    /**
     * Set in initView before the first setTabSelection call, which needs it to open transactions.
     */
    private FragmentManager fragmentManager;
    /**
     * Stays 0 unless the account preference says logged in, in which case it comes from the local
     * user record with id 1; both network requests send it.
     */
    private int userId;
    /**
     * Created on first selection of tab 0 and reused after that; null means it has not been added
     * to the container yet.
     */
    private HomeFragment homeFragment;
    /**
     * Created on first selection of tab 1 by a logged-in user; onNewIntent resets it to null so
     * the next selection adds a new instance.
     */
    private MyPersonalFragment personalFragment;
    private SharedPreferences mSp;
    private boolean isLogin;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;
    /**
     * 0 for home, 1 for personal; saved and restored when the activity is recreated.
     */
    private int currentTabPosition = 0;
    private String appPath;
    /**
     * Both start at -1 and only the update response sets them, so the verification prompt, which
     * needs both to be 0, cannot appear before that response.
     */
    private int estateCount = -1;
    private int showFlag = -1;
    /**
     * True until the user skips the update dialog; while true, a newer server version code opens
     * the update dialog instead of the verification check.
     */
    private boolean flag;

    @Override
    public int getLayoutId() {
        return R.layout.act_main_new;
    }

    @Override
    public void initData() {
        // Starts the update query whose response picks between the update dialog and the
        // verification prompt.
        getAppUpdateInfo();

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // The same preference and user-table lookup is repeated in onNewIntent when a refresh is
        // requested.
        mSp = getSharedPreferences("account", Context.MODE_APPEND);
        isLogin = mSp.getBoolean("is_login", false);
        if (isLogin) {
            DBUserManager dbManager = new DBUserManager(this);
            UserInfo userInfo = dbManager.queryUserById(1);
            dbManager.closeDB();
            userId = userInfo.getId();
        }
        // Reset here so the first update response is allowed to open the update dialog.
        flag = true;
        setTabSelection(currentTabPosition);
    }

    /**
     * Puts the service, transaction and user fields in a map and sends them as one JSON string
     * under a single form parameter, tagging the call with this activity. The wait dialog shown
     * here is closed in onError or at the start of parseAppData.
     */
    private void getAppUpdateInfo() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "MessageService");
        map.put("TransName", "findAppUpdateInfo");
        map.put("systemType", "1");
        map.put("userid", userId);
        OkHttpUtils.post()
                .url("http://api.smartbuilding.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String json, int i) {
                        parseAppData(json);
                    }
                });
    }

    /**
     * Expects a Return object with Code and Text and, when Code is 0, a Response holding
     * updateMessage, updateInfo and the counts; a missing required object or malformed JSON is
     * caught and only printed. Example: installed version code 5, server code 6 and flag true open
     * the update dialog; with server code 5, showFlag 0 and estateCount 0, the verification prompt
     * opens instead.
     */
    private void parseAppData(String json) {
        dismissDialog();
        Logger.e(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject ret = jsonObject.getJSONObject("Return");
            // A missing Code defaults to -1, so it takes the failure path and the Text is toasted.
            int code = ret.optInt("Code", -1);
            String text = ret.optString("Text", "");
            if (code == 0) {
                JSONObject response = jsonObject.getJSONObject("Response");
                String updateMessage = response.optString("updateMessage", "");
                JSONObject updateInfo = response.getJSONObject("updateInfo");
                appPath = updateInfo.optString("app_path", "");
                // A missing is_must defaults to 0, so the dialog treats the update as optional
                // unless the server sends 1.
                int isMust = updateInfo.optInt("is_must", 0);
                // A missing server code defaults to 1, so any installed version code of 1 or more
                // opens no dialog.
                int pmvcode = updateInfo.optInt("code", 1);
                int appVerCode = SystemTool.getAPKVersionCode();
                estateCount = response.optInt("estateCount", 1);
                response.optInt("houseCount", 1);
                showFlag = response.optInt("showFlag", 1);
                // While the update dialog is open the verification check waits; skipping the
                // dialog calls showIndicator, which runs the same check.
                if (flag && appVerCode < pmvcode) {
                    UpdateAppFragment updateAppFragment = new UpdateAppFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("isMust", isMust);
                    bundle.putString("updateInfo", updateMessage);
                    updateAppFragment.setArguments(bundle);
                    updateAppFragment.show(getSupportFragmentManager(), "update");
                } else {
                    // no update pending: prompt for verification when nothing is bound yet
                    if (showFlag == 0 && estateCount == 0)
                        showVerifyIndicator();
                }


            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showVerifyIndicator() {
        VerifyIndicatorFragment verifyIndicatorFragment = new VerifyIndicatorFragment();
        verifyIndicatorFragment.show(getSupportFragmentManager(), "verifyIndicator");
    }

    /**
     * Home switches tabs directly, both lock containers share one path, and Mine opens the login
     * screen instead of switching tabs when the user is not logged in.
     */
    @Override
    @OnClick({R.id.rlHome, R.id.rl_lock, R.id.rlMine, R.id.ll_lock})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlHome:
                setTabSelection(0);
                break;
            case R.id.rl_lock:
            case R.id.ll_lock:
                skipActivity();
                break;
            case R.id.rlMine:
                if (!isLogin) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    setTabSelection(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only a logged-in user queries the door company; anyone else is sent to the login screen.
     */
    private void skipActivity() {
        if (isLogin) {
            getDoorCompany();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Uses the same request shape as the update query, but sends userid as a string; the response
     * goes to parseData, and onError only logs and closes the wait dialog.
     */
    private void getDoorCompany() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "XgBuildingService");
        map.put("TransName", "getEstateCompany");
        map.put("userid", "" + userId);
        OkHttpUtils.post()
                .url("http://api.smartbuilding.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String json, int i) {
                        parseData(json);
                    }
                });
    }

    /**
     * Parses the response twice: first as CommonResBean for the Return code and text, then as
     * DoorCompanyBean for the body. A flag of 0 shows a toast and opens nothing; otherwise company
     * id 1 opens HomeDoorOperateActivity and any other id opens DoorStarOperateActivity, both with
     * the bottom slide animation.
     */
    private void parseData(String json) {
        Logger.e(json);
        dismissDialog();
        CommonResBean commonMapResBean = GsonUtil.json2Bean(json, CommonResBean.class);
        String text = commonMapResBean.getReturn().getText();
        if (commonMapResBean.getReturn().getCode() == 0) {
            DoorCompanyBean doorCompanyBean = GsonUtil.json2ResponseBean(json, DoorCompanyBean.class);
            if (doorCompanyBean.getFlag() == 0) {
                ToastUtil.makeShortText(this, "您还没有权限");
            } else {
                if (doorCompanyBean.getLockInfo().getCompany_id() == 1) {
                    startActivity(new Intent(this, HomeDoorOperateActivity.class));
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                } else {
                    startActivity(new Intent(this, DoorStarOperateActivity.class));
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                }
            }
        } else {
            ToastUtil.makeShortText(this, text);
        }
    }


    /**
     * Records the index, clears every tab highlight and hides every existing fragment, then
     * highlights the chosen tab and shows its fragment or adds a new one, all in one transaction.
     * Example: a first call with 1 while logged in adds a MyPersonalFragment; a later call with 0
     * hides it and adds or shows the home fragment.
     */
    private void setTabSelection(int index) {
        this.currentTabPosition = index;
        clearSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                clearSelection();
                tabHome.setSelected(true);
                tabIvMain.setSelected(true);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fl_container, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                clearSelection();
                tabMine.setSelected(true);
                tabIvMine.setSelected(true);
                if (isLogin) {
                    if (personalFragment == null) {
                        personalFragment = new MyPersonalFragment();
                        transaction.add(R.id.fl_container, personalFragment);
                    } else {
                        transaction.show(personalFragment);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
        // Commit applies the hide, show and add steps together, so exactly one created fragment is
        // left visible.
        transaction.commit();
    }

    /**
     * Back needs two presses within 2000 ms to exit. Example: a press at 10000 shows the hint and
     * stores 10000; a press at 11500 is 1500 ms later, so the activity finishes after 300 ms and
     * the process exits; a press at 13000 would show the hint again. Returning true consumes the
     * key, so the default back handling never runs.
     */
    @Override
    @SuppressWarnings("deprecation")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.makeShortText(getApplicationContext(), "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        System.exit(0);
                    }
                };
                handler.postDelayed(runnable, 300);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Unselects every tab label and icon, so setTabSelection can then select just the chosen pair.
     */
    private void clearSelection() {
        tabHome.setSelected(false);
        tabDoor.setSelected(false);
        tabLock.setSelected(false);
        tabMine.setSelected(false);
        tabIvMain.setSelected(false);
        tabIvMine.setSelected(false);
    }

    /**
     * Acts only when the refresh extra is Y. It reloads login state, returns to tab 0, drops the
     * personal fragment reference and repeats the update query; the reference is cleared after
     * setTabSelection so the old personal fragment is hidden first.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String msg = intent.getStringExtra("refresh");
        if ("Y".equals(msg)) {
            mSp = getSharedPreferences("account", Context.MODE_APPEND);
            isLogin = mSp.getBoolean("is_login", false);
            if (isLogin) {
                DBUserManager dbManager = new DBUserManager(this);
                UserInfo userInfo = dbManager.queryUserById(1);
                dbManager.closeDB();
                userId = userInfo.getId();
            }
            currentTabPosition = 0;
            setTabSelection(currentTabPosition);
            personalFragment = null;
            getAppUpdateInfo();
        }
    }

    /**
     * Hides only fragments that have been created; null ones were never added to the container.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment);
        }
    }

    /**
     * Stores the tab index under the key that onRestoreInstanceState reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("HOME_CURRENT_TAB_POSITION", currentTabPosition);
    }

    /**
     * Reapplies the saved tab before the base restore runs; a missing key gives 0, the home tab.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        currentTabPosition = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");
        setTabSelection(currentTabPosition);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Called when the update dialog is skipped. Clearing flag means later update responses,
     * including the one onNewIntent requests, go straight to the verification check.
     */
    @Override
    public void showIndicator() {
        flag = false;
        if (showFlag == 0 && estateCount == 0)
            showVerifyIndicator();
    }

    /**
     * Opens appPath, taken from the last successful update response, in whichever app handles a
     * view intent for it.
     */
    @Override
    public void toUpdate() {
        Uri uri = Uri.parse(appPath);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * UpdateListener callback that opens AddMyAreaBlockActivity with a type extra of 1.
     */
    @Override
    public void toSet() {
        Intent toMineAreaAndHouse = new Intent(this, AddMyAreaBlockActivity.class);
        toMineAreaAndHouse.putExtra("type", 1);
        startActivity(toMineAreaAndHouse);
    }
}
