/*
 * The "mine" tab shows a header with the logged-in user's avatar, name, identity and audit state
 * above a five-entry menu, and supports pull-to-refresh. initEvents builds the menu data, adapters
 * and listeners. onFragmentLoad seeds userList from the cached login and then fetches fresh user
 * info, and addUserBean pushes that info into the header through the stored header holder. The
 * "call" entry opens a CallPhoneDialog. Its buttons go through HookClickListener and the static
 * dispatch methods to the permission explanation, the AndPermission request and finally the
 * ACTION_CALL intent.
 */
package com.bj.smartbuilding.ui.fragment.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.bj.smartbuilding.ui.account.bean.MineItemBean;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;
import com.bj.smartbuilding.ui.event.LoginCallEvent;
import com.bj.smartbuilding.ui.fragment.mine.activity.AddressManagerActivity;
import com.bj.smartbuilding.ui.fragment.mine.activity.HouseAuditActivity;
import com.bj.smartbuilding.ui.fragment.mine.activity.SettingsActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.common.app.weight.RoundImageView;
import com.emoji.moverz.shared.model.ShareEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.VisibilityFragment;
import app.helper.PermissionGroups;
import app.main.core.ui.widget.DividerItemDecoration;
import app.dialog.CallPhoneDialog;
import app.dialog.SmartDialog;
import app.device.SharedPrefsHelper;
import app.device.WxPayHelper2;
import lib.social.share.umeng.callback.SimpleShareListener;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.adapter2.HeaderFooterAdapter;
import app.listener.ItemClickCallback;
import com.bj.smartbuilding.util.DpPxUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MineTabFragment extends VisibilityFragment implements OnRefreshListener {
    // 身份
    public static final String IDENTITY_VISITOR = "0";
    /**
     * Identity codes are matched against the user's identity in bindUserHeader. Codes "0" to "3"
     * select the visitor, family, author and zuke strings, and any other code leaves the label
     * untouched.
     */
    public static final String IDENTITY_FAMILY = "1";
    public static final String IDENTITY_AUTHOR = "2";
    public static final String IDENTITY_OWNER = "3";
    /**
     * Used as an audit state and also as the text that clears labels.
     */
    public static final String EMPTY_STRING = "";
    /**
     * An audit state of "1" shows a single space in the audit label.
     */
    public static final String STATE_1 = "1";
    /**
     * 验证通过id
     */
    public static final String STATE_2 = "2";
    /**
     * 未填写信息id
     */
    public static final String STATE_3 = "3";
    /**
     * 验证失败
     */
    public static final String STATE_4 = "4";
    public static final String STATE_5 = "5";
    /**
     * 拨打电话权限请求码
     */
    private static final int REQUEST_CODE_CALL_PHONE = 0x110;
    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    public CommonAdapter<MineItemBean> mineAdapter;
    /**
     * initEvents replaces this list through loadMineItems before the adapter is built, so the
     * adapter receives the filled list.
     */
    public List<MineItemBean> itemList = new ArrayList<>();
    public MineItemBean item;
    public String[] itemNames;
    public int[] itemImages;
    public HeaderFooterAdapter headerAdapter;
    /**
     * Header data that the header adapter holds by reference. onFragmentLoad appends the cached
     * user, and addUserBean leaves only the fresh user. bindUserHeader reads element 0 only.
     */
    public List<LoginInfo.InfoBean.UserBean> userList = new ArrayList<>();
    /**
     * Set the first time the header is bound. It stays null until then, and addUserBean skips the
     * rebind while it is null.
     */
    public CommonViewHolder currentHolder;
    /**
     * Created on the first call-menu tap and reused afterwards.
     */
    public CallPhoneDialog callPhoneDialog;
    public SmartDialog.Builder dialogBuilder;
    /**
     * On success for the call request code, places the call. On failure, shows a toast telling the
     * user to enable the permission in system settings.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == REQUEST_CODE_CALL_PHONE) {
                callPhone("010-00000000");
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == REQUEST_CODE_CALL_PHONE) {
                Toast.makeText(activity, "请在 设置-应用-" + getString(R.string.app_name) + "-权限管理中开启权限，以正常使用", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Shows the reason for the request. Confirming resumes the pending permission request, and
     * cancelling abandons it.
     */
    public RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(getActivity())
                    .setTitle("权限申请")
                    .setMessage("请在 设置-应用-" + getString(R.string.app_name) + "-权限管理中开启权限，以正常使用")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_tab;
    }

    /**
     * Order matters here. Both arrays must exist before loadMineItems, loadMineItems must fill
     * itemList before setupRecyclerView passes it to the adapter, and mineAdapter must exist
     * before setItemClickListener uses it.
     */
    @Override
    public void initEvents() {
        super.initEvents();
        ImmersionBar.with(this)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .keyboardEnable(true)
                .init();
        // Everything below reads string resources and bound views, which need the fragment to be
        // attached.
        if (!isAdded()) {
            return;
        }
        /**
         * 列表菜单数据
         */
        itemNames = new String[]{
                getResources().getString(R.string.mine_house_audit),
                getResources().getString(R.string.mine_address),
                getResources().getString(R.string.invation_friends),
                getString(R.string.call_phone_contract),
                getResources().getString(R.string.mine_settings)};
        itemImages = new int[]{
                R.mipmap.house_audit,
                R.mipmap.address,
                R.mipmap.invation,
                R.mipmap.icon_mine_phone,
                R.mipmap.setting
        };
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        setRefreshHeader();
        loadMineItems();
        setupRecyclerView();
        setItemClickListener();
    }

    /**
     * Does nothing when logged out. Otherwise the cached user goes into userList first so the
     * header can show it before the network reply, and fetchUserInfo then replaces it.
     */
    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        boolean isLogin = UserCache.getInstance().isLogin(getActivity());
        if (!isLogin) {
            return;
        }
        LoginInfo loginInfo = UserCache.getInstance().getLoginInfo(getActivity());
        if (loginInfo != null) {
            userList.add(loginInfo.getInfo().getUser());
        }
        fetchUserInfo();
    }

    /**
     * 重新请求服务器获取最新的用户信息
     */
    private void fetchUserInfo() {
        String token = UserCache.getInstance().getToken(getActivity());
        boolean isLogin = UserCache.getInstance().isLogin(getActivity());
        if (!isLogin) {
            return;
        }
        String uid = UserCache.getInstance().getLoginInfo(getActivity()).getInfo().getUser().getId();
        if (EmptyUtils.isBlank(uid)) {
            return;
        }
        OkHttpUtils.post().url(ApiEndpoints.UPDATE_USER_INFO_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("appuserid", uid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                LoginInfo loginInfo = GsonUtil.json2Bean(response, LoginInfo.class);
                // Code "1" means success: the new info is saved to the cache, a LoginCallEvent is
                // posted, and the header is updated. Code "11" shows the message and opens the
                // verify-code login screen. Any other code only shows the message.
                if (loginInfo.getCode().equals("1")) {
                    saveLoginInfo(loginInfo);
                    //发送登录通知事件
                    EventBus.getDefault().post(new LoginCallEvent(true, loginInfo));
                    addUserBean(loginInfo.getInfo().getUser());
                } else if (loginInfo.getCode().equals("11")) { // 跳转到验证码登录页面
                    ToastUtil.showToast(activity, loginInfo.getMsg());
                    openActivity(VerifyCodeLoginActivity.class);
                } else {
                    ToastUtil.showToast(activity, loginInfo.getMsg());
                }
            }
        });
    }

    /**
     * 保存用户重新请求的登录信息
     *
     * @param loginInfo 登录信息
     */
    private void saveLoginInfo(LoginInfo loginInfo) {
        Log.d("数据保存", "重新进行数据保存");
        UserCache.getInstance().saveLoginInfo(activity, loginInfo);
        SharedPrefsHelper.getInstance(getActivity()).putStringAsync("default_name", loginInfo.getInfo().getUser().getDefaultEstateName());
    }

    /**
     * Both branches end with userList holding just userBean. The list is emptied and refilled
     * rather than replaced, so the header adapter's reference stays current.
     */
    private void addUserBean(LoginInfo.InfoBean.UserBean userBean) {
        if (!EmptyUtils.isEmpty(userList)) {
            userList.clear();
            userList.add(userBean);
        } else {
            userList.add(userBean);
        }
        // currentHolder is only set once the header has been bound by the adapter. Until then the
        // adapter binds the header from userList when it first shows it.
        if (currentHolder != null) {
            bindUserHeader(currentHolder, userList);
        }
    }

    /**
     * Builds the menu adapter and wraps it in a header adapter whose header shows userList.
     */
    private void setupRecyclerView() {
        mineAdapter = new CommonAdapter<MineItemBean>(this, R.layout.item_mine_rv, itemList) {
            @Override
            public void bindItem(CommonViewHolder holder, MineItemBean item) {
                holder.setText(R.id.item_name, item.getName());
                holder.setImageResource(R.id.item_image, item.getImage());
                // The checks compare the value of holder.getPosition(). Position 1 has its count
                // text cleared, positions 3 and 5 get a 10dp top margin, and position 7 gets a
                // 30dp bottom margin and hides its right arrow.
                if (holder.getPosition() == 1) {
                    holder.setText(R.id.tv_walet_count, EMPTY_STRING);
                }
                if (holder.getPosition() == 3 || holder.getPosition() == 5) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
                    marginLayoutParams.setMargins(0, DpPxUtils.dip2px(getActivity(), 10), 0, 0);
                    holder.getConvertView().setLayoutParams(marginLayoutParams);
                }
                if (holder.getPosition() == 7) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
                    marginLayoutParams.setMargins(0, 0, 0, DpPxUtils.dip2px(getActivity(), 30));
                    holder.getConvertView().setLayoutParams(marginLayoutParams);
                }
                if (holder.getPosition() == 7) {//不显示右侧的箭头
                    holder.setVisible(R.id.img_right_setting, false);
                }
            }
        };
        headerAdapter = new HeaderFooterAdapter(mineAdapter, this) {
            @Override
            public void bindHeaderItem(CommonViewHolder holder, int position, int footerPosition, Object item) {
                // The holder is kept so addUserBean can rebind the header later without a full
                // adapter refresh.
                currentHolder = holder;
                bindUserHeader(holder, (List<LoginInfo.InfoBean.UserBean>) item);
            }
        };
        // Passes userList itself, which bindHeaderItem later receives as its item argument.
        headerAdapter.addHeaderView(R.layout.fragment_mine_header, userList);
        mSwipeTarget.setAdapter(headerAdapter);
        // Fixed size lets RecyclerView skip re-measuring itself when only the item contents
        // change.
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(activity, 0));
    }

    /**
     * 绑定用户头部信息
     *
     * @param list 用户数据列表
     */
    private void bindUserHeader(CommonViewHolder holder, List<LoginInfo.InfoBean.UserBean> list) {
        RoundImageView userHeader = (RoundImageView) holder.getView(R.id.user_header);
        TextView userName = (TextView) holder.getView(R.id.tv_user_name);
        TextView userIdenty = (TextView) holder.getView(R.id.tv_user_identy);
        TextView userAudit = (TextView) holder.getView(R.id.tv_user_audit);
        if (EmptyUtils.isEmpty(list)) {
            return;
        }
        GlideLoadImageUtils.displayHead(activity, userHeader, list.get(0).getAvatar());
        if (list.get(0).getRealname().equals("")) {
            userName.setText(list.get(0).getPhone());
        } else {
            userName.setText(list.get(0).getRealname());
        }
        String curIdenty = list.get(0).getIdentity();
        String curAudit = list.get(0).getAuditState();
        switch (curIdenty) {
            case IDENTITY_VISITOR:
                userIdenty.setText(getString(R.string.visitor));
                break;
            case IDENTITY_FAMILY:
                userIdenty.setText(getString(R.string.family));
                break;
            case IDENTITY_AUTHOR:
                userIdenty.setText(getString(R.string.author));
                break;
            case IDENTITY_OWNER:
                userIdenty.setText(getString(R.string.zuke));
                break;
            default:
                break;
        }
        // An audit state of "" clears the label, "1" shows a space, and "2" to "4" show the pass,
        // no-status and no-pass strings. Any other value, including STATE_5, keeps the previous
        // text.
        switch (curAudit) {
            case EMPTY_STRING:
                userAudit.setText(EMPTY_STRING);
                break;
            case STATE_1:
                userAudit.setText(" ");
                break;
            case STATE_2:
                userAudit.setText(R.string.pass_apply);
                break;
            case STATE_3:
                userAudit.setText(R.string.no_status);
                break;
            case STATE_4:
                userAudit.setText(R.string.no_pass);
                break;
            default:
                break;
        }
    }

    /**
     * Creates one bean per index of the arrays, each with the fixed balance "¥100". The item field
     * ends up pointing to the last bean.
     */
    private void loadMineItems() {
        itemList = new ArrayList<>();
        for (int i = 0; i < itemImages.length; i++) {
            item = new MineItemBean();
            item.setImage(itemImages[i]);
            item.setName(itemNames[i]);
            item.setBanlance("¥100");
            itemList.add(item);
        }
    }

    private void setItemClickListener() {
        mineAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item,
                                           int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, Object item,
                                    int position) {
                boolean isLogin = UserCache.getInstance().isLogin(getActivity());
                handleMenuClick(isLogin, position);
            }
        });
    }

    /**
     * 监听菜单点击事件
     *
     * @param isLogin  是否处于登录状态
     * @param position 点击位置
     */
    private void handleMenuClick(boolean isLogin, int position) {
        switch (position) {
            case 0:
                openActivity(HouseAuditActivity.class);
                break;
            case 1:
                openActivity(AddressManagerActivity.class);
                break;
            case 2:
                // The analytics event is recorded before the WeChat check, so it is counted even
                // when WeChat is missing and the share is abandoned.
                MobclickAgent.onEvent(activity, "event_share");
                //跳转分享
                boolean wxAppInstalled = WxPayHelper2.getInstance().isWxAppInstalled();
                if (!wxAppInstalled) {
                    ToastUtil.showToast(activity, "暂无微信软件，请安装之后分享");
                    return;
                }
                shareToWeChat();
                break;
            case 3:
                showCallPhoneDialog("010-00000000");
                break;
            case 4:
                openActivity(SettingsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a web share with a title, a description and the launcher logo as thumbnail. It offers
     * only WeChat chat and WeChat circle, and the callback shows toasts for start, success and
     * error.
     */
    private void shareToWeChat() {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.links = "http://download.example/download.html";
        UMWeb web = new UMWeb(shareEntity.links);
        web.setTitle("智慧小区服务平台");//标题
        web.setDescription("关注小区生活，做业主的智慧管家；创造财富，帮助业主智慧理家；关爱业主的每一位家庭成员，贴心爱家；");
        web.setThumb(new UMImage(activity, R.mipmap.ic_luncher_logo));
        new ShareAction(getActivity())
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new SimpleShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        super.onStart(platform);
                        Log.d("开始分享", platform.getName());
                        // A platform named "wxsession" gets the chat toast. Any other name, which
                        // here can only be the circle, gets the circle toast.
                        if (platform.getName().equals("wxsession")) {
                            ToastUtil.showToast(activity, "分享至微信");
                        } else {
                            ToastUtil.showToast(activity, "分享至微信朋友圈");
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        super.onResult(platform);
                        Log.d("分享完成", platform.getName());
                        ToastUtil.showToast(activity, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        super.onError(platform, t);
                        Log.d("分享发生错误", platform.getName());
                        ToastUtil.showToast(activity, "失败" + t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        super.onCancel(platform);
                        Log.d("分享取消", platform.getName());
                    }
                })
                .open();
    }

    /**
     * The phone number and click listener are set only when the dialog is first created, so a
     * later call with a different number still shows the first number.
     */
    private void showCallPhoneDialog(String phoneNumber) {
        if (callPhoneDialog == null) {
            callPhoneDialog = new CallPhoneDialog(getActivity());
            callPhoneDialog.setPhoneNumber(phoneNumber);
            callPhoneDialog.setClickListener(new HookClickListener(this));
        }
        callPhoneDialog.show();
    }

    /**
     * Reuses the builder but sets every field again and creates a new dialog on each call. The
     * positive button starts the permission request, and the negative button just closes the
     * dialog.
     */
    private void showCallPermissionExplain() {
        if (dialogBuilder == null) {
            dialogBuilder = new SmartDialog.Builder(getContext());
        }
        dialogBuilder
                .setTitle("拨打电话权限使用说明")
                .setContent("用于电话联系客服")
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
                        requestCallPermission();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    private void dismissCallPhoneDialog() {
        // The check makes dismissing safe to call when the dialog was never created or is already
        // hidden.
        if (callPhoneDialog != null && callPhoneDialog.isShowing()) {
            callPhoneDialog.dismiss();
        }
    }

    private void requestCallPermission() {
        // AndPermission reports the result to permissionListener and the rationale to
        // rationaleListener, both keyed by REQUEST_CODE_CALL_PHONE.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_CALL_PHONE)
                .permission(PermissionGroups.CALL_PHONE)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * ACTION_CALL dials directly without showing the dialer, which requires the CALL_PHONE
     * permission. It is reached only from permissionListener.onSucceed.
     */
    private void callPhone(String phoneNumber) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * The three static dispatchers give HookClickListener access to private fragment methods.
     */
    public static void dispatchExplainCallPermission(MineTabFragment fragment) {
        fragment.showCallPermissionExplain();
    }

    public static void dispatchRequestCallPermission(MineTabFragment fragment) {
        fragment.requestCallPermission();
    }

    public static void dispatchDismissCallDialog(MineTabFragment fragment) {
        fragment.dismissCallPhoneDialog();
    }

    /**
     * Attaches an empty argument bundle, so getArguments() returns non-null.
     */
    public static MineTabFragment newInstance() {
        Bundle fragmentArgs = new Bundle();
        MineTabFragment fragment = new MineTabFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    private void setRefreshHeader() {
        // The header is inflated against the layout with attachToRoot false and then handed to the
        // layout through setRefreshHeaderView.
        View followView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_google_hook_header, mSwipeToLoadLayout, false);
        mSwipeToLoadLayout.setRefreshHeaderView(followView);
    }

    @Override
    public void onRefresh() {
        // The spinner stops immediately instead of waiting for the reply. Fresh user data arrives
        // later through addUserBean, and notifyDataSetChanged only rebinds the current menu items.
        mSwipeToLoadLayout.setRefreshing(false);
        //刷新用户信息
        fetchUserInfo();
        mineAdapter.notifyDataSetChanged();
    }
}
