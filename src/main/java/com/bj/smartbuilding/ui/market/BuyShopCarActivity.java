/*
 * Shows the cart for one shop: a list of selected goods taken from the launching intent, with
 * quantity changes and a submit button leading to order confirmation. initData strips items whose
 * amount is "0", shows either the empty message or the submit button, and hands the list to the
 * adapter with this activity as the callback. myViewPosition, called with num 0 to decrease and 1
 * to increase an item's amount, edits the bean in place and posts it on EventBus. Submit collects
 * the non-zero items into tList and forwards them with the shop id, brokerage and sendMoney.
 */
package com.bj.smartbuilding.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.SelectedOrderAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.NewShopGoodSelectBean;
import com.bj.smartbuilding.bean.RefreshMarketListThroughShopCartEventBus;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class BuyShopCarActivity extends BaseActivity implements View.OnClickListener, ItemClicker{
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_submit)
    TextView submit;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<NewShopGoodSelectBean.ResponseBean.GoodListBean> list;
    private SelectedOrderAdapter adapter;
    /**
     * Reused on every submit: it is cleared and refilled so repeated taps never send stale or
     * duplicated items.
     */
    private ArrayList<NewShopGoodSelectBean.ResponseBean.GoodListBean> tList = new ArrayList<>();
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    private int shopId;
    private double brokerage;
    private String sendMoney;
    @Override
    public int getLayoutId() {
        return R.layout.act_buy_shop_car;
    }

    @Override
    public void initData() {
        // The cast assumes the caller put an ArrayList of these beans under data.
        list = (ArrayList<NewShopGoodSelectBean.ResponseBean.GoodListBean>) getIntent().getSerializableExtra
                ("data");
        // -1 marks a missing shop id, and brokerage defaults to 0.
        shopId = getIntent().getIntExtra("shopId",-1);
        brokerage = getIntent().getDoubleExtra("brokerage",0);
        sendMoney = getIntent().getStringExtra("sendMoney");
        // Removing through the iterator avoids the ConcurrentModificationException a list.remove
        // inside a for-each would raise. Only the exact string "0" is dropped; an amount such as
        // "00" stays.
        Iterator<NewShopGoodSelectBean.ResponseBean.GoodListBean> iterator = list.iterator();
        while (iterator.hasNext()){
            NewShopGoodSelectBean.ResponseBean.GoodListBean temp = iterator.next();
            if("0".equals(temp.getAmount())){
                iterator.remove();
            }
        }
        if(list.size()==0 || list==null){
            tvNoData.setVisibility(View.VISIBLE);
        }else{
            submit.setVisibility(View.VISIBLE);
        }
        // this is passed twice, as the context and as the callback object.
        adapter = new SelectedOrderAdapter(this, list, 0,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //设置不需要刷新 去除闪烁
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("购物车");
    }

    @OnClick({R.id.tv_back,R.id.tv_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Clears the previous submit's selection before rebuilding it.
                if (tList.size()!=0)
                    tList.clear();
                int sum = 0;
                for (int i = 0; i < list.size(); i++) {
                    NewShopGoodSelectBean.ResponseBean.GoodListBean b = list.get(i);
                    // Amounts are strings and must parse as integers. Amounts 2, 0, 1 give sum 3
                    // and a tList holding the first and third items.
                    sum += Integer.parseInt(b.getAmount());
                    if (Integer.parseInt(b.getAmount()) != 0)
                        tList.add(b);
                }
                // Amounts can all reach zero through decreases even though initData dropped zero
                // items; submit is then disabled until the next quantity change re-enables it in
                // myViewPosition.
                if (sum == 0) {
                    submit.setEnabled(false);
                    ToastUtil.makeShortText(this, "请选择商品数量");
                    break;
                }
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                // tList travels in the bundle while the other values are separate extras;
                // putExtras merges both into the same intent.
                bundle.putSerializable("data", tList);
                intent.putExtra("shopId",shopId);
                intent.putExtra("brokerage",brokerage);
                intent.putExtra("sendMoney",sendMoney);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void myClick(View v, int position) {

    }

    @Override
    public void myViewPosition(int position, int num) {
        // num chooses the action: 0 subtracts one, 1 adds one, any other value does nothing. Both
        // paths first re-enable submit, undoing the disable from an all-zero submit.
        switch (num){
            case 0:
                submit.setEnabled(true);
                int total = Integer.parseInt(list.get(position).getAmount());
                // The amount never goes below zero: at 0 only a toast is shown and nothing is
                // posted.
                if (total == 0)
                    ToastUtil.makeShortText(this, "不能再少了");
                else {
                    NewShopGoodSelectBean.ResponseBean.GoodListBean b = list.get(position);
                    // Amount "3" becomes "2"; an item decreased to 0 stays in the list, and only
                    // that row is redrawn.
                    b.setAmount(String.valueOf(total-1));
                    list.set(position,b);
                    adapter.notifyItemChanged(position);
                    // Posts the changed bean on the default EventBus so subscribers see the new
                    // amount.
                    EventBus.getDefault().post(new RefreshMarketListThroughShopCartEventBus(b));
                }
                break;
            case 1:
                submit.setEnabled(true);
                int total1 = Integer.parseInt(list.get(position).getAmount());
                // No upper limit is checked when increasing.
                total1 = total1 + 1;
                NewShopGoodSelectBean.ResponseBean.GoodListBean b = list.get(position);
                b.setAmount(String.valueOf(total1));
                list.set(position,b);
                adapter.notifyItemChanged(position);
                EventBus.getDefault().post(new RefreshMarketListThroughShopCartEventBus(b));
                break;
        }
    }

    @Override
    public void myViewPosition(View v, int position, int num) {

    }
}
