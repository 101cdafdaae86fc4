/*
 * Shows a four-column grid of service menu entries loaded from the server and turns each tap into
 * a screen launch, a web page, a toast or a certification dialog. initView builds the adapter over
 * the shared menuList and then calls initData, which posts the user token and app version. The
 * response goes through handleMenuResponse and parseMenuResponse into updateMenuList, which
 * refills menuList and redraws the grid. A tap calls dispatchMenuItem with the item's access_auth
 * value; only the open state goes on to map the item's tag to a destination. The certification
 * prompt is kept in auditDialog and is dismissed through the static AuditDialogClickListener.
 */
package com.bj.smartbuilding.ui.more;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.bean.MoreServiceBean;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.activity.audit.ResidentAuditActivity;
import com.bj.smartbuilding.ui.activity.yuyue.AddAppointmentActivity;
import com.bj.smartbuilding.ui.broadband.BroadbandActivity;
import com.bj.smartbuilding.ui.fix.RepairServerActivity;
import com.bj.smartbuilding.ui.fragment.audit.AddSelectAduitActivity;
import com.bj.smartbuilding.ui.fragment.gate.GateDoorTabActivity;
import com.bj.smartbuilding.ui.fragment.house.HouseServiceActivity;
import com.bj.smartbuilding.ui.fragment.neighbour.NeighbourhoodHelpActivity;
import com.bj.smartbuilding.ui.infomation.InfomationActivity;
import com.bj.smartbuilding.ui.legal.CompanyListActivity;
import com.bj.smartbuilding.ui.legal.LegalServiceActivity;
import com.bj.smartbuilding.ui.legal.surround.LegalPersonServiceActivity;
import com.bj.smartbuilding.ui.life.LifeEverythingActivity;
import com.bj.smartbuilding.ui.mall.ResidentialMallActivity;
import com.bj.smartbuilding.ui.payment.PaymentActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.dialog.AuditDialog;
import app.dialog.RemindDialog;
import app.device.SharedPrefsHelper;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多页面
 */
public class MoreActivity extends BaseActivity {

    /**
     * Set by MoreActivity_ViewBinding and set back to null by its unbind, so neither view field is
     * usable after unbinding.
     */
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Raw-typed adapter that holds menuList itself, so changing menuList and then notifying the
     * adapter is enough to refresh the grid.
     */
    public CommonAdapter adapter;
    /**
     * The adapter keeps this exact list object, so updates change its contents in place instead of
     * assigning a new list.
     */
    public List<HomeDataBean.MenuBean> menuList = new ArrayList<>();
    /**
     * Replaced by a new dialog on every showAuditDialog call and null until the first one, which
     * is why cancelAuditDialog checks for null.
     */
    public RemindDialog auditDialog;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Each cell loads the item's icon image URL into the icon view and shows its title; the
        // adapter reads items straight from menuList.
        adapter = new CommonAdapter<HomeDataBean.MenuBean>(this, R.layout.item_home_new_tab, menuList) {

            @Override
            public void bindItem(CommonViewHolder viewHolder, HomeDataBean.MenuBean item) {
                GlideLoadImageUtils.display(MoreActivity.this, (ImageView) viewHolder.getView(R.id.iv_service_icon), item.getIconImg());
                viewHolder.setText(R.id.tv_service_name, item.getIconTitle());
            }
        };
        // Four cells per row, so for example ten menu items are laid out in rows of 4, 4 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);


        // A click passes the item and its access_auth string to dispatchMenuItem; a long click
        // returns false, so it is not consumed.
        adapter.setItemListener(new ItemClickCallback<HomeDataBean.MenuBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View v, HomeDataBean.MenuBean item, int position) {
                dispatchMenuItem(item, item.getAccess_auth());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View v, HomeDataBean.MenuBean item, int position) {
                return false;
            }
        });

        // Runs after the adapter is assigned, so updateMenuList can call notifyDataSetChanged when
        // the response arrives.
        initData();

        // The back button in the navigation bar behaves the same as the system back action.
        mNavigationBar.setOnBackClickListener(new BackClickListener(this));
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A static nested class that holds the activity explicitly instead of capturing it as an
     * anonymous inner class.
     */
    private static class BackClickListener implements View.OnClickListener {
        private final MoreActivity activity;

        public BackClickListener(MoreActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressedSupport();
        }
    }

    private void openWebPage(String url) {
        // Opens the page in WebServiceActivity and passes the fixed code "104" with it.
        WebServiceActivity.openUrl(this, url, "104");
    }

    public AuditDialog loadingDialog;

    /**
     * Builds a new dialog on every call, sets its message and both button labels, and routes both
     * buttons to one listener that tells them apart by view id.
     */
    private void showAuditDialog() {
        auditDialog = new RemindDialog(this);
        auditDialog.setContent("\u60a8\u8fd8\u672a\u8ba4\u8bc1\u5c0f\u533a\u8eab\u4efd\uff0c\u8be5\u529f\u80fd\u65e0\u6cd5\u4f7f\u7528\n\u73b0\u5728\u662f\u5426\u53bb\u8ba4\u8bc1\uff1f");
        auditDialog.setNegativeText("\u6682\u4e0d\u8ba4\u8bc1");
        auditDialog.setPositiveText("\u53bb\u8ba4\u8bc1");
        auditDialog.setButtonsListener(new AuditDialogClickListener(this));
        auditDialog.show();
    }

    private static class AuditDialogClickListener implements View.OnClickListener {
        private final MoreActivity activity;

        public AuditDialogClickListener(MoreActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The negative button only closes the dialog; the positive button closes it and then
            // starts the certification selection screen. Clicks from any other view id are
            // ignored.
            switch (v.getId()) {
                case R.id.tv_negative:
                    dismissAuditDialog(activity);
                    break;
                case R.id.tv_positive:
                    dismissAuditDialog(activity);
                    AddSelectAduitActivity.start(activity);
                    break;
            }
        }
    }

    /**
     * A static bridge that lets the static listener reach the activity's private dismiss logic.
     */
    private static void dismissAuditDialog(MoreActivity activity) {
        activity.cancelAuditDialog();
    }

    private void cancelAuditDialog() {
        // Guards against the dialog never having been created and against dismissing a dialog that
        // is already closed.
        if (auditDialog != null && auditDialog.isShowing()) {
            auditDialog.dismiss();
        }
    }

    /**
     * Two-stage dispatch: the access state string is first mapped to a small int, and only state 0
     * goes on to a tag lookup that picks the destination.
     */
    private void dispatchMenuItem(HomeDataBean.MenuBean model, String state) {
        Logger.e("menu state:%s", state);
        // Stays -1 for any string other than "1" to "4", and no case below matches -1, so for
        // example a state of "5" makes the tap do nothing.
        int state_int = -1;
        switch (state) {
            case "1": //显示 点击可进  点后跳转
                state_int = 0;
                break;
            case "2":
                state_int = 1;
                break;
            case "3": // 需认证
                state_int = 2;
                break;
            case "4": //小区未开通
                state_int = 3;
                break;
        }
        switch (state_int) {
            case 0:
                // These three tags have fixed routes and are checked before the ish5 flag, so they
                // never open the item's own linked URL.
                String tag = model.getTag();
                int state_int_tag = -1;
                switch (tag) {
                    case "xwzx":
                        state_int_tag = 0;
                        break;
                    case "sysm":
                        state_int_tag = 1;
                        break;
                    case "shbst":
                        state_int_tag = 2;
                }

                switch (state_int_tag) {
                    case 0:
                        //跳转到新闻资讯详情
                        String url = "https://toutiao.eastday.com/?qid=QID_PLACEHOLDER";
                        // Opens a fixed news page with code "101" and records the "event_news"
                        // analytics event.
                        WebServiceActivity.openUrl(this, url, "101");
                        MobclickAgent.onEvent(this, "event_news");
                        break;
                    case 1:
                        //使用说明
                        String url2021 = "http://www.community-platform.example/guide.html";
                        // Opens a fixed guide page with code "108" and records the
                        // "event_use_show" analytics event.
                        WebServiceActivity.openUrl(this, url2021, "108");
                        MobclickAgent.onEvent(this, "event_use_show");
                        break;
                    case 2:
                        BaseActivity.startActivity(this, LifeEverythingActivity.class);
                        break;
                    default:
                        // For every other tag, ish5 == 1 opens the item's linked URL and returns
                        // before the tag switch, so an H5 item tagged "znmj" still opens as a web
                        // page.
                        if (model.getIsh5() == 1) {
                            openWebPage(model.getLinked());
                            return;
                        }
                        // The item id as a string; many destinations receive it as the "menuid"
                        // extra.
                        String menuid = String.valueOf(model.getId());
                        Intent intent = null;
                        SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getInstance(this);
                        sharedPrefsHelper.getBoolean("id_verify");
                        // Stays -1 for a tag not listed here; then no case runs, intent stays null
                        // and the tap does nothing.
                        int state_int_tag_switch = -1;
                        String menu_tag = model.getTag();
                        switch (menu_tag) {
                            case "znmj":
                                state_int_tag_switch = 0;
                                break;
                            case "bxfw":
                                state_int_tag_switch = 1;
                                break;
                            case "jffw":
                                state_int_tag_switch = 2;
                                break;
                            case "yjjy":
                                state_int_tag_switch = 3;
                                break;
                            case "axll":
                                state_int_tag_switch = 4;
                                break;
                            case "fcgl":
                                state_int_tag_switch = 5;
                                break;
                            case "xxfw":
                                state_int_tag_switch = 6;
                                break;
                            case "xqsc":
                                state_int_tag_switch = 7;
                                break;
                            case "yykd":
                                state_int_tag_switch = 8;
                                break;
                            case "bmfw":
                                state_int_tag_switch = 9;
                                break;
                            case "more":
                                state_int_tag_switch = 10;
                                break;
                            case "zhsh":
                                state_int_tag_switch = 11;
                                break;
                            case "ljyy":
                                state_int_tag_switch = 12;
                                break;
                            case "smfw":
                                state_int_tag_switch = 13;
                                break;
                            case "jrfw":
                                state_int_tag_switch = 14;
                                break;
                            case "fwxs":
                                state_int_tag_switch = 15;
                                break;
                            case "bmfw2":
                                state_int_tag_switch = 16;
                                break;
                        }

                        // Cases that only build an intent are launched together after the switch;
                        // cases 9 and 11 to 16 start their target directly or show a toast,
                        // leaving intent null.
                        switch (state_int_tag_switch) {
                            case 0://智能门禁
                                intent = new Intent(this, GateDoorTabActivity.class);
                                intent.putExtra("menuid", menuid);
                                break;
                            case 1://报修服务
                                intent = new Intent(this, RepairServerActivity.class);
                                // The same repair screen is used for tag "yjjy" below; the two are
                                // told apart only by the "type" extra, 0 here and 1 there.
                                intent.putExtra("menuid", menuid).putExtra("type", 0);
                                break;
                            case 2://在线缴费
                                intent = new Intent(this, PaymentActivity.class);
                                intent.putExtra("menuid", menuid);
                                break;
                            case 3:
                                //跳转到报修
                                intent = new Intent(this, RepairServerActivity.class)
                                        .putExtra("menuid", menuid)
                                        .putExtra("type", 1);
                                break;
                            case 4:
                                intent = new Intent(this, NeighbourhoodHelpActivity.class);
                                break;
                            case 5://房产管理
                                intent = new Intent(this, HouseServiceActivity.class);
                                break;
                            case 6://信息服务
                                intent = new Intent(this, InfomationActivity.class);
                                intent.putExtra("menuid", menuid);
                                break;
                            case 7://小区商城
                                intent = new Intent(this, ResidentialMallActivity.class);
                                intent.putExtra("menuid", menuid);
                                break;
                            case 8://宽带服务
                                intent = new Intent(this, BroadbandActivity.class);
                                intent.putExtra("menuid", menuid);
                                break;
                            case 9://法人入驻
                                CompanyListActivity.start(this, model.getId(), model.getIconTitle());
                                break;
                            case 10:
                                // Tag "more" starts this activity again and passes the item's
                                // menuid.
                                intent = new Intent(this, MoreActivity.class);
                                intent.putExtra("menuid", menuid);
                                break;
                            case 11:
                                startActivity(this, ResidentAuditActivity.class);
                                break;
                            case 12:
                                startActivity(this, AddAppointmentActivity.class);
                                break;
                            case 13:
                                WebServiceActivity.openUrl(this, model.getLinked(), "1110");
                                break;
                            case 14:
                                ToastUtil.show(this, "\u6682\u672a\u5f00\u653e\uff0c\u656c\u8bf7\u671f\u5f85");
                                break;
                            case 15:
                                LegalServiceActivity.start(this, model.getLinked(), 1);
                                break;
                            case 16:
                                LegalPersonServiceActivity.start(this, model.getIconTitle());
                                break;
                        }

                        // intent is null when the tag is unmapped or was handled inside the
                        // switch, so at most one start happens here.
                        if (intent != null) {
                            startActivity(intent);
                        }
                        break;
                }
                break;
            case 1:
                // Access state "2" shows a toast instead of opening anything.
                ToastUtil.show(this, "\u8bf7\u9009\u62e9\u5c0f\u533a");
                break;
            case 2:
                //需认证
                showAuditDialog();
                break;
            case 3:
                //小区未开通
                ToastUtil.show(this, "\u8be5\u529f\u80fd\u5f53\u524d\u5c0f\u533a\u672a\u5f00\u901a");
                break;
        }


    }


    /**
     * Sends the cached token as a header and the app version plus device_type "1" as form
     * parameters; the request is tagged with this activity.
     */
    private void initData() {
        UserCache cache = UserCache.getInstance();
        String token = cache.getToken(this);

        String version = BaseApplication.getAppVersionName(MoreActivity.this);

        OkHttpUtils
                .post()
                .url(ApiEndpoints.MENU_MORE_URL)
                .tag(MoreActivity.this)
                .addHeader("token", token)
                .addParams("v", version)
                .addParams("device_type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the grid keeps whatever it showed before
                        // and no message reaches the user.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // Passes the raw body on for parsing, which happens here in the callback.
                        handleMenuResponse(MoreActivity.this, response);
                    }
                });
    }

    private static void handleMenuResponse(MoreActivity activity, String response) {
        activity.parseMenuResponse(response);
    }


    private void parseMenuResponse(String response) {
        // The TypeToken keeps the generic argument MoreServiceBean, which a plain class literal
        // would lose to erasure, so Gson can build the nested info object.
        Gson gson = new Gson();
        CommonResponse<MoreServiceBean> commonResponse = gson.fromJson(response, new TypeToken<CommonResponse<MoreServiceBean>>() {
        }.getType());
        int code = commonResponse.getCode();
        // Only code 1 counts as success; any other code shows the server's msg text as a toast and
        // leaves the list unchanged.
        if (code == 1) {
            //code 正确
            MoreServiceBean moreServiceBean = commonResponse.getInfo();
            List<HomeDataBean.MenuBean> list = moreServiceBean.getList();
            updateMenuList(list);
        } else {
            //toast 提示msg
            String msg = commonResponse.getMsg();
            ToastUtil.show(this, msg);
        }
    }

    private void updateMenuList(List<HomeDataBean.MenuBean> datas) {
        // A null or empty list keeps the current items rather than clearing the grid; the adapter
        // is notified in both cases.
        if (!EmptyUtils.isEmpty(datas)) {
            this.menuList.clear();
            this.menuList.addAll(datas);
        }
        this.adapter.notifyDataSetChanged();
    }
}
