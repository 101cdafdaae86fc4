/*
 * Shows a paged list of property-fee entries from the fee service and opens the payment-style
 * screen for a tapped entry. initArgumentData supplies userId and estateId, initView registers for
 * events and the list listeners, and initData requests page 1 and attaches the adapter. Every load
 * goes through getBlockDetailMsg, whose reply reaches parseData. parseData replaces the list on
 * page 1 and appends on later pages, sharing page, list and adapter with the listeners.
 * Pull-to-refresh and a RefreshAskHelpEventBus event with value 100 both restart from page 1.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.PropertyPayMoneyAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.PropertyPayMoneyBean;
import com.bj.smartbuilding.bean.RefreshAskHelpEventBus;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.ui.fee.ChoosePayStyleAct;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 未缴
 */

public class PropertyNoPayFragment extends BaseFragment implements ItemClicker, OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    private int userId, estateId;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * 1-based page number sent as startIndex; parseData reads it to choose between replacing and
     * appending, so it must be set before each request.
     */
    private int page;
    /**
     * Backing list shared with the adapter; it is created only in initData and then mutated in
     * place, so the adapter keeps seeing the same instance.
     */
    private List<PropertyPayMoneyBean.PropertyManageFreeBean> list;
    private PropertyPayMoneyAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Matched by the unregister in onDestroy; refreshEventBus receives events only while
        // registered.
        EventBus.getDefault().register(this);
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_property_no_pay;
    }

    @Override
    protected void initArgumentData(Bundle arguments) {
        if (arguments != null) {
            userId = arguments.getInt("userId");
            estateId = arguments.getInt("estateId");
        }
    }

    @Override
    protected void initData() {
        page = 1;
        // The reply arrives asynchronously, after the list and adapter below exist, and parseData
        // needs both.
        getBlockDetailMsg(page, userId, estateId);//物业费
        list = new ArrayList<>();
        adapter = new PropertyPayMoneyAdapter(getActivity(), list, 0, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
    }

    /**
     * 获取物业管理缴费数据
     */
    private void getBlockDetailMsg(int page, int userids, int estateId) {
        showWaitDialog();
        Map<String, Object> parmeter = new HashMap<>();
        parmeter.put("_requestUrl", "handleTrans.frm");
        parmeter.put("ServiceName", "PropertyFeeService");
        parmeter.put("TransName", "queryFreeByUserid");
        parmeter.put("userid", userids);
        parmeter.put("type", 0);
        parmeter.put("estateid", estateId);
        // startIndex receives the page number itself, not an item offset; pageSize is fixed at 10,
        // which parseData's end-of-list check also uses.
        parmeter.put("startIndex", page);
        parmeter.put("pageSize", 10);
        OkHttpUtils.post().url("http://service.example:80/user/handleTrans.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(parmeter)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.e(e.getMessage());
                dismissDialog();
                // unbind in the view binder sets recyclerView to null, so a late error after that
                // skips stopping the refresh spinner.
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int i) {
                parseData(response);
            }
        });
    }


    /**
     * 数据解析
     *
     * @param json
     */
    private void parseData(String json) {
        dismissDialog();
        Logger.e(json);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }

        // Only the Return code and text are read first; code 0 means success, and anything else is
        // shown as a toast with the server text.
        CommonResBean commonResBean = GsonUtil.json2Bean(json, CommonResBean.class);
        String text = commonResBean.getReturn().getText();
        int code = commonResBean.getReturn().getCode();
        if (code == 0) {//0查询成功
            // Page 1 means a first load or a refresh, so old entries are dropped before the new
            // ones are added.
            if (page == 1) {
                if (list.size() != 0) {
                    list.clear();
                }
            }
            PropertyPayMoneyBean propertyPayMoneyBean = GsonUtil.json2ResponseBean(json, PropertyPayMoneyBean.class);
            if (propertyPayMoneyBean.getPropertyManageFree().size() > 0) {
                list.addAll(propertyPayMoneyBean.getPropertyManageFree());
            }
            // The check uses the total list size, not this page's size: on page 2 with 10 earlier
            // items plus 3 new ones, size is 13, so load-more stays on with footer status 0; page
            // 1 never disables it.
            if (list.size() < 10 && page > 1) {
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            } else {
                loadMoreFooterView.setStatus(0);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(getActivity(), text);
        }
    }

    @Override
    public void myViewPosition(int position, int type) {

    }

    @Override
    public void myViewPosition(View view, int position, int type) {

    }

    @Override
    public void myClick(View view, int position) {//待缴付费用
        toPay(position);
    }

    /**
     * 付费
     * @param position
     */
    private void toPay(int position) {
        // Packs the tapped entry into a TransToChoosePayBean with comeSource 2 and passes it as
        // the trans_data extra; pay_money is formatted to two decimals, e.g. 12.5 becomes 12.50.
        Intent intent = new Intent(getContext(), ChoosePayStyleAct.class);
        TransToChoosePayBean bean = new TransToChoosePayBean();
        bean.setComeSource(2);
        bean.setOrderId(list.get(position).getProperty_money_order());
        bean.setMoney(new DecimalFormat("0.00").format(list.get(position).getPay_money()));
        bean.setId(list.get(position).getId());
        bean.setUserId(userId);
        bean.setRealName(list.get(position).getReal_name());
        intent.putExtra("trans_data", bean);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(View view) {
        // The page is advanced before the request so parseData sees the new number and appends;
        // footer status 1 is set while it loads.
        page++;
        getBlockDetailMsg(page, userId, estateId);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes parseData clear the list, and load-more is re-enabled in case the end check
        // had switched it off.
        page = 1;
        getBlockDetailMsg(page, userId, estateId);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }

    @Subscribe
    public void refreshEventBus(RefreshAskHelpEventBus bus) {
        if (bus.getRefresh() == 100) {
            onRefresh();
        }
    }
}
