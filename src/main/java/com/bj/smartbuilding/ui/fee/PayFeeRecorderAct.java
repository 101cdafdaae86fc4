/*
 * Shows the user's utility-payment records in a paged list with pull-to-refresh and load-more.
 * initData reads the stored user id, attaches an adapter over a shared list and requests page 1.
 * onRefresh and onLoadMore change the page field and call getRecorder, which posts a JSON request
 * and hands the reply to parseData. parseData replaces or extends the list, decides from the page
 * size whether more pages exist and sets the footer state, while onError undoes a failed page
 * step.
 */
package com.bj.smartbuilding.ui.fee;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.WaterFeeAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.PayFeeRecorderBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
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

/**
 * 生活缴费  缴费记录
 */
public class PayFeeRecorderAct extends BaseActivity implements View.OnClickListener, ItemClicker, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView_notice)
    CommonRecyclerView recyclerView;
    private WaterFeeAdapter adapter;
    private List<PayFeeRecorderBean.ListBean> list;
    /**
     * Payment status filter taken from the launching intent (-1 when absent) and sent as
     * uib_pay_status.
     */
    private int type;
    /**
     * page is the 1-based page index shared by the request, refresh, load-more and error paths;
     * parseData reads this field, not the value passed to getRecorder.
     */
    private int userId, page;
    private LoadMoreFooterView loadMoreFooterView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData() {
        DBUserManager manager = new DBUserManager(this);
        UserInfo info = manager.queryUserById(1);
        manager.closeDB();
        userId = info.getId();
        page=1;
        // The list is created once here and the adapter keeps a reference to it, so later updates
        // change this same list instead of replacing it.
        list = new ArrayList<>();
        adapter = new WaterFeeAdapter(this, list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        getRecorder(page);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", -1);
        tvCenter.setText("缴费记录");
        // The footer is made visible here; its status is then set by parseData, onLoadMore and
        // onError.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void myClick(View v, int position) {

    }

    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void myViewPosition(int groupPosition, int childPosition) {

    }

    @Override
    public void myViewPosition(View mView, int groupPosition, int childPosition) {

    }

    /**
     * 请求缴费记录
     */
    private void getRecorder(int page) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "WaterPowerCoalPayService");
        map.put("TransName", "getlifeOrderInfoByUserid");
        map.put("userid", userId + "");
        map.put("uib_pay_status", type + "");
        // startIndex carries the page number, not an item offset, and pageSize 10 is the same
        // threshold parseData uses to detect the last page.
        map.put("startIndex", page);
        map.put("pageSize", 10);
        OkHttpUtils.post().url("http://service.example/user/freedom.frm").tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                        loadMoreFooterView.setStatus(0);
                        // Undoes the increment made by onLoadMore so that the next load-more asks
                        // for the same page again; page 1 is never lowered.
                        if (PayFeeRecorderAct.this.page > 1) {
                            PayFeeRecorderAct.this.page--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    private void parseData(String res) {
        Logger.e(res);
        dismissDialog();
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        CommonResBean bean = GsonUtil.json2Bean(res, CommonResBean.class);
        String message = bean.getReturn().getText();
        if (bean.getReturn().getCode() == 0) {
            PayFeeRecorderBean data = GsonUtil.json2ResponseBean(res, PayFeeRecorderBean.class);
            // A successful page 1 (the first load or a refresh) replaces the old rows; the list is
            // cleared only here, so a failed refresh keeps what was already shown.
            if (page == 1 && list.size() != 0) {
                list.clear();
            }
            List<PayFeeRecorderBean.ListBean> l = data.getList();
            list.addAll(l);
            // Fewer than 10 rows means this is the last page. For example, page 3 returning 4 rows
            // appends them, disables load-more and sets footer status 3, while a short first page
            // sets status 0.
            if (l.size() < 10) {
                recyclerView.setLoadMoreEnabled(false);
                if (page > 1) {
                    loadMoreFooterView.setStatus(3);
                } else {
                    loadMoreFooterView.setStatus(0);
                }
            } else {
                loadMoreFooterView.setStatus(0);
            }
            adapter.notifyDataSetChanged();
        } else {
            // On a non-zero return code the list is left unchanged and the server's text is shown.
            ToastUtil.makeShortText(this, message);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // page advances before the request, so parseData sees the new value when the reply
        // arrives.
        page++;
        getRecorder(page);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getRecorder(page);
        // Load-more is turned back on because an earlier short page may have disabled it.
        recyclerView.setLoadMoreEnabled(true);
    }
}
