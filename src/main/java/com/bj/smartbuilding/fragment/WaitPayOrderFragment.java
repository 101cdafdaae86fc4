/*
 * Shows a paged, pull-to-refresh list of the current user's orders, queried with status "1".
 * initView sets up the refresh and load-more listeners and registers on EventBus; initData then
 * loads the local user with id 1, binds the adapter to the shared list and requests page 1.
 * getData posts each query, and parseData replaces the rows on page 1 or appends later pages
 * before notifying the adapter. All paths share the page field: onLoadMore raises it, onRefresh
 * and a matching refresh event reset it to 1, and a failed request past page 1 lowers it again.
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
 * Implements the click, refresh and load-more listener interfaces itself, so the adapter and
 * recycler view report straight to this instance.
 */
public class WaitPayOrderFragment extends BaseFragment implements ItemClicker, OnLoadMoreListener,
        OnRefreshListener {
    @Bind(R.id.recyclerView) CommonRecyclerView recyclerView;
    private OrderManagerAdapter adapter;
    //刷新
    private int refresh;
    private int userId;
    /**
     * Current 1-based page, matching what list already holds; it is stepped back if a load-more
     * request fails.
     */
    private int page;
    //自定义LoadMoreFooterView
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * The adapter holds this same list, so in-place clear and addAll become visible after
     * notifyDataSetChanged; click positions index into it.
     */
    List<NewOrderListBean.OrderListBean> list;

    @Override
    protected int layoutId() {
        return R.layout.fragment_new_order;
    }

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy so that refresh events stop once the fragment is
        // destroyed.
        EventBus.getDefault().register(this);

        // initData gives this instance to the adapter, so it must be created first.
        list = new ArrayList<>();

        //自定义的LoadMoreFooterView
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);

        //设置下拉刷新监听
        recyclerView.setOnRefreshListener(this);
        //上拉加载更多
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        DBUserManager dbUserManager = new DBUserManager(getActivity());
        // Loads the stored user with id 1; only its id is used, as userId in each query.
        UserInfo userInfo = dbUserManager.queryUserById(1);
        // The database is closed right away, because the id has already been read.
        dbUserManager.closeDB();

        page = 1;
        userId = userInfo.getId();

        adapter = new OrderManagerAdapter(getActivity(), list, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);

        // Starts with page 1 of 10 rows; parseData compares against the same 10 to find the last
        // page.
        getData(page, 10);
    }

    //网络
    private void getData(int page, int pagesize) {
        // Both parseData and onError dismiss this dialog, so every request ends with it closed.
        showWaitDialog();
        // The parameters are serialized to JSON and posted as the one form field $$RequestData$$.
        // startIndex is the page number (2 for the second page), not a row offset.
        final Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "OrderService");
        map.put("TransName", "queryOrderByUserId");
        map.put("startIndex", page);
        map.put("pageSize", pagesize);
        map.put("userId", userId + "");
        // This status value, sent as a string, is the only request difference from the other order
        // fragments.
        map.put("status", "1");

        // The request is tagged with this fragment; the callback fires when the response arrives,
        // after getData has returned.
        OkHttpUtils.post()
                .url("http://orders.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // page here would mean the parameter, so the field is reached through the
                        // outer instance. Failing on page 4 sets it back to 3 and resets the
                        // footer, so the next load-more retries page 4. Failing on page 1 leaves
                        // page and rows alone.
                        if (WaitPayOrderFragment.this.page > 1) {
                            WaitPayOrderFragment.this.page--;
                            loadMoreFooterView.setStatus(0);
                        }
                        // The view may already be unbound when the error arrives.
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    //数据处理
    private void parseData(String response) {
        Logger.e(response);
        // The dialog and spinner are cleared before parsing, so they reset even on malformed JSON
        // or a server error.
        dismissDialog();
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // If Return is missing, the JSONException is printed and list, page and footer are
            // left untouched.
            JSONObject jsonObjectReturn = jsonObject.getJSONObject("Return");
            // A missing Code becomes -1 and counts as failure, so Text (or an empty string) is
            // shown as a toast.
            int code = jsonObjectReturn.optInt("Code", -1);
            String text = jsonObjectReturn.optString("Text", "");
            if (code == 0) {
                // The response is parsed once more with Gson into the typed order list.
                NewOrderListBean newOrderListBean = GsonUtil.json2ResponseBean(response, NewOrderListBean.class);
                // Page 1 is a fresh load from start, pull-to-refresh or refresh event, so the
                // previous rows are replaced.
                if (page == 1 && list.size() != 0) {
                    list.clear();
                }
                List<NewOrderListBean.OrderListBean> list1 = newOrderListBean.getOrderList();
                list.addAll(list1);

                // Fewer than the 10 requested rows is read as the final page. For example, 0 rows
                // on page 3 disable load-more and set footer status 3, while a full 10 keep it
                // enabled with status 0.
                if (list1.size() < 10) {
                    if (recyclerView != null) {
                        recyclerView.setLoadMoreEnabled(false);
                    }
                    loadMoreFooterView.setStatus(3);
                } else {
                    loadMoreFooterView.setStatus(0);
                }

                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.makeShortText(getActivity(), text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void myViewPosition(int position, int Type) {
        // Type 0 opens the detail screen for the chosen row; other types are ignored.
        switch (Type) {
            case 0:
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                //传递订单编号
                intent.putExtra("orderId", list.get(position).getOrder_code());
                intent.putExtra("status", list.get(position).getStatus());
                intent.putExtra("payment", list.get(position).getPayment());
                intent.putExtra("sumprice", list.get(position).getSum_price());
                // fromType 1 matches the only value refreshEventBus accepts for this list.
                intent.putExtra("fromType", 1);
                startActivity(intent);
                break;
        }


    }

    /**
     * These click callbacks have no behaviour in this list.
     */
    @Override
    public void myViewPosition(View view, int position, int Type) {

    }

    @Override
    public void myClick(View view, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    //上拉加载
    @Override
    public void onLoadMore(View loadMoreView) {
        // page is raised before the request and lowered by onError if it fails. The footer shows
        // status 1 once the request is sent; parseData or onError later sets 0 or 3.
        page++;
        getData(page, 10);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and re-enables load-more after a short page may have disabled it; the
        // rows change only when the response arrives.
        page = 1;
        getData(page, 10);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }

    @Subscribe
    public void refreshEventBus(RefreshOrderManagerEventBus refreshEventBus) {
        // refresh is stored in a field but used only here. Only refresh 1 with fromType 1 reloads
        // from page 1, the same steps as onRefresh; any other event is ignored.
        refresh = refreshEventBus.getRefresh();
        int fromType = refreshEventBus.getFromType();
        if (refresh == 1 && fromType == 1) {
            page = 1;
            getData(page, 10);
            recyclerView.setLoadMoreEnabled(true);
            loadMoreFooterView.setStatus(0);
        }
    }
}
