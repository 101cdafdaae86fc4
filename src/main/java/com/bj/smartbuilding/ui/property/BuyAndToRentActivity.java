/*
 * Shows a paged list of house listings, posted from the sell list URL when fromType is 1 and from
 * the rent list URL otherwise, with pull-to-refresh and load-more. initView reads fromType,
 * attaches the swipe listeners, resets paging, sets the title, sends the first request and then
 * builds the adapter over rentList. Each response goes to parseResponse. Code 1 advances page and
 * appends rows, code 11 sends the user to login, and any other code shows the server message.
 * Refresh, load-more and the response path all share page, pageSize and rentList.
 */
package com.bj.smartbuilding.ui.property;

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
import com.bj.smartbuilding.ui.account.bean.RentListBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BuyAndToRentActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    public CommonAdapter<RentListBean.RentInfo> adapter;
    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    public int fromType;
    /**
     * Backing list of the adapter; it is only cleared or appended in place, so the adapter always
     * sees the current rows.
     */
    public List<RentListBean.RentInfo> rentList = new ArrayList<>();
    public int page = 1;
    public int pageSize = 10;
    /**
     * Holds the value page had just before its last advance.
     */
    public int lastPage;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_buy_and_to_rent;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Defaults to 1 when the extra is missing, so a bare intent opens the buy list.
        fromType = getIntent().getIntExtra("fromType", 1);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initHeaderFooter();
        initData();
        // Only 1 selects the buy title; any other value, such as 2, selects the rent title.
        if (fromType == 1) {
            mNavigationBar.setMianTitle("我要买房");
        } else {
            mNavigationBar.setMianTitle("我要租房");
        }
        // The request goes out before initAdapter runs. appendRentList calls
        // adapter.notifyDataSetChanged, so this order depends on the response arriving after
        // initView has finished.
        requestRentList(page, pageSize);
        initAdapter();
        mNavigationBar.setOnBackClickListener(new BuyAndToRentActivity$NavBackClickListener(this));

    }

    private void initAdapter() {
        adapter = new CommonAdapter<RentListBean.RentInfo>(this, R.layout.item_buy_and_to_rent, rentList) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, RentListBean.RentInfo data) {
                viewHolder.setText(R.id.houseName, data.getAddress());
                viewHolder.setText(R.id.houseType, data.getHouse_type());
                viewHolder.setText(R.id.tvName, data.getTitle());
                viewHolder.setText(R.id.houseArea, data.getUse_area());
                viewHolder.setText(R.id.houseToward, data.getTowards());
                ImageView header = (ImageView) viewHolder.getView(R.id.houseImage);
                GlideLoadImageUtils.display(BuyAndToRentActivity.this, header, data.getImgurl());
                viewHolder.setText(R.id.price, data.getPrice());
                // An empty label array hides the decoration view; a non-empty one shows it.
                if (data.getLabel().length == 0) {
                    viewHolder.setVisible(R.id.decoration, false);
                } else {
                    viewHolder.setVisible(R.id.decoration, true);
                    // Every label is written to the same view, so after the loop it holds the last
                    // one, e.g. "b" for ["a", "b"].
                    for (String label : data.getLabel()) {
                        viewHolder.setText(R.id.decoration, label);
                    }
                }
            }
        };
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 2));
        adapter.setItemListener(new ItemClickCallback<RentListBean.RentInfo>() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, RentListBean.RentInfo data, int position) {
                Intent intent = new Intent(BuyAndToRentActivity.this, PerHouseDetailActivity.class);
                // The id comes from rentList at the clicked position, not from data; both name the
                // same row while the adapter's positions match rentList.
                intent.putExtra("id", rentList.get(position).getId());
                // Passes the screen's mode on to the detail page, turning any value other than 1
                // into 2.
                if (fromType == 1) {
                    intent.putExtra("fromType", 1);
                } else {
                    intent.putExtra("fromType", 2);
                }
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, RentListBean.RentInfo data, int position) {
                return false;
            }
        });
    }

    private void initHeaderFooter() {
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    /**
     * Resets paging to page 1 with 10 rows and empties the list, but does not notify the adapter;
     * callers such as onRefresh do that.
     */
    private void initData() {
        page = 1;
        pageSize = 10;
        rentList.clear();
    }

    @Override
    public void onRefresh() {
        // Hides the refresh spinner at once; the reload goes on through the request below.
        mSwipeToLoadLayout.setRefreshing(false);
        initData();
        // Turns load-more back on, since a short batch or a failed request may have turned it off.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        // Notifies after initData has cleared the list, so old rows disappear before the new page
        // arrives.
        adapter.notifyDataSetChanged();
        requestRentList(page, pageSize);
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
        adapter.notifyDataSetChanged();
        // Requests the current page, which parseResponse has already advanced: after page 1
        // succeeds, page is 2, so load-more asks for page 2.
        requestRentList(page, pageSize);
    }

    /**
     * Sends startIndex as the "page" parameter and pageSize as "num", both as decimal strings.
     */
    private void requestRentList(int startIndex, int pageSize) {
        String token = UserCache.getInstance().getToken(this);
        String url;
        if (fromType == 1) {
            url = ApiEndpoints.SELL_HOUSE_LIST_URL;
        } else {
            url = ApiEndpoints.RENT_HOUSE_LIST_URL;
        }
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .addHeader("token", token)
                .addParams("page", "" + startIndex)
                .addParams("num", "" + pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                       genericException(e);
                       // After a failure load-more stays off until onRefresh turns it back on.
                       mSwipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // Both indicators are cleared for every response, whatever its code.
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        parseResponse(response);
                    }
                });

    }

    /**
     * Parses the body as CommonResponse<RentListBean>, then branches on its code.
     */
    private void parseResponse(String response) {

        Gson gson = new Gson();
        Type type = new TypeToken<CommonResponse<RentListBean>>() {
        }.getType();
        CommonResponse<RentListBean> rentListBeanCommonResponse = gson.fromJson(response, type);
        if (rentListBeanCommonResponse.getCode() == 11) {
            ToastUtil.showToast(this, rentListBeanCommonResponse.getMsg());
            startActivity(this, LoginActivity.class);
        } else if (rentListBeanCommonResponse.getCode() == 1) {
            // Post-increment: with page 3, lastPage becomes 3 and page becomes 4, so the next
            // load-more asks for page 4. The page only advances on code 1.
            lastPage = page++;
            appendRentList(rentListBeanCommonResponse.getInfo().getList());
        } else {
            ToastUtil.showToast(this, rentListBeanCommonResponse.getMsg());
        }
    }

    private void appendRentList(List<RentListBean.RentInfo> list) {
        // The empty view appears whenever this batch is empty, even if earlier pages have already
        // filled rentList.
        if (EmptyUtils.isEmpty(list)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无房产信息");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // A batch shorter than pageSize turns load-more off.
        if(list.size() < pageSize){
            // Example: with pageSize 10, a batch of 7 turns it off, while exactly 10 leaves it on,
            // so a last full page is followed by one more request.
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        // Rows build up across load-mores until onRefresh clears the list through initData.
        rentList.addAll(list);

        adapter.notifyDataSetChanged();
    }
}
