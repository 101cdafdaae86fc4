/*
 * Manages the water dispensers bound to the user stored locally under id 1. It loads the device
 * list from the server and lets the user rename a row, unbind a device after a long press, open a
 * device's operate screen, or scan a code to add a new device. All three server calls post to the
 * same URL with a JSON body under the $$RequestData$$ key; they differ in TransName and its
 * parameters. Every response and error handler dismisses the wait dialog first. Shared fields link
 * the steps: tempPosition, mDeviceId and tempName connect the rename dialog to its reply, and
 * deviceNum connects the tapped or long-pressed row to the next action.
 */
package com.bj.smartbuilding.ui.water;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.BindXiaoAiDevicesAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.BindXiaoAiDeviceBean;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.util.DpPxUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.CustomPopWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements TransferNameListener so the rename dialog can hand the new name back through
 * transName.
 */
public class AddXiaoAiDeviceActivity extends BaseActivity implements View.OnClickListener, ReNameDeviceFragment.TransferNameListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ivDotMore)
    ImageView ivDotMore;
    /**
     * Kept as a field so the menu entry handlers created in showPopTopWithDarkBg can dismiss the
     * popup.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Wraps deviceList directly, so the parse methods change that list in place and then notify
     * the adapter instead of giving it a new list.
     */
    private BindXiaoAiDevicesAdapter adapter;
    /**
     * Read once in initData; sent as userId when listing devices and as userid when unbinding.
     */
    private int userId;
    private List<BindXiaoAiDeviceBean.DeviceListBean> deviceList;
    /**
     * Adapter position of the row being renamed. toReName saves it, and parseSimpleData reads it
     * once the server confirms the rename.
     */
    private int tempPosition;
    /**
     * Device id sent with editDeviceName; set together with tempPosition in toReName.
     */
    private String mDeviceId;
    /**
     * New name from the dialog. It is both sent to the server and written into the row on success.
     */
    private String tempName;
    /**
     * Lives in the footer layout rather than the activity layout, so initData finds it by hand
     * instead of binding it.
     */
    TextView addDeviceTv;
    /**
     * Holds the scanned text; onActivityResult shortens it to the part after the last question
     * mark.
     */
    private String result;

    //permission
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 101;
    /**
     * Set by a row tap or a long press. unbindWater reads it later, so the long-press handler must
     * assign it before opening the confirm dialog.
     */
    private String deviceNum;

    @Override
    public int getLayoutId() {
        return R.layout.act_add_xiaoai_device;
    }

    @Override
    public void initData() {
        // The database helper is closed right after its single query; only the user's id is kept.
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        userId = userInfo.getId();
        deviceList = new ArrayList<>();
        adapter = new BindXiaoAiDevicesAdapter(deviceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list's parent with attachToRoot false, so layout params resolve
        // without attaching the view there. The adapter then shows it as a footer after the device
        // rows.
        View view = getLayoutInflater().inflate(R.layout.layout_add_xiaoai_device, (ViewGroup) recyclerView.getParent(), false);
        addDeviceTv = (TextView) view.findViewById(R.id.addDeviceTv);
        adapter.addFooterView(view, 0);
        recyclerView.setAdapter(adapter);
        // Starts the asynchronous load. Rows appear only when parseData fills deviceList and
        // notifies the adapter.
        getData();
        // A click on a child view inside a row opens the rename dialog for that row's position and
        // device id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BindXiaoAiDeviceBean.DeviceListBean deviceListBean = (BindXiaoAiDeviceBean.DeviceListBean) adapter.getItem(position);
                toReName(position, deviceListBean.getDeviceId());
            }
        });
        // A tap on a row opens the operate screen for that row's device number.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BindXiaoAiDeviceBean.DeviceListBean deviceListBean = (BindXiaoAiDeviceBean.DeviceListBean) adapter.getItem(position);
                deviceNum = deviceListBean.getDeviceNum();
                toOperateXiaoAi(deviceNum);
            }
        });
        addDeviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toZxing();
            }
        });
        // Draws a grey horizontal divider between rows.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#cccccc")).build());
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                BindXiaoAiDeviceBean.DeviceListBean deviceListBean = (BindXiaoAiDeviceBean.DeviceListBean) adapter.getItem(position);
                deviceNum = deviceListBean.getDeviceNum();
                toUnbindWaterDialog();
                // Returning true consumes the long press, so it is not also handled as a normal
                // click.
                return true;
            }
        });
    }

    private void toUnbindWaterDialog() {
        // The negative button has no listener, so cancelling only closes the dialog and deviceNum
        // keeps its value.
        new android.app.AlertDialog.Builder(this).setTitle("解除绑定该饮水机").setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unbindWater();
            }
        }).setNegativeButton(getString(R.string.cancel), null).show();
    }

    private void toZxing() {
        // Scanning starts only through the permission request. toSetDeviceNet runs either from the
        // success callback or on return from the settings page.
        requestCameraPermission();
    }

    private void toOperateXiaoAi(String deviceNum) {
        Intent intent = new Intent(this, XiaoAiOperateActivity.class);
        intent.putExtra("number", deviceNum);
        startActivity(intent);
    }

    /**
     * Stores the row position and device id before showing the dialog, because the result arrives
     * later through transName and parseSimpleData.
     */
    private void toReName(int tempPosition, String mDeviceId) {
        this.tempPosition = tempPosition;
        this.mDeviceId = mDeviceId;

        ReNameDeviceFragment reNameDeviceFragment = new ReNameDeviceFragment();
        reNameDeviceFragment.show(getSupportFragmentManager(), "renameDialog");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("添加设备");
    }

    //获取设备列表
    private void getData() {
        // Sends getAllDeviceNum for userId. A network error is only logged and dismisses the
        // dialog, so the current rows stay as they are.
        showWaitDialog();
        Map map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "getAllDeviceNum");
        map.put("userId", userId + "");

        OkHttpUtils.post().url("https://api.water-service.example/user/freedom.frm")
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
     * Return code 0 means success, and the rows are replaced with the server's list. Any other
     * code shows the server's text as a toast and keeps the old rows.
     */
    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {
            // Clearing before addAll makes a reload replace the rows instead of appending. For
            // example, after an unbind the list is rebuilt from the fresh server data.
            if (deviceList.size() > 0) {
                deviceList.clear();
            }
            BindXiaoAiDeviceBean bindDeviceBean = GsonUtil.json2ResponseBean(response, BindXiaoAiDeviceBean.class);
            // If the device list is null, deviceList stays empty after the clear and only the
            // add-device footer shows.
            if (bindDeviceBean.getDeviceList() != null) {
                deviceList.addAll(bindDeviceBean.getDeviceList());
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(this, text);
        }
    }

    /**
     * On success, writes tempName into the row at tempPosition and refreshes only that row,
     * without reloading from the server.
     */
    private void parseSimpleData(String response) {
        Logger.e(response);
        dismissDialog();
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {
            deviceList.get(tempPosition).setDeviceName(tempName);
            adapter.notifyItemChanged(tempPosition);
        } else {
            ToastUtil.makeShortText(this, text);
        }
    }

    private void reNameDevice() {
        // Sends editDeviceName. mDeviceId must already be set by toReName, and tempName by
        // transName.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "editDeviceName");
        map.put("deviceId", mDeviceId);
        map.put("deviceName", tempName);

        OkHttpUtils.post().url("https://api.water-service.example/user/freedom.frm")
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

    @OnClick({R.id.tv_back, R.id.ivDotMore})
    @Override
    public void onClick(View v) {
        // Back closes the screen; the overflow icon opens the record menu anchored below itself.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ivDotMore:
                showPopTopWithDarkBg(ivDotMore);
                break;
        }
    }

    @Override
    public void transName(String name) {
        tempName = name;
        reNameDevice();
    }

    private void showPopTopWithDarkBg(View view) {
        // Inflates a menu with three entries and pads its right edge by 10 dp converted to pixels.
        // It is shown below the anchor with the background dimmed to alpha 0.7.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_xiaoai_popupwindow, null);
        //处理popWindow 显示内容
        contentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.setPadding(0, 0, DpPxUtils.dip2px(AddXiaoAiDeviceActivity.this, 10), 0);
        TextView payRecorder = (TextView) contentView.findViewById(R.id.payRecorder);
        TextView exchange = (TextView) contentView.findViewById(R.id.exchange);
        TextView apply = (TextView) contentView.findViewById(R.id.apply);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(AddXiaoAiDeviceActivity.this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create()
                .showAsDropDown(view, 0, 0);
        // The builder chain above has already assigned mCustomPopWindow, so each entry can open
        // its record screen and then dismiss the popup.
        payRecorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddXiaoAiDeviceActivity.this, XiaoAiDevicePayRecordersActivity.class));
                mCustomPopWindow.dissmiss();
            }
        });
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddXiaoAiDeviceActivity.this, XiaoAiDeviceFilterRecordersActivity.class));
                mCustomPopWindow.dissmiss();
            }
        });
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddXiaoAiDeviceActivity.this, XiaoAiDeviceBackRecordersActivity.class));
                mCustomPopWindow.dissmiss();
            }
        });
    }

    private void toSetDeviceNet() {
        // Opens the scanner with request code 111; onActivityResult matches that code to read the
        // scan outcome.
        startActivityForResult(new Intent(AddXiaoAiDeviceActivity.this, SelfCameraViewActivity.class), 111);
    }

    private void unbindWater() {
        // Sends unbundling for userid and the deviceNum saved by the long press.
        showWaitDialog();
        Map map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "unbundling");
        map.put("userid", userId + "");
        map.put("deviceNum", deviceNum);

        OkHttpUtils.post()
                .url("https://api.water-service.example/user/freedom.frm")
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
                        parseUnbindData(response);
                    }
                });
    }

    /**
     * On success, reloads the whole list through getData instead of removing the row locally. On
     * failure, shows the server's text.
     */
    private void parseUnbindData(String response) {
        Logger.e(response);
        dismissDialog();
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {
            getData();
        } else {
            ToastUtil.makeShortText(this, text);
        }
    }

    /**
     * 应用权限
     */
    private void requestCameraPermission() {
        // Asks for the camera permission under REQUEST_CODE_PERMISSION_CAMERA. permissionListener
        // handles the outcome, and rationaleListener handles a request to explain first.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Only the camera request code leads to the scanner; any other code is ignored.
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_CAMERA: {
                    toSetDeviceNet();
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
                Logger.e(getResources().getString(R.string.request_permission_fail));
            }
            // When the denial is permanent, a settings dialog opens with request code 300.
            // Cancelling it closes this screen, and returning from settings is handled in
            // onActivityResult.
            if (AndPermission.hasAlwaysDeniedPermission(AddXiaoAiDeviceActivity.this, deniedPermissions)) {
                // 用自定义的提示语。
                AndPermission.defaultSettingDialog(AddXiaoAiDeviceActivity.this, 300)
                        .setTitle("权限申请")
                        .setMessage("请在 设置-应用-" + getResources().getString(R.string.app_name) + "-权限管理中开启" + "相机" + "权限")
                        .setPositiveButton("去设置")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }
        }
    };
    /**
     * Confirm resumes the pending permission request, and cancel aborts it. In both cases the
     * dialog is closed first.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 自定义对话框。
            AlertDialog.newBuilder(AddXiaoAiDeviceActivity.this)
                    .setTitle("权限申请")
                    .setMessage("请在 设置-应用-" + getString(R.string.app_name) + "-权限管理中开启" + "相机" + "权限")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 如果用户继续：
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 如果用户中断：
                            rationale.cancel();
                        }
                    }).show();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 is the scanner started by toSetDeviceNet. Missing data or extras are ignored.
        if (requestCode == 111) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // result_type 1 means a successful scan and 2 a failed one; any other value
                    // does nothing.
                    int type = extras.getInt("result_type");
                    if (type == 1) {
                        result = extras.getString("result_string");
                        Intent intent = new Intent(this, SetNetworkActivity.class);
                        // Keeps only the text after the last question mark, so abc?xyz yields xyz.
                        // Without a question mark lastIndexOf returns -1 and substring(0) keeps
                        // the whole string.
                        int index = result.lastIndexOf("?");
                        result = result.substring(index + 1, result.length());
                        intent.putExtra("deviceNum", result);
                        startActivity(intent);
                    } else if (type == 2) {
                        ToastUtil.makeShortText(this, "扫描失败,请重新扫码");
                    }

                }
            }
        } else if (requestCode == 300) {
            // Coming back from the settings page opens the scanner only if the camera permission
            // is now granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                toSetDeviceNet();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the list when a new intent carries refresh set to Y; any other intent leaves the
        // rows unchanged.
        String refresh = intent.getStringExtra("refresh");
        if ("Y".equals(refresh)) {
            getData();
        }
    }
}
