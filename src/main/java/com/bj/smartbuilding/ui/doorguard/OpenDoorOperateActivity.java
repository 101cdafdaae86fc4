/*
 * Asks the server which door company and permissions apply to the current user, then routes the
 * user to the matching door screen or to the visitor-code screen. initData reads the user id from
 * the local database and starts getDoorCompany. The response fills flag, guestFlag and bean, which
 * onClick and skipActivity then read. Until that response arrives, flag and guestFlag keep their
 * default 0, so both entries only show the no-permission toast.
 */
package com.bj.smartbuilding.ui.doorguard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OpenDoorOperateActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.rlOpenDoor)
    RelativeLayout rlOpenDoor;
    @Bind(R.id.rlVisitorQcode)
    RelativeLayout rlVisitorQcode;
    /**
     * flag gates opening the door, and either flag or guestFlag gates the visitor code. bean
     * supplies the lock's company id.
     */
    private int userId;
    private int flag;
    private int guestFlag;
    private DoorCompanyBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.act_open_door_operate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("智能门禁");
    }

    @Override
    public void initData() {
        DBUserManager manager = new DBUserManager(this);
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        userId = userInfo.getId();
        getDoorCompany();
    }

    /**
     * Unlike the visitor-code request, this one sends the user id as a string.
     */
    private void getDoorCompany() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "XgBuildingService");
        map.put("TransName", "getEstateCompany");
        map.put("userid", userId + "");
        String json = GsonUtil.map2Json(map);
        OkHttpUtils
                .post()
                .url("http://service.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseDoorCompanyData(response);
                    }
                });
    }

    /**
     * The body is decoded twice: first into the common Return envelope for the code and text,
     * then, on code 0, into DoorCompanyBean. On a non-zero code a toast shows the server text and
     * the previous flags stay.
     */
    private void parseDoorCompanyData(String response) {
        Logger.e(response);
        dismissDialog();
        CommonResBean resBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String msg = resBean.getReturn().getText();
        if (resBean.getReturn().getCode() == 0) {
            bean = GsonUtil.json2ResponseBean(response, DoorCompanyBean.class);
            flag = bean.getFlag();
            guestFlag = bean.getGuestFlag();
        } else {
            ToastUtil.makeShortText(OpenDoorOperateActivity.this, msg);
        }
    }

    @Override
    @OnClick({R.id.tv_back, R.id.rlOpenDoor, R.id.rlVisitorQcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rlOpenDoor:
                skipActivity();
                break;
            case R.id.rlVisitorQcode:
                // Either flag allows the visitor code. The company id goes to LetVisitorQCode as
                // its "type" extra, which there chooses the service and whether a count is
                // required.
                if (flag == 0 && guestFlag == 0) {
                    ToastUtil.makeShortText(this, "您还没有权限");
                    return;
                }
                int companyId = bean.getLockInfo().getCompany_id();
                Intent intent = new Intent(OpenDoorOperateActivity.this, LetVisitorQCode.class);
                intent.putExtra("type", companyId);
                startActivity(intent);
                break;
        }
    }

    private void skipActivity() {
        // A lock with company id 1 opens HomeDoorOperateActivity; any other id opens
        // DoorStarOperateActivity.
        if (flag == 0) {
            ToastUtil.makeShortText(this, "您还没有权限");
        } else {
            int code = bean.getLockInfo().getCompany_id();
            if (code == 1) {
                startActivity(new Intent(OpenDoorOperateActivity.this, HomeDoorOperateActivity.class));
            } else {
                startActivity(new Intent(OpenDoorOperateActivity.this, DoorStarOperateActivity.class));
            }
        }
    }
}
