/*
 * Lists the user's shipping addresses ten per page and lets the user add, edit, delete or set a
 * default address. initData builds the adapter over the shared list and loads page 1. Load-more, a
 * refresh event and a successful default change all reload through getAddressData, and
 * parseAddressData merges each reply into list. Row actions arrive through myViewPosition, which
 * stores the row in tempPosition so the delete and default requests act on that row. Adding and
 * editing open AddEditAddressActivity.
 */
package com.bj.smartbuilding.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.ShippingAddressAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.NewAddressListBean;
import com.bj.smartbuilding.bean.RefreshAddressManagerEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址管理页面
 */
public class ShoppingAddressActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, ItemClicker {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;

    /**
     * Renders list directly, so every change to list must be followed by notifyDataSetChanged.
     */
    private ShippingAddressAdapter addressAdapter;
    /**
     * Backing data for the adapter. Page 1 replaces its contents, and later pages append to it.
     */
    private List<NewAddressListBean.AddressListBean> list;

    private int userId;
    /**
     * Last value received from a refresh event; only 1 triggers a reload.
     */
    private int refresh;
    /**
     * Row chosen in the last myViewPosition call. Delete and set-default read it again later, so
     * it must still point at the same row when their replies arrive.
     */
    private int tempPosition;

    /**
     * 1-based page number, sent as startIndex with a page size of 10.
     */
    private int page;

    private LoadMoreFooterView loadMoreFooterView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    public void initData() {
        DBUserManager dbUserManager = new DBUserManager(this);
        // queryUserById must return a user, otherwise info.getId() throws a NullPointerException.
        UserInfo info = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        page = 1;
        userId = info.getId();
        list = new ArrayList<>();
        // The adapter gets this activity as its ItemClicker, so row buttons call back into
        // myViewPosition.
        addressAdapter = new ShippingAddressAdapter(this, list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(addressAdapter);
        // Needs userId and the adapter, so it runs last.
        getAddressData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; refreshEventBus only receives events while
        // registered.
        EventBus.getDefault().register(this);
        tvCenter.setText("地址管理");
        tvSubmit.setVisibility(View.GONE);

        // The footer shows the load-more status codes set in parseAddressData, onLoadMore and the
        // error callbacks.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnLoadMoreListener(this);
    }


    @OnClick({R.id.tv_back, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                Intent intent = new Intent(this, AddEditAddressActivity.class);
                // "Y" opens the editor for a new address; editing passes "N" together with the
                // row's bean.
                intent.putExtra("isNew", "Y");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void myClick(View view, int position) {

    }

    @Override
    public void myViewPosition(int position, int resId) {
        // Kept in a field because the dialog's confirm callback and the reply handlers run later
        // and need the same row.
        tempPosition = position;
        switch (resId) {
            case 0: //编辑
                Intent intent = new Intent(this, AddEditAddressActivity.class);
                intent.putExtra("isNew", "N");
                // putExtra needs a Serializable or Parcelable value, so AddressListBean must be
                // one of them.
                intent.putExtra("bean", list.get(tempPosition));
                startActivity(intent);
                break;
            case 1: //删除
                new AlertDialog.Builder(this).setTitle("删除地址")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The delete request is sent only after confirmation; cancelling
                                // just closes the dialog.
                                deleteOneAddress(tempPosition);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();

                break;
            case 2: //设为默认
                setDefaultAddress();
                break;
        }
    }

    @Override
    public void myViewPosition(View view, int position, int type) {

    }

    private void getAddressData() {
        getAddressData(page);
    }

    /**
     * Posts queryAddressByUserId with the page number as startIndex and a pageSize of 10. On a
     * network failure it closes the wait dialog, stops pull-to-refresh and sets the footer to
     * status 2.
     */
    private void getAddressData(int startIndex) {
        showWaitDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("_requestUrl", "handleTrans.frm");
        paramMap.put("ServiceName", "AddressService");
        paramMap.put("TransName", "queryAddressByUserId");
        paramMap.put("userId", "" + userId);
        paramMap.put("startIndex", startIndex);
        paramMap.put("pageSize", 10);
        OkHttpUtils.post()
                .url("http://shop.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                        loadMoreFooterView.setStatus(2);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseAddressData(response);
                    }
                });
    }

    /**
     * Applies a page reply, and makes the submit button visible once any reply arrives. For page 1
     * the list is replaced and the footer is set to status 0. For a later page the rows are
     * appended. If fewer than 10 come back (for example 4 on page 3), load-more is turned off and
     * the footer is set to status 3. A nonzero Code shows the server's Text instead and leaves
     * list unchanged.
     */
    private void parseAddressData(String result) {
        tvSubmit.setVisibility(View.VISIBLE);
        dismissDialog();
        Logger.e(result);
        recyclerView.setRefreshing(false);
        recyclerView.setVisibility(View.VISIBLE);
        CommonResBean resBean = GsonUtil.json2Bean(result, CommonResBean.class);
        String msg = resBean.getReturn().getText();
        if (resBean.getReturn().getCode() == 0) {
            NewAddressListBean bean = GsonUtil.json2ResponseBean(result, NewAddressListBean.class);
            if (page == 1 && list.size() != 0) {
                list.clear();
            }
            list.addAll(bean.getAddressList());
            if (page > 1) {
                if (bean.getAddressList().size() < 10) {
                    recyclerView.setLoadMoreEnabled(false);
                    loadMoreFooterView.setStatus(3);
                }
            } else {
                loadMoreFooterView.setStatus(0);
            }
            addressAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(this, msg);
        }
    }

    /**
     * Posts deleteAddress with the id of the row at position. parseDeleteData removes
     * tempPosition, which is the value passed in here.
     */
    private void deleteOneAddress(int position) {
        showWaitDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("_requestUrl", "handleTrans.frm");
        paramMap.put("ServiceName", "AddressService");
        paramMap.put("TransName", "deleteAddress");
        paramMap.put("adrId", "" + list.get(position).getId());

        OkHttpUtils.post()
                .url("http://shop.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                        loadMoreFooterView.setStatus(2);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseDeleteData(response);
                    }
                });
    }

    /**
     * Asks the server to make the row at tempPosition the user's default.
     */
    private void setDefaultAddress() {
        showWaitDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("_requestUrl", "handleTrans.frm");
        paramMap.put("ServiceName", "AddressService");
        paramMap.put("TransName", "editDefaultAddress");
        paramMap.put("adrId", "" + list.get(tempPosition).getId());
        paramMap.put("userId", "" + userId);

        OkHttpUtils.post()
                .url("http://shop.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                        loadMoreFooterView.setStatus(2);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseDefaultAddressData(response);
                    }
                });
    }

    /**
     * On Code 0 it starts a reload from page 1 so the list shows the new default. The server Text
     * is toasted whatever the Code, and JSON errors are only printed.
     */
    private void parseDefaultAddressData(String result) {
        Logger.e(result);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(result).getJSONObject("Return");
            int code = jsonObject.optInt("Code", -1);
            String msg = jsonObject.optString("Text", "");
            if (code == 0) {
                // Resetting page makes parseAddressData replace the list instead of appending to
                // it.
                page = 1;
                getAddressData(page);
            }
            ToastUtil.makeShortText(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success it removes the deleted row locally instead of reloading, so rows already loaded
     * from later pages stay. The server Text is toasted whatever the Code.
     */
    private void parseDeleteData(String result) {
        Logger.e(result);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(result).getJSONObject("Return");
            int code = jsonObject.optInt("Code", -1);
            String msg = jsonObject.optString("Text", "");
            if (code == 0) {
                list.remove(tempPosition);
                addressAdapter.notifyDataSetChanged();
            }
            ToastUtil.makeShortText(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus keeps registered subscribers, so skipping this would leave the destroyed
        // activity receiving refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshEventBus(RefreshAddressManagerEventBus refreshAddressManagerEventBus) {
        refresh = refreshAddressManagerEventBus.getRefresh();
        if (refresh == 1) {
            page = 1;
            getAddressData();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Advances before requesting; for example, page 1 becomes 2 and startIndex 2 is sent. The
        // footer is set to status 1 while the page loads.
        page++;
        getAddressData(page);
        loadMoreFooterView.setStatus(1);
    }
}
