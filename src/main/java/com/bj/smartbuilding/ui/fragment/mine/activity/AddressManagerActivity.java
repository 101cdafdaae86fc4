/*
 * Shows the signed-in user's delivery addresses in a pull-to-refresh list and talks to the server
 * to load them, set a default and delete one. Every request sends the cached token as a "token"
 * header. Response code 1 means success, and 11 shows the message and opens LoginActivity. Any
 * other code only shows the message. mAddresses is the adapter's data list and is changed in
 * place; the static methods are the entry points used by the row listeners and the response
 * callbacks. The activity registers on the event bus in initView and unregisters in onDestroy, so
 * RefreshAddressEvent triggers a reload.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.AddressBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshAddressEvent;
import com.bj.smartbuilding.ui.event.RefreshReceiveAddressEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.adapter2.CommonAdapter;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;
import app.device.SharedPrefsHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class AddressManagerActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.tv_add_address)
    public TextView mTvAddAddress;

    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;

    /**
     * The adapter is built over this list, and the code here only clears, fills or removes from it
     * and never reassigns it.
     */
    public List<AddressBean.UserAddress> mAddresses = new ArrayList<>();
    /**
     * Set in initRecyclerView; onRefresh, renderAddressList, refreshItemAndReload, removeItem and
     * the event handler all call it.
     */
    public CommonAdapter<AddressBean.UserAddress> mAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        super.initView();
        this.setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        // The registration lets onRefreshAddressEvent receive events until onDestroy unregisters
        // it.
        BusUtils.register(this);

//      初始化导航栏
        mNavigationBar.setBackClickListener(new AddressManagerBackClickListener(this));

        loadAddressList();
        initRecyclerView();
        initRefreshViews();
        // Only pull-down refresh is on; each refresh fetches the whole list again, so load-more
        // stays off.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
    }


    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        // A null address opens the form for a new entry; UpdateClickListener passes the row's
        // address instead.
        AddOrModifyAddressActivity.start(this, null);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once, and the new rows appear later when loadAddressList's
        // response is rendered.
        mSwipeToLoadLayout.setRefreshing(false);
        mAdapter.notifyDataSetChanged();
        loadAddressList();
    }

    private void loadAddressList() {
        String token = UserCache.getInstance().getToken(this);
        // A POST with only the token header and no body parameters, tagged with this activity.
        OkHttpUtils.post()
                .url(ApiEndpoints.GET_USER_ADDRESS_URL)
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

                        // The list response is parsed into CommonResponse<AddressBean>, whose code
                        // is compared as an int. The set-default and delete callbacks compare a
                        // string code from BaseBean instead.
                        Gson gson=new Gson();
                        final CommonResponse<AddressBean> commonResponse = gson.fromJson(response, new TypeToken<CommonResponse<AddressBean>>() {
                        }.getType());
                        if(commonResponse.getCode()==1){
                            // The user address list from the response replaces the shown rows
                            // through renderAddressList.
                            AddressManagerActivity.updateAddressList(AddressManagerActivity.this,commonResponse.getInfo().getUserAdress());
                        }
                        else if(commonResponse.getCode()==11){
                            ToastUtil.showToast(AddressManagerActivity.this, commonResponse.getMsg());
                            startActivity(AddressManagerActivity.this, LoginActivity.class);
                        }
                        else {
                            ToastUtil.showToast(AddressManagerActivity.this, commonResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * The activity is passed twice, once as the callback target for listeners and once as the
     * context.
     */
    private void initRecyclerView() {
        mAdapter = new AddressAdapter(this, this,
                R.layout.item_address, mAddresses);
        mSwipeTarget.setAdapter(mAdapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 2));
    }


    private void initRefreshViews() {
        // Both views are inflated with attachToRoot false, so SwipeToLoadLayout adds them itself.
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    /**
     * Static entry point used by the list callback; it forwards to renderAddressList.
     */
    public static void updateAddressList(AddressManagerActivity addressManagerActivity, List<AddressBean.UserAddress> userAdress) {
        addressManagerActivity.renderAddressList(userAdress);
    }

    /**
     * On an empty or null result the old entries in mAddresses are cleared, so the loop below and
     * the adapter see an empty list.
     */
    private void renderAddressList(List<AddressBean.UserAddress> infoAddresses) {
        if (EmptyUtils.isEmpty(infoAddresses)) {
            mAddresses.clear();
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无收货地址");
            mTvAddAddress.setText("新建地址");
        } else {
            // A non-empty result hides the empty view and replaces the contents of mAddresses.
            mEmptyView.setVisibility(View.GONE);
            mAddresses.clear();
            mAddresses.addAll(infoAddresses);
            mTvAddAddress.setText("添加地址");
        }
        // Cache the default address as the receive address and notify listeners
        for (AddressBean.UserAddress userAddress : mAddresses) {
            // Each entry flagged "1" rewrites the receive_* keys and posts a
            // RefreshReceiveAddressEvent. If no entry is flagged, the stored values and
            // subscribers are left as they were.
            if (userAddress.getIsDefault().equals("1")) {
                String address = userAddress.getProvince() + userAddress.getCityName()
                        + userAddress.getAreaName() + userAddress.getDetailedAddress();
                SharedPrefsHelper.getInstance(this).putStringAsync("default_address", address);
                SharedPrefsHelper.getInstance(this).putStringAsync("receive_province", userAddress.getProvince());
                SharedPrefsHelper.getInstance(this).putStringAsync("receive_city", userAddress.getCityName());
                SharedPrefsHelper.getInstance(this).putStringAsync("receive_area", userAddress.getAreaName());
                SharedPrefsHelper.getInstance(this).putStringAsync("receive_detail", userAddress.getDetailedAddress());
                SharedPrefsHelper.getInstance(this).putStringAsync("receive_name", userAddress.getUserName());
                SharedPrefsHelper.getInstance(this).putStringAsync("receive_mobile", userAddress.getPhone());
                EventBus.getDefault().post(new RefreshReceiveAddressEvent());
            }
        }
        // One full notify after either branch redraws all rows, including the empty case.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Entry point for SetDefaultClickListener; the position is passed through to refreshItem on
     * success.
     */
    public static void setDefaultAddress(AddressManagerActivity addressManagerActivity, String addressId, int position) {
        addressManagerActivity.requestSetDefaultAddress(addressId, position);
    }

    private void requestSetDefaultAddress(final String addressId, final int position) {
        String token = UserCache.getInstance().getToken(this);
        // The address id is sent as the "addressId" form parameter; the server decides which
        // address becomes the default.
        OkHttpUtils.post()
                .url(ApiEndpoints.SET_DEFAULT_ADDRESS_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("addressId", addressId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        final BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (baseBean.getCode().equals("1")) {
                            // On success the list is redrawn and fetched again, because changing
                            // the default also changes the flag on the old default row.
                            refreshItem(AddressManagerActivity.this, position);
                        } else if (baseBean.getCode().equals("11")) {
                            ToastUtil.showToast(AddressManagerActivity.this, baseBean.getMsg());
                            startActivity(AddressManagerActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.showToast(AddressManagerActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    public static void refreshItem(AddressManagerActivity addressManagerActivity, int position) {
        addressManagerActivity.refreshItemAndReload(position);
    }

    /**
     * Notifying from position only redraws the local rows. loadAddressList then brings back the
     * server's flags, and renderAddressList rewrites the cached receive_* values.
     */
    private void refreshItemAndReload(int position) {
        mAdapter.notifyItemChanged(position);
        mAdapter.notifyItemRangeChanged(position, mAddresses.size());
        loadAddressList();
    }

    /**
     * Entry point for DeleteClickListener; position is the holder's position when the click
     * happened.
     */
    public static void deleteAddress(AddressManagerActivity addressManagerActivity, String addressId, int position) {
        addressManagerActivity.requestDeleteAddress(addressId, position);
    }

    private void requestDeleteAddress(final String addressId, final int position) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.DEL_USER_ADDRESS_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("addressId", addressId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        final BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (baseBean.getCode().equals("1")) {
                            // A successful delete removes the row locally without fetching the
                            // list again.
                            removeItem(position);
                        } else if (baseBean.getCode().equals("11")) {
                            ToastUtil.showToast(AddressManagerActivity.this, baseBean.getMsg());
                            startActivity(AddressManagerActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.showToast(AddressManagerActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Example: with rows A, B and C, removing position 1 leaves A and C. notifyItemRemoved(1)
     * animates B out, and notifyItemRangeChanged(1, 2) rebinds from index 1 onward.
     */
    public void removeItem(int position) {
        mAddresses.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, mAddresses.size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * The adapter is redrawn with the current list first, then the list is fetched again and
     * rendered when the response arrives.
     */
    @Subscribe
    public void onRefreshAddressEvent(RefreshAddressEvent refreshAddressEvent) {
        mAdapter.notifyDataSetChanged();
        loadAddressList();
    }
}
