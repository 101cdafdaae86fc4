/*
 * Screen for a water device with two actions: buying the product and binding a device. initView
 * reads the title, goodId, standardId and shopId from the launching intent, and toBuy passes the
 * last three on to the goods detail screen. toBind asks for the camera permission, then opens a
 * scanner screen for a result under REQUEST_CODE. onActivityResult takes the text after the last
 * '?' of a successful scan as the device number for the network setup screen. A camera denial that
 * hasAlwaysDeniedPermission reports leads to a dialog that can open this app's system settings
 * page.
 */
package com.bj.smartbuilding.ui.water;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.permission.XPermissionUtils;
import com.bj.smartbuilding.ui.market.ActivityGoodDetailActivity;
import app.util.ToastUtil;

public class XiaoAiWaterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.toBuy)
    TextView toBuy;
    @Bind(R.id.toBind)
    TextView toBind;
    private int goodId;//商品id
    private String standardId;//规格id
    private int shopId;//店铺id
    /**
     * This field is shared by onClick and onActivityResult. Each path builds a new Intent before
     * filling it, so no extras carry over between uses.
     */
    private Intent intent;

    /**
     * Ties the scanner's result back to onActivityResult. Results that come back under any other
     * request code are ignored.
     */
    public static final int REQUEST_CODE = 111;

    @Override
    public int getLayoutId() {
        return R.layout.act_xiaoai_water;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // The value -1 stands in when the extra is absent, and it is passed to the detail screen
        // unchanged.
        goodId = getIntent().getIntExtra("goodId", -1);
        standardId = getIntent().getStringExtra("standardId");
        shopId = getIntent().getIntExtra("shopId", -1);
        tvCenter.setText(title);
    }


    /**
     * Holds the raw scanned text, and then the trimmed device number cut from it.
     */
    private String result;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {//设置网络
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Type 1 is handled as a scan that carries result_string, and type 2 shows a
                    // rescan toast. Any other type, a null intent or a null extras bundle does
                    // nothing.
                    if (bundle.getInt("result_type") == 1) {
                        result = bundle.getString("result_string");
                        intent = new Intent(this, SetNetworkActivity.class);
                        // Keeps only what follows the last '?'. For "abc?XY12" the index is 3 and
                        // the substring from 4 gives "XY12". With no '?' the index is -1, so the
                        // substring from 0 keeps the whole string.
                        int index = result.lastIndexOf("?");
                        result = result.substring(index + 1, result.length());
                        intent.putExtra("deviceNum", result);
                        startActivity(intent);
                    } else if (bundle.getInt("result_type") == 2) {
                        ToastUtil.makeShortText(this, "扫描失败,请重新扫码");
                    }
                }
            }
        }
    }


    @OnClick({R.id.tv_back, R.id.toBuy, R.id.toBind})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.toBuy:
                // The three values read in initView are forwarded as they are, including -1
                // defaults or a null standardId.
                intent = new Intent(this, ActivityGoodDetailActivity.class);
                intent.putExtra("goodId", goodId);
                intent.putExtra("standardId", standardId);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            // Binding only starts the permission flow; the scanner opens only from the granted
            // callback.
            case R.id.toBind:
                //判断相机权限
                requestCamera();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Everything is passed straight to the superclass, and this class adds no handling of its
        // own here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void requestCamera() {
        // The camera is the only permission requested. Once it is granted, the scanner opens under
        // REQUEST_CODE, so its result comes back to onActivityResult.
        XPermissionUtils.requestPermissions(this, 2, new String[]{Manifest.permission.CAMERA}, new XPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {//权限申请通过
                Intent intent = new Intent(XiaoAiWaterActivity.this, SelfCameraViewActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {//权限被拒绝
                // A denial that hasAlwaysDeniedPermission does not report leaves the screen as it
                // is, so a later tap on toBind asks again. Otherwise the settings dialog is shown.
                if (XPermissionUtils.hasAlwaysDeniedPermission(XiaoAiWaterActivity.this, deniedPermissions)) {
                    showPermissionManagerDialog(XiaoAiWaterActivity.this, "相机");
                }
            }
        });
    }

    /**
     * @param context
     * @param errorMsg 缺少的权限
     * @Description 显示权限管理dialog
     */
    public void showPermissionManagerDialog(final Context context, String errorMsg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("权限申请");
        // The message reads the app name from the app_name string resource and inserts errorMsg as
        // the missing permission's name, which requestCamera passes as the camera label.
        alertDialog.setMessage("请在 设置-应用-" + context.getString(R.string.app_name) + "-权限管理中开启" + errorMsg + "权限，以正常使用");
        // With the dialog cancelable, a back press or a tap outside it closes it, just like the
        // negative button.
        alertDialog.setCancelable(true);
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI built from the context's own package name selects this app's
                // details page in system settings.
                Uri uri = Uri.parse("package:" + context.getPackageName());
                intent.setData(uri);
                context.startActivity(intent);
            }
        });
        alertDialog.show();
    }
}
