/*
 * Form screen for sending a repair request, a help-and-feedback message or a suggestion, chosen by
 * the intent's "type" extra (0, 2, anything else). initView sets the title and visible fields for
 * that mode and then calls initData. initData pre-fills the phone, fetches the user's houses in
 * repair mode and wires the media grid. Up to three photos from TakePhoto, or a recorded video,
 * collect in the images and videos lists that mediaBean and the grid adapter read, while
 * mediaAllowed and remainingImageCount steer what the picker offers. Tapping submit validates the
 * text, builds a path-to-File map and posts it with the form fields; on a success code it fires
 * the refresh event for the matching list and closes the screen.
 */
package com.bj.smartbuilding.ui.fix;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.ImageBean;
import com.bj.smartbuilding.bean.ImageVideoBean;
import com.bj.smartbuilding.bean.RepaireHouseListBean;
import com.bj.smartbuilding.bean.VideoBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshFeedBackEvent;
import com.bj.smartbuilding.ui.event.RefreshRepairEvent;
import com.bj.smartbuilding.ui.event.RefreshSuggestEvent;
import com.bj.smartbuilding.ui.util.ActionSheetDialog;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.ui.util.TakePhotoLibraryUtils;
import com.bj.smartbuilding.util.StringUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.dialog.SmartDialog;
import app.ui.imageselect.ImageGridAdapter;
import ui.neighbour.viewer.ImageViewFragment;
import app.device.SharedPrefsHelper;
import app.util.BusUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维修服务
 */
public class RepairServerActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, ItemClicker {
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.activity_repair_server)
    public LinearLayout mActivityRepairServer;

    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.gv_nine_image)
    public GridView gvNineImage;
    @BindView(R.id.tv_add_submit)
    public TextView tvSubmit;
    @BindView(R.id.spinner)
    public MaterialSpinner materialSpinner;
    @BindView(R.id.llRepair)
    public LinearLayout llRepair;
    @BindView(R.id.et_advice)
    public EditText et_advice;
    @BindView(R.id.llRoom)
    public LinearLayout llRoom;
    @BindView(R.id.et_convenience_time)
    public EditText etConvenienceTime;


    /**
     * Pending TakePhoto call, stored by invoke while a permission request is outstanding and
     * handed back in onRequestPermissionsResult so the capture can continue.
     */
    public InvokeParam invokeParam;
    public TakePhoto takePhoto;

    public ImageGridAdapter imageAdapter;
    public ImageViewFragment imageFragment;
    /**
     * Given the images and videos lists and a video flag, then passed to the grid adapter. Code
     * below mutates those lists, calls notifyDataSetChanged and reads counts back through
     * mediaBean when routing clicks and building uploads.
     */
    public ImageVideoBean mediaBean;
    /**
     * Scratch list, cleared and refilled with each photo's original path on every image preview.
     */
    public ArrayList<String> originalUrls = new ArrayList<>();
    public List<ImageBean> images = new ArrayList<>();
    public List<VideoBean> videos = new ArrayList<>();
    /**
     * Screen mode from the "type" extra: 0 is repair, 2 is help and feedback, and any other value
     * is a suggestion. It drives the title, the visible fields, the text source, the endpoint and
     * the refresh event.
     */
    public int type;
    /**
     * How many more photos the gallery may add, kept as 3 minus images.size(). For example, with
     * one photo attached the next gallery pick allows 2.
     */
    public int remainingImageCount;
    public String videoUrl;
    public String videoThumbnailUrl;
    /**
     * onActivityResult accepts a video only when this request code matches and the result code is
     * 105.
     */
    public int videoRequestCode = 103;
    /**
     * True once a recorded video is attached; while videos exist, a grid tap previews instead of
     * reopening the picker only after this is set.
     */
    public boolean videoRecorded;
    /**
     * When true the media sheet also offers video recording; it is cleared as soon as any photo is
     * added, so photos and a video are not offered together.
     */
    public boolean mediaAllowed;
    public SmartDialog.Builder permissionDialog;
    public int contentLength;
    public static final int MAX_CONTENT_LENGTH = 100;
    public static final int MAX_ADVICE_LENGTH = 300;
    /**
     * Index into repairHouses, not into the spinner. -1 means no house is chosen and makes
     * onViewClicked refuse a repair submission.
     */
    public int selectedHouseIndex;
    public int defaultId;
    public List<RepaireHouseListBean.RepaireHouse> repairHouses;
    public String phone;

    /**
     * Lazily wraps a TakePhotoImpl in a TakePhotoInvocationHandler proxy bound to this activity,
     * so TakePhoto calls that need permissions go through invoke first. Capture results come back
     * through takeSuccess, takeFail or takeCancel.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    public void initData() {
        // Pre-fills the contact phone from the cached login; the user may edit it, and it is read
        // back only for repair submissions.
        etPhone.setText(UserCache.getInstance().getLoginInfo(this).getInfo().getUser().getPhone());
        if (type == 0) {
            // Only repair mode shows the house spinner, so the house list is requested only when
            // type is 0.
            loadHouseList();
        }

        mediaBean = new ImageVideoBean();
        mediaBean.setVideo(false);
        mediaBean.setImages(images);
        mediaBean.setVideos(videos);
        // The adapter receives the current remainingImageCount, which initView sets to 3 before it
        // calls initData.
        imageAdapter = new ImageGridAdapter(RepairServerActivity.this, mediaBean, remainingImageCount, this);
        gvNineImage.setAdapter(imageAdapter);

        gvNineImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no video, a tap on an empty grid or on the cell just past the last photo
                // opens the picker, and a tap on any other cell previews that photo. For example,
                // with two photos position 2 picks and positions 0 or 1 preview.
                if (mediaBean.getVideos().size() == 0) {
                    if (mediaBean.getImages().size() == 0) {
                        RepairServerActivity.this.checkCameraPermission();
                    } else if (position == mediaBean.getImages().size()) {
                        RepairServerActivity.this.checkCameraPermission();
                    } else {//查看图片
                        showMediaPreview(position);
                    }
                } else {
                    // With a video present, a tap previews it once videoRecorded is set and
                    // otherwise goes back through the permission check to the picker.
                    if (videoRecorded) {
                        showMediaPreview(position);
                    } else {
                        RepairServerActivity.this.checkCameraPermission();
                    }
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is taken after trim, so a field of only spaces counts as empty. The
                // submit button is enabled only while etContent has real text.
                contentLength = etContent.getText().toString().trim().length();
                if (contentLength > 0) {
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        defaultId = SharedPrefsHelper.getInstance(this).getInt("default_id");
        //设置滑动返回不可用
        setSwipeBackEnable(false);
        //修改状态栏
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        // A missing extra defaults to 0, which opens the repair form.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            mNavigationBar.setMianTitle("我要报修");
            llRepair.setVisibility(View.VISIBLE);
            llRoom.setVisibility(View.VISIBLE);
            mediaAllowed = true;
            // -1 keeps submission blocked until handleHouseList or the spinner sets a real house.
            selectedHouseIndex = -1;
            videoRecorded = false;
        } else if (type == 2) {
            mNavigationBar.setMianTitle("帮助与反馈");
            et_advice.setVisibility(View.VISIBLE);
            llRoom.setVisibility(View.GONE);
        } else {
            mNavigationBar.setMianTitle("意见建议");
            et_advice.setVisibility(View.VISIBLE);
            llRoom.setVisibility(View.GONE);
            mediaAllowed = false;
        }
        mNavigationBar.setLeftClickListener(new BackClickListener(this));
        mNavigationBar.setRightText("记录");
        mNavigationBar.setRightClickListener(new RecordClickListener(this));
        // This must be set before initData, because the grid adapter is constructed with this
        // value.
        remainingImageCount = 3;
        initData();
    }

    /**
     * 从调用处获取许可对象，做权限判断
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto calls this before acting. A WAIT result means a permission request is pending,
        // so the param is kept for onRequestPermissionsResult to resume the call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void myViewPosition(int position, int tag) {
        // Tag 0 is a delete from the grid. position indexes videos in video mode and images
        // otherwise.
        if (tag == 0) {
            if (mediaBean.isVideo()) {
                videos.remove(position);
                // Removing the last video clears all video state and makes the record option
                // available again.
                if (videos.size() == 0) {
                    mediaBean.setVideo(false);
                    mediaAllowed = true;
                    videoRecorded = false;
                    videoUrl = "";
                    videoThumbnailUrl = "";
                }
                imageAdapter.notifyDataSetChanged();

            } else {
                images.remove(position);
                // The allowance is recomputed after the removal; for example, deleting one of
                // three photos leaves two, so the gallery may add 1 again.
                remainingImageCount = 3 - images.size();
                if (images.size() == 0) {
                    mediaBean.setVideo(false);
                    // Once no photos are left, video recording is offered again only in repair
                    // mode.
                    if (type == 0) {
                        mediaAllowed = true;
                    } else {
                        mediaAllowed = false;
                    }
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recorder's result (request 103, result code 105) carries a video. Any earlier
        // video is replaced, so at most one is attached.
        if (resultCode == 105 && requestCode == videoRequestCode) {
            videoUrl = data.getExtras().getString("videoUrl");
            videoThumbnailUrl = data.getExtras().getString("videoThumbnailUrl");
            if (videos.size() != 0) {
                videos.clear();
            }
            videos.add(new VideoBean(videoUrl, videoThumbnailUrl));
            mediaBean.setVideos(videos);
            mediaBean.setVideo(true);
            videoRecorded = true;
            imageAdapter.notifyDataSetChanged();
        }
        // Every result is also passed to TakePhoto so its own camera and gallery results reach
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and given the saved state before the base class's onCreate. This
        // also sets the takePhoto field that the media sheet uses directly before any click can
        // reach it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome goes to TakePhoto together with the stored invokeParam, so a
        // waiting capture can continue or be abandoned.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its in-progress capture state together with the activity's own
        // state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_repair_server;
    }


    @Override
    public void myClick(View view, int position) {

    }

    @Override
    public void myViewPosition(View view, int position, int tag) {

    }


    @OnClick(R.id.tv_add_submit)
    public void onViewClicked() {

        MobclickAgent.onEvent(this, "event_repair");
        String content =null;
        // Repair mode reads the description field, while feedback and suggestion read et_advice.
        if (type==0){
            content = etContent.getText().toString().trim();
        }else{
            content = et_advice.getText().toString().trim();

        }
        // Text is trimmed first, so whitespace-only input is rejected here before any upload is
        // built.
        if (StringUtil.isEmpty(content)) {
            ToastUtil.showToast(this,"内容不能为空");
            return;
        }
        // Keyed by file path, so a path added twice is uploaded only once.
        Map<String, File> files = new HashMap<>();
        if (type == 0) {   //我要报修，需要选择小区
            if (selectedHouseIndex >= 0) {
                // Photos are checked first. The video branch runs only when there are no photos,
                // and it sends the first video plus videoThumbnailUrl.
                if (mediaBean.getImages().size() > 0) {
                    for (int i = 0; i < mediaBean.getImages().size(); i++) {
                        // getThumbnailUrl holds TakePhoto's compressed path (see takeSuccess), so
                        // the compressed file is uploaded rather than the original.
                        files.put(mediaBean.getImages().get(i).getThumbnailUrl(), new File(mediaBean.getImages().get(i).getThumbnailUrl()));
                    }
                } else if (mediaBean.getVideos().size() > 0) {
                    files.put(mediaBean.getVideos().get(0).getVideoUrl(), new File(mediaBean.getVideos().get(0).getVideoUrl()));
                    files.put(videoThumbnailUrl, new File(videoThumbnailUrl));
                }
                // The phone is read at submit time, so any edit to the pre-filled number is what
                // gets sent.
                phone = etPhone.getText().toString().trim();
                submitRepair(content, files);
            } else {
                // Reached when the house list failed or has not loaded, every address was empty,
                // or houseIndexOf returned -1.
                ToastUtil.showToast(this,"请选择房间号");
            }
        } else {
            // Feedback and suggestion upload photos only.
            if (mediaBean.getImages().size() > 0) {
                for (int i = 0; i < mediaBean.getImages().size(); i++) {
                    files.put(mediaBean.getImages().get(i).getThumbnailUrl(), new File(mediaBean.getImages().get(i).getThumbnailUrl()));
                }
            }
            submitFeedback(content, files);
        }

    }

    /**
     * 拍照取消
     */
    @Override
    public void takeCancel() {
        // Nothing was added, so the allowance is simply resynced with the photos already attached.
        remainingImageCount = 3 - images.size();

    }

    /**
     * 拍照失败
     */
    @Override
    public void takeFail(TResult result, String msg) {
        // Same resync as a cancel, since a failed capture adds no photos.
        remainingImageCount = 3 - images.size();
    }

    /**
     * 拍照成功
     */
    @Override
    public void takeSuccess(TResult result) {
        if (result != null) {
            // Once a photo is added the sheet stops offering video, which keeps photos and video
            // apart.
            mediaAllowed = false;
            mediaBean.setVideo(false);
            // A multi-pick adds every returned image. Each keeps the compressed path for upload
            // and the original path for full-size preview.
            for (int i = 0; i < result.getImages().size(); i++) {
                ImageBean bean = new ImageBean();
                bean.setThumbnailUrl(result.getImages().get(i).getCompressPath());
                bean.setOriginalUrl(result.getImages().get(i).getOriginalPath());
                images.add(bean);
            }
            mediaBean.setImages(images);
            imageAdapter.notifyDataSetChanged();
            // For example, adding one photo to two existing photos leaves 0, so the gallery allows
            // no further picks.
            remainingImageCount = 3 - images.size();
        } else {
            // A null result adds nothing; only the allowance is resynced.
            remainingImageCount = 3 - images.size();
            return;
        }
    }

    /**
     * With mediaAllowed false the sheet offers camera and gallery only; with it true a video
     * recording item is added. The gallery item caps selection at remainingImageCount.
     */
    private void showMediaSheet() {
        if (!mediaAllowed) {    //可以选择拍照也可以选择从相册中获取
            new ActionSheetDialog(RepairServerActivity.this).builder(ActionSheetDialog.SheetItemColor.Blue)
                    .setCancelable(true).setCanceledOnTouchOutside(true)
                    .addSheetItem(getResources().getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            new TakePhotoLibraryUtils().takeImageByCameraWithCropCompress(takePhoto, false, false, true, true);
                        }
                    })
                    .addSheetItem(getResources().getString(R.string.fromGallery), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            new TakePhotoLibraryUtils().takeMultipleImagesWithCrop(takePhoto, remainingImageCount, false, false, false, true);
                        }
                    }).show();
        } else {
            new ActionSheetDialog(RepairServerActivity.this).builder(ActionSheetDialog.SheetItemColor.Blue)
                    .setCancelable(true).setCanceledOnTouchOutside(true)
                    .addSheetItem(getResources().getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            new TakePhotoLibraryUtils().takeImageByCameraWithCropCompress(takePhoto, false, false, true, true);
                        }
                    })
                    .addSheetItem(getResources().getString(R.string.fromGallery), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            new TakePhotoLibraryUtils().takeMultipleImagesWithCrop(takePhoto, remainingImageCount, false, false, false, true);
                        }
                    })
                    .addSheetItem("录制视频", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            openVideoRecorder();
                        }
                    }).show();
        }

    }

    private void checkCameraPermission() {
        // Without camera permission an explanatory dialog is shown first; with permission the
        // sheet opens directly.
        if (!checkPermission(Manifest.permission.CAMERA)) {
            showPermissionDialog();
        } else {
            showMediaSheet();
        }
    }

    private void loadHouseList() {
        String token = UserCache.getInstance().getToken(this);
        // Sends the cached login token as a header, and tag(this) ties the request to this
        // activity.
        OkHttpUtils.post().url(URLConfig.FIX_SELECT_HOUSE_LIST).tag(this)
                .addHeader("token", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so the spinner stays empty and selectedHouseIndex
                // stays -1.
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                handleHouseList(response);
            }
        });
    }

    private void showPermissionDialog() {
        // The builder is created once and reused; its texts, colours and listener are set again on
        // every call.
        if (permissionDialog == null) {
            permissionDialog = new SmartDialog.Builder(RepairServerActivity.this);
        }
        permissionDialog.setTitle("权限使用说明")
                .setContent("相机权限：用于拍照和录制视频等需要发布上传的场景\n\n储存权限：用于保存/上传需要发布上传的场景照片和视频")
                .setContentTextSize(14)
                .setCanceledOnTouchOutside(true)
                .setNegativeText("取消")
                .setNegativeColor(getResources().getColor(R.color.logger_hint))
                .setPositiveText("去授权")
                .setPositiveColor(getResources().getColor(R.color.navigation_color1))
                .setListener(new SmartDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // The positive button closes the dialog and then opens the media sheet.
                        dialog.cancel();
                        showMediaSheet();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                    }
                }).create().show();
    }


    public void showMediaPreview(int position) {//position为点击的位置
        // originalUrls is rebuilt on every call so it matches the current photos in their order.
        if (originalUrls.size() != 0) {
            originalUrls.clear();
        }
        // In video mode position is ignored, and the single recorded video plays from videoUrl and
        // videoThumbnailUrl.
        if (mediaBean.isVideo()) {
            Intent intent = new Intent(RepairServerActivity.this, VideoPlayActivity.class);
            intent.putExtra("videoUrl", videoUrl);
            intent.putExtra("videoThumbnailUrl", videoThumbnailUrl);
            startActivity(intent);

        } else {
            for (ImageBean bean : mediaBean.getImages()) {
                originalUrls.add(bean.getOriginalUrl());
            }
            // position indexes both the grid and originalUrls, because both follow the order of
            // images.
            openImageViewer(position, this.originalUrls);
        }
    }

    private void openVideoRecorder() {
        Intent intent = new Intent();
        intent.setClass(RepairServerActivity.this, VideoRecorderActivity.class);
        // The recorder's result comes back to onActivityResult under videoRequestCode.
        startActivityForResult(intent, videoRequestCode);
    }

    private void openImageViewer(int position, ArrayList<String> urls) {
        imageFragment = ImageViewFragment.newInstance(position, urls);

        imageFragment.show(getSupportFragmentManager(), "imageFragment");
    }

    private void handleHouseList(String response) {
        Logger.e(response);
        CommonResponse<RepaireHouseListBean> bean = new Gson().fromJson(response, new TypeToken<CommonResponse<RepaireHouseListBean>>() {
        }.getType());
        // Code 11 sends the user to login and code 1 fills the spinner. Any other code only shows
        // the server's message.
        if (bean.getCode() == 11) {
            ToastUtil.showToast(this, bean.getMsg());
            startActivity(RepairServerActivity.this, LoginActivity.class);
        } else if (bean.getCode() == 1) {
            repairHouses = bean.getInfo().getRepairshouseList();
            List<String> repairHouseNames = new ArrayList<>();
            for (RepaireHouseListBean.RepaireHouse s : repairHouses) {
                repairHouseNames.add(s.getAddress());
            }
            // Empty addresses are dropped from the names only; spinner positions are mapped back
            // to repairHouses through houseIndexOf.
            Iterator<String> iterator = repairHouseNames.iterator();
            while (iterator.hasNext()) {
                String s = iterator.next();
                if (TextUtils.isEmpty(s)) {
                    iterator.remove();
                }
            }
            // If every address was empty, the spinner gets no items and selectedHouseIndex stays
            // -1.
            if (repairHouseNames.size() > 0) {
                materialSpinner.setItems(repairHouseNames);
                // The spinner's default index is mapped through houseIndexOf, so
                // selectedHouseIndex holds a repairHouses index from the start.
                selectedHouseIndex = houseIndexOf(materialSpinner.getSelectedIndex());
                materialSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                        selectedHouseIndex = houseIndexOf(position);
                    }
                });
            }
        } else {
            ToastUtil.showToast(this, bean.getMsg());
        }
    }

    /**
     * Converts a spinner position to a repairHouses index by counting only houses with non-empty
     * addresses, the same filter used for the spinner names. For example, addresses A, empty, B
     * give names A, B. Position 1 counts i=0 (position becomes 0), skips i=1 without counting, and
     * returns 2. Returns -1 when position lies past the last counted house.
     */
    private int houseIndexOf(int position) {
        for (int i = 0; i < repairHouses.size(); i++) {
            if (!TextUtils.isEmpty(repairHouses.get(i).getAddress()) && position-- == 0) {
                return i;
            }
        }
        return -1;
    }

    private void submitRepair(String content, Map<String, File> files) {
        String token = UserCache.getInstance().getToken(this);
        // onViewClicked only calls this with a non-negative selectedHouseIndex. estateid is turned
        // into text with +"" because request params are strings.
        String building_number = repairHouses.get(selectedHouseIndex).getBuilding_name() ;
        String estateid = repairHouses.get(selectedHouseIndex).getEstateid()+"";
        String unit_num = repairHouses.get(selectedHouseIndex).getUnit_num();
        String room_num = repairHouses.get(selectedHouseIndex).getRoom_num();
        // The convenience time is optional and is sent as typed, or as an empty string when left
        // blank.
        String convenienceTime = etConvenienceTime.getText().toString().trim();

        showDelayedLoading("正在提交");
        // Every file goes under the single part name "file[]" next to the form fields, keyed by
        // the same paths built in onViewClicked.
        OkHttpUtils.post().url(ApiEndpoints.ADD_REPAIR_URL).tag(this)
                .addHeader("token", token)
                .addParams("estateid", estateid)
                .addParams("content", content)
                .addParams("repairsPhone", phone)
                .addParams("buildingName", building_number)
                .addParams("unitNum", unit_num)
                .addParams("roomNum", room_num)
                .addParams("convenienceTime",convenienceTime)
                .files("file[]", files)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only logged, so handleSubmitResponse, which decides success, is never
                // reached.
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                handleSubmitResponse(response);
            }
        });
    }

    private void submitFeedback(String content, Map<String, File> files) {
        String token = UserCache.getInstance().getToken(this);
        Logger.d("提交反馈");
        showDelayedLoading("正在提交...");
        // Feedback and suggestion share one endpoint and are told apart by the type parameter,
        // sent as text.
        OkHttpUtils.post().url(ApiEndpoints.ADD_SUGGEST_URL).tag(this)
                .addHeader("token", token)
                .addParams("content", content)
                .addParams("type", type + "")
                .files("file[]", files)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                handleSubmitResponse(response);
            }
        });
    }

    private void handleSubmitResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-numeric code becomes 0 and falls through to the message toast.
            int code = jsonObject.optInt("code", 0);
            String msg = jsonObject.optString("msg");

            // Code 11 goes to login. Code 1 posts the refresh event that matches type and then
            // closes the form.
            if (code == 11) {
                startActivity(RepairServerActivity.this, LoginActivity.class);
            } else if (code == 1) {
                ToastUtil.showToast(this, "提交成功");
                if (type == 0) {
                    BusUtils.post(new RefreshRepairEvent());
                } else if (type == 2) {
                    BusUtils.post(new RefreshFeedBackEvent());
                } else {
                    BusUtils.post(new RefreshSuggestEvent());
                }
                finish();
            } else {
                ToastUtil.showToast(this, msg);
            }

        } catch (JSONException e) {
            // A body that is not JSON is only printed; no toast appears and the form stays open.
            e.printStackTrace();
        }
    }


}
