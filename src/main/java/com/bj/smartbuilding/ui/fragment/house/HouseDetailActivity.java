/*
 * Loads one house by id and listing state, then fills every section of the screen from the single
 * response. initView reads the extras, sets up the two "you may like" tabs and starts the
 * HOUSE_INFO request. showDetail stores houseInfo and the phone list, which are the state that
 * later taps depend on. Follow taps call switchFocus, which posts FOCUS_STATUS and, on success,
 * flips houseInfo's is_focus and redraws both follow icons through showFocus.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.HouseResourceDetailBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.fragment.house.fragment.MyMayLikeFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideImageLoader;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NestViewPager;
import com.bj.smartbuilding.ui.weight.ObservableScrollView;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.api.ApiEndpoints;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情: one house of the rent/sale listings (HOUSE_INFO) with its pictures, price, facts, configuration
 * and description page; follow or unfollow it (FOCUS_STATUS), call its contact, and houses "猜你喜欢"
 * (MyMayLikeFragment, HOT_SALE) in tabs below.
 */
public class HouseDetailActivity extends BaseActivity {
    /**
     * initView uses mTvToolbarTitle, mViewpager and mTabLayout right after super.initView(), so
     * those fields must already hold their views by then.
     */
    public ImageView mImageLeftBack;
    public TextView mTvToolbarTitle;
    public ImageView mIvCollection;
    public RelativeLayout mRlToolbar;
    public TextView mTvHouseLabel2;
    public TextView mTvHouseLabel;
    public Banner mHouseBanner;
    public TextView mTvHouseTitle;
    public TextView mTvHouseAreaAndEstate;
    public TextView mTvHouseMoney;
    public RecyclerView mRvLabel;
    public RelativeLayout mRlBanner;
    public View mView1;
    public TextView mTvHouseTotalLook;
    public TextView mTvHouseTypeValue;
    public TextView mTvHouseTypeTrips;
    public TextView mTvHouseUseValue;
    public TextView mTvHouseUseTrips;
    public TextView mTvAreaValue;
    public TextView mTvAreaTrips;
    public TextView mTvHouseMoneyValue;
    public TextView mTvHouseMoneyTrips;
    public LinearLayoutCompat mLlHouseTotal;
    public TextView mTvLabel1;
    public TextView mTvLabel2;
    public TextView mTvLabel3;
    public TextView mTvLabel4;
    public TextView mTvLabel5;
    public TextView mTvLabel6;
    public TextView mTvLabel7;
    public TextView mTvLabel8;
    public ConstraintLayout mConHouseTotal;
    public View mView2;
    public TextView mTvHouseConfig;
    public RecyclerView mRvHouseConfig;
    public ConstraintLayout mConHouseConfig;
    public View mView3;
    public TextView mTvHouseDesc;
    public ConstraintLayout mConHouseDesc;
    public TextView mTvHouseLike;
    public TabLayout mTabLayout;
    public NestViewPager mViewpager;
    public ImageView mIvCollection1;
    public TextView mTvCallPhone;
    public View mView4;
    public ObservableScrollView mNestView;
    public RelativeLayout mRlCall;
    public WebView mWebView;
    public LinearLayout mLlHouseType;
    public LinearLayout mLlHouseUse;

    /**
     * 房源id and its listing type as the lists send it (1 rent, 2 second-hand, 3 new, 4 commercial).
     */
    public String houseId;
    public String state;
    /**
     * This is null until the first successful HOUSE_INFO response. onViewClicked checks it before
     * switching focus, and switchFocus changes its is_focus in place.
     */
    public HouseResourceDetailBean.HouseDetail houseInfo;
    /**
     * showDetail refills this list on every load. Only the first number is ever dialled.
     */
    public List<String> phones = new ArrayList<>();

    /**
     * The id is passed as a string but must parse as an int, because the like tabs call
     * Integer.parseInt on it.
     */
    public static void startDetail(Activity activity, String id, String state) {
        Intent intent = new Intent(activity, HouseDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("state", state);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_house_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // Both extras must be read before initLikeTabs and loadDetail, since both send them.
        houseId = getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");
        mTvToolbarTitle.setText("房源详情");
        initLikeTabs();
        loadDetail();
    }

    //猜你喜欢: same estate (type 1) and same price range (type 2)
    private void initLikeTabs() {
        final String[] titles = {"同小区", "同价位"};
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 becomes type 1 (同小区) and position 1 becomes type 2 (同价位). A null or
                // non-numeric houseId makes parseInt throw NumberFormatException here.
                return MyMayLikeFragment.newInstance(Integer.parseInt(houseId), state, position + 1);
            }

            @Override
            public int getCount() {
                // The page count comes from titles, so adding a title also adds a page whose type
                // is its index plus one.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewpager);
    }

    private void loadDetail() {
        String token = UserCache.getInstance().getTokenValue(this);
        // The request sends the token header plus house_id and state. It is tagged with this
        // activity.
        OkHttpUtils.post().url(ApiEndpoints.HOUSE_INFO_URL).tag(this).addHeader("token", token)
                .addParams("house_id", houseId)
                .addParams("state", state)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                HouseResourceDetailBean bean = GsonUtil.json2Bean(response, HouseResourceDetailBean.class);
                // Success needs code "1" and a non-null info. Anything else, including code "1"
                // with no info, only shows the server's message.
                if ("1".equals(bean.getCode()) && bean.getInfo() != null) {
                    showDetail(bean.getInfo());
                } else {
                    ToastUtil.show(HouseDetailActivity.this, bean.getMsg());
                }
            }
        });
    }

    private void showDetail(HouseResourceDetailBean.ValueInfo info) {
        houseInfo = info.getHouse_info();
        // Only state "1" counts as rent. For example, state "2" or "3" takes every sale branch
        // below.
        boolean rent = "1".equals(state);
        if (!EmptyUtils.isEmpty(info.getBanner_list())) {
            // The banner is started only when there are pictures. With an empty list it is left
            // untouched.
            mHouseBanner.setImages(info.getBanner_list()).setImageLoader(new GlideImageLoader()).start();
        }
        mTvHouseTitle.setText(houseInfo.getTitle());
        mTvHouseAreaAndEstate.setText(houseInfo.getCounty() + " |  " + houseInfo.getEstateName());
        // For rent this shows "¥ " plus rent_price. Otherwise it shows "¥ " plus expect_price, two
        // spaces, then unit_price.
        mTvHouseMoney.setText(rent ? "¥ " + houseInfo.getRent_price()
                : "¥ " + houseInfo.getExpect_price() + "  " + houseInfo.getUnit_price());
        if (!EmptyUtils.isEmpty(houseInfo.getRent_label())) {
            mRvLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRvLabel.setAdapter(new CommonAdapter<String>(this, R.layout.item_house_label, houseInfo.getRent_label()) {
                @Override
                public void bindItem(CommonViewHolder holder, String s) {
                    holder.setText(R.id.tv_label_name, s);
                }
            });
        }
        //户型只在租房、二手房中显示
        mLlHouseType.setVisibility(rent || "2".equals(state) ? View.VISIBLE : View.GONE);
        mTvHouseTypeValue.setText(houseInfo.getHouse_type());
        mTvHouseTypeTrips.setText("户型");
        mTvHouseUseValue.setText(rent ? houseInfo.getRent_type() : houseInfo.getPurpose());
        mTvHouseUseTrips.setText(rent ? "出租方式" : "房屋用途");
        mTvAreaValue.setText(rent ? houseInfo.getLease_area() : houseInfo.getFloorage());
        mTvAreaTrips.setText("面积");
        mTvHouseMoneyValue.setText(rent ? houseInfo.getRent_price() : houseInfo.getExpect_price());
        mTvHouseMoneyTrips.setText(rent ? "租金" : "售价");
        // The three arrays are index-aligned: labels[i] shows names[i] followed by values[i], so
        // all three must keep eight entries. For example, rent index 5 is "付款：" plus payway, and
        // sale index 7 is "单价：" plus unit_price.
        TextView[] labels = {mTvLabel1, mTvLabel2, mTvLabel3, mTvLabel4, mTvLabel5, mTvLabel6, mTvLabel7, mTvLabel8};
        String[] names = {"楼层：", "朝向：", "装修：", "电梯：", "供暖：", rent ? "付款：" : "年代：",
                rent ? "押金：" : "产权：", rent ? "入住：" : "单价："};
        String[] values = {houseInfo.getFloor_attribute(), houseInfo.getTowards(), houseInfo.getFinish(),
                houseInfo.getIs_lift(), houseInfo.getHeating_mode(), rent ? houseInfo.getPayway() : houseInfo.getYear_built(),
                rent ? houseInfo.getDeposit_price() : houseInfo.getProperty_right(),
                rent ? houseInfo.getCheck_in_time() : houseInfo.getUnit_price()};
        for (int i = 0; i < labels.length; i++) {
            // A blank value shows as "暂无", for example "电梯：暂无".
            labels[i].setText(names[i] + (EmptyUtils.isBlank(values[i]) ? "暂无" : values[i]));
        }
        //房屋配置: options the house has are shown in the main colour
        final List<HouseResourceDetailBean.IconList> icons = info.getIcon_list() == null
                ? new ArrayList<HouseResourceDetailBean.IconList>() : info.getIcon_list();
        // A null icon list is treated as empty. The whole configuration section is then hidden and
        // the adapter gets an empty list.
        mConHouseConfig.setVisibility(icons.isEmpty() ? View.GONE : View.VISIBLE);
        // Four icons per row.
        mRvHouseConfig.setLayoutManager(new GridLayoutManager(this, 4));
        mRvHouseConfig.setAdapter(new CommonAdapter<HouseResourceDetailBean.IconList>(this, R.layout.item_house_label, icons) {
            @Override
            public void bindItem(CommonViewHolder holder, HouseResourceDetailBean.IconList icon) {
                holder.setText(R.id.tv_label_name, icon.getName());
                // An is_option of "1" keeps full opacity. Any other value, including null, dims
                // the label to 0.3.
                holder.getView(R.id.tv_label_name).setAlpha("1".equals(icon.getIs_option()) ? 1f : 0.3f);
            }
        });
        mTvHouseDesc.setText(houseInfo.getHouse_desc());
        // The web view loads only a non-blank URL. The text description above is set either way.
        if (!EmptyUtils.isBlank(houseInfo.getDesc_url())) {
            mWebView.loadUrl(houseInfo.getDesc_url());
        }
        // The list is cleared before it is refilled, so a repeated load does not add the numbers
        // twice.
        phones.clear();
        if (info.getPhone_list() != null) {
            phones.addAll(info.getPhone_list());
        }
        // The call bar is hidden when there is no number to dial.
        mRlCall.setVisibility(phones.isEmpty() ? View.GONE : View.VISIBLE);
        showFocus();
    }

    private void showFocus() {
        // An is_focus of "1" means followed. Both follow icons always get the same image.
        int icon = "1".equals(houseInfo.getIs_focus()) ? R.mipmap.icon_collection_focused : R.mipmap.icon_collection_normal;
        mIvCollection.setImageResource(icon);
        mIvCollection1.setImageResource(icon);
    }

    //关注 / 取消关注
    private void switchFocus() {
        String token = UserCache.getInstance().getTokenValue(this);
        OkHttpUtils.post().url(ApiEndpoints.FOCUS_STATUS_URL).tag(this).addHeader("token", token)
                .addParams("house_id", houseId)
                .addParams("state", state)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                if ("1".equals(bean.getCode())) {
                    // The request names no target state. On code "1" the flag is flipped locally:
                    // "1" becomes "0", and any other value becomes "1". The message is shown
                    // whatever the code.
                    houseInfo.setIs_focus("1".equals(houseInfo.getIs_focus()) ? "0" : "1");
                    showFocus();
                }
                ToastUtil.show(HouseDetailActivity.this, bean.getMsg());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left_back:
                onBackPressedSupport();
                break;
            case R.id.iv_collection:
            case R.id.iv_collection_1:
                // Until the detail has arrived there is no follow state to switch.
                if (houseInfo != null) {
                    switchFocus();
                }
                break;
            case R.id.tv_house_label:
                // Scrolls the outer scroll view so the description section's top comes into view.
                mNestView.smoothScrollTo(0, mConHouseDesc.getTop());
                break;
            case R.id.tv_call_phone:
                if (!phones.isEmpty()) {
                    // ACTION_DIAL opens the dialler with the first number filled in. The call
                    // itself is left to the user.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones.get(0))));
                }
                break;
            default:
                break;
        }
    }
}
