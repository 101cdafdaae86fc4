/*
 * Shows a paged list of orders requested with status "2" for the stored user, ten rows per page,
 * with pull-to-refresh and load-more. initView registers for events and wires the list listeners,
 * and initData reads the user id and asks for the first page. Every request goes through getData,
 * and its response lands in parseData, which fills the shared list and sets the footer state. The
 * page field is shared by all paths: refresh and matching events reset it to 1, load-more
 * increments it, and a failed request steps it back. Tapping a row opens that order's detail
 * screen.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.OrderManagerAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.NewOrderListBean;
import com.bj.smartbuilding.bean.RefreshOrderManagerEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.order.OrderDetailActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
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
 * 功能描述:待接单
 */

public class WaitSendOrdersFragment extends BaseFragment implements ItemClicker,OnLoadMoreListener,OnRefreshListener {
    /**
     * Set by the view binder and nulled on unbind, so the asynchronous callbacks test it before
     * use.
     */
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    private OrderManagerAdapter adapter;
    /**
     * Page number of the latest request, starting at 1; parseData clears the list only when it is
     * 1.
     */
    private int page;
    /**
     * One list shared with the adapter; it is changed in place and never replaced, so the adapter
     * always shows its current rows.
     */
    List<NewOrderListBean.OrderListBean> list;
    private int userId;
    private LoadMoreFooterView loadMoreFooterView;
    private int refresh;

    @Override
    protected int layoutId() {
        return R.layout.fragment_new_order;
    }

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Reads the locally stored user with id 1 and closes the database straight away; only that
        // user's id is kept for requests.
        DBUserManager helpDBHelpManager = new DBUserManager(getActivity());
        UserInfo userinfo = helpDBHelpManager.queryUserById(1);
        helpDBHelpManager.closeDB();
        page = 1;
        userId = userinfo.getId();
        // The adapter keeps the list created in initView, so initView must already have run or the
        // adapter would hold null.
        adapter = new OrderManagerAdapter(getActivity(),list,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
        // First load: page 1 with 10 rows.
        getData(page,10);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so refreshEventBus only receives events while
        // the fragment lives.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * Callers always pass page as startIndex, so the server gets a page number rather than a row
     * offset. All parameters are turned into one JSON string and posted in a single form field.
     * The call is tagged with this fragment.
     */
    private void getData(int startIndex,int pagecode){
        showWaitDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("_requestUrl", "handleTrans.frm");
        paramsMap.put("ServiceName", "OrderService");
        paramsMap.put("TransName", "queryOrderByUserId");
        paramsMap.put("startIndex", startIndex);
        paramsMap.put("pageSize", pagecode);
        paramsMap.put("userId", userId + "");
        paramsMap.put("status", "2");
        OkHttpUtils.post()
                .url("http://orders-api.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramsMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // Undoes the increment from onLoadMore so the same page is asked for again
                        // next time, e.g. a failed page 3 leaves page at 2 and the next load-more
                        // requests page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // The callback may arrive after the view was unbound.
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                            loadMoreFooterView.setStatus(0);
                        }
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        parseData(json);
                    }
                });
    }

    /**
     * 解析数据
     */
    private void parseData(String json) {
        Logger.e(json);
        dismissDialog();
        // The spinner is stopped before parsing, so it also stops when the body is not valid JSON.
        if (recyclerView != null){
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        try {
            JSONObject jp = new JSONObject(json);
            JSONObject returnJo = jp.getJSONObject("Return");
            // A missing Code becomes -1 and ends in the toast branch. A missing Return object
            // throws JSONException, which is only printed.
            int code = returnJo.optInt("Code", -1);
            String text = returnJo.optString("Text", "");
            if (code == 0){
                NewOrderListBean bean = GsonUtil.json2ResponseBean(json, NewOrderListBean.class);
                // Page 1 (initial load, refresh or event) replaces the rows; later pages are
                // appended.
                if (page == 1){
                    if (list.size() != 0){
                        list.clear();
                    }
                }
                List<NewOrderListBean.OrderListBean> newlist = bean.getOrderList();
                list.addAll(newlist);
                // Fewer than 10 new rows marks the last page. For example, page 3 returning 4 rows
                // appends them, turns load-more off and sets footer status 3. A full page of 10
                // sets status 0 and keeps load-more on.
                if (newlist.size() < 10) {
                    if (recyclerView != null) {
                        recyclerView.setLoadMoreEnabled(false);
                    }
                    loadMoreFooterView.setStatus(3);
                }else{
                    loadMoreFooterView.setStatus(0);
                }
                // Called only on success, after the list has been changed.
                adapter.notifyDataSetChanged();
            }else{
                ToastUtil.makeShortText(getActivity(),text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void myClick(View view, int position) {

    }

    @Override
    public void myViewPosition(int position, int type) {
        // Only type 0 opens the detail screen; other types do nothing.
        switch (type) {
            case 0:
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderId",list.get(position).getOrder_code());
                intent.putExtra("status",list.get(position).getStatus());
                intent.putExtra("payment",list.get(position).getPayment());
                intent.putExtra("sumprice",list.get(position).getSum_price());
                // fromType 2 is the same value refreshEventBus accepts.
                intent.putExtra("fromType",2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void myViewPosition(View view, int position, int type) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Incremented before the request; onError steps it back if the request fails.
        page++;
        getData(page,10);
        // Footer status 1 is set right after the request starts, and parseData or onError later
        // overwrite it.
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes parseData clear the list. Load-more is switched back on in case a
        // short page had turned it off.
        page = 1;
        getData(page,10);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }

    @Subscribe
    public void refreshEventBus(RefreshOrderManagerEventBus event) {
        refresh = event.getRefresh();
        int fromType = event.getFromType();
        // Only events with refresh 1 and fromType 2 reload; they do the same as onRefresh.
        if (refresh == 1 && fromType == 2){
            page = 1;
            getData(page,10);
            recyclerView.setLoadMoreEnabled(true);
            loadMoreFooterView.setStatus(0);
        }
    }
}
