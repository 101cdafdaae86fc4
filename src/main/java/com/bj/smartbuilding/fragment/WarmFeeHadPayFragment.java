/*
 * Lists heating-fee records fetched with status "1" for userId and lets each row start a payment
 * screen. The initial load, pull-to-refresh, load-more and a refresh event with value 100 all call
 * getWarmFeeHadPayMsg, and its response goes to parseData, which replaces the whole list and sets
 * the footer. Requests carry no page parameter, so load-more fetches the same list again and
 * replaces it. A row click passes that record's order number, amount, id and name to
 * ChoosePayStyleAct.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.WarmFeePayMoneyAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.RefreshAskHelpEventBus;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.bean.WarmFeePayMoneyBean;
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
 * 功能描述:供暖已缴费
 */

public class WarmFeeHadPayFragment extends BaseFragment implements ItemClicker,OnLoadMoreListener,OnRefreshListener {
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    /**
     * Set only from the saved-state key "userId"; otherwise it stays 0 and 0 is what gets sent.
     */
    private int userId;
    private WarmFeePayMoneyAdapter adapter;
    /**
     * Created in initData and shared with the adapter; parseData changes it in place.
     */
    private List<WarmFeePayMoneyBean.HeatingListBean> list;
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * 获取供暖列表信息
     * @param userId 用户ID
     */
    private void getWarmFeeHadPayMsg(int userId){
        showWaitDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("_requestUrl", "freedom.frm");
        paramsMap.put("ServiceName", "WarmParkPayService");
        paramsMap.put("TransName", "getHeatingListByUserid");
        paramsMap.put("userid", userId+"");
        paramsMap.put("status", "1");
        OkHttpUtils.post()
                .url("http://payments-api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramsMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String s, int requestId) {
                        parseData(s);
                    }
                });
    }

    private void parseData(String json) {
        dismissDialog();
        Logger.e(json);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }
        // The body is parsed twice: first as CommonResBean to read Return's code and text, then as
        // WarmFeePayMoneyBean for the rows.
        CommonResBean resBean = GsonUtil.json2Bean(json, CommonResBean.class);
        String s1 = resBean.getReturn().getText();
        if (resBean.getReturn().getCode() == 0){
            // Every successful response replaces the list completely.
            if (list.size() != 0){
                list.clear();
            }
            WarmFeePayMoneyBean bean = GsonUtil.json2ResponseBean(json, WarmFeePayMoneyBean.class);
            if (bean.getHeatingList().size() > 0){
                list.addAll(bean.getHeatingList());
            }
            // Because the list was just cleared, this counts only the new rows. For example, 7
            // rows turn load-more off and set footer status 3, while 10 or more set status 0.
            if (list.size() < 10) {
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            }else {
                loadMoreFooterView.setStatus(0);
            }
            adapter.notifyDataSetChanged();
        }else{
            // A non-zero code shows the server's Text and leaves the rows as they were.
            ToastUtil.makeShortText(getActivity(),s1);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_property_no_pay;
    }

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {
        // Without a saved state, userId keeps its default of 0.
        if (savedInstanceState != null){
            userId = savedInstanceState.getInt("userId");
        }
    }

    @Override
    protected void initData() {
        // The request starts before list and adapter exist. parseData uses both, so they must be
        // ready by the time the response is handled.
        getWarmFeeHadPayMsg(userId);
        list = new ArrayList<>();
        // Passes adapter mode 1; the unpaid list passes 0.
        adapter = new WarmFeePayMoneyAdapter(getActivity(),list,1,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadMoreFooterView = (LoadMoreFooterView) recyclerView
                .getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void myClick(View view, int position) {
        // Any click on a row starts payment for that position.
        toPay(position);
    }

    @Override
    public void myViewPosition(int position, int type) {

    }

    @Override
    public void myViewPosition(View view, int position, int type) {

    }

    private void toPay(int i) {
        Intent intent = new Intent(getContext(), ChoosePayStyleAct.class);
        TransToChoosePayBean data = new TransToChoosePayBean();
        // Passes source value 2; the unpaid list passes 8 and also adds an estate id.
        data.setComeSource(2);
        data.setOrderId(list.get(i).getProperty_money_order());
        // The amount is always sent with two decimals, e.g. 12.5 becomes "12.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        data.setMoney(decimalFormat.format(list.get(i).getPay_money()));
        data.setId(list.get(i).getId());
        data.setUserId(userId);
        data.setRealName(list.get(i).getRealname());
        intent.putExtra("trans_data", data);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Reloads the whole list rather than a next page.
        getWarmFeeHadPayMsg(userId);
        loadMoreFooterView.setStatus(1);
    }
    @Override
    public void onRefresh() {
        getWarmFeeHadPayMsg(userId);
        // Load-more is switched back on in case a short response had turned it off.
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }

    @Subscribe
    public void refreshEventBus(RefreshAskHelpEventBus event) {
        int refresh = event.getRefresh();
        // Only refresh value 100 reloads, through onRefresh.
        if (refresh == 100){
            onRefresh();
        }
    }
}
