/*
 * Lists the user's devices that can be returned, lets the user select one row, and after
 * confirmation submits a return order for that device and drops it from the list. initData loads
 * the user from the local database and requests the device list, which parseData appends with
 * every row unselected. Selection is single: a tap clears all other rows and toggles the tapped
 * one, and tempPosition records that row. The commit button opens ApplyReturnBackDeviceFragment,
 * whose okToApply callback calls applyReturn for the row at tempPosition. On success
 * parseSimpleData removes that row.
 */
package com.bj.smartbuilding.ui.water;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.XiaoAiReturnRecorderAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.bean.XiaoAiBackRecorderBean;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class XiaoAiDeviceBackRecordersActivity extends BaseActivity implements View.OnClickListener, ApplyReturnBackDeviceFragment.OkListener {


    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.commit)
    TextView commit;


    private List<XiaoAiBackRecorderBean.DeviceListBean> backList;
    private XiaoAiReturnRecorderAdapter adapter;
    private int userId;
    /**
     * Set on every row tap, even a tap that deselects. Whenever commit is enabled, the selected
     * row is this one, so okToApply and parseSimpleData act on the selected device.
     */
    private int tempPosition;

    @Override
    public int getLayoutId() {
        return R.layout.act_xiaoai_device_recorder;
    }

    @Override
    public void initData() {
        DBUserManager dbManager = new DBUserManager(this);
        // Reads the local user record with id 1; its id is the userId sent with both requests.
        UserInfo info = dbManager.queryUserById(1);
        dbManager.closeDB();
        userId = info.getId();
        backList = new ArrayList<>();
        adapter = new XiaoAiReturnRecorderAdapter(backList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // An empty view 150 pixels high and full width, added as a footer so the last row is not
        // flush with the bottom.
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150);
        textView.setLayoutParams(params);
        adapter.addFooterView(textView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tempPosition = position;
                //先清除其余状态，再添加
                clearAllStatus(position);
                XiaoAiBackRecorderBean.DeviceListBean item = (XiaoAiBackRecorderBean.DeviceListBean) adapter.getItem(position);
                if (item.isCanSelect()) {
                    item.setCanSelect(false);
                } else {
                    item.setCanSelect(true);
                }
                adapter.notifyDataSetChanged();
                changeBottomTextEnable();
            }
        });


        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#cccccc")).build());

        getData();
    }


    /**
     * Enables commit only if at least one row has its canSelect flag set, used here as the
     * selected flag. An empty list leaves it disabled.
     */
    private void changeBottomTextEnable() {
        commit.setEnabled(false);
        for (int i = 0; i < backList.size(); i++) {
            if (backList.get(i).isCanSelect()) {
                commit.setEnabled(true);
                break;
            } else {
                commit.setEnabled(false);
            }
        }
    }

    /**
     * Clears the flag on every row except position, so the caller's toggle decides that row alone.
     */
    private void clearAllStatus(int position) {
        for (int i = 0; i < backList.size(); i++) {
            if (i != position) {
                XiaoAiBackRecorderBean.DeviceListBean item = backList.get(i);
                item.setCanSelect(false);
            }
        }
    }


    /**
     * The request carries the user id as a string beside the service and transaction names, packed
     * into the single "$$RequestData$$" parameter.
     */
    private void getData() {
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "findReturnDeviceList");
        //userId必须为服务入驻用户，需要编辑对应数据库
        map.put("userId", userId + "");

        OkHttpUtils
                .post()
                .url("http://xiaoai.service.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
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
     * On code 0, each device is marked unselected before it is appended, so the list starts with
     * nothing chosen. The commit button is shown only when at least one device came back.
     */
    private void parseData(String json) {
        Logger.e(json);
        dismissDialog();
        CommonResBean common = GsonUtil.json2Bean(json, CommonResBean
                .class);
        String text = common.getReturn().getText();
        int code = common.getReturn().getCode();
        if (code == 0) {
            XiaoAiBackRecorderBean bean = GsonUtil.json2ResponseBean(json, XiaoAiBackRecorderBean.class);
            if (bean.getDeviceList().size() > 0) {
                commit.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.getDeviceList().size(); i++) {
                    XiaoAiBackRecorderBean.DeviceListBean backRecorder = bean.getDeviceList().get(i);
                    backRecorder.setCanSelect(false);
                    backList.add(backRecorder);
                }
                adapter.notifyDataSetChanged();
            } else {
                commit.setVisibility(View.GONE);
            }
            // Runs after either outcome, so commit stays disabled right after a load until the
            // user taps a row.
            changeBottomTextEnable();

        } else {
            ToastUtil.makeShortText(this, text);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("申请退机");
        commit.setText("提交");
        // Disabled until a row is selected; changeBottomTextEnable turns it on later.
        commit.setEnabled(false);
    }

    @OnClick({R.id.tv_back, R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.commit:
                //弹窗确认后提交
                ApplyReturnBackDeviceFragment returnDialog = new ApplyReturnBackDeviceFragment();
                returnDialog.show(getSupportFragmentManager(), "applyReturnDialog");
                break;
        }
    }


    /**
     * Submits a return order for one device number, with the user id and a fixed realName value;
     * parseSimpleData handles the reply.
     */
    private void applyReturn(String deviceNum) {
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "addReturnOrder");
        //userId必须为服务入驻用户，需要编辑对应数据库
        map.put("userId", userId + "");
        map.put("realName", "暂无");
        map.put("deviceNum", deviceNum);
        OkHttpUtils
                .post()
                .url("http://xiaoai.service.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);

                    }
                });
    }

    private void parseSimpleData(String json) {
        Logger.e(json);
        dismissDialog();
        CommonResBean common = GsonUtil.json2Bean(json, CommonResBean.class);
        String text = common.getReturn().getText();
        int code = common.getReturn().getCode();
        if (code == 0) {
            //申请成功，需要删除adapter数据
            backList.remove(tempPosition);
            adapter.notifyDataSetChanged();
            changeBottomTextEnable();
        } else {
            ToastUtil.makeShortText(this, text);
        }
    }


    /**
     * Callback from the confirmation dialog; it submits the device number of the row at
     * tempPosition.
     */
    @Override
    public void okToApply() {
        String deviceName = backList.get(tempPosition).getDevice_name();
        String deviceNum = backList.get(tempPosition).getDevice_num();
        applyReturn(deviceNum);
    }
}
