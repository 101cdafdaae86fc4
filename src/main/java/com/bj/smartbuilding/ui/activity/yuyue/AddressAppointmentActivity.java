/*
 * Shows the signed-in user's appointment records in a paged, pull-to-refresh list, and lets a
 * row's appointment be cancelled or deleted after a confirmation dialog. initView resets paging,
 * sends the first list request and wires the RecyclerView and SwipeToLoadLayout. Each list
 * response goes through setAppointments, which replaces or appends rows and turns load-more on or
 * off. A row button click goes from the adapter to CancelClickListener, then showRemindDialog,
 * then ConfirmClickListener, then cancelAppointment, which reloads page one on success. Each of
 * the three nested click listeners passes its onClick through a HookClickFilter check before
 * acting, and appointments, pageIndex and remindDialog are the state these paths share.
 */
package com.bj.smartbuilding.ui.activity.yuyue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.AddressAppointmentBean;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;
import app.dialog.RemindDialog;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约记录
 */

public class AddressAppointmentActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.img_no_empty)
    public ImageView imgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.address_empty_view)
    public RelativeLayout mEmptyView;

    /**
     * Backing list shared with the adapter: the same instance is handed to AppointmentAdapter, so
     * it is only cleared or refilled in place and never reassigned.
     */
    public List<AddressAppointmentBean.AppointBean> appointments = new ArrayList<>();
    public CommonAdapter<AddressAppointmentBean.AppointBean> adapter;
    /**
     * Number of the last requested page, starting at 1; setAppointments reads it to choose between
     * replacing the list and appending to it.
     */
    public int pageIndex = 1;
    /**
     * initData sets this to 15 before the first request, so the value 10 is never sent from
     * initView.
     */
    public int pageSize = 10;
    /**
     * Created lazily by showRemindDialog on first use and reused for every row afterwards.
     */
    public RemindDialog remindDialog;
    //--------------------------------- 预约列表-----------------------------------------
    private void loadAppointments(int page) {
        // The cached token goes in the "token" header; page size and page number are posted as
        // string form parameters.
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.YUYUE_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("pageSize", pageSize + "")
                .addParams("pageIndex", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure goes to BaseActivity's genericException and leaves
                        // list and paging untouched, so after a failed load-more pageIndex stays
                        // advanced.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Logger.json(response);

                        // The TypeToken keeps the generic argument, so info is parsed as
                        // AddressAppointmentBean rather than a plain map.
                        CommonResponse<AddressAppointmentBean> bean = new Gson().fromJson(response,
                                new TypeToken<CommonResponse<AddressAppointmentBean>>() {
                                }.getType());

                        // Code 1 carries the page's rows, code 11 shows the message and opens
                        // LoginActivity, and any other code only shows the message.
                        if (bean.getCode() == 1) {
                            setAppointments(bean.getInfo().getLists());
                        } else if (bean.getCode() == 11) {
                            ToastUtil.show(AddressAppointmentActivity.this, bean.getMsg());
                            startActivity(AddressAppointmentActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(AddressAppointmentActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Does nothing when the dialog has not been created yet or is already hidden.
     */
    private void dismissRemindDialog() {
        if (remindDialog != null && remindDialog.isShowing()) {
            remindDialog.dismiss();
        }
    }

    private void setupRecyclerView() {
        // The activity is passed twice: once as the adapter's back-reference used to reach
        // showRemindDialog, and once as the context for inflating rows.
        adapter = new AppointmentAdapter(this, this, R.layout.item_address_appointment, appointments);

        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    private void setupRefreshViews() {
        // Both views are inflated against the layout for their layout params but not attached, so
        // SwipeToLoadLayout can add them itself.
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    /**
     * Resets paging to page 1 with 15 rows per page and empties the list; it runs before the first
     * load and on every pull-to-refresh.
     */
    private void initData() {
        pageIndex = 1;
        pageSize = 15;
        appointments.clear();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_address_appointment;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        initData();
        // Must follow initData so the first request carries page 1 and size 15.
        loadAppointments(pageIndex);
        setupRecyclerView();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        setupRefreshViews();
        // A static nested listener with an explicit activity reference handles the navigation
        // bar's left button.
        mNavigationBar.setOnLeftClickListener(new NavigationClickListener(this));
    }
    static class NavigationClickListener implements View.OnClickListener {

        private final AddressAppointmentActivity activity;

        public NavigationClickListener(AddressAppointmentActivity activity) {
            this.activity = activity;
        }
        //---------------静态----------------------------------------------
        private static JoinPoint.StaticPart joinPointStaticPart;
        static {  initJoinPoints();  }
        private static void initJoinPoints() {

            Factory factory = new Factory("AddressAppointmentActivity.java", NavigationClickListener.class);
            // Built once when the class loads: it describes an onClick(View) method execution, so
            // every click's join point shares this one static part.
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.activity.yuyue.AddressAppointmentActivity$1", "android.view.View", "v", "", "void"), 84);
        }
        //---------------具体---------------------------------------------------------
        @Override
        public void onClick(View v) {
            // The join point records this listener as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            aroundClick(this,v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private static final void aroundClick(NavigationClickListener imeListener , View v, JoinPoint joinPoint, HookClickFilter hookClickFilter, ProceedingJoinPoint proceedingJoinPoint) {

            // 判断是否快速点击
            boolean fastClick = HookClickFilter.isFastClick();
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick="+ fastClick);
            // The action runs only when HookClickFilter.isFastClick() returns true; both branches
            // log the flag under HookClickFilter.TAG.
            if(fastClick){
                //--------------------真正逻辑------------------------
                goBack(imeListener,v, proceedingJoinPoint);
            }else {
                Log.e(HookClickFilter.TAG, "HookClickFilter fastClick="+ fastClick);
            }
        }
        //----------------------具体-------------------
        private static final void goBack(NavigationClickListener imeListener , View v, JoinPoint joinPoint) {
            // Hands the back press to the activity's onBackPressedSupport.
            imeListener.activity.onBackPressedSupport();
        }

    }

    //-------------------上拉--------------------------------------------
    @Override
    public void onLoadMore() {
        // Stops the footer's loading indicator at once; the request below finishes later and
        // refreshes the adapter itself through setAppointments.
        mSwipeToLoadLayout.setLoadingMore(false);
        // Pre-increment sends the next page number: after the first load pageIndex is 1, so this
        // requests page 2 and keeps 2 for the next load-more.
        loadAppointments(++pageIndex);
        // This notify sees the list as it is now, before the next page's rows arrive.
        adapter.notifyDataSetChanged();
    }
    //-------------------下拉--------------------------------------------------------------------------
    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(false);
        initData();
        loadAppointments(pageIndex);
        // initData has just emptied the list, so this shows no rows until page 1 arrives; the
        // empty view is only updated in setAppointments.
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds one appointment per row and gives each row's action button a CancelClickListener; it
     * keeps the activity so that listener can reach showRemindDialog.
     */
    private class AppointmentAdapter extends CommonAdapter<AddressAppointmentBean.AppointBean> {
        private final AddressAppointmentActivity activity;
        AppointmentAdapter(AddressAppointmentActivity activity,Activity context, int layoutId, List<AddressAppointmentBean.AppointBean> appointments) {
            super(context, layoutId, appointments);
            this.activity = activity;
        }
        @Override
        public void bindItem(CommonViewHolder holder, AddressAppointmentBean.AppointBean appointment) {
            holder.setText(R.id.tv_order_number_value, appointment.getOrdernum());
            holder.setText(R.id.tv_order_time_value, appointment.getValiddate());
            holder.setText(R.id.tv_order_address_value, appointment.getLockname());
            // The money value is shown as it is, with 元 appended.
            holder.setText(R.id.tv_pay_money_value, appointment.getMoney()+"元");
            // getAnniu decides the row button: only 2 shows it, with the cancel label, while 1 and
            // 3 hide it; other values have no case, so the recycled view keeps its last visibility
            // and text.
            switch (appointment.getAnniu()) {
                case 1://无按钮，显示无
                    holder.setVisible(R.id.tv_delete_appointment, false);
                    break;
                case 2://可取消，显示
                    holder.setVisible(R.id.tv_delete_appointment, true);
                    holder.setText(R.id.tv_delete_appointment, "取消预约");
                    break;
                case 3://可删除，不显示
                    holder.setVisible(R.id.tv_delete_appointment, false);
                    holder.setText(R.id.tv_delete_appointment, "删除");
                    break;
            }
            // A new listener on each bind captures this appointment and holder; the row position
            // is read from the holder at click time, not here.
            holder.setOnClickListener(R.id.tv_delete_appointment, new CancelClickListener(this, appointment, holder));
        }
    }

    /**
     * Row-button listener: after the HookClickFilter check it asks the activity for a confirmation
     * dialog tied to this appointment's id and row.
     */
    static class CancelClickListener implements View.OnClickListener {
        private final AppointmentAdapter adapter;
        private final AddressAppointmentBean.AppointBean appointment;
        private final CommonViewHolder holder;

        public CancelClickListener(AppointmentAdapter adapter, AddressAppointmentBean.AppointBean appointment, CommonViewHolder holder) {
            this.adapter = adapter;
            this.appointment = appointment;
            this.holder = holder;
        }
        //---------------静态----------------------------------------------
        private static JoinPoint.StaticPart joinPointStaticPart;
        static {  initJoinPoints();  }
        private static void initJoinPoints() {
            Factory factory = new Factory("AddressAppointmentActivity.java", CancelClickListener.class);
            // Same static join-point setup as NavigationClickListener, built for this class's
            // onClick.
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.activity.yuyue.AddressAppointmentActivity$2$1", "android.view.View", "v", "", "void"), 113);
        }
        //---------------具体---------------------------------------------------------
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            aroundClick(this,v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private static final void aroundClick(CancelClickListener imeListener , View v, JoinPoint joinPoint, HookClickFilter hookClickFilter, ProceedingJoinPoint proceedingJoinPoint) {

            // 判断是否快速点击
            boolean fastClick = HookClickFilter.isFastClick();
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick="+ fastClick);
            // Same isFastClick() gate as the navigation listener.
            if(fastClick){
                //--------------------真正逻辑------------------------
                handleAppointmentAction(imeListener,v, proceedingJoinPoint);
            }else {
                Log.e(HookClickFilter.TAG, "HookClickFilter fastClick="+ fastClick);
            }
        }
        //----------------------具体-------------------
        private static final void handleAppointmentAction(CancelClickListener imeListener , View v, JoinPoint joinPoint) {

            // sign 1 is chosen for an appointment in state 2 and sign 2 for any other state; for
            // example anniu 3 gives sign 2.
            if (imeListener.appointment.getAnniu() == 2) {
                // getPosition is read here, so it is the row's position at the moment of the
                // click.
                imeListener.adapter. activity.showRemindDialog(imeListener.appointment.getId(), 1, imeListener.holder.getPosition());
            } else {
                imeListener.adapter. activity.showRemindDialog(imeListener.appointment.getId(), 2, imeListener.holder.getPosition());
            }
        }

    }

    /**
     * Title, message and button labels are set only when the dialog is first created; later calls
     * reuse it with the same text.
     */
    private void showRemindDialog(int appointmentId, int sign, int position) {
        if (remindDialog == null) {
            remindDialog = new RemindDialog(this);
            remindDialog.setTitle("注意");
            remindDialog.setContent("是否取消/删除预约？");
            remindDialog.setNegativeText("取消");
            remindDialog.setPositiveText("确认");
        }
        // 每次都绑定当前点击的预约
        remindDialog.setButtonsListener(new ConfirmClickListener(this, appointmentId, sign, position));

        remindDialog.show();
    }

    /**
     * Dialog button listener holding the id, sign and position chosen when the dialog opened; a
     * fresh instance per showRemindDialog call keeps a confirmation tied to the row clicked last.
     */
    static class ConfirmClickListener implements View.OnClickListener {
        private final AddressAppointmentActivity activity;
        private final int appointmentId;
        private final int sign;
        private final int position;

        public ConfirmClickListener(AddressAppointmentActivity activity , int appointmentId, int sign, int position) {
            this.activity = activity;
            this.appointmentId = appointmentId;
            this.sign = sign;
            this.position = position;
        }
        //---------------静态----------------------------------------------
        private static JoinPoint.StaticPart joinPointStaticPart;
        static {  initJoinPoints();  }
        private static void initJoinPoints() {
            Factory factory = new Factory("AddressAppointmentActivity.java", ConfirmClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.activity.yuyue.AddressAppointmentActivity$3", "android.view.View", "v", "", "void"), 138);
        }
        //---------------具体---------------------------------------------------------
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            aroundClick(this,v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private static final void aroundClick(ConfirmClickListener imeListener , View v, JoinPoint joinPoint, HookClickFilter hookClickFilter, ProceedingJoinPoint proceedingJoinPoint) {

            // 判断是否快速点击
            boolean fastClick = HookClickFilter.isFastClick();
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick="+ fastClick);
            // Same isFastClick() gate as the other two listeners.
            if(fastClick){
                //--------------------真正逻辑------------------------
                handleButtonClick(imeListener,v, proceedingJoinPoint);
            }else {
                Log.e(HookClickFilter.TAG, "HookClickFilter fastClick="+ fastClick);
            }
        }
        //----------------------具体-------------------
        private static final void handleButtonClick(ConfirmClickListener imeListener , View v, JoinPoint joinPoint) {

            // Both dialog buttons share this listener and are told apart by view id; any other id
            // does nothing.
            switch (v.getId()) {

                case R.id.tv_negative:
                    imeListener.activity.dismissRemindDialog();
                     break;

                case R.id.tv_positive:
                    // The request is sent before the dialog closes, and its result arrives later
                    // in cancelAppointment's callback.
                    imeListener.activity.cancelAppointment(imeListener.appointmentId, imeListener.sign, imeListener.position);
                    imeListener.activity.dismissRemindDialog();
                     break;

            }
        }

    }

    /**
     * Posts the appointment id and the sign from handleAppointmentAction (1 for a state-2 row,
     * otherwise 2) with the token header.
     */
    private void cancelAppointment(int appointmentId, int sign, int position) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.REMOVE_YUYUE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", appointmentId + "")
                .addParams("sign", sign + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Logger.json(response);

                        // Unlike the list request, this body is parsed as BaseBean, whose code is
                        // compared as the string "1" or "11".
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);

                        if (bean.getCode().equals("1")) {
                            ToastUtil.show(AddressAppointmentActivity.this, bean.getMsg());
                            // After a successful cancel or delete, the list is reloaded from the
                            // first page on the server; the list is not edited locally.
                            pageIndex = 1;
                            loadAppointments(pageIndex);
                        } else if (bean.getCode().equals("11")) {
                            // Code 11 opens LoginActivity without showing the server message,
                            // unlike the list request.
                            startActivity(AddressAppointmentActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(AddressAppointmentActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Removes the row locally and then reloads the first page, so the list is replaced again
     * when the response arrives.
     */
    public void removeAppointment(int position) {
        Logger.d("删除位置==%s", position);
        // remove(int) removes by index, so position must lie in 0..size-1 or an
        // IndexOutOfBoundsException is thrown.
        appointments.remove(position);
        Logger.d("删除后list size==%s", appointments.size());

        adapter.notifyItemRemoved(position);
        // Rebinds the rows from position onward so their shown positions match the shifted list.
        adapter.notifyItemRangeChanged(position, appointments.size());

        Logger.d("删除后list size==%s", appointments.size());
        pageIndex = 1;
        loadAppointments(pageIndex);
    }

    /**
     * Called with each page's rows from the list request's callback. For example, a first page of
     * 15 rows hides the empty view and turns load-more on, and a second page of 4 is appended (19
     * rows in all) and turns it off.
     */
    private void setAppointments(List<AddressAppointmentBean.AppointBean> appointments) {
        if (EmptyUtils.isEmpty(appointments)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无预约记录");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // The threshold 15 matches the page size set in initData; a page shorter than that is
        // taken as the last one, and load-more stays off until a full page arrives again.
        if (appointments.size() < 15) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        } else {
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
        }
        // The list is replaced for the first page; a later page (pageIndex 2, 3...) is appended
        // after the earlier rows.
        if (pageIndex == 1 && !EmptyUtils.isEmpty(this.appointments)) {
            this.appointments.clear();
        }
        this.appointments.addAll(appointments);
        // One full notify covers both the replace case and the append case.
        adapter.notifyDataSetChanged();
    }
}
