/*
 * Shows the signed-in user's houses and their audit state in a pull-to-refresh list, and lets the
 * user add, edit or delete a house. initView sets up the screen and starts the first load.
 * loadHouses posts the user's token, and a successful response is copied into houses, the single
 * list that the adapter draws and that the click listeners index by row position. Pull-to-refresh
 * and a RefreshHouseAuditEvent from the event bus both trigger a reload. A delete goes through a
 * confirm dialog, a server call, a local removal and then a fresh load, so the list ends up
 * matching the server.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.dialog.RemindDialog;
import app.dialog.SmartDialog;
import app.main.core.ui.widget.DividerItemDecoration;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.community.AddHouseAuditActivity;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.HouseInfo;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshHouseAuditEvent;
import com.bj.smartbuilding.ui.fragment.audit.AddSelectAduitActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

/**
 * 房屋审核
 */
public class HouseAuditActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Filled in by HouseAuditActivity_ViewBinding, and each of these views is looked up as
     * required, so a missing id makes binding fail rather than leaving the field null.
     */
    @BindView(R.id.navigation_bar)
    public NavigationBar         mNavigationBar;
    @BindView(R.id.swipe_target)
    public RecyclerView          mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout     mSwipeToLoadLayout;
    @BindView(R.id.tv_add_house)
    public TextView              mTvAddHouse;
    @BindView(R.id.img_no_empty)
    public ImageView             mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView              mTvNoData;
    @BindView(R.id.house_audit_empty_view)
    public RelativeLayout        mEmptyView;

    public RemindDialog loadingDialog;
    /**
     * Created by the first delete confirmation and reused by every later one.
     */
    public SmartDialog.Builder dialogBuilder;

    /**
     * Shared row data: the adapter is built over this list, and both click listeners call
     * houses.get(position). It is therefore changed in place (clear, addAll, remove) and is never
     * reassigned.
     */
    public List<HouseInfo.House> houses = new ArrayList<>();
    public CommonAdapter<HouseInfo.House> houseAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_house_audit;
    }

    /**
     * loadHouses starts before setupRecyclerView assigns houseAdapter, so showHouses, which calls
     * the adapter, depends on the response arriving after this method has finished.
     */
    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        loadHouses();

        setupRecyclerView();
        // 设置刷新可用
        mSwipeToLoadLayout.setRefreshEnabled(true);
        // 设置加载更多不可用
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        setupLoadLayout();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mNavigationBar.setOnBackClickListener(new HouseAuditBackClickListener(this));
    }

    /**
     * Delivered through the bus registration made in onCreate. It redraws the current rows first
     * and then fetches a fresh list from the server.
     */
    @Subscribe
    public void onReFreshHouseAuditEvent(RefreshHouseAuditEvent event) {
        houseAdapter.notifyDataSetChanged();
        loadHouses();
    }

    /**
     * The refresh indicator is hidden at once instead of when the request finishes, so pulling
     * again during a slow load starts another request.
     */
    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(false);
        loadHouses();
    }

    private void setupRecyclerView() {
        // The activity is passed twice: once as the typed owner that the click listeners reach
        // through the adapter, and once as the plain Activity context for CommonAdapter.
        houseAdapter = new HouseAdapter(this, this, R.layout.item_house_audit_info, houses);

        mSwipeTarget.setAdapter(houseAdapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 4));

    }

    private void setupLoadLayout() {
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    /**
     * Posts with the cached token as a header and no body parameters. The result reaches the list
     * only through showHouses.
     */
    private void loadHouses() {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.HOUSE_BY_USER_URL)
                .tag(HouseAuditActivity.this)
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // A TypeToken is used so that Gson knows the generic HouseInfo inside
                        // CommonResponse, which a plain class literal could not carry.
                        CommonResponse<HouseInfo> houseHouseResponse = new Gson()
                                .fromJson(response, new TypeToken<CommonResponse<HouseInfo>>() {
                                }.getType());
                        // Code 1 shows the list. Code 11 shows a toast and opens login. Any other
                        // code only shows the server's message.
                        if (houseHouseResponse.getCode() == 1) {
                            showHouses(houseHouseResponse);
                        } else if (houseHouseResponse.getCode() == 11) {
                            // 需重新登录
                            ToastUtil.showToast(HouseAuditActivity.this, houseHouseResponse.getMsg());
                            startActivity(HouseAuditActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.showToast(HouseAuditActivity.this, houseHouseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Whether the placeholder shows is decided from the server list, and houses is then replaced
     * as a whole. For example, 3 old rows and a response of 2 leave exactly 2 rows.
     */
    private void showHouses(CommonResponse<HouseInfo> houseHouseResponse) {
        List<HouseInfo.House> list = houseHouseResponse.getInfo().getHouseByUserId();
        if (EmptyUtils.isEmpty(list)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无房产信息");
        }else {
            mEmptyView.setVisibility(View.GONE);
            Logger.d("获取到的list size==%s", list.size());
        }

        if (!EmptyUtils.isEmpty(houses)) {
            houses.clear();
        }
        // getHouseByUserId() may return null when the user has no houses, and addAll(null)
        // throws, so a null list is skipped and the placeholder stays shown.
        if (list != null) {
            houses.addAll(list);
        }
        // A full notify is used because any row may have changed.
        houseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, for the @Subscribe handler.
        BusUtils.register(this);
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
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @OnClick(R.id.tv_add_house)
    public void onViewClicked() {
        AddSelectAduitActivity.start(HouseAuditActivity.this);
    }

    /**
     * Delete button handler for one row. It keeps the adapter, to reach the activity, and the
     * row's holder, whose position at click time picks the house.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        public final HouseAdapter adapter;
        public final CommonViewHolder holder;

        public DeleteClickListener(HouseAdapter adapter, CommonViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        /**
         * Built once by the static initializer and reused on every click to make the JoinPoint
         * passed to handleClick.
         */
        public static JoinPoint.StaticPart clickJoinPoint = null;

        public static void initJoinPoint() {
            Factory makeClickEventFactory = new Factory("HouseAuditActivity.java", DeleteClickListener.class);
            clickJoinPoint = makeClickEventFactory.makeSJP("method-execution", makeClickEventFactory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.activity.HouseAuditActivity$3$1", "android.view.View", "v", "", "void"), 214);
        }

        static {
            initJoinPoint();
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            handleClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        /**
         * Gate for the click: the delete flow runs only when HookClickFilter.isFastClick() returns
         * true. Otherwise the click is only logged.
         */
        public static final void handleClick(DeleteClickListener deleteClickListener,
                                             View view,
                                             JoinPoint joinPoint,
                                             HookClickFilter aspectOf,
                                             ProceedingJoinPoint proceedingJoinPoint) {
            boolean fastClick = HookClickFilter.isFastClick();
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
            if (fastClick) {
                deleteItem(deleteClickListener, view, proceedingJoinPoint);
            } else {
                Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
            }
        }

        /**
         * Reads the holder's position twice, once to pick the house id and once as the index
         * passed on. Both must point at the same entry of houses, and the position must be within
         * bounds or get throws.
         */
        public static final void deleteItem(DeleteClickListener deleteClickListener,
                                            View view,
                                            JoinPoint joinPoint) {
            HouseAuditActivity activity = deleteClickListener.adapter.activity;
            activity.showDeleteConfirm(activity.houses.get(deleteClickListener.holder.getPosition()).getId(), deleteClickListener.holder.getPosition());
        }
    }

    /**
     * Built the same way as DeleteClickListener, but it opens the edit screen for the row's house.
     */
    public static class UpdateClickListener implements View.OnClickListener {
        public final HouseAdapter adapter;
        public final CommonViewHolder holder;

        public UpdateClickListener(HouseAdapter adapter, CommonViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        public static JoinPoint.StaticPart clickJoinPoint = null;

        public static void initJoinPoint() {
            Factory makeClickEventFactory = new Factory("HouseAuditActivity.java", UpdateClickListener.class);
            clickJoinPoint = makeClickEventFactory.makeSJP("method-execution", makeClickEventFactory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.activity.HouseAuditActivity$3$2", "android.view.View", "v", "", "void"), 221);
        }

        static {
            initJoinPoint();
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            handleClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        public static final void handleClick(UpdateClickListener updateClickListener,
                                             View view,
                                             JoinPoint joinPoint,
                                             HookClickFilter aspectOf,
                                             ProceedingJoinPoint proceedingJoinPoint) {
            boolean fastClick = HookClickFilter.isFastClick();
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
            if (fastClick) {
                openUpdate(updateClickListener, view, proceedingJoinPoint);
            } else {
                Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
            }
        }

        /**
         * The house id is stored as a String and parsed to int here, so an id that is not a number
         * throws NumberFormatException.
         */
        public static final void openUpdate(UpdateClickListener updateClickListener,
                                            View view,
                                            JoinPoint joinPoint) {
            HouseAuditActivity activity = updateClickListener.adapter.activity;
            AddHouseAuditActivity.launch(activity, 4, Integer.parseInt(activity.houses.get(updateClickListener.holder.getPosition()).getId()));
        }
    }

    /**
     * Binds each House row and attaches new delete and update listeners on every bind, so a reused
     * view always points at its current holder.
     */
    public static class HouseAdapter extends CommonAdapter<HouseInfo.House> {

        public final HouseAuditActivity activity;

        public HouseAdapter(HouseAuditActivity activity, Activity context, int layoutId, List models) {
            super(context, layoutId, models);
            this.activity = activity;
        }

        @Override
        public void bindItem(CommonViewHolder holder, HouseInfo.House model) {
            holder.setText(R.id.tv_house_location, model.getSearchRoom());
            // getUserType() must be non-null. "1" shows family member (家人), "2" shows owner (业主),
            // and any other value falls back to tenant (租客).
            if (model.getUserType().equals("1")) {
                holder.setText(R.id.tv_author_identity, "家人");
            } else if (model.getUserType().equals("2")) {
                holder.setText(R.id.tv_author_identity, "业主");
            } else {
                holder.setText(R.id.tv_author_identity, "租客");
            }

            // Statuses "1" (checking) and "4" (not passed) keep the update button visible, and "2"
            // (checked) hides it. Any other status leaves the image and the button as an earlier
            // bind left them.
            switch (model.getCheckStatus()) {
                case "1":
                    holder.setImageResource(R.id.img_audit_states, R.mipmap.icon_checking);
                    holder.setVisible(R.id.tv_update_input, true);
                    break;
                case "2":
                    holder.setImageResource(R.id.img_audit_states, R.mipmap.icon_checked);
                    holder.setVisible(R.id.tv_update_input, false);
                    break;
                case "4":
                    holder.setImageResource(R.id.img_audit_states, R.mipmap.icon_no_pass);
                    holder.setVisible(R.id.tv_update_input, true);
                    break;
                default:
                    break;
            }
            holder.getConvertView().findViewById(R.id.tv_delete_audit).setOnClickListener(new DeleteClickListener(this, holder));
            holder.setOnClickListener(R.id.tv_update_input, new UpdateClickListener(this, holder));
        }
    }

    /**
     * The shared builder is set up again in full on each call, and create() then makes a new
     * dialog. Only the positive button deletes, and it cancels the dialog first. A touch outside
     * closes it, just as the negative button does.
     */
    private void showDeleteConfirm(String id, int position) {
        if (dialogBuilder == null) {
            dialogBuilder = new SmartDialog.Builder(this);
        }

        dialogBuilder.setTitle("注意")
                .setContent("是否删除房屋？删除房屋后，相关开门权限也会取消，请慎重操作!")
                .setContentTextSize(14)
                .setCanceledOnTouchOutside(true)
                .setNegativeText("取消")
                .setNegativeColor(getResources().getColor(R.color.logger_hint))
                .setPositiveText("确认删除")
                .setPositiveColor(getResources().getColor(R.color.navigation_color1))
                .setListener(new SmartDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.cancel();
                        deleteHouse(id, position);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                    }
                }).create().show();
    }


    /**
     * Sends the house id as a form parameter along with the token header. Unlike loadHouses, the
     * response code here is a String, and code "11" opens login without a toast.
     */
    private void deleteHouse(String id, int position) {
        String token = UserCache.getInstance().getToken(HouseAuditActivity.this);
        OkHttpUtils.post()
                .url(ApiEndpoints.DEL_HOUSE_BY_USER_URL)
                .tag(HouseAuditActivity.this)
                .addHeader("token", token)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (baseBean.getCode().equals("1")) {
                            removeHouseAt(position);
                        } else if (baseBean.getCode().equals("11")) {
                            startActivity(HouseAuditActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.showToast(HouseAuditActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Removes the row locally with item-level notifications so the removal animates, then reloads
     * from the server, and showHouses replaces houses again. Example: removing position 1 of 3
     * rows leaves 2, and the rows from position 1 onward are told to rebind.
     */
    public void removeHouseAt(int position) {
        Logger.d("删除位置==%s", position);
        houses.remove(position);
        Logger.d("删除后list size==%s", houses.size());
        houseAdapter.notifyItemRemoved(position);
        houseAdapter.notifyItemRangeChanged(position, houses.size());
        Logger.d("删除后list size==%s", houses.size());
        loadHouses();
    }
}
