/*
 * Shows the signed-in user's visitors and their passwords. initView registers on the event bus,
 * builds the outer list, requests visitors from the server and wires up the navigation bar; a
 * reply with code 1 refills the shared visitors list. PasswordAdapter binds each row and hands the
 * row's nested RecyclerView and passwords back here so they get their own adapter.
 * ShareClickListener builds the share text through pwdText and shareText before calling share. A
 * RefreshVisitorPwdEvent, posted after VisitorPwdActivity adds a visitor, triggers a reload.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.VisitorManagerInfo;
import com.bj.smartbuilding.ui.event.RefreshVisitorPwdEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import lib.social.share.umeng.callback.SimpleShareListener;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class VisitorManagerActivity extends BaseActivity {

    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;

    /**
     * Holds a PasswordAdapter built over visitors, typed as the base adapter.
     */
    public CommonAdapter<VisitorManagerInfo.Visitor> visitorAdapter;
    public List<VisitorManagerInfo.Visitor> visitors = new ArrayList<>();
    public CommonAdapter<String> pwdAdapter;
    /**
     * Set by PasswordAdapter for the row being bound; each bind overwrites it, so it refers to the
     * last row bound.
     */
    public RecyclerView pwdRecycler;
    public String shareText;
    /**
     * Starts empty so getPwdText never returns null before the first share.
     */
    public String pwdText = "";

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Paired with the unregister in onDestroy; registering is what lets onRefreshVisitorEvent
        // receive events.
        BusUtils.register(this);
        // The adapter must exist before loadVisitors, because its reply calls notifyDataSetChanged
        // on it.
        setupVisitorList();
        loadVisitors();

        // 导航栏
        mNavigationBar.setRightText(getString(R.string.create_new_visitor));
        mNavigationBar.setOnLeftClickListener(new NavBackClickListener(this));
        mNavigationBar.setOnRightClickListener(new NavAddClickListener(this));

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_visit_manager;
    }

    @Override
    public void onDestroy() {
        BusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRefreshVisitorEvent(RefreshVisitorPwdEvent event) {
        // Redraws the current rows at once, then fetches fresh data; the rows change only when a
        // reply arrives with code 1.
        visitorAdapter.notifyDataSetChanged();
        loadVisitors();
    }

    //加载访客
    private void loadVisitors() {
        // Sends a POST with the cached token as a header. Code 1 shows the returned visitors, code
        // 11 shows the server message, and any other code is ignored without feedback; request
        // failures go to genericException.
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.GUEST_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // The TypeToken keeps the generic CommonResponse<VisitorManagerInfo> type, so Gson
                // can build the nested info object.
                CommonResponse<VisitorManagerInfo> result = new Gson().fromJson(response, new TypeToken<CommonResponse<VisitorManagerInfo>>() {
                }.getType());
                if (result.getCode() == 1) {
                    showVisitors(result.getInfo().getLists());
                } else if (result.getCode() == 11) {
                    ToastUtil.show(VisitorManagerActivity.this, result.getMsg());
                }
            }
        });
    }

    // 设置访客列表
    private void setupVisitorList() {
        visitorAdapter = new PasswordAdapter( this,this,R.layout.item_new_visitor_manager, visitors);
        mSwipeTarget.setAdapter(visitorAdapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 4));

    }

    // 维护访客
    private void showVisitors(List<VisitorManagerInfo.Visitor> data) {
        // An empty or missing list only shows a toast and leaves the rows already on screen in
        // place.
        if (EmptyUtils.isEmpty(data)) {
            ToastUtil.show(this, "暂无访客数据");
        } else {
            // Refills the same list instance that setupVisitorList gave the adapter, instead of
            // replacing it, then notifies the adapter.
            visitors.clear();
            visitors.addAll(data);
            visitorAdapter.notifyDataSetChanged();
        }
    }

    private void setupPwdList(List<String> pwdList) {
        // A fresh adapter is made for the nested recycler each time a visitor row is bound.
        pwdAdapter = new CommonAdapter<String>(this, R.layout.item_visitor_pwd, pwdList) {

            @Override
            public void bindItem(CommonViewHolder holder, String item) {
                // The text comes from the captured pwdList at the holder's position.
                holder.setText(R.id.tv_pwd_name, pwdList.get(holder.getPosition()));

            }
        };
        pwdRecycler.setAdapter(pwdAdapter);
        pwdAdapter.notifyDataSetChanged();
        pwdRecycler.setHasFixedSize(true);
        pwdRecycler.setLayoutManager(new LinearLayoutManager(this));
        pwdRecycler.addItemDecoration(new DividerItemDecoration(this, 0));

    }

    /**
     * Plain concatenation with the text first; for example, passwords 12 and 34 on separate lines,
     * followed by the validity label and date.
     */
    public String joinText(String text, String suffix) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(text).append(suffix);
        return buffer.toString();
    }
    // 分享微信
    private void shareWechat(String text) {
        UMImage image = new UMImage(this, R.mipmap.ic_luncher_logo);//资源文件
        new ShareAction(this)

                .withText(text)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SMS)
                .setCallback(new SimpleShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        super.onResult(share_media);
                        Log.d("分享完成", share_media.getName());
                        ToastUtil.show( VisitorManagerActivity.this,"分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        super.onError(share_media, throwable);
                        Log.d("分享发生错误", share_media.getName());
                        ToastUtil.show( VisitorManagerActivity.this,"失败"+ throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        super.onCancel(share_media);
                        Log.d("分享取消", share_media.getName());
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        super.onStart(share_media);
                        Log.d("开始分享", share_media.getName());

                        // Only the platform named wxsession gets the chat toast; every other
                        // platform gets the moments toast.
                        if (share_media.getName().equals("wxsession")) {
                            ToastUtil.show(VisitorManagerActivity.this, "分享至微信");
                        } else {
                            ToastUtil.show(VisitorManagerActivity.this, "分享至微信朋友圈");
                        }
                    }
                }).open();
    }

    /**
     * These accessors let PasswordAdapter and ShareClickListener reach this activity's shared
     * state and its sharing.
     */
    public void setPwdRecycler(RecyclerView recycler) {
        pwdRecycler = recycler;
    }

    public void showPasswords(List<String> passwords) {
        setupPwdList(passwords);
    }

    public String getPwdText() {
        return pwdText;
    }

    public void setPwdText(String text) {
        pwdText = text;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String text) {
        shareText = text;
    }

    public void share(String text) {
        shareWechat(text);
    }
}
