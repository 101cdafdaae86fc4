/*
 * Shows the signed-in user's communities in a list and lets the user set one as default, delete
 * one, or open the add screen. Each request is an OkHttp POST that carries the cached user token
 * in a header. In every response handler, code 11 sends the user to LoginActivity, code 1 counts
 * as success, and any other code is shown as a toast. loadCommunities fetches the shared
 * communities list, and parseCommunities and updateCommunities refill it in place. A successful
 * set-default or delete triggers another load so the list follows the server. The adapter reports
 * row actions through myViewPosition, using a tag that selects set-default or delete.
 */
package com.bj.smartbuilding.community;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.MyCommunitiesBean;
import com.bj.smartbuilding.community.adapter.MyCommunityAdapter;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshCommunityListEvent;
import com.bj.smartbuilding.ui.event.RefreshDefaultEstateEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.dialog.SmartDialog;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCommunityActivity extends BaseActivity implements ItemClicker {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.recyclerView)
    public CommonRecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.activity_shipping_address)
    public RelativeLayout activityShippingAddress;
    /**
     * Backing rows for the adapter; the same instance is handed to the adapter in initView, so it
     * is refilled with clear/addAll rather than reassigned.
     */
    public List<MyCommunitiesBean.MyCommunity> communities = new ArrayList<>();
    public MyCommunityAdapter adapter;
    /**
     * Created on the first delete request and reused afterwards; each showDeleteDialog call sets
     * its text and listener again, so the captured estate id and position are always those of the
     * latest request.
     */
    public SmartDialog.Builder deleteDialogBuilder;

    /**
     * Reads code and msg with optInt/optString, so a missing code becomes 0 and falls through to
     * the toast, and a body that is not JSON is only printed. On success the list is reloaded and
     * RefreshDefaultEstateEvent is posted so subscribers learn of the new default.
     */
    private void onSetDefaultResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            int code = object.optInt("code");
            String msg = object.optString("msg");
            if (code == 11) {
                startActivity(MyCommunityActivity.this, LoginActivity.class);
            } else if (code == 1) {
                loadCommunities();
                EventBus.getDefault().post(new RefreshDefaultEstateEvent());
            } else {
                ToastUtil.show(this, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to remove estateId from the user's list; position is used only locally,
     * after the server answers "1". Unlike the other handlers, BaseBean's code is compared as a
     * string here.
     */
    private void removeCommunity(final int estateId, final int position) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post().url(ApiEndpoints.DEL_ESTATE_BY_USER_URL).tag(this)
                .addHeader("token", token)
                .addParams("estateId", estateId + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                if (baseBean.getCode().equals("1")) {
                    onCommunityRemoved(position);
                } else if (baseBean.getCode().equals("11")) {
                    startActivity(MyCommunityActivity.this, LoginActivity.class);
                } else {
                    ToastUtil.show(MyCommunityActivity.this, baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Removes the row at once, then reloads from the server. Example: with 3 rows and position 1,
     * the list shrinks to 2 and notifyItemRangeChanged(1, 2) rebinds from index 1 onward so later
     * rows show their new indexes. If the reload returns an empty list, updateCommunities keeps
     * what is here, so the local removal is what stays on screen.
     */
    public void onCommunityRemoved(int position) {
        communities.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, communities.size());
        loadCommunities();
    }

    private void onCommunityDeleteClicked(final int position) {
        // A community with isDefault == 1 cannot be deleted; the toast says "the default community
        // can't be deleted" and no dialog opens.
        if (communities.get(position).getIsDefault() == 1) {
            ToastUtil.show(this, "默认小区不允许删除!");
        } else {
            showDeleteDialog(Integer.valueOf(communities.get(position).getEstateId()), position);
        }
    }

    private void showDeleteDialog(final int estateId, final int position) {
        if (deleteDialogBuilder == null) {
            deleteDialogBuilder = new SmartDialog.Builder(this);
        }

        // The positive button closes the dialog and sends the delete; the negative button or a tap
        // outside only closes it.
        deleteDialogBuilder.setTitle("注意")
                .setContent("是否删除当前小区?删除小区后,该小区下已认证房屋及相关权限均会被删除，\n请谨慎操作！")
                .setContentTextSize(14)
                .setCanceledOnTouchOutside(true)
                .setNegativeText("取消").setNegativeColor(getResources().getColor(R.color.logger_hint))
                .setPositiveText("确认删除").setPositiveColor(getResources().getColor(R.color.navigation_color1))
                .setListener(new SmartDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.cancel();
                        removeCommunity(estateId, position);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                    }
                }).create().show();
    }

    private void parseCommunities(String body) {
        // The anonymous TypeToken subclass carries the full generic type
        // CommonResponse<MyCommunitiesBean>, which a class literal cannot express, so Gson can
        // build the nested info object.
        CommonResponse<MyCommunitiesBean> response = new Gson().fromJson(body,
                new TypeToken<CommonResponse<MyCommunitiesBean>>() {
                }.getType());
        if (response.getCode() == 11) {
            startActivity(MyCommunityActivity.this, LoginActivity.class);
        } else if (response.getCode() == 1) {
            updateCommunities(response.getInfo().getEstateByUserId());
        } else {
            ToastUtil.show(this, response.getMsg());
        }
    }

    private void updateCommunities(List<MyCommunitiesBean.MyCommunity> list) {
        // A null or empty list only shows a "no community info" toast and leaves the current rows
        // untouched.
        if (EmptyUtils.isEmpty(list)) {
            ToastUtil.show(this, "暂无小区信息");
            return;
        }
        communities.clear();
        communities.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void setDefaultCommunity(int position) {
        // The id is read from the current list at call time, so position must still be valid when
        // the adapter reports it.
        int estateId = communities.get(position).getEstateId();
        String token = UserCache.getInstance().getToken(MyCommunityActivity.this);
        OkHttpUtils.post().url(URLConfig.SET_DEFAULT_COMMUNITY)
                .tag(this)
                .addHeader("token", token)
                .addParams("estateId", estateId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyCommunityActivity.this.genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onSetDefaultResponse(response);
                    }
                });
    }

    /**
     * Fetches the full list for the user behind the token; failures are only logged and leave the
     * list unchanged.
     */
    private void loadCommunities() {
        String token = UserCache.getInstance().getToken(MyCommunityActivity.this);
        OkHttpUtils.post().url(ApiEndpoints.ESTATE_BY_USER_URL).tag(this).addHeader("token", token).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                parseCommunities(response);
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_community;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // The request is asynchronous and its reply calls adapter.notifyDataSetChanged, so the
        // adapter created just below must exist before that reply is handled.
        loadCommunities();
        if (adapter == null) {
            adapter = new MyCommunityAdapter(MyCommunityActivity.this, communities, this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Back taps on the navigation bar go to BackClickListener, which runs onBackPressedSupport
        // only when its click filter allows it.
        mNavigationBar.setBackListener(new BackClickListener(this));
    }

    @Override
    public void myClick(View v, int id) {

    }

    @Override
    public void myViewPosition(View v, int position, int LTag) {

    }

    @Override
    public void myViewPosition(int position, int LTag) {
        // LTag 0 sets the row as default and 1 deletes it; any other tag does nothing.
        if (LTag == 0) {
            setDefaultCommunity(position);
        } else if (LTag == 1) {
            onCommunityDeleteClicked(position);
        }
    }

    @Subscribe
    public void onRefreshCommunityListEvent(RefreshCommunityListEvent event) {
        // Rebinds the current rows right away, then fetches fresh data that replaces them.
        adapter.notifyDataSetChanged();
        loadCommunities();
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        // tv_submit is the only id handled; any other view passed in is ignored by the switch.
        switch (view.getId()) {
            case R.id.tv_submit:
                AddHouseAuditActivity.launch(this, 3, 0);
                break;
        }
    }

}
