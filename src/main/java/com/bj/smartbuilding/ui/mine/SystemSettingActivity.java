/*
 * Settings screen that sends each tapped row to another screen or to logout. initData loads the
 * stored user with id 1 once, caches its deal_valid value and opens an editor on the 'account'
 * preferences. onClick relies on all three, so initData must have run before any click. The wallet
 * rows check the cached value before navigating. The exit row asks for confirmation, then wipes
 * the login data from preferences and the local database, posts an event and starts MainActivity.
 */
package com.bj.smartbuilding.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.RefreshHomeIdAndCommunityEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.MainActivity;
import com.bj.smartbuilding.ui.wallet.ConfirmAddBankActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.ll_about_uib)
    LinearLayout aboutUib;
    @Bind(R.id.llPaySetting)
    LinearLayout llPaySetting;
    @Bind(R.id.llForgetPayPwd)
    LinearLayout llForgetPayPwd;
    @Bind(R.id.quite)
    TextView quite;
    /**
     * Loaded in initData from the local database; loginOut also reads the user id and token from
     * it.
     */
    private UserInfo userInfo;
    /**
     * Cached copy of the user's deal_valid; a value of -1 blocks the pay-setting and
     * forgot-password rows.
     */
    private int dealValid;
    /**
     * Created once in initData and reused by the exit dialog, so every write goes to the same
     * 'account' preferences file.
     */
    SharedPreferences.Editor editor;

    @Override
    public int getLayoutId() {
        return R.layout.act_system_setting;
    }

    @Override
    public void initData() {
        SharedPreferences share = getSharedPreferences("account",
                Activity.MODE_APPEND);
        editor = share.edit();
        DBUserManager manager = new DBUserManager(this);
        // Assumes a user row with id 1 exists; a null result would make the next line throw
        // NullPointerException.
        userInfo = manager.queryUserById(1);
        dealValid = userInfo.getDeal_valid();
        // The database is closed right after the read, so later clicks work only with the cached
        // values.
        manager.closeDB();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("设置");
    }

    @OnClick({R.id.tv_back, R.id.llPaySetting, R.id.llForgetPayPwd, R.id.ll_about_uib, R.id.quite})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.llPaySetting:
                // With dealValid -1 only a toast appears; any other value, for example 0 or 1,
                // opens PaySettingActivity.
                if (dealValid == -1) {
                    ToastUtil.makeShortText(this, getString(R.string.open_wallet_first));
                } else {
                    Intent intent = new Intent(this, PaySettingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.llForgetPayPwd:
                if (dealValid == -1) {
                    ToastUtil.makeShortText(this, getString(R.string.open_wallet_first));
                } else {
                    Intent intent1 = new Intent(this, ConfirmAddBankActivity.class);
                    // ConfirmAddBankActivity always receives fromType 1 from this screen, behind
                    // the same dealValid guard as the pay-setting row.
                    intent1.putExtra("fromType", 1);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_about_uib:
                Intent intent = new Intent(this, AboutUIBProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.quite:
                // Nothing is cleared until the positive button is pressed; the negative button has
                // a null listener and only closes the dialog.
                new AlertDialog.Builder(this).setTitle("确定退出")
                        .setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                {
                                    editor.putBoolean("is_login", false);
                                    editor.putString("qcode", "");
                                    editor.putString("openkeys", "");
                                    // apply writes to disk asynchronously, but the in-memory
                                    // preferences already hold is_login false for any later read
                                    // in this process.
                                    editor.apply();
                                    DBUserManager manager = new DBUserManager(SystemSettingActivity.this);
                                    // Removes the same id 1 row that initData here and the other
                                    // screens read, so they find no stored user after logout.
                                    manager.deleteUserById(1);
                                    manager.closeDB();
                                    // Subscribers receive RefreshHomeIdAndCommunityEventBus(1)
                                    // before MainActivity is started with refresh=Y.
                                    EventBus.getDefault().post(new RefreshHomeIdAndCommunityEventBus(1));
                                    Intent intent = new Intent(SystemSettingActivity.this, MainActivity.class);
                                    intent.putExtra("refresh", "Y");
                                    startActivity(intent);
                                }
                            }
                        }).setNegativeButton(getString(R.string.cancel), null)
                        .show();
                break;
        }
    }


    /**
     * Posts a logoutUser request with the cached user id and token, serialized as JSON in the
     * $$RequestData$$ form field. The wait dialog is closed in onError or at the start of
     * parseData.
     */
    private void loginOut() {
        showWaitDialog();
        Map map = new HashMap();
        map.put("ServiceName", "UserService");
        map.put("TransName", "logoutUser");
        map.put("userId", userInfo.getId() + "");
        map.put("token", userInfo.getToken());
        OkHttpUtils.post().url("http://account.example/user/handleTrans.frm")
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
                    public void onResponse(String response, int i) {
                        parseData(response);
                    }
                });
    }

    /**
     * Expects a top-level Return object with Code and Text. Code defaults to -1 when missing, so
     * only an explicit 0 counts as success. On success the method removes user row 1 and opens
     * MainActivity with refresh=Y. Otherwise it shows Text as a toast, and malformed JSON is only
     * printed.
     */
    private void parseData(String response) {
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject object = new JSONObject(response);
            JSONObject jsonObject = object.getJSONObject("Return");
            int code = jsonObject.optInt("Code", -1);
            String text = jsonObject.optString("Text", "");
            if (code == 0) {
                editor.putBoolean("is_login", false);
                DBUserManager manager = new DBUserManager(SystemSettingActivity.this);
                manager.deleteUserById(1);
                manager.closeDB();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("refresh", "Y");
                startActivity(intent);
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
