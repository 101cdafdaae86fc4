/*
 * Screen that either files a repair request or sends a suggestion, chosen by the "type" intent
 * extra, where 0 means repair. It reads the stored user and, in repair mode, loads the user's
 * rooms into a spinner. The user can attach up to three images, or one recorded video in repair
 * mode. Submit is enabled only while the text is non-blank. Attaching runs a permission request,
 * then an action sheet, then either the TakePhoto library (results arrive in takeSuccess) or
 * VideoRecorderActivity (result arrives in onActivityResult). Submit posts the local files with a
 * JSON parameter block, and a zero response code closes the screen.
 */
package com.bj.smartbuilding.ui.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.SelectShowNineImageAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.ImageBean;
import com.bj.smartbuilding.bean.ImageVideoBean;
import com.bj.smartbuilding.bean.RefreshMyAdviceEventBus;
import com.bj.smartbuilding.bean.RepairDoorRoomBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.bean.VideoBean;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.ViewPagerImageViewActivity;
import com.bj.smartbuilding.ui.fix.VideoPlayActivity;
import com.bj.smartbuilding.ui.fix.VideoRecorderActivity;
import com.bj.smartbuilding.ui.util.ActionSheetDialog;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.TakePhotoLibraryUtils;
import app.util.ToastUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我要报修、意见建议
 */

public class RepairServerActivity extends BaseActivity implements View.OnClickListener, ItemClicker, TakePhoto.TakeResultListener, InvokeListener {


    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.gv_nine_image)
    GridView gvNineImage;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.spinner)
    MaterialSpinner materialSpinner;
    @Bind(R.id.et_advice)
    EditText et_advice;
    @Bind(R.id.llRepair)
    LinearLayout llRepair;
    /**
     * The adapter draws from mImageVideoBean. Every change to imageBeans or videoBeans below is
     * followed by notifyDataSetChanged so the grid redraws.
     */
    private SelectShowNineImageAdapter adapter;
    /**
     * Recomputed as 3 minus imageBeans.size() after each pick, cancel, failure or delete. For
     * example, two kept images leave 1 for the next gallery pick. The adapter received the value 3
     * at construction, and an int is passed by value, so later changes to this field do not reach
     * it.
     */
    private int limit;//还可以选择的图片数量
    /**
     * Both text watchers write this field, each with the trimmed length of its own box.
     */
    private int lengthContent;

    /**
     * userId, phone and realName are copied from the stored user in initData and sent with the
     * requests.
     */
    private int userId;
    private String phone;
    private String realName;

    /**
     * Holds the "type" extra: 0 selects repair mode and any other value selects advice mode.
     * parseCommitData also checks it against 2.
     */
    private int category;
    /**
     * Buffer of image paths passed to the image viewer. It is cleared before each fill so earlier
     * entries are not repeated.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private List<ImageBean> imageBeans = new ArrayList<>();
    private List<VideoBean> videoBeans = new ArrayList<>();
    private TakePhoto takePhoto;
    /**
     * Decides whether the action sheet offers a third item for video recording. It is true only in
     * repair mode while no images are attached, and takeSuccess turns it off.
     */
    private boolean dialogShowVideoRecorder;
    private ImageVideoBean mImageVideoBean;
    /**
     * Set when a recording comes back. In the grid click handler it decides whether tapping a
     * video item plays it or opens the picker.
     */
    private boolean itemIsVideo;

    /**
     * videoUrl and videoThumbnailUrl are local paths returned by the recorder. Both are uploaded
     * on a repair submit and reset to empty when the video is deleted.
     */
    private String videoUrl;
    private String videoThumbnailUrl;
    private int VIDEO_REQUEST_CODE = 103;
    private List<RepairDoorRoomBean.RoomListBean> roomLists;
    /**
     * Index into roomLists of the chosen room. The value -1 means no room is chosen, and onClick
     * then refuses to submit.
     */
    private int tempSelected;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_server;
    }

    /**
     * Sets up the mode. category must be assigned here before initData reads it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        category = getIntent().getIntExtra("type", 0);
        if (category == 0) {
            tvCenter.setText("我要报修");
            llRepair.setVisibility(View.VISIBLE);
            dialogShowVideoRecorder = true;
            // Starts at -1 so a repair cannot be submitted until parseData has loaded rooms and
            // picked an index.
            tempSelected = -1;
            itemIsVideo = false;
        } else {
            tvCenter.setText("意见建议");
            et_advice.setVisibility(View.VISIBLE);
            dialogShowVideoRecorder = false;
        }
        limit = 3;
        // Submit starts disabled; only a text watcher seeing non-blank text turns it on.
        tvSubmit.setEnabled(false);
    }


    @Override
    public void initData() {
        // Reads the user stored under id 1 and closes the database right after the single query.
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        userId = userInfo.getId();
        phone = userInfo.getPhone();
        realName = userInfo.getRealname();
        // Only repair mode fetches rooms. In advice mode roomLists stays null and is never read.
        if (category == 0) {
            getDoorMsg();
        }

        // Holds the image and video lists together with the isVideo flag, which selects which list
        // the delete callback and the browser act on.
        mImageVideoBean = new ImageVideoBean();
        //第一次显示添加按钮，默认为不是视频
        mImageVideoBean.setVideo(false);
        mImageVideoBean.setImages(imageBeans);
        mImageVideoBean.setVideos(videoBeans);

        adapter = new SelectShowNineImageAdapter(this, mImageVideoBean, limit, this);
        gvNineImage.setAdapter(adapter);
        // Maps a tapped grid position to an action. With no video and 2 images, positions 0 and 1
        // open the image viewer and position 2, equal to the image count, is the add button. With
        // no video and no images, any tap is the add button. When a video exists, a tap plays it
        // if itemIsVideo is set and otherwise opens the picker.
        gvNineImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mImageVideoBean.getVideos().size() == 0) {
                    if (mImageVideoBean.getImages().size() == 0) {
                        //添加按钮点击事件
                        checkRelativePermission();

                    } else {
                        if (position == mImageVideoBean.getImages().size()) {
                            //添加按钮点击事件
                            checkRelativePermission();
                        } else {
                            imageVideoBrowser(position);
                        }
                    }
                } else {//第一次显示都是添加按钮，要么视频要么图片
                    if (itemIsVideo){
                        //视频播放点击事件
                        imageVideoBrowser(position);
                    } else {
                        //添加按钮点击事件
                        checkRelativePermission();
                    }
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming keeps whitespace-only input from enabling submit: "  " gives length 0.
                lengthContent = etContent.getText().toString().trim().length();
                if (lengthContent > 0) {
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });
        // This watcher mirrors the one above for the advice box, so submit follows whichever box
        // the user types in.
        et_advice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                lengthContent = et_advice.getText().toString().trim().length();
                if (lengthContent > 0) {
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });
    }


    @Override
    public void myViewPosition(View view, int position, int flag) {

    }

    /**
     * Callback from the grid adapter. Flag 0 deletes the item at position from the video list or
     * the image list, depending on the current isVideo flag.
     */
    @Override
    public void myViewPosition(int position, int flag) {
        switch (flag) {
            case 0:
                //删除图片或视频
                if (mImageVideoBean.isVideo()) {
                    videoBeans.remove(position);
                    // Removing the last video returns the grid to its empty state. It clears the
                    // paths so a later submit does not upload the old thumbnail.
                    if (videoBeans.size() == 0) {
                        mImageVideoBean.setVideo(false);
                        dialogShowVideoRecorder = true;
                        itemIsVideo = false;
                        videoUrl = "";
                        videoThumbnailUrl = "";
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    imageBeans.remove(position);
                    // For example, deleting one of three images leaves 2 and sets limit to 1.
                    limit = 3 - imageBeans.size();
                    if (imageBeans.size() == 0) {
                        mImageVideoBean.setVideo(false);
                        // The video option returns only in repair mode, matching initView.
                        if (category == 0) {
                            dialogShowVideoRecorder = true;
                        } else {
                            dialogShowVideoRecorder = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                break;
        }
    }

    /**
     * Creates TakePhoto on first use. Binding it through TakePhotoInvocationHandler to this
     * activity routes its calls through invoke() below, so TakePhoto's permission check runs
     * first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * Opens the viewer for a tapped item. For a video, position is ignored and the single stored
     * video is played by path. For images, every stored path is collected and position becomes the
     * starting page.
     */
    protected void imageVideoBrowser(int position) {
        if (imageList.size() != 0) {
            imageList.clear();

        }
        if (mImageVideoBean.isVideo()) {//视频
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("videoUrl",videoUrl);
            intent.putExtra("videoThumbnailUrl",videoThumbnailUrl);
            startActivity(intent);
        } else {
            // getThumbnailUrl holds the compressed local path set in takeSuccess, not a remote
            // address.
            for (ImageBean urlItem : mImageVideoBean.getImages()) {
                imageList.add(urlItem.getThumbnailUrl());
            }
            // 图片
            Intent intent = new Intent(this, ViewPagerImageViewActivity.class);
            intent.putExtra("image_urls", imageList);
            intent.putExtra("image_position", position);
            startActivity(intent);
        }
    }

    @Override
    public void myClick(View v, int position) {

    }

    /**
     * Shared handler for the back and submit views. Submit reads the text from the box that
     * belongs to the current mode.
     */
    @OnClick({R.id.tv_back, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                String content;
                if (category == 0) {
                    content = etContent.getText().toString().trim();
                } else {
                    content = et_advice.getText().toString().trim();
                }
                //待上传的文件
                Map<String, File> files = new HashMap<>();
                if (category == 0) {
                    // A negative index covers a room list that has not loaded, failed to load or
                    // is empty.
                    if (tempSelected < 0) {
                        ToastUtil.makeShortText(this, "请选择房间号");
                        break;
                    }
                    // Images take precedence: a video is uploaded only when no images are
                    // attached. The map is keyed by path, so a duplicate path is sent once.
                    if (mImageVideoBean.getImages().size() > 0) {
                        for (int i = 0; i < mImageVideoBean.getImages().size(); i++) {
                            files.put(mImageVideoBean.getImages().get(i).getThumbnailUrl(), new File(mImageVideoBean.getImages().get(i).getThumbnailUrl()));
                        }
                    } else if (mImageVideoBean.getVideos().size() > 0) {
                        files.put(mImageVideoBean.getVideos().get(0).getVideoUrl(), new File(mImageVideoBean.getVideos().get(0).getVideoUrl()));
                        // A video upload carries two files, the recording and its thumbnail.
                        files.put(videoThumbnailUrl, new File(videoThumbnailUrl));
                    }
                    submitRepair(content, files);
                } else {
                    // Advice mode sends images only and never a video.
                    if (mImageVideoBean.getImages().size() > 0) {
                        for (int i = 0; i < mImageVideoBean.getImages().size(); i++) {
                            files.put(mImageVideoBean.getImages().get(i).getThumbnailUrl(), new File(mImageVideoBean.getImages().get(i).getThumbnailUrl()));
                        }
                    }
                    addAdvice(content, files);
                }
                break;
        }
    }

    /**
     * Handles three kinds of result: a finished recording, a return from the settings screen, and
     * camera or gallery results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A recording is accepted only for this request code together with result code 105. It
        // replaces any earlier video, so at most one is kept.
        if (resultCode == 105 && requestCode == VIDEO_REQUEST_CODE) {
            videoUrl = data.getExtras().getString("videoUrl");
            videoThumbnailUrl = data.getExtras().getString("videoThumbnailUrl");
            if (videoBeans.size() != 0) {
                videoBeans.clear();
            }
            videoBeans.add(new VideoBean(videoUrl, videoThumbnailUrl));
            mImageVideoBean.setVideos(videoBeans);
            mImageVideoBean.setVideo(true);
            itemIsVideo = true;
            adapter.notifyDataSetChanged();
        }
        // Coming back from the settings screen opened by the permission dialog runs the permission
        // request again.
        switch (requestCode) {
            case REQUEST_CODE_SETTING:
                checkRelativePermission();
                break;
        }
        // Every result is also forwarded to TakePhoto; that is how camera and gallery picks reach
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the outcome to TakePhoto's PermissionManager with the invokeParam saved in
        // invoke(), so a TakePhoto call held for permission can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);

    }

    /**
     * Lets TakePhoto store its in-progress state before the activity state is saved; onCreate
     * hands the same bundle back to it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creating TakePhoto before super.onCreate ensures the takePhoto field, which the action
        // sheet uses directly, is already set.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }


    /**
     * A cancelled pick leaves imageBeans unchanged, so limit is simply re-derived from it.
     */
    @Override
    public void takeCancel() {//取消
        limit = 3 - imageBeans.size();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        limit = 3 - imageBeans.size();
    }

    /**
     * Appends each compressed path as a new image and switches the grid to image mode. For
     * example, 1 kept image plus 2 picked gives 3 images and a limit of 0.
     */
    @Override
    public void takeSuccess(TResult result) {
        if (result != null) {
            // Once images are attached the action sheet stops offering video, so one submission
            // never mixes the two kinds.
            dialogShowVideoRecorder = false;
            mImageVideoBean.setVideo(false);
            for (int i = 0; i < result.getImages().size(); i++) {
                ImageBean imageBean = new ImageBean();
                imageBean.setThumbnailUrl(result.getImages().get(i).getCompressPath());
                imageBeans.add(imageBean);
            }
            mImageVideoBean.setImages(imageBeans);
            adapter.notifyDataSetChanged();
            limit = 3 - imageBeans.size();
        } else {
            limit = 3 - imageBeans.size();
        }

    }


    /**
     * Filled by invoke() only when TakePhoto must wait for a permission, and read by
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    /**
     * TakePhoto calls this before acting; the returned type says whether it may proceed or must
     * wait.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            //如果是等待授权，则记录住参数
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * The action sheet opens only when the permissions are granted for CAMERA_VOICE_CODE.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case CAMERA_VOICE_CODE:
                    bottomSheetDialog();
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case CAMERA_VOICE_CODE:
                    Logger.e(getResources().getString(R.string.request_permission_fail));
                    break;
            }
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(RepairServerActivity.this, deniedPermissions)) {
                // If any permission was denied with "don't ask again", this offers the system
                // settings under REQUEST_CODE_SETTING so onActivityResult can re-check on return.
                // Choosing cancel closes the screen.
                AndPermission.defaultSettingDialog(RepairServerActivity.this, REQUEST_CODE_SETTING).setTitle("权限申请").setMessage("请在 设置-应用-" + getResources().getString(R.string.app_name) + "-权限管理中开启权限，以正常使用").setPositiveButton("去设置").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();

            }

        }
    };
    /**
     * These request codes link the permission request and the settings screen back to the
     * callbacks above.
     */
    private static final int CAMERA_VOICE_CODE = 100;
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * 申请必要敏感权限是否进行申请.
     */
    private void checkRelativePermission() {
        // Audio, camera and storage are requested together, even for picking images, and the sheet
        // is shown only after all are granted.
        AndPermission.with(this).requestCode(CAMERA_VOICE_CODE).permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).callback(permissionListener).rationale(rationaleListener).start();
    }

    /**
     * Confirm resumes the system permission prompt; cancel abandons the request, and no sheet is
     * shown.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int i, final Rationale rationale) {
            AlertDialog.newBuilder(RepairServerActivity.this).setTitle("权限申请").setMessage("请在 设置-应用-" + getString(R.string.app_name) + "-权限管理中开启权限，以正常使用").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    rationale.resume();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    rationale.cancel();
                }
            }).show();
        }
    };

    /**
     * Builds the attachment sheet: camera and gallery always, plus video recording when
     * dialogShowVideoRecorder is set.
     */
    private void bottomSheetDialog() {
        if (!dialogShowVideoRecorder) {
            new ActionSheetDialog(this)
                    .builder(ActionSheetDialog.SheetItemColor.Blue)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem(getResources().getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The camera item captures one image; the gallery item further
                                    // down allows up to limit images per pick.
                                    new TakePhotoLibraryUtils().takeImageByCameraWithCropCompress(takePhoto, false, false, true,true);
                                }
                            })
                    .addSheetItem(getResources().getString(R.string.fromGallery), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    new TakePhotoLibraryUtils().takeMultipleImagesWithCrop(takePhoto, limit, false, false, false,true);
                                }
                            }).show();

        } else {
            new ActionSheetDialog(this)
                    .builder(ActionSheetDialog.SheetItemColor.Blue)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem(getResources().getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    new TakePhotoLibraryUtils().takeImageByCameraWithCropCompress(takePhoto, false, false, true,true);
                                }
                            })
                    .addSheetItem(getResources().getString(R.string.fromGallery), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    new TakePhotoLibraryUtils().takeMultipleImagesWithCrop(takePhoto, limit, false, false, false,true);
                                }
                            }).addSheetItem(getResources().getString(R.string.recorderVideo), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            toRecorderVideo();
                        }
                    }).show();
        }
    }

    /**
     * 获取用户门牌号
     */
    private void getDoorMsg() {
        // Posts the service and transaction names with the user id, JSON-encoded into a single
        // form field. On error only the log and the dialog change, so roomLists stays null and
        // tempSelected stays -1.
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "RepairsService");
        params.put("TransName", "getRoomListByUserid");
        params.put("userid", userId + "");
        // Tagging the request with this activity ties it to the activity through OkHttpUtils' tag.
        OkHttpUtils.post()
                .url("http://server.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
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
     * @param response 解析返回的数据
     */
    private void parseData(String response) {
        // Parses the reply twice: once as a generic result for code and text, then as the room
        // list on success. A nonzero code only shows the server's text.
        Logger.e(response);
        dismissDialog();
        CommonResBean baseRes = GsonUtil.json2Bean(response, CommonResBean.class);
        String msg = baseRes.getReturn().getText();
        if (baseRes.getReturn().getCode() == 0) {
            RepairDoorRoomBean repairDoorRoomBean = GsonUtil.json2ResponseBean(response, RepairDoorRoomBean.class);
            roomLists = repairDoorRoomBean.getRoomList();
            List<String> spinnerItems = new ArrayList<>();
            // Spinner entries are added in roomLists order, so a spinner position is also a valid
            // roomLists index.
            for (RepairDoorRoomBean.RoomListBean roomListBean : roomLists) {
                spinnerItems.add(roomListBean.getAddress());
            }
            materialSpinner.setItems(spinnerItems);
            // An empty list yields -1, so submit stays refused. Otherwise the spinner's current
            // index is taken as the choice before the user touches it.
            tempSelected = roomLists.isEmpty() ? -1 : materialSpinner.getSelectedIndex();
            materialSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                    tempSelected = position;
                }
            });


        } else {
            ToastUtil.makeShortText(this, msg);
        }
    }

    /**
     * 提交意见建议
     *
     * @param content 意见内容
     */
    private void addAdvice(String content, Map<String, File> files) {
        // Uploads the advice text with images under the form field "file". The reply goes to
        // parseCommitData, which submitRepair shares.
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "AdviceService");
        params.put("TransName", "addMessageAdvice");
        params.put("userId", userId + "");
        params.put("content", content);
        params.put("source", "3");
        params.put("adviceTarget", "4");
        params.put("action", "messagePic");
        params.put("secondPath", "messagePic");
        OkHttpUtils.post()
                .url("http://server.example/UploadPic.action")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
                .files("file", files)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseCommitData(response);
                    }
                });
    }

    /**
     * 提交报修
     *
     * @param content 报修内容
     */
    private void submitRepair(String content, Map<String, File> files) {
        // Every room field is read from roomLists at tempSelected. onClick calls this only with a
        // non-negative index.
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_requestUrl", "freedom.frm");
        params.put("ServiceName", "RepairsService");
        params.put("TransName", "addRepairsInfo");
        params.put("estateId", roomLists.get(tempSelected).getEstateid() + "");
        params.put("reportUserId", userId + "");
        params.put("action", "repairPic");
        params.put("secondPath", "repairPic");
        params.put("RepairContent", content);
        params.put("reportRealName", realName);
        params.put("reportPhone", phone);
        params.put("address", roomLists.get(tempSelected).getAddress());
        params.put("building_name", roomLists.get(tempSelected).getBuilding_name());
        params.put("room_num", roomLists.get(tempSelected).getRoom_num());
        params.put("unit_num", roomLists.get(tempSelected).getUnit_num());
        OkHttpUtils.post()
                .url("http://server.example/UploadPic.action")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
                .files("file", files)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseCommitData(response);
                    }
                });
    }

    /**
     * Expects "code" and "text" at the top level of the reply. A missing code becomes -1 and
     * counts as a failure.
     */
    private void parseCommitData(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject obj = new JSONObject(response);
            int code = obj.optInt("code", -1);
            String msg = obj.optString("text", "");
            if (code == 0) {
                ToastUtil.makeShortText(this, "上传成功");
                // The refresh event is posted only when category equals 2; the screen closes after
                // any successful upload.
                if (category == 2) {
                    EventBus.getDefault().post(new RefreshMyAdviceEventBus(1));
                }
                finish();
            } else {
                ToastUtil.makeShortText(this, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 录制视频
     */
    private void toRecorderVideo() {
        // The result comes back to onActivityResult under VIDEO_REQUEST_CODE.
        Intent intent = new Intent();
        intent.setClass(this, VideoRecorderActivity.class);
        startActivityForResult(intent, VIDEO_REQUEST_CODE);
    }
}
