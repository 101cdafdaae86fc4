/*
 * Shows the user's personal centre: a pull-to-refresh list whose header shows avatar, name,
 * identity status and balance, and whose rows open other screens. initData reads cached user data
 * from the local user table (row id 1). getIdentify then fetches current status and balance.
 * parseSimpleData writes status and name back to that row, updates the header and posts an event
 * for the home screen. Tapping the avatar runs TakePhoto, wrapped for runtime permissions, and
 * postHeadImage uploads the result; the returned path is shown and stored.
 * RefreshMyIdentifyEventBus events either reload everything or replace only the balance.
 */
package com.bj.smartbuilding.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.MyPersonalAdapter;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.RefreshHomeIdAndCommunityEventBus;
import com.bj.smartbuilding.bean.RefreshMyIdentifyEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.home.RepairRecordActivity;
import com.bj.smartbuilding.ui.houseservice.MyHouseManagerRentSellActivity;
import com.bj.smartbuilding.ui.mine.AddMyAreaBlockActivity;
import com.bj.smartbuilding.ui.mine.HouseVerifyActivity;
import com.bj.smartbuilding.ui.mine.MyAdviceFeedBackActivity;
import com.bj.smartbuilding.ui.mine.MyCommunityActivity;
import com.bj.smartbuilding.ui.mine.MyHelpRecorderActivity;
import com.bj.smartbuilding.ui.mine.ShoppingAddressActivity;
import com.bj.smartbuilding.ui.mine.SystemSettingActivity;
import com.bj.smartbuilding.ui.mine.VisitorManagerAct;
import com.bj.smartbuilding.ui.order.OrdersManagerActivity;
import com.bj.smartbuilding.ui.wallet.FirstSetWalletPwdActivity;
import com.bj.smartbuilding.ui.wallet.MyWalletActivity;
import com.bj.smartbuilding.ui.util.ActionSheetDialog;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import com.bj.smartbuilding.ui.util.TakePhotoLibraryUtils;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.RefreshHeaderView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的中心
 */
public class MyPersonalFragment extends BaseFragment implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

    @Bind(R.id.tv_center)
    TextView center;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;
    @Bind(R.id.listView)
    ListView listView;

    ImageView headImage;
    LinearLayout llStatus;
    LinearLayout llMyWallet;
    LinearLayout llMyAreaBlock;
    LinearLayout llOrder;

    TextView tvName;
    TextView tvStatus;
    TextView tvBalance;

    /**
     * Shared by most branches of change and onClick; each branch overwrites it before starting an
     * activity.
     */
    private Intent intent;
    private View header;
    /**
     * Copied from the cached user row in initData. A value of -1 is treated as no community
     * chosen, and several entries then redirect to AddMyAreaBlockActivity.
     */
    private int default_community;
    private String communityName;
    private int userId;


    /**
     * Read once per initData call; setName and the wallet click read it, so it reflects the
     * database only as of the last reload.
     */
    private UserInfo userInfo;
    /**
     * Carries the uploaded avatar path from parseHeadData to setHeadData.
     */
    private String imagePath;

    private TakePhoto takePhoto;
    /**
     * Holds a TakePhoto call that is waiting for a permission grant, so onRequestPermissionsResult
     * can resume it.
     */
    private InvokeParam invokeParam;

    @Override
    protected int layoutId() {
        return R.layout.fragment_personal_new;
    }

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle view) {
        center.setText("我的");
        tvBack.setVisibility(View.INVISIBLE);

        // Registered here and unregistered in onDestroy, so refreshEventBus can receive events for
        // the fragment's whole life.
        EventBus.getDefault().register(this);
        // 下拉刷新头部
        RefreshHeaderView headerView = new RefreshHeaderView(getContext());
        headerView.setUp(ptrFrameLayout);
        headerView.setLastUpdateTimeRelateObject(this);
        // Keeps the refresh header visible for at least 1000 ms, even if the request returns
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setHeaderView(headerView);
        ptrFrameLayout.addPtrUIHandler(headerView);
        header = LayoutInflater.from(getContext()).inflate(R.layout.layout_my_persoanl_header, null);
        // Fills the header fields. initData dereferences headImage and tvBalance, so this lookup
        // has to run before it.
        initView(header);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the list is scrolled to its top, so a pull inside
                // the list scrolls instead of refreshing.
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新，请求网络数据，填充数据
                getIdentify();
            }
        });
        // The header is added before initData calls setAdapter, an order older ListView versions
        // require, and it takes list position 0.
        listView.addHeaderView(header);

    }

    @Override
    protected void initData() {
        // The connection is opened and closed within this method; only the query result is kept.
        DBUserManager dbUserManager = new DBUserManager(getActivity());
        // Expects a stored user with id 1; every later read and update in this class targets that
        // same row.
        userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        default_community = userInfo.getDefault_community();
        communityName = userInfo.getDefault_community_name();
        userId = userInfo.getId();
        String realname = userInfo.getRealname();
        GlideLoadImageUtils.displayCircle(getActivity(), headImage, userInfo.getImage_url());
        // Shows the cached balance straight away; getIdentify replaces it with the server value
        // when the response arrives.
        tvBalance.setText(getResources().getString(R.string.fee_coin, userInfo.getRemain_money() + ""));
        setName(realname);
        // Runs the same request as pull-to-refresh, so opening the screen also syncs status and
        // balance.
        getIdentify();
        MyPersonalAdapter myPersonalAdapter = new MyPersonalAdapter(getActivity());
        listView.setAdapter(myPersonalAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count the header as 0, so adapter rows start at 1 here.
                change(position);
            }
        });
    }

    /**
     * Maps a list position to a screen. Position 0 (the header) and anything above 9 match no case
     * and do nothing. Cases 1, 4 and 8 first require a chosen community: with default_community at
     * -1 they show a prompt and open AddMyAreaBlockActivity with type 1 instead.
     */
    private void change(int position) {
        switch (position) {
            //个人认证
            case 1:
                if (default_community == -1) {
                    ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_choose_community));
                    Intent intent = new Intent(getContext(), AddMyAreaBlockActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    // Passes the user id and community name so the verification screen knows whose
                    // identity and which estate it handles.
                    intent = new Intent(getActivity(), IDVerifyForHouseAct.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("estateName", communityName);
                    startActivity(intent);
                }
                break;
            case 2:
                intent = new Intent(getActivity(), ShoppingAddressActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(getActivity(), RepairRecordActivity.class);
                startActivity(intent);
                break;
            case 4:
                if (default_community == -1) {
                    ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_choose_community));
                    Intent intent = new Intent(getContext(), AddMyAreaBlockActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), MyHelpRecorderActivity.class);
                    startActivity(intent);
                }
                break;
            // 我的房产
            case 5:
                intent = new Intent(getActivity(), MyHouseManagerRentSellActivity.class);
                intent.putExtra("title", "我的房产");
                startActivity(intent);
                break;
            case 6:
                intent = new Intent(getActivity(), VisitorManagerAct.class);
                startActivity(intent);
                break;
            case 7:
                intent = new Intent(getActivity(), MyAdviceFeedBackActivity.class);
                startActivity(intent);
                break;
            // 房产认证
            case 8:
                if (default_community == -1) {
                    ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_choose_community));
                    Intent intent = new Intent(getContext(), AddMyAreaBlockActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    // Returning here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                }
                startActivity(new Intent(getActivity(), HouseVerifyActivity.class));
                break;
            case 9:
                startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headImage:
                // Offers camera or gallery. Both call the takePhoto field directly, not
                // getTakePhoto, so they depend on onCreate having created it. Results arrive in
                // takeSuccess, takeFail or takeCancel.
                new ActionSheetDialog(getActivity())
                        .builder(ActionSheetDialog.SheetItemColor.Blue)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem(getResources().getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        TakePhotoLibraryUtils libraryUtils = new TakePhotoLibraryUtils();
                                        libraryUtils.takeImageByCameraWithCropCompress(takePhoto, true, false, true, true);
                                    }
                                })
                        .addSheetItem(getResources().getString(R.string.fromGallery), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        TakePhotoLibraryUtils libraryUtils = new TakePhotoLibraryUtils();
                                        libraryUtils.takeImageByGalleryWithCrop(takePhoto, true, false, true, true);
                                    }
                                }).show();
                break;

            // Same community check and verification target as list position 1, so the header
            // status row and that list row behave alike.
            case R.id.llStatus:
                if (default_community == -1) {
                    ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_choose_community));
                    Intent intent = new Intent(getContext(), AddMyAreaBlockActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), IDVerifyForHouseAct.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("estateName", communityName);
                    startActivity(intent);
                }
                break;

            case R.id.llMyWallet:
                // A deal_valid of -1 opens the first-time wallet password screen; any other value
                // goes straight to the wallet.
                if (userInfo.getDeal_valid() == -1) {
                    intent = new Intent(getActivity(), FirstSetWalletPwdActivity.class);
                    intent.putExtra("title", "设置钱包密码");
                } else {
                    intent = new Intent(getActivity(), MyWalletActivity.class);
                    intent.putExtra("title", "我的钱包");
                }
                startActivity(intent);
                break;
            case R.id.llMyAreaBlock:
                intent = new Intent(getActivity(), MyCommunityActivity.class);
                startActivity(intent);
                break;
            case R.id.llOrder:
                intent = new Intent(getActivity(), OrdersManagerActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView(View view) {
        headImage = (ImageView) view.findViewById(R.id.headImage);
        llStatus = (LinearLayout) view.findViewById(R.id.llStatus);
        llMyWallet = (LinearLayout) view.findViewById(R.id.llMyWallet);
        llMyAreaBlock = (LinearLayout) view.findViewById(R.id.llMyAreaBlock);
        llOrder = (LinearLayout) view.findViewById(R.id.llOrder);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        tvBalance = (TextView) view.findViewById(R.id.tvBalance);

        // The fragment is the single listener and onClick tells the views apart by id, so a new
        // clickable header view needs both a listener here and a case there.
        headImage.setOnClickListener(this);
        llStatus.setOnClickListener(this);
        llMyWallet.setOnClickListener(this);
        llMyAreaBlock.setOnClickListener(this);
        llOrder.setOnClickListener(this);
    }


    /**
     * 获取识别
     */
    private void getIdentify() {
        // Every path out of this request must dismiss this dialog: onError does so directly and
        // onResponse does so through parseSimpleData.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        // The server expects all fields packed as one JSON string in the form field named
        // $$RequestData$$. ServiceName and TransName pick the operation.
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "CommunityService");
        map.put("TransName", "findUserTypeAndCoin");
        map.put("userid", userId);
        // Sends the cached community id as is, including -1 when none is chosen.
        map.put("estateid", default_community);
        OkHttpUtils
                .post()
                .url("http://pmc.example/user/freedom.frm")
                .tag(getActivity())
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))// 请求的数据内容
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                        Logger.e(e.getMessage());
                        dismissDialog();
                        // Guarded because the callback can arrive after the view has been torn
                        // down.
                        if (ptrFrameLayout != null) {
                            ptrFrameLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        parseSimpleData(s);
                    }
                });
    }

    /**
     * 简单解析数据
     *
     * @param json
     */
    private void parseSimpleData(String json) {
        Logger.e(json);
        // The dialog and refresh state are cleared before parsing, so a malformed response still
        // ends the loading UI; a JSONException is only printed.
        dismissDialog();
        ptrFrameLayout.refreshComplete();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Expected shape: a Return object with Code and Text, and a Response object that is
            // read only when Code is 0. A missing Code reads as -1 and goes to the error branch.
            JSONObject returnObject = jsonObject.getJSONObject("Return");
            int code = returnObject.optInt("Code", -1);
            String text = returnObject.optString("Text", "");
            if (code == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("Response");
                String remain_money = dataObject.optString("remain_money", "0");
                String realname = dataObject.optString("realName", "");
                // A missing userStatus defaults to -1, which shows as the unverified visitor
                // label.
                int status = dataObject.optInt("userStatus", -1);
                tvBalance.setText(getResources().getString(R.string.fee_coin, remain_money));

                //每次刷新数据的时候都修改本地的识别
                DBUserManager dbUserManager = new DBUserManager(getContext());
                ContentValues contentValues = new ContentValues();
                contentValues.put("default_status", status);
                contentValues.put("real_name", realname);
                // Keeps row 1 in step with the server, so the next initData starts from the latest
                // status and name.
                dbUserManager.updateUserById(1, contentValues);
                dbUserManager.closeDB();
                //设置名字
                setName(realname);
                // Status codes: -1 is an unverified visitor, 0 a tenant, 1 a family member and 2
                // an owner, the last three all approved. Any other value leaves the previous label
                // in place.
                if (status == -1) {
                    tvStatus.setText("游客( 身份未认证 )");
                } else if (status == 0) {
                    tvStatus.setText("租客(已通过审核)");
                } else if (status == 1) {
                    tvStatus.setText("家人(已通过审核)");
                } else if (status == 2) {
                    tvStatus.setText("业主(已通过审核)");
                }

                //解析数据成功后通知首页刷新识别数据
                EventBus.getDefault().post(new RefreshHomeIdAndCommunityEventBus(1));
            } else {
                ToastUtil.makeShortText(getActivity(), text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty real name falls back to the stored phone number with characters 3 to 6 masked. For
     * example, 13812345678 becomes 138****5678. A phone that is empty or shorter than 11
     * characters leaves tvName unchanged.
     */
    private void setName(String realname) {
        if (StringUtil.isEmpty(realname)) {

            if (TextUtils.isEmpty(userInfo.getPhone()) || userInfo.getPhone().length() < 11) {

            } else {
                StringBuilder phone = new StringBuilder();
                for (int i = 0; i < userInfo.getPhone().length(); i++) {
                    char word = userInfo.getPhone().charAt(i);
                    if (i >= 3 && i <= 6) {
                        phone.append('*');
                    } else {
                        phone.append(word);
                    }
                }
                tvName.setText(phone.toString());
            }
        } else {
            tvName.setText(realname);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto receives camera, gallery and crop results for requests it
        // started.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates TakePhoto before anything else and lets it restore its saved state, which
        // onClick relies on through the takePhoto field.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its own in-progress state alongside the fragment's.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Created lazily once. The TakePhotoImpl is wrapped by TakePhotoInvocationHandler, which
        // routes calls through invoke for a permission check before TakePhoto runs them.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image is used. Its compressed file is uploaded, keyed by its own path.
        if (result == null) return;
        result.getImages().get(0).getOriginalPath();
        String compressPath = result.getImages().get(0).getCompressPath();
        Logger.e("compressPath = " + compressPath);
        Map<String, File> map = new HashMap<>();
        File file = new File(compressPath);
        map.put(compressPath, file);
        postHeadImage(map);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.makeShortText(getActivity(), "失败");
    }

    @Override
    public void takeCancel() {
        ToastUtil.makeShortText(getActivity(), "取消");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理动态权限
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the call saved in invokeParam, depending on what the user granted.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means permissions were requested and are pending, so the call is kept for
        // onRequestPermissionsResult. Other results are returned as is.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 更换头像
     */
    private void postHeadImage(Map<String, File> map) {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "freedom.frm");
        params.put("ServiceName", "UserService");
        params.put("TransName", "addUserHeadImg");
        // Sent as a string here, whereas getIdentify sends userid as a number.
        params.put("userid", userId + "");
        params.put("secondPath", "headPic");
        params.put("action", "headPic");
        OkHttpUtils
                .post()
                .url("http://pmc.example/UploadPic.action")
                .tag(getActivity())
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))// 发送数据
                .files("file", map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        // A failed upload only logs and closes the dialog; the avatar on screen
                        // stays as it was.
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        parseHeadData(s);
                    }
                });
    }

    private void parseHeadData(String json) {
        Logger.e(json);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Unlike getIdentify's reply, this response is flat, with lowercase code, text and
            // path keys. Code 0 with an empty path changes nothing and shows no message.
            int code = jsonObject.optInt("code", -1);
            String text = jsonObject.optString("text", "");
            imagePath = jsonObject.optString("path", "");
            if (code == 0) {
                if (!StringUtil.isEmpty(imagePath)) {
                    setHeadData();
                }
            } else {
                ToastUtil.makeShortText(getActivity(), text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setHeadData() {
        //显示新头像并修改数据库的头像URL
        GlideLoadImageUtils.displayCircle(getActivity(), headImage, imagePath);
        DBUserManager dbUserManager = new DBUserManager(getActivity());
        ContentValues contentValues = new ContentValues();
        contentValues.put("head_url", imagePath);
        dbUserManager.updateUserById(1, contentValues);
        dbUserManager.closeDB();
    }

    @Subscribe
    public void refreshEventBus(RefreshMyIdentifyEventBus refresh) {
        int status = refresh.getRefresh();
        String money = refresh.getName();
        // Refresh value 1 reloads everything through initData: cached data, the server request and
        // a new adapter and item listener. Value 2 replaces only the balance, which arrives in the
        // event's name field. Any other value is ignored.
        if (status == 1) {
            initData();
        } else if (status == 2) {
            tvBalance.setText("");
            tvBalance.setText(getResources().getString(R.string.fee_coin, money));
        }

    }

}
