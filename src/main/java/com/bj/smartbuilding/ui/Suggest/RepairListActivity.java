/*
 * Shows the signed-in user's repair requests for their default estate as a paged list with
 * pull-to-refresh and load-more, and lets each row be urged or deleted on the server. Every
 * request posts the cached token as a header and reads a response code: 1 is success, 11 opens the
 * login screen, and other codes show the server's message. Pages are appended to repairList, which
 * the adapter shares, and pageIndex advances only after a successful load. A pull-down refresh and
 * a RefreshRepairEvent both clear the list and restart from page 1, and a row click opens the
 * details screen.
 */
package com.bj.smartbuilding.ui.Suggest;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.RepairContent;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshRepairEvent;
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
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.listener.ItemClickCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class RepairListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Set only after a page loads successfully, to the page index that was just requested.
     */
    public int loadedPageIndex;
    /**
     * Backing list shared with the adapter by reference; here it is only cleared, appended to and
     * removed from, so the adapter keeps seeing the same object.
     */
    public List<RepairContent.Repair> repairList = new ArrayList<RepairContent.Repair>();
    public CommonAdapter<RepairContent.Repair> repairAdapter;

    /**
     * Next page number to request, counting from 1. initData resets it to 1 and each successful
     * load moves it up by one, while a failed load leaves it unchanged so the same page is asked
     * for again.
     */
    public int pageIndex = 1;
    /**
     * Rows asked for per page. A returned page shorter than this means there are no more, so
     * showRepairs turns load-more off.
     */
    public int pageSize = 10;

    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;

    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.repair_empty_view)
    public RelativeLayout mEmptyView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_repair_list;
    }

    public View contentView;

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Registers for bus events here; the unregister in onDestroy must stay paired with it so a
        // destroyed activity keeps no subscription.
        BusUtils.register(this);
        mNavigationBar.setOnBackClickListener(new NavigationBackListener(this));
        setupLoadingViews();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        // The first page is requested before the adapter exists. setupRecyclerView creates
        // repairAdapter just after, and showRepairs, called from the response, needs it.
        initData();
        loadRepairs(pageIndex);
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        BusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe//接收刷新报修列表事件
    public void onRefreshRepairEvent(RefreshRepairEvent event) {
        // Same reset as a pull refresh: the list is emptied, page 1 is requested, and the adapter
        // is told at once so the old rows vanish before the new page arrives.
        initData();
        loadRepairs(pageIndex);
        repairAdapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        repairAdapter = new RepairListAdapter(this, this, R.layout.item_new_repair, repairList);
        mSwipeTarget.setAdapter(repairAdapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 1));

        // Item listener
        repairAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View v, Object data, int pos) {
                // pos indexes repairList directly, so the adapter's rows must match the list one
                // to one; the order number is passed under the "order_num" key.
                Intent intent = new Intent(RepairListActivity.this, RepairDetailsActivity.class);
                intent.putExtra("order_num", repairList.get(pos).getOrder_num());
                RepairListActivity.this.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    private void setupLoadingViews() {
        // The layout is passed as parent only so the inflated views get its layout params; attach
        // is false, so nothing is added until the setters take the views.
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    @Override
    public void onRefresh() {
        // The refresh header is hidden at once rather than when the response comes back; the
        // reload then runs as a background request.
        mSwipeToLoadLayout.setRefreshing(false);
        initData();
        loadRepairs(pageIndex);
        repairAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // The footer is hidden at once. notifyDataSetChanged below only redraws rows already in
        // the list, and the new page is added later by showRepairs.
        mSwipeToLoadLayout.setLoadingMore(false);
        // Requests pageIndex, the next page after the last successful one.
        loadRepairs(pageIndex);
        repairAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // Resets paging for a fresh start: pageSize goes back to 10 too, and the list is emptied
        // so page 1 is not appended after old rows.
        pageIndex = 1;
        pageSize = 10;
        repairList.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks the server to hasten the repair with this id. Code 11 opens the login screen; code 1
     * and every other code show the server's message.
     */
    void sendUrgeRequest(int id){
        String token = UserCache.getInstance().getToken(RepairListActivity.this);
        OkHttpUtils.post()//
                .url(ApiEndpoints.HASTEN_REPAIR_URL)//
                .tag(this)//
                .addHeader("token", token)
                .addParams("id", id + "")//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures go to BaseActivity's genericException; the list is not changed.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (baseBean.getCode().equals("1")) {
                            ToastUtil.showToast(RepairListActivity.this, baseBean.getMsg());
                        }else if(baseBean.getCode().equals("11")) {
                            startActivity(RepairListActivity.this, LoginActivity.class);
                        }else {
                            ToastUtil.showToast(RepairListActivity.this, baseBean.getMsg());
                        }

                    }
                });
    }

    /**
     * Deletes the repair on the server. position is the list index at click time; the repair found
     * there is removed, at whatever index it then has, only when the server returns code "1".
     */
    void requestDeleteRepair(int repair_id, final int position) {
        // The repair is captured now, before the request, because the list may have been cleared
        // or shifted by the time the reply comes.
        final RepairContent.Repair repair = repairList.get(position);
        String token = UserCache.getInstance().getToken(RepairListActivity.this);
        OkHttpUtils.post()//
                .url(ApiEndpoints.DEL_REPAIR_URL)//
                .tag(this)//
                .addHeader("token", token)
                .addParams("id", repair_id + "")//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (baseBean.getCode().equals("1")) {
                            // indexOf finds the captured repair by equals. A result of -1 means it
                            // is no longer in the list, for example after a refresh cleared it, so
                            // nothing is removed.
                            int index = repairList.indexOf(repair);
                            if (index != -1) {
                                removeRepairAt(index);
                            }
                        }else if(baseBean.getCode().equals("11")) {
                            startActivity(RepairListActivity.this, LoginActivity.class);
                        }else {
                            ToastUtil.showToast(RepairListActivity.this, baseBean.getMsg());
                        }

                    }
                });
    }

    /**
     * startIndex carries the page number, not a row offset: page 2 with pageSize 10 sends
     * startIndex 2.
     */
    private void loadRepairs(int startIndex) {
        String token = UserCache.getInstance().getToken(RepairListActivity.this);
        // The estate sent is the default estate id from the cached login info.
        String estateId = UserCache.getInstance().getLoginInfo(RepairListActivity.this).getInfo().getUser().getDefaultEstateid();
        OkHttpUtils.post()//
                .url(ApiEndpoints.REPAIR_LIST_URL)//
                .tag(this)//
                .addHeader("token", token)
                .addParams("startIndex", startIndex + "")//
                .addParams("pageSize", pageSize + "")//
                .addParams("estateid", estateId)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // Load-more is turned on on every successful response before parsing.
                        // showRepairs turns it off when the page is short.
                        mSwipeToLoadLayout.setLoadMoreEnabled(true);
                        CommonResponse<RepairContent> repairResponse = new Gson().fromJson(response, new TypeToken<CommonResponse<RepairContent>>() {
                        }.getType());
                        // Code 11 is checked first and sends the user to login without touching
                        // the list or the page counter.
                        if(repairResponse.getCode() == 11) {
                            startActivity(RepairListActivity.this, LoginActivity.class);
                        }else if (repairResponse.getCode() == 1) {
                            // Records the page just loaded and moves to the next: with pageIndex
                            // 1, loadedPageIndex becomes 1 and pageIndex becomes 2, which
                            // onLoadMore then requests.
                            loadedPageIndex = pageIndex++;
                            showRepairs(repairResponse.getInfo().getList());
                        } else {
                            ToastUtil.showToast(RepairListActivity.this, repairResponse.getMsg());
                        }

                    }
                });
    }

    private void showRepairs(List<RepairContent.Repair> repairs) {
        // An empty page shows the empty view with its no-records text; a non-empty page hides it.
        if (EmptyUtils.isEmpty(repairs)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无报修记录");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // With pageSize 10, a page of 7 turns load-more off, while a full page of 10 leaves it on
        // so the next pull asks for another page.
        if (repairs.size() < pageSize) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        // Rows are appended, so a refresh depends on initData having cleared the list first.
        repairList.addAll(repairs);
        repairAdapter.notifyDataSetChanged();
    }

    public void removeRepairAt(int position) {
        repairList.remove(position);
        // notifyItemRemoved animates the removal, and the range change rebinds rows from position
        // onward so they pick up their new indexes. For example, removing index 2 from 5 rows
        // notifies from 2 with a count of 4, the new size.
        repairAdapter.notifyItemRemoved(position);
        repairAdapter.notifyItemRangeChanged(position, repairList.size());
    }
}
