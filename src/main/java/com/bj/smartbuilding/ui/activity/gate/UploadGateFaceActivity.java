/*
 * Lets the user pick a face photo by camera or gallery and post it, with the user's token, to the
 * face upload endpoint. Taps reach onViewClicked, which either checks camera permission and opens
 * the photo sheet, or starts an upload tagged with a face type. The shared takePhoto instance is
 * built in onCreate and receives the activity and permission results this activity forwards to it.
 * It reports back through takeSuccess, takeFail or takeCancel. takeSuccess fills imageBeans and
 * fileMap, which uploadImages then sends, and the server reply is shown as a toast that can also
 * send the user to the login screen.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.support.annotation.Nullable;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.ImageBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.ActionSheetDialog;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.TakePhotoLibraryUtils;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.dialog.SmartDialog;
import app.helper.PermissionGroups;
import app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传门禁人像
 */


public class UploadGateFaceActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Built lazily by getTakePhoto. showPhotoSheet and its sheet items read this field directly,
     * so they rely on onCreate having created it first.
     */
    public TakePhoto takePhoto;
    /**
     * Stored only when PermissionManager reports WAIT, so onRequestPermissionsResult can hand the
     * pending takePhoto call back once the user answers the system prompt.
     */
    public InvokeParam invokeParam;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.img_camera)
    public ImageView mImgCamera;
    @BindView(R.id.img_photo)
    public ImageView mImgPhoto;
    @BindView(R.id.tv_upload_trips)
    public TextView mTvUploadTrips;
    @BindView(R.id.tv_upload_photo)
    public TextView mTvUploadPhoto;
    @BindView(R.id.tv_upload__owner_photo)
    public TextView mTvUploadOwnerPhoto;
    /**
     * Grows with every successful pick and is not cleared here, so after two picks it holds both
     * paths.
     */
    public List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Keyed by local file path, so putting the same path again replaces the entry instead of
     * adding a second one. Every entry is sent by uploadImages.
     */
    public Map<String, File> fileMap = new HashMap<>();
    /**
     * Created on first use and then reconfigured each time the camera explanation dialog is shown.
     */
    public SmartDialog.Builder dialogBuilder;

    /**
     * Receives the outcome of requestPermissions. Only request code 1 is acted on: success opens
     * the photo sheet and failure logs a message.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onFailed(int requestCode, List<String> deniedList) {
            if (requestCode == 1) {//打开相机
                Logger.e(getResources().getString(R.string.request_permission_fail));
            }
            // 用户勾选了不再询问
            if (AndPermission.hasAlwaysDeniedPermission(UploadGateFaceActivity.this, deniedList)) {
                // The settings dialog uses request code 12. Choosing cancel finishes this activity
                // instead of leaving it open without the denied permission.
                AndPermission.defaultSettingDialog(UploadGateFaceActivity.this, 12)
                        .setTitle("权限申请")
                        .setMessage("请在 设置-应用-" + getResources().getString(R.string.app_name) + "-权限管理中开启权限，以正常使用")
                        .setPositiveButton("去设置")
                        .setNegativeButton(
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                        .show();
            }
        }

        @Override
        public void onSucceed(int requestCode, List<String> grantedList) {
            if (requestCode == 1) {//打开相机
                showPhotoSheet();
            }
        }
    };
    /**
     * Used when the system asks for a rationale. Confirming calls rationale.resume to repeat the
     * permission request, and cancelling calls rationale.cancel to stop it.
     */
    public RationaleListener rationaleListener =
            new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                    // 权限申请不被允许后，再次弹框请求
                    AlertDialog.newBuilder(UploadGateFaceActivity.this)
                            .setTitle("权限申请")
                            .setMessage("请在 设置-应用-" + getString(R.string.app_name) + "-权限管理中开启权限，以正常使用")
                            .setPositiveButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            rationale.resume();
                                        }
                                    })
                            .setNegativeButton(
                                    "取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            rationale.cancel();
                                        }
                                    })
                            .show();
                }
            };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_upload_gate_face;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // A missing extra yields -1, so only an explicit uploadType of 1 shows the second upload
        // button, whose click sends facetype F. The owner button stays visible and always sends Y.
        int uploadType = getIntent().getIntExtra("uploadType", -1);
        if (uploadType == 1) {
            mTvUploadPhoto.setVisibility(View.VISIBLE);
        } else {
            mTvUploadPhoto.setVisibility(View.GONE);
        }
        mNavigationBar.setOnBackClickListener(new UploadFaceBackClickListener(this));
    }


    @OnClick({R.id.img_camera, R.id.img_photo, R.id.tv_upload__owner_photo, R.id.tv_upload_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_camera:
                // The camera image checks permission before opening the sheet, while the gallery
                // image opens it directly.
                checkCameraAndShowSheet();
                break;
            case R.id.img_photo:
                showPhotoSheet();
                break;
            case R.id.tv_upload__owner_photo:
                uploadImages("Y");
                break;
            case R.id.tv_upload_photo:
                uploadImages("F");
                break;
            default:
                break;
        }
    }


    /**
     * Both entries call into the shared takePhoto, and the result comes back through takeSuccess,
     * takeFail or takeCancel. Camera shots are compressed, and takeSuccess reads the compressed
     * path, or the original path when there is none.
     */
    private void showPhotoSheet() {
        new ActionSheetDialog(UploadGateFaceActivity.this)
                .builder(ActionSheetDialog.SheetItemColor.Blue)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(
                        getResources().getString(R.string.camera),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new TakePhotoLibraryUtils().takeImageByCameraWithCropCompress(takePhoto, false, false, true, true);
                            }
                        })
                .addSheetItem(
                        getResources().getString(R.string.fromGallery),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new TakePhotoLibraryUtils().takeImageByGalleryWithCrop(takePhoto, false, false, false, true);
                            }
                        })
                .show();
    }

    /**
     * checkPermission comes from the base class. When it reports the camera permission as missing,
     * an explanation dialog is shown instead of the sheet.
     */
    private void checkCameraAndShowSheet() {
        if (!checkPermission("android.permission.CAMERA")) {
            showCameraPermissionDialog();
        } else {
            showPhotoSheet();
        }
    }


    /**
     * Request code 1 here must match the code permissionListener checks, or neither success nor
     * failure would be handled.
     */
    private void requestPermissions() {
        AndPermission.with(this)
                .requestCode(1)
                .permission(PermissionGroups.CAMERA_PERMISSIONS)
                .callback(permissionListener)
                .rationale(rationaleListener)//不被允许后的操作
                .start();
    }

    /**
     * The positive button closes the dialog and opens the photo sheet directly, and the negative
     * button only closes it.
     */
    private void showCameraPermissionDialog() {
        if (dialogBuilder == null) {
            dialogBuilder = new SmartDialog.Builder(UploadGateFaceActivity.this);
        }
        dialogBuilder
                .setTitle("权限使用说明").setContent("相机权限：用于拍照和录制视频等需要发布上传的场景\n\n储存权限：用于保存/上传需要发布上传的场景照片和视频")
                .setContentTextSize(14)
                .setCanceledOnTouchOutside(true)
                .setNegativeText("取消")
                .setNegativeColor(getResources().getColor(R.color.logger_hint))
                .setPositiveText("去授权")
                .setPositiveColor(getResources().getColor(R.color.navigation_color1))
                .setListener(new SmartDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.cancel();
                        showPhotoSheet();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                    }
                })
                .create().show();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // takePhoto writes its own state into the same bundle before the base class does, pairing
        // with the restore done in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void takeSuccess(TResult result) {
        // A null result leaves the screen and the queued files unchanged.
        if (result != null) {
            // Both upload buttons become usable only after an image arrives, and the placeholder
            // camera image is swapped for the preview.
            mTvUploadPhoto.setEnabled(true);
            mTvUploadOwnerPhoto.setEnabled(true);
            mImgCamera.setVisibility(View.GONE);
            mImgPhoto.setVisibility(View.VISIBLE);
            //试着解析压缩数据
            for (int i = 0; i < result.getImages().size(); i++) {
                TImage tImage = result.getImages().get(i);
                ImageBean videoBean = new ImageBean();
                // The compressed copy is preferred: an image with compress path a and original
                // path b stores a, and one with no compressed path stores b.
                videoBean.setThumbnailUrl(tImage.getCompressPath() != null ? tImage.getCompressPath() : tImage.getOriginalPath());
                imageBeans.add(videoBean);
            }
            //上传文件显示
            for (ImageBean bean : imageBeans) {
                fileMap.put(bean.getThumbnailUrl(), new File(bean.getThumbnailUrl()));
                GlideLoadImageUtils.display(this, mImgPhoto, bean.getThumbnailUrl());
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The library's failure message is shown to the user unchanged.
        ToastUtil.show(this, msg);
    }

    /**
     * Sends every file in fileMap under the form field file[], with the cached token as a header,
     * the given facetype and a fixed sign of 1. The request is tagged with this activity.
     */
    private void uploadImages(String facetype) {
        showDelayedLoading("图片正在上传...");
        final String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post().url(ApiEndpoints.ASK_UPLOAD_FACE_URL).tag(this)
                .addHeader("token", token)
                .addParams("facetype", facetype)
                .addParams("sign", "1")
                .files("file[]", fileMap)//图片地址
                .build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // Transport errors go to the base class handler, and only a received body reaches
                // handleResponse.
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                handleResponse(response);
            }
        });
    }

    /**
     * A cancelled pick changes nothing, so images picked earlier stay queued for upload.
     */
    @Override
    public void takeCancel() {
    }


    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping the implementation with TakePhotoInvocationHandler routes its calls through
            // invoke below for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the takePhoto method being called. WAIT means a system
        // request is pending, so the call is kept for later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets takePhoto read camera and gallery results and then call takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // takePhoto is created and restored from saved state before the base class setup runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system's answer into a permission type, which PermissionManager uses with
        // the stored invokeParam to continue or drop the pending takePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * uploadType is read back in initView, where only the value 1 shows the F upload button.
     */
    public static void start(Context context, int uploadType) {
        Intent intent = new Intent(context, UploadGateFaceActivity.class);
        intent.putExtra("uploadType", uploadType);
        context.startActivity(intent);
    }
    /**
     * 处理response对象
     */
    private void handleResponse(String response) {
        // The reply is parsed into a code and a message. Code 1 and unknown codes only show the
        // message, while code 11 also opens the login screen.
        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
        if (baseBean.getCode().equals("1")) {
            ToastUtil.show(this, baseBean.getMsg());
        } else if (baseBean.getCode().equals("11")) {
            ToastUtil.show(this, baseBean.getMsg());
            BaseActivity.startActivity(this, LoginActivity.class);
        } else {
            ToastUtil.show(this, baseBean.getMsg());
        }
    }
}
