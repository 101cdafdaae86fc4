/*
 * Shows a paged product list beside a category list and keeps a local cart of chosen quantities
 * keyed by standardId. initView reads the arguments and wires the refresh callbacks and the badge;
 * initData then builds the lists and adapters and calls getData, whose reply flows through
 * parseData into list, categorys and both adapters. Plus and minus taps, detail clicks and three
 * EventBus events all update list and the shared cart set, and setSelectNumber redraws the badge
 * total after each change. The submit button and the cart icon copy set into newBeanList and hand
 * it to the order or cart screen. parseData and setSelectNumber rely on loadMoreFooterView and
 * badgeView, which are created in initView.
 */
package com.bj.smartbuilding.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.BusinessWySelfAdapter;
import com.bj.smartbuilding.adapter.SelfGoodCategoryAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.NewShopGoodSelectBean;
import com.bj.smartbuilding.bean.RefreshMarketListEventBus;
import com.bj.smartbuilding.bean.RefreshMarketListThroughShopCartEventBus;
import com.bj.smartbuilding.bean.RefreshResourceEventBus;
import com.bj.smartbuilding.ui.market.BuyShopCarActivity;
import com.bj.smartbuilding.ui.market.ConfirmOrderActivity;
import com.bj.smartbuilding.ui.market.PerGoodDetailActivity;
import com.bj.smartbuilding.util.DpPxUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.FakeAddImageView;
import com.bj.smartbuilding.view.PointFTypeEvaluator;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class MarketBlockSelfFragment extends BaseFragment implements View.OnClickListener, ItemClicker, OnLoadMoreListener, OnRefreshListener {

    /**
     * Sent as startIndex; it is only ever set to 1, and a value of 1 makes parseData clear list
     * before appending.
     */
    private int page;
    private BusinessWySelfAdapter adapter;
    private LoadMoreFooterView loadMoreFooterView;
    private List<NewShopGoodSelectBean.ResponseBean.GoodListBean> list;
    private Intent intent;
    /**
     * Scratch ArrayList rebuilt from set before each navigation so the cart can travel in a Bundle
     * as a Serializable.
     */
    ArrayList<NewShopGoodSelectBean.ResponseBean.GoodListBean> newBeanList;
    /**
     * -1 means the arguments gave no shop: getData then uses queryGoodsBySelf without a shopId,
     * and the next screens take the shop data from the goods themselves.
     */
    private int shopId = -1;
    /**
     * -1 selects the goods branch in getData; any other value switches to queryFacilitateGood and
     * sends the selection as sonTypeId.
     */
    private int parentTypeId = -1;
    private QBadgeView badgeView;
    /**
     * Index into list of the row last tapped, set in myViewPosition.
     */
    private int clickPosition;
    /**
     * Defaults used when the arguments lack these values; they are forwarded to other screens only
     * when shopId is not -1.
     */
    private String sendMoney = "0.00";
    private double brokerage = 0.00;
    /**
     * Holds the id of the chosen category, not a list index; -1 means no category is chosen yet,
     * which makes parseData reload categorys.
     */
    private int selectPosition;
    private SelfGoodCategoryAdapter categoryAdapter;
    /**
     * Shared with categoryAdapter and changed in place, so notifyDataSetChanged is enough to
     * refresh the side list.
     */
    List<NewShopGoodSelectBean.ResponseBean.GoodTypesBean> categorys;
    /**
     * Cart contents; every add is preceded by removing entries with the same standardId, so at
     * most one entry per standardId is kept.
     */
    Set<NewShopGoodSelectBean.ResponseBean.GoodListBean> set;
    ArrayList<NewShopGoodSelectBean.ResponseBean.GoodListBean> allDataList;
    @Bind(R.id.ivSelectNumber)
    ImageView ivSelectNumber;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    @Bind(R.id.rlParent)
    RelativeLayout rlParent;
    @Bind(R.id.tv_submit)
    TextView submit;

    @Override
    protected void initArgumentData(Bundle bundle) {

    }

    /**
     *
     * @param page 页数
     * @param shopId 商户ID
     * @param selectPosition 商品分类ID
     */
    private void getData(int page, int shopId, int selectPosition) {
        // The map is serialized to JSON and posted as one form parameter; the dialog opened here
        // is closed in parseData or onError. Example: parentTypeId -1, shopId 7 and selectPosition
        // -1 send TransName queryGoodsBySellerId with shopId "7" and goodsParentTypeId "-1".
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "GoodService");
        map.put("startIndex", page);
        map.put("pageSize", 10);
        if (parentTypeId == -1) {
            if (shopId == -1) {
                map.put("TransName", "queryGoodsBySelf");
            } else {
                map.put("TransName", "queryGoodsBySellerId");
                map.put("shopId", shopId + "");
            }
            map.put("goodsParentTypeId", selectPosition + "");
        } else {
            map.put("shopId", shopId + "");
            map.put("sonTypeId", selectPosition + "");
            map.put("TransName", "queryFacilitateGood");
            map.put("parentTypeId", parentTypeId + "");
        }

        // Tagging the request with the activity lets it be cancelled by that tag.
        OkHttpUtils.post().url("http://api.example:80/handleTrans.frm").tag(getActivity())
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
                // The views may already be unbound when the failure arrives, hence the null check
                // before stopping the spinner.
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

    private void parseData(String response) {
        // The dialog and the spinner are cleared before parsing, so they stop even when the JSON
        // is malformed.
        dismissDialog();
        Logger.e(response);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        try {
            JSONObject jsonObject = new JSONObject(response).getJSONObject("Return");
            // A missing Code reads as -1 and is handled like any other failure, by toasting Text.
            int code = jsonObject.optInt("Code", -1);
            String message = jsonObject.optString("Text", "");
            if (code == 0) {
                NewShopGoodSelectBean selectBean = GsonUtil.json2Bean(response, NewShopGoodSelectBean.class);
                // Page 1 replaces the current rows; any other page would be appended.
                if (page == 1) {
                    if (list.size() != 0) {
                        list.clear();
                    }
                }
                List<NewShopGoodSelectBean.ResponseBean.GoodListBean> goodList = selectBean.getResponse().getGoodList();
                // Categories are reloaded only while none is chosen, that is on the first load or
                // after initData resets selectPosition; choosing a category leaves the side list
                // as it is.
                if(selectPosition == -1){
                    if(categorys.size()!=0){
                        categorys.clear();
                    }
                    List<NewShopGoodSelectBean.ResponseBean.GoodTypesBean> goodTypes = selectBean.getResponse().getGoodTypes();
                    categorys.addAll(goodTypes);
                    categoryAdapter.notifyDataSetChanged();
                }
                // Each incoming good starts at amount "0", and resetListNumber then restores the
                // amounts of goods already in the cart.
                for (NewShopGoodSelectBean.ResponseBean.GoodListBean s:goodList){
                    s.setAmount("0");
                }
                list.addAll(goodList);

                // A page shorter than pageSize 10 means there is no more data: load-more is turned
                // off and the footer gets status 3. For example, 7 goods gives status 3, while 10
                // goods gives status 0. onRefresh turns load-more back on.
                if (goodList.size() < 10) {
                    if (recyclerView != null) {
                        recyclerView.setLoadMoreEnabled(false);
                    }
                    loadMoreFooterView.setStatus(3);
                } else {
                    loadMoreFooterView.setStatus(0);
                }
                adapter.notifyDataSetChanged();
                resetListNumber();
                //显示bottomView
                if (list.size() > 0 && llBottom != null) {
                    llBottom.setVisibility(View.VISIBLE);
                    ivSelectNumber.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                }

            } else {
                ToastUtil.makeShortText(getActivity(), message);
            }
        } catch (JSONException e) {
            // JSON errors are only printed; the dialog was already dismissed above.
            e.printStackTrace();
        }

    }

    /**
     * 重置数据状态
     */
    private void resetListNumber() {

        // For every row, scans the whole cart and copies the amount of the entry with the same
        // standardId, so the cost grows as rows times cart entries.
        if (set.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                Iterator<NewShopGoodSelectBean.ResponseBean.GoodListBean> iterator = set.iterator();
                int standardId = list.get(j).getStandardId();
                NewShopGoodSelectBean.ResponseBean.GoodListBean shopCar = list.get(j);
                while (iterator.hasNext()) {
                    NewShopGoodSelectBean.ResponseBean.GoodListBean car = iterator.next();
                    String amount = car.getAmount();
                    int id = car.getStandardId();
                    if (standardId == id) {
                        shopCar.setAmount(amount);
                        list.set(j, shopCar);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }

    @Override
    protected void initData() {
        // Also run from refreshCleanDataEventBus: the fresh list, set and adapters drop the cart
        // and reset page and category before reloading.
        page = 1;
        selectPosition = -1;
        clickPosition = -1;
        list = new ArrayList<>();
        categorys = new ArrayList<>();
        newBeanList = new ArrayList<>();
        allDataList = new ArrayList<>();
        set = new HashSet<>();
        if (newBeanList.size() != 0) {
            newBeanList.clear();
        }
        adapter = new BusinessWySelfAdapter(getActivity(), list, this);
        categoryAdapter = new SelfGoodCategoryAdapter(getActivity(), categorys);
        listView.setAdapter(categoryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
        recyclerView.setItemAnimator(null);
        // The first request asks for page 1 with no category, so the reply also fills the side
        // list.
        getData(page,shopId,selectPosition);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // page is still 1 here, so parseData replaces list with the chosen category's
                // goods.
                selectPosition = categorys.get(position).getId();
                categoryAdapter.changeSelected(position);
                getData(page,shopId,selectPosition);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments fall back to -1 for both ids, 0.00 for brokerage and "0.00" for
            // sendMoney.
            shopId = bundle.getInt("shopId", -1);
            parentTypeId = bundle.getInt("parentTypeId", -1);
            brokerage = bundle.getDouble("brokerage", 0.00);
            sendMoney = bundle.getString("sendMoney", "0.00");
        }
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // The bottom controls stay hidden until parseData receives a non-empty list.
        submit.setVisibility(View.GONE);
        ivSelectNumber.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        // Created once here; setSelectNumber binds it to ivSelectNumber again on every update.
        badgeView = new QBadgeView(getActivity());
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_block_self;
    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }

    @Override
    public void myViewPosition(int position, int type) {

    }

    @Override
    public void myClick(View view, int position) {

        // The cart is copied into newBeanList so the detail screen gets it along with the tapped
        // position.
        if (newBeanList.size() != 0) {
            newBeanList.clear();
        }
        for (NewShopGoodSelectBean.ResponseBean.GoodListBean shopCarListBean : set) {
            newBeanList.add(shopCarListBean);
        }
        Intent intent = new Intent(getActivity(), PerGoodDetailActivity.class);
        NewShopGoodSelectBean.ResponseBean.GoodListBean goodListBean = list.get(position);
        intent.putExtra("data", goodListBean);
        intent.putExtra("goodId", goodListBean.getProduct_id());
        intent.putExtra("standardId",goodListBean.getStandardId());
        intent.putExtra("parentTypeId", parentTypeId);
        // Without a shopId argument, the shop id and sendMoney come from the tapped good;
        // brokerage always comes from the good.
        if (shopId == -1) {
            intent.putExtra("shopId",goodListBean.getShop_id());
        } else {
            intent.putExtra("shopId", shopId);
        }
        intent.putExtra("brokerage", goodListBean.getBrokerage());
        if (shopId == -1) {
            intent.putExtra("sendMoney", goodListBean.getSend_money());
        } else {
            intent.putExtra("sendMoney", sendMoney);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("shopCart", newBeanList);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void myViewPosition(View clickView, int position, int type) {
        // Type 1 is plus and 0 is minus; any other type changes nothing. Amounts are strings, an
        // empty amount counts as "0", and Integer.parseInt throws on any other non-numeric text.
        int number = 0;
        clickPosition = position;
        switch (type) {
            case 1://加号
                submit.setEnabled(true);
                if(StringUtil.isEmpty(list.get(clickPosition).getAmount())){
                    list.get(clickPosition).setAmount("0");
                }
                // Example: an amount of "2" becomes "3", the row is redrawn, the fly animation
                // runs and the cart entry is replaced.
                number = Integer.parseInt(list.get(clickPosition).getAmount());
                number = number + 1;
                NewShopGoodSelectBean.ResponseBean.GoodListBean listBean = list.get(clickPosition);
                int standardId = list.get(clickPosition).getStandardId();
                listBean.setAmount(String.valueOf(number));
                list.set(clickPosition, listBean);
                adapter.notifyItemChanged(clickPosition);
                //购物车动画效果
                addAnimation(clickView);
                // Removing any entry with the same standardId before adding the row bean keeps one
                // cart entry per product, carrying the current amount.
                Iterator<NewShopGoodSelectBean.ResponseBean.GoodListBean> iterator = set.iterator();
                while (iterator.hasNext()){
                    NewShopGoodSelectBean.ResponseBean.GoodListBean car = iterator.next();
                    int id = car.getStandardId();
                    if (standardId == id) {
                        iterator.remove();
                    }
                }
                set.add(listBean);
                setSelectNumber();

                break;
            case 0://减号
                submit.setEnabled(true);
                if(StringUtil.isEmpty(list.get(clickPosition).getAmount())){
                    list.get(clickPosition).setAmount("0");
                }
                number = Integer.parseInt(list.get(clickPosition).getAmount());
                // Zero is the floor: a toast appears and nothing changes. Going from 1 down to 0
                // keeps the item in set with amount "0", which adds nothing to the badge.
                if (number == 0) {
                    ToastUtil.makeShortText(getActivity(), "不能再少了");
                } else {
                    number = number - 1;
                    NewShopGoodSelectBean.ResponseBean.GoodListBean listBean1 = list.get(clickPosition);
                    int standardId1 = list.get(clickPosition).getStandardId();
                    Iterator<NewShopGoodSelectBean.ResponseBean.GoodListBean> iterator1 = set.iterator();
                    while (iterator1.hasNext()){
                        NewShopGoodSelectBean.ResponseBean.GoodListBean car = iterator1.next();
                        int id = car.getStandardId();
                        if (standardId1 == id) {
                            iterator1.remove();
                        }
                    }
                    listBean1.setAmount(String.valueOf(number));
                    list.set(clickPosition, listBean1);

                    adapter.notifyItemChanged(clickPosition);
                    set.add(listBean1);
                    setSelectNumber();
                }
                break;

        }
    }

    /**
     * Sums the amounts of all cart entries; for example, entries "2" and "3" give a badge of 5,
     * shown red at the top end of the cart icon without a shadow.
     */
    private void setSelectNumber() {
        int number = 0;
        for (NewShopGoodSelectBean.ResponseBean.GoodListBean shopCarListBean : set) {
            number = Integer.parseInt(shopCarListBean.getAmount()) + number;
        }
        //加入数量控件
        badgeView.bindTarget(ivSelectNumber).setBadgeNumber(number)
                .setBadgeBackgroundColor(Color.RED).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setShowShadow(false).setBadgeTextSize(-1f, true);

    }

    @Subscribe
    public void refreshCleanDataEventBus(RefreshResourceEventBus refreshResourceEventBus) {
        // Only refresh code 11 acts: it clears the copied cart and reruns initData, which empties
        // the cart and reloads page 1.
        if (refreshResourceEventBus.getRefresh() == 11) {
            if (newBeanList.size() != 0) {
                newBeanList.clear();
            }
            initData();
        }
    }

    @Subscribe
    public void refreshEventBus(RefreshMarketListEventBus refreshEventBus) {
        // The event carries a standardId in getRefresh and an amount string in getName. Every
        // matching row is updated and its bean replaces the cart entry; if no row matches, set is
        // unchanged but the badge is still recomputed.
        int standardId = refreshEventBus.getRefresh();
        String amount = refreshEventBus.getName();
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getStandardId() == standardId) {
                NewShopGoodSelectBean.ResponseBean.GoodListBean shopCar = list.get(j);
                shopCar.setAmount(String.valueOf(amount));
                list.set(j, shopCar);
                adapter.notifyItemChanged(j);
                Iterator<NewShopGoodSelectBean.ResponseBean.GoodListBean> iterator = set.iterator();
                while (iterator.hasNext()) {
                    if (standardId == iterator.next().getStandardId()) {
                        iterator.remove();
                    }
                }
                set.add(shopCar);
            }
        }
        setSelectNumber();
    }

    @Subscribe
    public void refreshEventBus(RefreshMarketListThroughShopCartEventBus refreshEventBus) {
        // Unlike the event above, this one puts the event's own bean in the cart even when no row
        // in list matches, so the cart can hold goods that are not on the current page.
        NewShopGoodSelectBean.ResponseBean.GoodListBean shopCarList = refreshEventBus.getShopCarList();
        int standardId = shopCarList.getStandardId();
        String amount = shopCarList.getAmount();
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getStandardId() == standardId) {
                NewShopGoodSelectBean.ResponseBean.GoodListBean shopCar = list.get(j);
                shopCar.setAmount(String.valueOf(amount));
                list.set(j, shopCar);
                adapter.notifyItemChanged(j);
            }
        }
        Iterator<NewShopGoodSelectBean.ResponseBean.GoodListBean> iterator = set.iterator();
        while (iterator.hasNext()) {
            if (standardId == iterator.next().getStandardId()) {
                iterator.remove();
            }
        }
        set.add(shopCarList);
        setSelectNumber();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 and turns load-more back on, after a short page may have turned it
        // off.
        page = 1;
        getData(page,shopId,selectPosition);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }

    @OnClick({R.id.tv_submit, R.id.ivSelectNumber})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit://提交订单
                if (newBeanList.size() != 0) {
                    newBeanList.clear();
                }
                int number = 0;
                for (NewShopGoodSelectBean.ResponseBean.GoodListBean shopCarListBean : set) {
                    newBeanList.add(shopCarListBean);
                    number = Integer.parseInt(shopCarListBean.getAmount()) + number;
                }
                // A total of 0, from an empty cart or from all-zero amounts, disables submit and
                // shows a toast; the next plus or minus tap enables it again.
                if (number == 0) {
                    submit.setEnabled(false);
                    ToastUtil.makeShortText(getActivity(), "请选择商品数量");
                    return;
                }
                intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", newBeanList);
                intent.putExtras(bundle);
                // With no shopId argument, the shop data comes from the first cart entry; HashSet
                // has no defined order, so which entry comes first is not fixed.
                if(shopId == -1){
                    intent.putExtra("shopId",newBeanList.get(0).getShop_id());
                    intent.putExtra("brokerage",newBeanList.get(0).getBrokerage());
                    intent.putExtra("sendMoney",newBeanList.get(0).getSend_money());
                }else{
                    intent.putExtra("shopId",shopId);
                    intent.putExtra("brokerage",brokerage);
                    intent.putExtra("sendMoney",sendMoney);
                }
                startActivity(intent);
                break;
            case R.id.ivSelectNumber://进入购物车列表
                if (newBeanList.size() != 0) {
                    newBeanList.clear();
                }
                for (NewShopGoodSelectBean.ResponseBean.GoodListBean shopCarListBean : set) {
                    newBeanList.add(shopCarListBean);
                }
                // The cart screen opens whenever set has entries, even entries whose amounts are
                // all zero.
                if (newBeanList.size() > 0) {
                    intent = new Intent(getActivity(), BuyShopCarActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("data", newBeanList);
                    intent.putExtras(bundle1);
                    if(shopId == -1){
                        intent.putExtra("shopId",newBeanList.get(0).getShop_id());
                        intent.putExtra("brokerage",newBeanList.get(0).getBrokerage());
                        intent.putExtra("sendMoney",newBeanList.get(0).getSend_money());
                    }else{
                        intent.putExtra("shopId",shopId);
                        intent.putExtra("brokerage",brokerage);
                        intent.putExtra("sendMoney",sendMoney);
                    }
                    startActivity(intent);
                } else {
                    ToastUtil.makeShortText(getActivity(), "请选择商品数量");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加入购物车动画
     * @param imageView
     */
    public void addAnimation(View imageView){
        // Coordinates are taken in the window, and each y is made relative to recyclerView's top.
        // Example: start (100,900), end (40,1500) and parent top 200 give A (100,700), B (40,1300)
        // and C (40,700).
        int[] startLocation = new int[2];//开始值
        int[] endLocation = new int[2];//结束值
        int[] parentLocation = new int[2];//父布局
        //获取坐标位置
        imageView.getLocationInWindow(startLocation);
        ivSelectNumber.getLocationInWindow(endLocation);
        recyclerView.getLocationInWindow(parentLocation);

        PointF mPointA = new PointF();
        PointF mPointB = new PointF();
        PointF mPointC = new PointF();
        mPointA.x = startLocation[0];
        mPointA.y = startLocation[1]-parentLocation[1];
        mPointB.x = endLocation[0];
        mPointB.y = endLocation[1]-parentLocation[1];
        mPointC.x = mPointB.x;
        mPointC.y = mPointA.y;


        // A temporary 20dp square view is added to rlParent for the flight and removed when it
        // ends, so repeated taps do not pile up views.
        final FakeAddImageView um = new FakeAddImageView(getActivity());
        rlParent.addView(um);
        um.setImageResource(R.mipmap.shopcart_add);
        um.getLayoutParams().width = DpPxUtils.dip2px(getActivity(),20);
        um.getLayoutParams().height = DpPxUtils.dip2px(getActivity(),20);
        um.setVisibility(View.VISIBLE);
        // Animates the view's mPointF property from A to B, with C handed to PointFTypeEvaluator.
        ObjectAnimator oa = ObjectAnimator.ofObject(um,"mPointF",
                new PointFTypeEvaluator(mPointC),mPointA,mPointB);
        oa.setInterpolator(new AccelerateInterpolator());
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                um.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                um.setVisibility(View.GONE);
                rlParent.removeView(um);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Pulses the cart icon by scaling it from 0.6 back to 1 on both axes.
        ObjectAnimator scaleX =new ObjectAnimator();
        scaleX = ObjectAnimator.ofFloat(ivSelectNumber,"scaleX",0.6f,1f);
        ObjectAnimator scaleY =new ObjectAnimator();
        scaleY = ObjectAnimator.ofFloat(ivSelectNumber,"scaleY",0.6f,1f);
        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleY.setInterpolator(new AccelerateInterpolator());

        // This local set hides the cart field. The pulse plays after the flight, and setDuration
        // gives each child 400 ms, about 800 ms in total.
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY).after(oa);
        set.setDuration(400);
        set.start();
    }
}
