/*
 * Shows a three-entry smart home grid and routes each tap to another screen. Entries 0 and 2 open
 * a placeholder screen titled with the entry's name. Entry 1 first asks the server which purchase
 * type the user has, and parseSimpleData then opens either the water purifier screen, with the
 * goods extras this activity received, or the add-device screen. initView reads those extras up
 * front so they are ready when the reply arrives.
 */
package com.bj.smartbuilding.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.HomeNineCommonAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.ui.NowNoTargetActivity;
import com.bj.smartbuilding.ui.water.AddXiaoAiDeviceActivity;
import com.bj.smartbuilding.ui.water.XiaoAiWaterActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 智能家居
 */
public class SmartHomeFamilyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.gv)
    GridView gv;

    @Bind(R.id.tv_back)
    ImageView tvBack;

    @Bind(R.id.tv_center)
    TextView tvCenter;

    /**
     * icons and names are paired by index, and their order decides which grid position reaches
     * which case in the click switch.
     */
    private int[] icons = {R.mipmap.more_jiankong, R.mipmap.more_jingshuiji, R.mipmap.more_jinghuaqi};

    private String[] names = {"居家能耗监控", "智能净水机", "智能净化器"};

    private Intent intent;

    private String standardId;

    /**
     * goodId, shopId and userId are -1 when the launching intent lacks them; tempPosition holds
     * the last tapped position for the asynchronous reply.
     */
    private int goodId, shopId, userId, tempPosition;

    @Override
    public int getLayoutId() {
        return R.layout.act_home_convenient_service;
    }

    @Override
    public void initData() {
        HomeNineCommonAdapter adapter = new HomeNineCommonAdapter(this, names, icons);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved because parseSimpleData runs later, on the network reply, and needs the
                // tapped entry's name for the title.
                tempPosition = position;
                switch (position) {
                    case 0:
                        intent = new Intent(SmartHomeFamilyActivity.this, NowNoTargetActivity.class);
                        intent.putExtra("title", names[tempPosition]);
                        startActivity(intent);
                        break;
                    case 1:
                        getData();
                        break;
                    case 2:
                        intent = new Intent(SmartHomeFamilyActivity.this, NowNoTargetActivity.class);
                        intent.putExtra("title", names[tempPosition]);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        goodId = getIntent().getIntExtra("goodId", -1);
        standardId = getIntent().getStringExtra("standardId");
        shopId = getIntent().getIntExtra("shopId", -1);
        userId = getIntent().getIntExtra("userId", -1);
        tvCenter.setText(title);
    }

    private void getData() {
        showWaitDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "checkBuyType");
        // userId is sent as a string, for example 42 becomes "42", and "-1" when no userId extra
        // was given.
        map.put("userId", "" + userId);

        OkHttpUtils.post()
                .url("http://api2.app-server.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog closes; nothing opens and no message is
                        // shown.
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String res, int id) {
                        parseSimpleData(res);
                    }
                });
    }

    private void parseSimpleData(String response) {
        Logger.e(response);
        dismissDialog();

        try {
            JSONObject jsonObject = new JSONObject(response);

            JSONObject returnJson = jsonObject.getJSONObject("Return");
            // Response must be present even when the call fails, because getJSONObject throws
            // before the code is checked; the exception is caught below and nothing opens.
            JSONObject responseJson = jsonObject.getJSONObject("Response");

            // A missing Code reads as -1 and is handled like any server error.
            int code = returnJson.optInt("Code", -1);
            String msg = returnJson.optString("Text", "");

            if (code == 0) {
                // A missing type reads as 0 and so leads to the water purifier screen.
                int type = responseJson.optInt("type", 0);
                if (type == 0) {
                    intent = new Intent(SmartHomeFamilyActivity.this, XiaoAiWaterActivity.class);
                    intent.putExtra("title", names[tempPosition]);
                    intent.putExtra("goodId", goodId);
                    // standardId is null if the launching intent had none, and is forwarded as it
                    // is.
                    intent.putExtra("standardId", standardId);
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                } else {
                    intent = new Intent(SmartHomeFamilyActivity.this, AddXiaoAiDeviceActivity.class);
                    startActivity(intent);
                }
            } else {
                ToastUtil.makeShortText(this, msg);
            }
        } catch (Exception e) {
            // Any parse error is only printed; the user sees no message and stays on this screen.
            e.printStackTrace();
        }
    }

    /**
     * Handles only the back button, which the binder wires up; this also serves as the class's
     * View.OnClickListener implementation.
     */
    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
