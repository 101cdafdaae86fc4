/*
 * Shows the property-management details for an estate in six text views and lets the user call the
 * listed phone number. initData registers with EventBus, reads the estate id from the hosting
 * MessageServerActivity and posts a request. parseData fills the views from the first returned
 * record and keeps its phone number in a field. Tapping the number asks for CALL_PHONE through
 * AndPermission; on a grant, or on return from the settings screen, dialPhoneNumber gets that
 * stored number. A refresh event on the bus reruns the request for the event's community id.
 */
package com.bj.smartbuilding.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.MySearchWyBean;
import com.bj.smartbuilding.bean.RefreshMySearchWyCommunityEventBus;
import com.bj.smartbuilding.ui.home.MessageServerActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息服务——物业
 */

public class MessageServerPropertyFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.propertyCompany)
    TextView propertyCompany;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.postCode)
    TextView postCode;
    @Bind(R.id.connectPhone)
    TextView connectPhone;
    @Bind(R.id.connectPeople)
    TextView connectPeople;
    @Bind(R.id.serviceLevel)
    TextView serviceLevel;

    /**
     * Copied from the host activity in initData, onResume and onHiddenChanged, but only initData
     * uses it to fetch.
     */
    private int estateId;
    /**
     * Set only when a response carries at least one record. Both dial paths read it, so it is null
     * until such a response arrives, and it keeps its old value when a later response is empty.
     */
    private String phone;

    /**
     * These codes tell this permission request and the return from the settings screen apart in
     * the callbacks. They only need to differ from each other.
     */
    private static final int PERMISSION_CODE_PHONE = 0X0C9;  //电话
    private static final int REQUEST_CODE_SETTING = 0X12C;  //设置

    @Override
    protected int layoutId() {
        return R.layout.fragment_message_server_property;
    }

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle view) {

    }

    @Override
    protected void initData() {
        // This must pair with the unregister in onDestroy. EventBus rejects a second register of
        // the same subscriber, so this runs once per instance.
        EventBus.getDefault().register(this);
        // The cast requires the host to be a MessageServerActivity; any other activity throws
        // ClassCastException here.
        estateId = ((MessageServerActivity) getActivity()).getEstateId();
        getPropertyDetailMsg(estateId);
    }

    /**
     * 获取物业提供的服务信息
     */
    private void getPropertyDetailMsg(int id) {
        // The wait dialog opened here is closed by onError or at the start of parseData, so every
        // outcome closes it.
        showWaitDialog();
        // The map is turned into JSON by GsonUtil.map2Json and sent as the single form field
        // "$$RequestData$$". ServiceName and TransName select the server operation.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("_requestUrl", "handleTrans.frm");
        paramsMap.put("ServiceName", "CommunityService");
        paramsMap.put("TransName", "findPropertyManageInfo");
        paramsMap.put("token", "");
        paramsMap.put("estateId", id);
        OkHttpUtils
                .post()
                .url("http://estate-service.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramsMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure only logs and closes the dialog, so the views keep whatever they
                        // showed before.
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
     * The Return block is checked with org.json before any bean mapping. Only code 0 is mapped
     * into MySearchWyBean; any other code shows Text as a toast. For example,
     * {"Return":{"Code":3,"Text":"x"}} shows "x" and changes no view. Malformed JSON or a missing
     * Return object raises JSONException, which is printed, and the views stay as they were.
     */
    private void parseData(String response) {
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject returnObject = jsonObject.getJSONObject("Return");
            // The default of -1 makes a missing Code count as a failure, not a success.
            int code = returnObject.optInt("Code", -1);
            String text = returnObject.optString("Text", "");
            if (code == 0) {
                MySearchWyBean bean = GsonUtil.json2Bean(response, MySearchWyBean.class);
                // Only the first record is shown. An empty list blanks all six views, but phone is
                // not cleared.
                if (bean.getResponse().getPropertyManageInfo().size() > 0) {
                    MySearchWyBean.ResponseBean.PropertyManageInfoBean propertyManageInfoBean = bean.getResponse().getPropertyManageInfo().get(0);
                    phone = propertyManageInfoBean.getPhone();
                    propertyCompany.setText(propertyManageInfoBean.getCompanyName());
                    level.setText(propertyManageInfoBean.getHonorGrade());
                    postCode.setText(propertyManageInfoBean.getHonorNum());
                    // setFlags replaces the paint's flags with the underline flag alone. Together
                    // with the blue colour, this marks the number as tappable.
                    connectPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    connectPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_order));
                    connectPhone.setText(phone);
                    connectPeople.setText(propertyManageInfoBean.getLinkman());
                    serviceLevel.setText(propertyManageInfoBean.getServeRule());
                } else {
                    propertyCompany.setText("");
                    level.setText("");
                    postCode.setText("");
                    connectPhone.setText("");
                    serviceLevel.setText("");
                    connectPeople.setText("");
                }

            } else {
                ToastUtil.makeShortText(getActivity(), text);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * 刷新页面
     */
    @Subscribe
    public void refreshEventBus(final RefreshMySearchWyCommunityEventBus mainBean) {
        // Only refresh == 1 triggers a fetch, and it uses the event's community id; the estateId
        // field is not changed.
        int refresh = mainBean.getRefresh();
        mainBean.getWyId();
        int id = mainBean.getCommunityId();
        if (refresh == 1) {
            getPropertyDetailMsg(id);
        }
    }

    @OnClick({R.id.connectPhone})
    @Override
    public void onClick(View v) {
        // Only the phone view is handled. It reaches here through the click binding.
        switch (v.getId()) {
            case R.id.connectPhone:
                requestPhone();
                break;
        }
    }

    /**
     * 请求电话
     */
    public void requestPhone() {
        // The outcome arrives in permissionListener under PERMISSION_CODE_PHONE. If the user
        // denied the permission before, rationListener is shown first.
        AndPermission
                .with(getActivity())
                .requestCode(PERMISSION_CODE_PHONE)
                .permission(Manifest.permission.CALL_PHONE)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                // 这样避免用户勾选不再提示，导致以后无法申请权限。
                .rationale(rationListener)
                .start();
    }

    /**
     * On a grant, it dials the stored phone. On a denial, it logs, and when the denial is
     * permanent it opens a settings dialog tagged with REQUEST_CODE_SETTING, so the return lands
     * in onActivityResult.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case PERMISSION_CODE_PHONE: {
                    Logger.e(getResources().getString(R.string.request_permission_success));
                    dialPhoneNumber(phone);
                    break;
                }
            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 申请失败的权限处理
            switch (requestCode) {
                case PERMISSION_CODE_PHONE: {
                    Logger.e(getResources().getString(R.string.request_permission_fail));
                    break;
                }
            }
            // An always-denied permission can no longer be asked for in a dialog; only the system
            // settings can grant it.
            if (AndPermission.hasAlwaysDeniedPermission(MessageServerPropertyFragment.this, deniedPermissions)) {
                // 用自定义的提示语。
                AndPermission.defaultSettingDialog(MessageServerPropertyFragment.this, REQUEST_CODE_SETTING)
                        .setTitle("权限申请")
                        .setMessage("请在 设置-应用-" + getResources().getString(R.string.app_name) + "-权限管理中开启电话权限，以正常使用")
                        .setPositiveButton("去设置")
                        .show();
            }

        }
    };

    /**
     * Rationale支持，这里自定义对话框。
     */
    private RationaleListener rationListener = new RationaleListener() {
        // resume() continues to the system permission dialog, and cancel() drops the request. Each
        // button closes the custom dialog before it makes its call.
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            // 自定义对话框。
            AlertDialog.newBuilder(getActivity())
                    .setTitle("权限申请")
                    .setMessage("请在 设置-应用-" + getActivity().getString(R.string.app_name) + "-权限管理中开启电话权限，以正常使用")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 如果用户同意去设置：
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 如果用户不同意去设置：
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is paired with the register in initData, so the bus stops delivering refresh events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not read, so returning from settings dials the stored phone
        // whatever the user did there.
        switch (requestCode) {
            case REQUEST_CODE_SETTING: {
                dialPhoneNumber(phone);
                break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This and onResume only re-read the id from the host; neither starts a new fetch.
        MessageServerActivity activity = (MessageServerActivity) getActivity();
        estateId = activity.getEstateId();
    }

    @Override
    public void onResume() {
        super.onResume();
        MessageServerActivity activity = (MessageServerActivity) getActivity();
        estateId = activity.getEstateId();
    }
}
