/*
 * Lets a user write a post with a title, body text and up to nine photos, then sends it as a
 * multipart request. initView builds an ImageVideoBean that holds the activity's own images and
 * videos lists and hands it to the grid adapter. Adding to or removing from images, then calling
 * notifyDataSetChanged, is how the grid updates. A tap on the grid runs a permission check and
 * then opens either an action sheet that passes camera or gallery capture to TakePhoto, or a
 * preview of existing images; TakePhoto reports back through takeSuccess, takeFail and takeCancel.
 * The leave field counts free slots and is recomputed as nine minus the image count after each
 * change.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.ImageBean;
import com.bj.smartbuilding.bean.ImageVideoBean;
import com.bj.smartbuilding.bean.VideoBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.fix.VideoPlayActivity;
import com.bj.smartbuilding.ui.fix.VideoRecorderActivity;
import com.bj.smartbuilding.ui.util.ActionSheetDialog;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.ConvertUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.ui.util.TakePhotoLibraryUtils;
import com.bj.smartbuilding.util.StringUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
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

import app.dialog.SmartDialog;
import app.util.ToastUtil;
import app.account.UserCache;
import app.device.SharedPrefsHelper;
import app.api.ApiEndpoints;
import neighbour.adapter.PublishNeighbourPhotoAdapter;
import ui.neighbour.viewer.ImageViewFragment;

import okhttp3.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides TakePhoto's result and permission callbacks, it implements ItemClicker and passes itself
 * to the grid adapter as that callback.
 */
public class PublishActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, ItemClicker {

    /**
     * Set by invoke when TakePhoto's permission check answers WAIT.
     */
    public InvokeParam invokeParam;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.et_title_content)
    public EditText etTitleContent;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.gv_nine_image)
    public GridView gvNineImage;
    /**
     * The same list instance is given to bean in initView, so the activity edits it directly and
     * the adapter sees the change.
     */
    public List<ImageBean> images = new ArrayList<>();
    public List<VideoBean> videos = new ArrayList<>();
    public TakePhoto takePhoto;
    /**
     * Rebuilt from each image's original path on every preview and holds data only for openMedia.
     */
    public ArrayList<String> originalUrls = new ArrayList<>();
    public ImageVideoBean bean;
    public ImageViewFragment frag;
    public String videoUrl;
    public String videoThumbnailUrl;
    public PublishNeighbourPhotoAdapter adapter;
    /**
     * Free photo slots, passed as the gallery selection limit; with 4 images it is 5.
     */
    public int leave;
    /**
     * Read once in initView from shared preferences and sent as class_id with each post.
     */
    public int classId;
    public static final int PERMISSION_REQUEST_CODE = 100;
    public static final int SETTINGS_REQUEST_CODE = 300;
    public int RECORD_VIDEO_REQUEST_CODE = 103;
    /**
     * showPickerSheet builds the sheet only while this is false.
     */
    public boolean bShowing = false;
    public SmartDialog.Builder permissionDialogBuilder;

    /**
     * Maps each compressed image path to its file; rebuilt on every submit.
     */
    public Map<String, File> uploadFiles;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_publish;
    }


    /**
     * Lazily wraps a TakePhotoImpl in TakePhotoInvocationHandler, so calls first pass through
     * invoke for a permission check. onCreate calls this first, which is why the takePhoto field
     * is already set when the action sheet uses it directly.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        classId = SharedPrefsHelper.getInstance(PublishActivity.this).getInt("class_id");
        Logger.d("分类id:%d", classId);
        // Starts with all nine slots free.
        leave = 9;
        // Marked as images-only and given the activity's lists, so later edits to images reach the
        // adapter without rebuilding it.
        bean = new ImageVideoBean();
        bean.setVideo(false);
        bean.setImages(images);
        bean.setVideos(videos);
        adapter = new PublishNeighbourPhotoAdapter(PublishActivity.this, bean, leave, this);
        gvNineImage.setAdapter(adapter);
        gvNineImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // With no video, an empty grid or a tap on index images.size(), the add cell after
                // the last image (position 3 when there are three images), starts the permission
                // check. Any other cell previews that image. Once a video exists, every tap goes
                // to the permission check.
                if (bean.getVideos().size() == 0) {
                    if (bean.getImages().size() == 0) {
                        checkMediaPermissions();
                    } else {
                        if (position == bean.getImages().size()) {
                            checkMediaPermissions();
                        } else {
                            openMedia(position);
                        }
                    }
                } else {
                    checkMediaPermissions();
                }
            }
        });
        mNavigationBar.setBackClickListener(new PublishBackClickListener(this));
    }

    /**
     * Checks audio, camera and storage together. When checkPermission returns true the picker
     * opens at once; otherwise an explanation dialog comes first.
     */
    private void checkMediaPermissions() {
        String[] perms = new String[]{Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean audio = checkPermission(perms);
        if (!audio) {
            showPermissionDialog();
        } else {
            showPickerSheet();
        }
    }

    /**
     * The builder is created once and reused. Each call reapplies the title, text, colours and
     * listener and then creates a new dialog. The positive button closes it and starts the system
     * request; the negative button only closes it.
     */
    private void showPermissionDialog() {
        if (permissionDialogBuilder == null) {
            permissionDialogBuilder = new SmartDialog.Builder(PublishActivity.this);
        }
        permissionDialogBuilder
                .setTitle("权限使用说明")
                .setContent("相机权限：用于拍照和录制视频等需要发布上传的场景\n\n储存权限：用于保存/上传需要发布上传的场景照片和视频\n\n录音权限：用于录制视频时可以录制声音")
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
                        startPermissionRequest();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    /**
     * Requests the same three permissions as checkMediaPermissions under PERMISSION_REQUEST_CODE.
     * Results arrive in permissionListener, and rationaleListener is asked first when an
     * explanation is due.
     */
    private void startPermissionRequest() {
        AndPermission.with(this)
                .requestCode(PERMISSION_REQUEST_CODE)
                .permission(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * Each item tap builds a fresh TakePhotoLibraryUtils. The gallery item passes leave as the
     * selection limit, so one pick is capped at the free slots.
     */
    private void showPickerSheet() {
        if (!bShowing) {
            ActionSheetDialog dialog = new ActionSheetDialog(PublishActivity.this)
                    .builder(ActionSheetDialog.SheetItemColor.Blue)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem(getResources().getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    TakePhotoLibraryUtils tp = new TakePhotoLibraryUtils();
                                    tp.takeImageByCameraWithCropCompress(takePhoto, false, false,
                                            true, true);
                                }
                            })
                    .addSheetItem(getResources().getString(R.string.fromGallery), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    TakePhotoLibraryUtils tp = new TakePhotoLibraryUtils();
                                    tp.takeMultipleImagesWithCrop(takePhoto, leave, false, false,
                                            false, true);
                                }
                            });
            dialog.show();
        }
    }

    /**
     * A video bean opens VideoPlayActivity with the stored video and thumbnail paths. Otherwise
     * each image's original path is collected and the preview opens at the tapped position. Inside
     * the loop the name bean means each ImageBean, not the field.
     */
    public void openMedia(int position) {
        if (originalUrls.size() != 0) {
            originalUrls.clear();
        }
        if (bean.isVideo()) {
            Intent intent = new Intent(PublishActivity.this, VideoPlayActivity.class);
            intent.putExtra("videoUrl", videoUrl);
            intent.putExtra("videoThumbnailUrl", videoThumbnailUrl);
            startActivity(intent);
        } else {
            for (ImageBean bean : bean.getImages()) {
                originalUrls.add(bean.getOriginalUrl());
            }
            showImagePreview(position, originalUrls);
        }
    }

    /**
     * Adds no extras; the class id comes from shared preferences, not from the intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PublishActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shown as a dialog fragment tagged "imageFragment" and kept in frag.
     */
    private void showImagePreview(int position, ArrayList<String> originalUrls) {
        frag = ImageViewFragment.newInstance(position, originalUrls);
        frag.show(getSupportFragmentManager(), "imageFragment");
    }

    /**
     * TakePhoto calls this before each operation. A WAIT result is stored in invokeParam; every
     * result is returned unchanged.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Empty, so taps reported through this overload are ignored.
     */
    @Override
    public void myViewPosition(View view, int id, int position) {
    }

    /**
     * Coming back from the settings page (SETTINGS_REQUEST_CODE) runs the permission request again
     * so newly granted permissions take effect. Every result, that one included, is also passed to
     * TakePhoto, which picks out its own camera and gallery results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTINGS_REQUEST_CODE) {
            startPermissionRequest();
        }
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * TakePhoto is created and restores its saved state before the base class sets up the
     * activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its state before the base class saves the rest.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    /**
     * Removes the image at position and frees a slot: with 5 images, one is removed, 4 remain and
     * leave becomes 5. An emptied list resets the bean to images-only. The adapter is refreshed
     * because it reads the same list.
     */
    @Override
    public void myViewPosition(int position, int id) {
        images.remove(position);
        leave = 9 - images.size();
        if (images.size() == 0) {
            bean.setVideo(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void myClick(View clickview, int id) {

    }


    /**
     * Only a success for PERMISSION_REQUEST_CODE opens the picker. On failure, a permanent denial
     * brings up a settings dialog, whose return arrives in onActivityResult as
     * SETTINGS_REQUEST_CODE.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == PERMISSION_REQUEST_CODE) {
                showPickerSheet();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == PERMISSION_REQUEST_CODE) {
                Logger.e(getResources().getString(R.string.request_permission_fail));
            }
            // This check runs whatever the request code.
            if (AndPermission.hasAlwaysDeniedPermission(PublishActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(PublishActivity.this, SETTINGS_REQUEST_CODE)
                        .setTitle("权限申请")
                        .setMessage("请在 设置-应用-" + getResources().getString(R.string.app_name) + "-权限管理中开启权限，以正常使用")
                        .setPositiveButton("去设置")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .show();
            }
        }
    };
    /**
     * Shown when the system wants an explanation before asking again. The positive button resumes
     * the pending request and the negative button cancels it.
     */
    public RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(PublishActivity.this)
                    .setTitle("权限申请")
                    .setMessage("请在 设置-应用-" + getString(R.string.app_name) + "-权限管理中开启权限，以正常使用")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };

    /**
     * Each returned image becomes an ImageBean, with the compressed path as thumbnail and the
     * original path for preview, and is appended to images. For example, 2 existing plus 3 picked
     * gives 5 images and leave 4. A null result only recomputes leave.
     */
    @Override
    public void takeSuccess(TResult result) {
        if (result != null) {
            bShowing = false;
            bean.setVideo(false);
            for (int i = 0; i < result.getImages().size(); i++) {
                ImageBean bean = new ImageBean();
                bean.setThumbnailUrl(result.getImages().get(i).getCompressPath());
                bean.setOriginalUrl(result.getImages().get(i).getOriginalPath());
                images.add(bean);
            }
            // The loop's local bean is out of scope here, so this is the field again.
            bean.setImages(images);
            adapter.notifyDataSetChanged();
            leave = 9 - images.size();
        } else {
            leave = 9 - images.size();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // No image changes on failure; leave is recomputed so it still matches the list.
        leave = 9 - images.size();
    }

    @Override
    public void takeCancel() {
        // Cancelling also leaves the list unchanged; leave is recomputed the same way.
        leave = 9 - images.size();
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The title is used as typed. The body is URL-encoded through ConvertUtils before
                // its emptiness check. An empty field shows a toast and stops the submit.
                String title = etTitle.getText().toString();
                String content = ConvertUtils.setURLEncoderString(etTitleContent.getText().toString());
                if (StringUtil.isEmpty(title)) {
                    ToastUtil.show(PublishActivity.this, "请填写标题");
                    return;
                }

                if (StringUtil.isEmpty(content)) {
                    ToastUtil.show(PublishActivity.this, "请填写内容");
                    return;
                }
                // Keyed by compressed path, so two images with the same path yield one file.
                // LinkedHashMap keeps grid order. With no images the map stays empty.
                uploadFiles = new LinkedHashMap<>();
                uploadFiles.clear();
                if (bean.getImages().size() > 0) {
                    for (int i = 0; i < bean.getImages().size(); i++) {
                        uploadFiles.put(bean.getImages().get(i).getThumbnailUrl(), new File(bean.getImages().get
                                (i).getThumbnailUrl()));
                    }
                }

                uploadPublish(title, content, uploadFiles);
                break;
            default:
                break;
        }
    }


    /**
     * 提交
     */
    private void uploadPublish(String title, String content, Map<String, File> uploadMaps) {
        // The token goes in a header, classId as a string parameter, and every file under
        // tmp_file[]. The loading indicator is shown before the request. Network errors go to
        // genericException; replies go to showUploadResult.
        String userToken = UserCache.getInstance().getToken(PublishActivity.this);
        showDelayedLoading("发布中...");
        OkHttpUtils.post()
                .url(ApiEndpoints.ADD_POSTS_URL)
                .tag(PublishActivity.this)
                .addHeader("token", userToken)
                .addParams("class_id", classId + "")
                .addParams("title", title)
                .addParams("info", content)
                .files("tmp_file[]", uploadMaps)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        showUploadResult(response);
                    }
                });
    }

    /**
     * Code "1" means success: its message is toasted and the activity closes. Any other code
     * toasts the message and leaves the form open with its input.
     */
    private void showUploadResult(String response) {
        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
        if (bean.getCode().equals("1")) {
            ToastUtil.show(PublishActivity.this, bean.getMsg());
            finishCurrentActivity();
        } else {
            ToastUtil.show(PublishActivity.this, bean.getMsg());
        }
    }

    /**
     * Opens VideoRecorderActivity for a result with RECORD_VIDEO_REQUEST_CODE.
     */
    private void startVideoRecorder() {
        Intent intent = new Intent();
        intent.setClass(PublishActivity.this, VideoRecorderActivity.class);
        startActivityForResult(intent, RECORD_VIDEO_REQUEST_CODE);
    }

}
