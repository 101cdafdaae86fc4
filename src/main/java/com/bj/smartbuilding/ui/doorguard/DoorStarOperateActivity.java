/*
 * Shows the user's door-opening QR code and current address, and lets the user close the screen or
 * switch to another door entry. initView loads the local user id, then initData sizes the QR image
 * and calls getData, whose reply fills units and draws the code. Picking an entry in
 * ShowDoorsFragment calls transUnitId, which sends changeDefaultUnit; its reply redraws the code
 * and moves the default flag. Each QR code is written to a PNG file on a worker thread, then
 * decoded onto ivQCode on the UI thread.
 */
package com.bj.smartbuilding.ui.doorguard;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.DoorStarOpenBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.bean.XGDoorEnterBean;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.util.DpPxUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.QCodeUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门禁星 操作
 */
public class DoorStarOperateActivity extends BaseActivity implements View.OnClickListener, ShowDoorsFragment.TransUnitId {

    @Bind(R.id.ivQCode)
    ImageView ivQCode;
    @Bind(R.id.tvBlock)
    TextView tvBlock;
    @Bind(R.id.tvChange)
    TextView tvChange;
    @Bind(R.id.rlLockOpen)
    RelativeLayout rlLockOpen;

    private int QR_WIDTH;
    private int QR_HEIGHT;
    /**
     * Door entries from the last getData reply; the list is handed to ShowDoorsFragment and
     * updated in place when the default entry changes.
     */
    private ArrayList<XGDoorEnterBean> units;
    private String filePath;
    private int tempPosition;
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.act_door_star_operate;
    }

    @Override
    public void initData() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        // The code fills the screen width minus 20dp. For example, if dip2px turns 20dp into 60
        // px, a screen 1080 px wide gives a 1020 x 1020 image.
        QR_WIDTH = dm.widthPixels - DpPxUtils.dip2px(this, 20);
        QR_HEIGHT = dm.widthPixels - DpPxUtils.dip2px(this, 20);

        units = new ArrayList<>();
        // units must exist before getData runs, since parseData adds to it when the reply arrives.
        getData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        DBUserManager dbUserManager = new DBUserManager(this);
        // Reads the stored user row with id 1 and keeps only its id, so the database is closed
        // right after the query.
        UserInfo u = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        userId = u.getId();
    }


    /**
     * 获取二维码以及默认小区信息
     */
    private void getData() {
        // The wait dialog is dismissed either in onError or in parseData, so every outcome of the
        // request clears it.
        showWaitDialog();

        Map<String, String> maps = new HashMap<>();
        maps.put("_requestUrl", "handleTrans.frm");
        maps.put("ServiceName", "XgBuildingService");
        maps.put("TransName", "getOpenDoorCode");
        maps.put("userid", userId + "");
        // All transaction parameters are sent as one JSON string in a single form parameter, the
        // same shape that changeDefaultUnit uses.
        OkHttpUtils
                .post()
                .url("http://api.doorservice.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(maps))
                .build()
                .execute(new StringCallback() {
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
     * 解析数据
     */
    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String msg = commonResBean.getReturn().getText();
        // Return code 0 means success. Any other code only shows the server's text as a toast and
        // leaves the screen unchanged.
        if (commonResBean.getReturn().getCode() == 0) {
            // Clearing first keeps a repeated getData from appending duplicate entries.
            if (units != null && units.size() != 0) {
                units.clear();
            }

            DoorStarOpenBean doorStarOpenBean = GsonUtil.json2ResponseBean(response, DoorStarOpenBean.class);
            createQImage(doorStarOpenBean.getCode());

            String address = doorStarOpenBean.getInfo().getAddress();
            tvBlock.setText(address);
            units.addAll(doorStarOpenBean.getList());
            // The change link appears only when there is more than one entry to switch to; with
            // one entry or none it stays as the layout left it.
            if (units.size() > 1) {
                tvChange.setVisibility(View.VISIBLE);
            }

        } else {
            ToastUtil.makeShortText(this, msg);
        }
    }

    @Override
    @OnClick({R.id.rlLockOpen, R.id.tvChange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlLockOpen:
                finish();
                break;
            case R.id.tvChange:
                // 切换地址
                tvChange.setEnabled(false);

                ShowDoorsFragment showDoorsFragment = new ShowDoorsFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", units);
                showDoorsFragment.setArguments(bundle);
                showDoorsFragment.show(getSupportFragmentManager(), "doorsEnterFragment");

                break;
        }
    }

    /**
     * 二维码生成
     */
    private void createQImage(final String codeString) {
        // Each call writes a new PNG named with the current time, under the path that getFileRoot
        // picks.
        filePath = getFileRoot(this) + File.separator + "qr_" + System.currentTimeMillis() + ".png";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Building and saving the image runs off the UI thread. Only decoding the saved
                // file and setting it on ivQCode is posted back, and a failed build leaves the old
                // image showing.
                boolean isSuccess = QCodeUtil.createQRImage(codeString, QR_WIDTH, QR_HEIGHT, null, filePath);
                if (isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivQCode.setImageBitmap(BitmapFactory.decodeFile(filePath));
                        }
                    });

                }
            }
        }).start();

    }

    //切换默认门禁
    private void changeDefaultUnit(int id) {
        showWaitDialog();

        Map<String, String> maps = new HashMap<>();
        maps.put("_requestUrl", "handleTrans.frm");
        maps.put("ServiceName", "XgBuildingService");
        maps.put("TransName", "editDefaultDoor");
        maps.put("userid", userId + "");
        maps.put("id", id + "");
        OkHttpUtils
                .post()
                .url("http://api.doorservice.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(maps))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        tvChange.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });
    }

    private void parseSimpleData(String data) {
        dismissDialog();
        Logger.e(data);
        tvChange.setEnabled(true);
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject returnObject = jsonObject.getJSONObject("Return");
            // A missing Code defaults to -1, so the reply is treated as a failure. If Return, or
            // Response on success, is absent, the JSONException is caught and only its trace is
            // printed.
            int code = returnObject.optInt("Code", -1);
            String msg = returnObject.optString("Text", "");
            if (code == 0) {
                JSONObject responseObject = jsonObject.getJSONObject("Response");
                String qrCode = responseObject.optString("code", "");
                createQImage(qrCode);
                tvBlock.setText(units.get(tempPosition).getAddress());
                // Exactly one entry ends with is_default set to 1. For example, with three entries
                // and tempPosition 1, the flags become 0, 1, 0, so the list passed to the next
                // dialog marks the new default.
                for (int i = 0; i < units.size(); i++) {
                    if (i == tempPosition) {
                        units.get(i).setIs_default(1);
                    } else {
                        units.get(i).setIs_default(0);
                    }
                }
            } else {
                ToastUtil.makeShortText(this, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 改变亮度值
     */
    public void changeAppBrightness(int brightness) {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A value of -1 hands brightness back to the system setting. Other values are taken on a 0
        // to 255 scale, with 0 or less raised to 1, so 128 becomes about 0.50.
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;

        }
        window.setAttributes(lp);
    }

    /*获取应用文件存储路径*/
    private String getFileRoot(Context context) {
        // Uses the app's external files directory when storage is mounted and that directory is
        // available; otherwise it uses internal files storage.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public void transUnitId(int position,int id) {
        // The index is saved before the request because parseSimpleData reads it to set the
        // address and the default flags.
        tempPosition = position;
        changeDefaultUnit(id);
    }
}
