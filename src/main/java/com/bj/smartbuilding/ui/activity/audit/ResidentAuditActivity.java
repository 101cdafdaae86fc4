/*
 * Shows the residents waiting for audit and lets the user delete them. requestResidents posts the
 * user's token and hands the reply to parseResidents, which fills the shared residents list
 * through showResidents. The adapter draws rows from that same list. Each row's delete button
 * calls requestDelete; once the server confirms, the row is found by id, removed locally, and the
 * whole list is fetched again. A RefreshResuidentAuditEvent on the bus also triggers a fetch, and
 * a reply code of 11 opens LoginActivity. showResidents dereferences adapter, so initRecyclerView
 * must have run before the first reply is handled.
 */
package com.bj.smartbuilding.ui.activity.audit;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.AuditResidentBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshResuidentAuditEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.main.core.ui.widget.DividerItemDecoration;
import app.api.ApiEndpoints;
import app.account.UserCache;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @package com.bj.smartbuilding.ui.activity.audit
 * @description: 住户审核
 */
public class ResidentAuditActivity extends BaseActivity {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.audit_empty_view)
    public RelativeLayout mEmptyView;
    @BindView(R.id.tv_add_user_count)
    public TextView mTvAddUserCount;
    /**
     * Owned by the activity and handed to the adapter as its data. showResidents and
     * removeResident change it in place and then notify the adapter, so it must never be replaced
     * with a new list.
     */
    public List<AuditResidentBean.AuditResident> residents = new ArrayList<>();
    public CommonAdapter<AuditResidentBean.AuditResident> adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_resident_audit;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Registration and unregistration go through BusUtils.register and BusUtils.unregister. The
        // @Subscribe method below depends on this pair.
        BusUtils.register(this);
        // The fetch is started before the adapter is built; its result only touches the adapter
        // later, inside the callback.
        requestResidents();
        initRecyclerView();
        mNavigationBar.setOnBackListener(new NavigationBackListener(this));
    }

    @Override
    public void onDestroy() {
        BusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Static nested class that holds the activity explicitly, so the navigation bar's back arrow
     * calls onBackPressedSupport.
     */
    private static class NavigationBackListener implements View.OnClickListener {

        private final ResidentAuditActivity activity;

        public NavigationBackListener(ResidentAuditActivity activity) {

            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressedSupport();
        }
    }

    private void initRecyclerView() {
        // The activity is passed twice: once as the owner that delete clicks report back to, and
        // once as the Context for inflating rows.
        adapter = new ResidentAdapter(this, this, R.layout.item_resident_audit, residents);
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 1));

    }

    /**
     * pos must be a valid index into residents. notifyItemRangeChanged rebinds every row after
     * pos, so their pos % 4 head colours shift with them: removing row 1 of 4 moves the old rows 2
     * and 3 to 1 and 2, which then get indictor_audit2 and indictor_audit3. The refetch afterwards
     * brings the list back in line with the server.
     */
    public void removeResident(int pos) {
        Logger.d("删除位置==%s", pos);
        residents.remove(pos);
        adapter.notifyItemRemoved(pos);
        adapter.notifyItemRangeChanged(pos, residents.size());
        requestResidents();
    }

    /**
     * notifyDataSetChanged runs before the reply arrives, so it only redraws the current contents;
     * the refreshed data comes in later through showResidents.
     */
    @Subscribe
    public void onRefreshResuidentAuditEvent(RefreshResuidentAuditEvent event) {
        requestResidents();
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds one AuditResident per row and attaches a delete listener that reaches back to the
     * owning activity.
     */
    public static class ResidentAdapter extends CommonAdapter<AuditResidentBean.AuditResident> {

        private final ResidentAuditActivity activity;

        public ResidentAdapter(ResidentAuditActivity activity, Activity context, int layoutId, List<AuditResidentBean.AuditResident> data) {
            super(context, layoutId, data);
            this.activity = activity;
        }

        @Override
        public void bindItem(CommonViewHolder holder, AuditResidentBean.AuditResident residentInfo) {

            holder.setText(R.id.tv_audit_name, residentInfo.getRealname());
            holder.setText(R.id.tv_audit_phone, residentInfo.getPhone());
            holder.setText(R.id.tv_estate_name, residentInfo.getEstate_name() + "          (长期有效)");
            // The head background cycles through four drawables by adapter position; position 5
            // gives 5 % 4 = 1, which is indictor_audit2.
            switch (holder.getPosition() % 4) {
                case 0:
                    holder.getView(R.id.img_head).setBackgroundResource(R.drawable.indictor_audit1);
                    break;
                case 1:
                    holder.getView(R.id.img_head).setBackgroundResource(R.drawable.indictor_audit2);
                    break;
                case 2:
                    holder.getView(R.id.img_head).setBackgroundResource(R.drawable.indictor_audit3);
                    break;
                case 3:
                    holder.getView(R.id.img_head).setBackgroundResource(R.drawable.indictor_audit4);
                    break;
            }
            // A status of 1 shows icon_no_checked; every other status shows icon_checked.
            if (residentInfo.getStatus() == 1) {
                holder.setBackgroundRes(R.id.img_audit_status, R.mipmap.icon_no_checked);
            } else {
                holder.setBackgroundRes(R.id.img_audit_status, R.mipmap.icon_checked);
            }
            // A new listener is made on every bind. It keeps the holder rather than a position, so
            // it can read the position when clicked.
            holder.setOnClickListener(R.id.tv_delete_audit, new DeleteClickListener(this, holder));
        }
    }

    private static class DeleteClickListener implements View.OnClickListener {

        private final ResidentAdapter adapter;
        private final CommonViewHolder holder;

        public DeleteClickListener(ResidentAdapter adapter, CommonViewHolder holder) {

            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Position is read when the click happens, not when the row was bound, so the id
            // matches the row currently shown. Once the server confirms, the row is found again
            // by id before removeResident is called.
            int pos = holder.getPosition();
            // A negative position, such as RecyclerView's NO_POSITION for a row that is no longer
            // bound, means there is no row to delete.
            if (pos < 0) {
                return;
            }
            deleteResident(adapter.activity, getResidents(adapter.activity).get(pos).getId(), pos);
        }
    }

    /**
     * Sends a POST with the token header, tagged with this activity. A transport error goes to
     * genericException, and a reply goes to parseResidents.
     */
    private void requestResidents() {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.FAMILY_URL)
                .tag(this)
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
                        handleResidentsResponse(ResidentAuditActivity.this, response);
                    }
                });
    }

    /**
     * Static relay that hands the raw reply to the activity's own parser.
     */
    public static void handleResidentsResponse(ResidentAuditActivity activity, String response) {
        activity.parseResidents(response);
    }

    @OnClick(R.id.tv_add_user_count)
    public void onViewClicked() {
        startActivity(this, AddResidentActivity.class);
    }

    /**
     * Static relay used by DeleteClickListener, which holds the activity only through the adapter.
     */
    public static void deleteResident(ResidentAuditActivity activity, int id, int pos) {
        activity.requestDelete(id, pos);
    }

    private void requestDelete(int id, int pos) {
        // The callback's own parameter named id hides the method's id, so this final copy is what
        // the success branch searches for.
        final int residentId = id;
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.DELETE_FAMILY_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        // The code is compared here as a string, while parseResidents compares it
                        // as an int. If the list was refreshed while the request was in flight,
                        // the id may no longer be present, and then nothing is removed.
                        if (bean.getCode().equals("1")) {
                            int current = indexOfResident(residentId);
                            if (current >= 0) {
                                removeResident(current);
                            }
                        } else if (bean.getCode().equals("11")) {
                            startActivity(ResidentAuditActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(ResidentAuditActivity.this, bean.getMsg());
                        }

                    }
                });
    }

    /**
     * Static accessor so the nested listener can index the list by the clicked position.
     */
    public static List<AuditResidentBean.AuditResident> getResidents(ResidentAuditActivity activity) {
        return activity.residents;
    }

    /**
     * Linear scan that returns the first index with a matching id, or -1 when none matches.
     */
    private int indexOfResident(int residentId) {
        for (int i = 0; i < residents.size(); i++) {
            if (residents.get(i).getId() == residentId) {
                return i;
            }
        }
        return -1;
    }

    private void parseResidents(String json) {
        // The TypeToken keeps the generic argument, so info is parsed as AuditResidentBean rather
        // than a raw map.
        CommonResponse<AuditResidentBean> result = new Gson().fromJson(json, new TypeToken<CommonResponse<AuditResidentBean>>() {
        }.getType());
        // 1 means success, and 11 shows the message and then opens login. Any other code only
        // shows the message, leaving the current list untouched.
        if (result.getCode() == 1) {
            showResidents(result.getInfo().getLists());
        } else if (result.getCode() == 11) {
            ToastUtil.show(this, result.getMsg());
            startActivity(this, LoginActivity.class);
        } else {
            ToastUtil.show(this, result.getMsg());
        }
    }

    private void showResidents(List<AuditResidentBean.AuditResident> residentInfos) {
        // A null or empty result shows the empty view with its text. The list is still cleared
        // below, so old rows disappear too.
        if (EmptyUtils.isEmpty(residentInfos)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无审核数据");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        if (!EmptyUtils.isEmpty(residents)) {
            residents.clear();
        }
        // A null result leaves residents empty instead of passing null to addAll.
        if (residentInfos != null) {
            this.residents.addAll(residentInfos);
        }
        adapter.notifyDataSetChanged();
    }

}
