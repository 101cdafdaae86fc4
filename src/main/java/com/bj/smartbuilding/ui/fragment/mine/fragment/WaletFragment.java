/*
 * A wallet screen fragment that shows a list of six payment actions under a header holding balance
 * and bank-card entries, with pull-to-refresh. initEvents first fills the parallel itemNames and
 * itemResources arrays. createItems then turns them into WaletItemBean rows, and setupAdapters
 * wraps a CommonAdapter in a HeaderAdapter and installs it on the bound RecyclerView; a refresh
 * repeats these last two steps. Row clicks go to handleItemClick by position, while header and
 * navigation clicks go through the separate listener classes. WaletFragment_ViewBinding must fill
 * the @BindView fields before initEvents runs.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.WaletItemBean;
import com.bj.smartbuilding.ui.activity.walet.PaySettingActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.adapter2.HeaderFooterAdapter;
import app.listener.ItemClickCallback;
import app.main.core.ui.widget.DividerItemDecoration;
import app.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WaletFragment extends BaseFragment {



    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Rebuilt as a new list on every createItems call, so the adapter made afterwards sees the
     * fresh rows.
     */
    public List<WaletItemBean> items;
    public CommonAdapter<WaletItemBean> adapter;
    public HeaderFooterAdapter headerAdapter;
    /**
     * Parallel to itemNames: entry i is the icon for name i, so both arrays need the same length.
     */
    public int[] itemResources;
    public String[] itemNames;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;

    public static WaletFragment newInstance() {
        Bundle args = new Bundle();
        WaletFragment fragment = new WaletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void createItems() {
        items = new ArrayList<>();
        // The loop is bounded by itemNames, so an itemResources array shorter than it would throw
        // ArrayIndexOutOfBoundsException; with the six entries set in initEvents, six rows are
        // made.
        for (int i = 0; i < itemNames.length; i++) {
            WaletItemBean bean = new WaletItemBean();
            bean.setItemNames(itemNames[i]);
            bean.setItemResource(itemResources[i]);
            // Every row gets the same fixed balance text.
            bean.setMoneyBanlance("余额100.0");
            items.add(bean);
        }
    }


    private void setupAdapters() {
        adapter = new CommonAdapter<WaletItemBean>(WaletFragment.this, R.layout.item_mine_rv, items) {
            @Override
            public void bindItem(CommonViewHolder holder, WaletItemBean item) {
                holder.setText(R.id.item_name, item.getItemNames());
                holder.setImageResource(R.id.item_image, item.getItemResource());
                holder.setVisible(R.id.tv_walet_count, false);
            }
        };
        adapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                handleItemClick(position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });

        // The fragment is passed twice: once as the WaletFragment the header listeners use, and
        // once as the plain Fragment the base adapter takes.
        headerAdapter = new HeaderAdapter(this, adapter, WaletFragment.this);
        // The header layout comes from item_walet_header, whose tv_banlance and tv_bank_card views
        // HeaderAdapter wires on bind.
        headerAdapter.addHeaderView(R.layout.item_walet_header, items);
        mSwipeTarget.setAdapter(headerAdapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), 0));


    }


    @Override
    public void initEvents() {
        super.initEvents();
        mSwipeToLoadLayout.setRefreshEnabled(true);
        itemNames = new String[]{getResources().getString(R.string.recharge), getResources().getString(R.string.with_drawal),
                getResources().getString(R.string.pay_setting), getResources().getString(R.string.forget_pay_pwd),
                getResources().getString(R.string.deal_fllow), getResources().getString(R.string.reset_pay_pwd)};
        itemResources = new int[]{R.mipmap.recharge, R.mipmap.with_drawal, R.mipmap.pay_setting,
                R.mipmap.forget_pay_pwd, R.mipmap.deal_fllow, R.mipmap.reset_pay_pwd};
        createItems();
        setupAdapters();

        mNavigationBar.setNavigationClickListener(new NavigationClickListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh rebuilds the list and adapters, then stops the spinner.
                createItems();
                setupAdapters();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });


    }

    /**
     * 子项点击事件
     *
     * @param position
     */
    private void handleItemClick(int position) {
        // The cases follow the order of itemNames, so position 2 is the pay-setting entry, the
        // only case that starts an activity.
        switch (position) {
            case 0://充值

                break;
            case 1://提现

                break;
            case 2://支付设置
                openActivity(PaySettingActivity.class);

                break;
            case 3://忘记支付密码

                break;
            case 4://资金流动明细

                break;
            case 5://修改支付密码

                break;
            default:

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_walet;
    }
}
